// Stand-in for the analytics SDK's vendor OAID reader interface (not served): the one call
// DeviceInfoHelper implements, reading the OAID for a context.
package app.support2;

import android.content.Context;

public interface OaidProvider {

    String getOaid(Context context);
}
