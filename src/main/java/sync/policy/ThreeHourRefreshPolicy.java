/*
 * Allows a refresh once three hours have passed since the stored last refresh time, ignoring
 * force.
 */
package sync.policy;

import ui.PrefKeys;
import ui.Prefs;

/**
 * 每3小时刷新策略：每3小时刷新一次数据
 */
public final class ThreeHourRefreshPolicy extends RefreshPolicy
{
    @Override
    public boolean shouldRefresh(boolean force)
    {
        // 3 * 60 * 60 * 1000 = 10,800,000 ms.
        long threeHours = 3 * 60 * 60 * 1000L; // 3小时（毫秒）
        long lastRefreshTime = Prefs.getLong(PrefKeys.LAST_REFRESH_TIME);
        long timeSinceLastRefresh = System.currentTimeMillis() - lastRefreshTime;
        
        return timeSinceLastRefresh >= threeHours;
    }
}
