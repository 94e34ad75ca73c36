// Stand-in for x2.b, an obfuscated R8-merged lambda class of Umeng analytics (not served), with the one kind its
// call site creates: 9, which moves one stored-event file of another process into the main process's database
// folder of the store's (P2.d) context.
package x2;

import android.content.Context;

import java.io.File;
import java.util.function.Consumer;

public class b implements Consumer<File> {
    public final int a;
    public final Object b;

    public b(int kind, Object captured) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public void accept(File file) {
        Context context = (Context) ((P2.d) b).b_3;
        File target = context.getDatabasePath(file.getName());
        File folder = target.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        file.renameTo(target);
    }
}
