// Stand-in for X.d, an obfuscated class of the vivo OAID SDK (not served): its database helper, holding the context
// (b) whose content resolver it writes through.
package X;

import android.content.Context;

public class d {
    public final Context b;

    public d(Context context) {
        this.b = context;
    }
}
