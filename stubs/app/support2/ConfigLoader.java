// Stands in for an interface of the analytics SDK's OAID code (not served here): a vendor OAID reader
// that app.domain.DomainResolver implements (the Nubia provider). Only the member it overrides.
package app.support2;

import android.content.Context;

public interface ConfigLoader {
    String readOaid(Context context);
}
