// Stand-in for O2.s_2, an obfuscated class of Umeng analytics (not served): the SDK's own folder for a context (i),
// here under the app's files folder.
package O2;

import android.content.Context;

import java.io.File;

public class s_2 {
    public static String i(Context context) {
        return new File(context.getFilesDir(), "stats").getAbsolutePath();
    }
}
