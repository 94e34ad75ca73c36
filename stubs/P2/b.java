// Stand-in for P2.b, an obfuscated class of Umeng analytics (not served): the step that moves other processes'
// stored events to the main process, holding the context (b_3).
package P2;

import android.content.Context;

public class b {
    public Context b_3;

    public b(Context context) {
        this.b_3 = context;
    }
}
