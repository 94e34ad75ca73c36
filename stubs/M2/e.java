// Stand-in for M2.e, an obfuscated class of Umeng analytics (not served): a background listener type, and the
// application context the SDK keeps (m).
package M2;

import android.content.Context;

public class e {
    public static volatile Context m;
}
