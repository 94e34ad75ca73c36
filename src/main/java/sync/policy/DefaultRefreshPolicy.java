/*
 * Returns true on every call, with or without force.
 */
package sync.policy;

/**
 * 默认刷新策略：总是刷新
 */
public final class DefaultRefreshPolicy extends RefreshPolicy
{
    @Override
    public final boolean shouldRefresh(boolean force)
    {
        return true;
    }
}
