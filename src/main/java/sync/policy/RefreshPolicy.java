package sync.policy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Base of the refresh policies: each decides whether a refresh is due now.
 */
public abstract class RefreshPolicy
{
    public abstract boolean shouldRefresh(boolean force);

    /**
     * The active network as {access mode, subtype}: "Wi-Fi", "2G/3G" (with the mobile subtype
     * name) or "Unknown".
     */
    @SuppressWarnings("deprecation")
    public static String[] getNetworkTypes(Context context)
    {
        String[] types = new String[] {"Unknown", "Unknown"};
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
        {
            return types;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
        {
            types[0] = "Wi-Fi";
            types[1] = "";
        }
        else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
        {
            types[0] = "2G/3G";
            types[1] = info.getSubtypeName();
        }
        return types;
    }
}
