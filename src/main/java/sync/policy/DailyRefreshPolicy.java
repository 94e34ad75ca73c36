/*
 * Allows a refresh once 24 hours have passed since the stored last refresh time; force is not
 * consulted.
 */
package sync.policy;

import ui.PrefKeys;
import ui.Prefs;

/**
 * 每日刷新策略：每24小时刷新一次
 */
public final class DailyRefreshPolicy extends RefreshPolicy
{
    @Override
    public final boolean shouldRefresh(boolean force)
    {
        // 360 * 4 * 60 * 1000 = 86,400,000 ms, which is one day.
        long dayInMs = 360 * 4 * 60 * 1000L; // 每天
        long lastRefreshTime = Prefs.getLong(PrefKeys.LAST_REFRESH_TIME);
        long timeSinceLastRefresh = System.currentTimeMillis() - lastRefreshTime;
        
        return timeSinceLastRefresh >= dayInMs;
    }
}
