/*
 * Returns true for every call, ignoring the force flag.
 */
package sync.policy;

/**
 * 实时刷新策略：总是刷新
 */
public final class ImmediateRefreshPolicy extends RefreshPolicy
{
    @Override
    public final boolean shouldRefresh(boolean force)
    {
        return true;
    }
}
