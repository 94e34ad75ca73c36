// Stand-in for the analytics SDK's obfuscated vendor OAID reader interface (O2.y_2, not served):
// the one call app.network.NetworkHelper implements, reading the OAID for a context.
package O2;

import android.content.Context;

public interface y_2 {

    String a(Context context);
}
