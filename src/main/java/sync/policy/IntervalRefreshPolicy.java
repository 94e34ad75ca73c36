/*
 * Picks an interval from config.intervalType and allows a refresh once that much time has passed
 * since the stored last refresh; force is not consulted, and config must be set before the call.
 */
package sync.policy;

import config.RefreshConfig;
import ui.PrefKeys;
import ui.Prefs;

/**
 * 固定间隔刷新策略：支持4小时、8小时、24小时间隔刷新
 */
public final class IntervalRefreshPolicy extends RefreshPolicy
{
    public RefreshConfig config;

    @Override
    public final boolean shouldRefresh(boolean force)
    {
        long currentTime = System.currentTimeMillis();
        long intervalMs = 0;
        
        switch (config.intervalType)
        {
            case 1:
                intervalMs = 4 * 60 * 60 * 1000L;
                break;
            case 2:
                intervalMs = 8 * 60 * 60 * 1000L;
                break;
            case 3:
                intervalMs = 24 * 60 * 60 * 1000L;
                break;
            // Any other type gives 0 ms, so the check passes whenever the clock is not behind the
            // stored time.
            default:
                intervalMs = 0;
                break;
        }
        
        long lastRefreshTime = Prefs.getLong(PrefKeys.LAST_REFRESH_TIME);
        long timeSinceLastRefresh = currentTime - lastRefreshTime;

        return timeSinceLastRefresh >= intervalMs;
    }
}
