// Stand-in for v2.b, an obfuscated R8-merged lambda class of Umeng analytics (not served), with the one kind its
// call site creates: 10, the filter that picks the stored-event files (plain files) in another process's folder.
package v2;

import java.io.File;
import java.io.FileFilter;

public class b implements FileFilter {
    public final int a;
    public final Object b;

    public b(int kind, Object captured) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
