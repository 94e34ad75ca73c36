// Stand-in for O2.z_2, an obfuscated class of Umeng analytics (not served): the SDK's "um_param" for the app: built
// from the context (b), then cached (b_3, with c set).
package O2;

import android.content.Context;

public class z_2 {
    public static volatile boolean c;
    public static volatile String b_3;

    public static String b(Context context) {
        String param = context.getPackageName() + "|" + android.os.Build.VERSION.SDK_INT;
        b_3 = param;
        c = true;
        return param;
    }
}
