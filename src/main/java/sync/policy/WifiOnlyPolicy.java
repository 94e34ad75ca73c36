/*
 * Allows a refresh only when the first network type reported for the context is "Wi-Fi"; force is
 * ignored.
 */
package sync.policy;

import android.content.Context;

/**
 * WIFI仅刷新策略：仅在WIFI环境下刷新
 */
public final class WifiOnlyPolicy extends RefreshPolicy
{
    public Context context;

    @Override
    public final boolean shouldRefresh(boolean force)
    {
        // Without a context there is no network lookup, so the result is false.
        if (context == null)
        {
            return false;
        }
        // get network types
        String[] networkTypes = getNetworkTypes(context);
        // condition if at wifi
        return "Wi-Fi".equals(networkTypes[0]);
    }

}
