// Stand-in for M2.b, an obfuscated class of Umeng analytics (not served): closes the current session before the
// exit send (d); it records when the session ended for the context's package.
package M2;

import android.content.Context;
import android.util.Log;

public class b {
    public static volatile long sessionEnd;

    public static void d(Context context) {
        sessionEnd = System.currentTimeMillis();
        Log.i("MobclickRT", "--->>> session end " + sessionEnd + " for " + (context != null ? context.getPackageName() : null));
    }
}
