package config;

/**
 * The server's refresh interval choice for IntervalRefreshPolicy: 1 = 4 h, 2 = 8 h, 3 = 24 h,
 * anything else = no wait.
 */
public final class RefreshConfig {
    public int intervalType;
}
