// Stand-in for P2.d, an obfuscated class of Umeng analytics (not served): the SDK's store of events, one per process
// (z), holding the application context (b_3).
package P2;

import android.content.Context;

public class d {
    private static volatile d instance;

    public final Object b_3;

    private d(Context context) {
        this.b_3 = context;
    }

    public static d z(Context context) {
        if (instance == null) {
            synchronized (d.class) {
                if (instance == null) {
                    instance = new d(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }
}
