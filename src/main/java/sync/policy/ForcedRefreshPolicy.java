/*
 * Refreshes only when the caller passes force as true.
 */
package sync.policy;

/**
 * 强制刷新策略：仅在要求强制刷新时刷新
 */
public final class ForcedRefreshPolicy extends RefreshPolicy
{
    @Override
    public final boolean shouldRefresh(boolean force)
    {
        return force;
    }
}
