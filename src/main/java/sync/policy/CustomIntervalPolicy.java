/*
 * Decides a refresh by comparing the time since the stored last refresh with intervalMillis,
 * unless force is set.
 */
package sync.policy;

import ui.PrefKeys;
import ui.Prefs;

/**
 * 自定义间隔刷新策略：强制时立即刷新，否则按设定的时间间隔刷新
 */
public final class CustomIntervalPolicy extends RefreshPolicy
{
    /**
     * Defaults to 0, which makes every unforced call return true.
     */
    public long intervalMillis;

    @Override
    public final boolean shouldRefresh(boolean force)
    {
        if (force)
        {
            return true;
        }
        
        long currentTime = System.currentTimeMillis();
        long lastRefreshTime = Prefs.getLong(PrefKeys.LAST_REFRESH_TIME);
        long timeSinceLastRefresh = currentTime - lastRefreshTime;
        
        return timeSinceLastRefresh >= intervalMillis;
    }
}
