package ui;

/**
 * Keys of the values the refresh policies keep in Prefs.
 */
public final class PrefKeys {
    public static final String LAST_REFRESH_TIME = "last_refresh_time";
}
