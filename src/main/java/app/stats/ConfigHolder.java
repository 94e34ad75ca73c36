/*
 * Builds one shared AdIdFetcher at class load, with payload and context left null.
 */
package app.stats;

import app.common.AdIdFetcher;

public abstract class ConfigHolder {
public static final AdIdFetcher CONFIG;

static {
    AdIdFetcher fetcher = new AdIdFetcher(15, false);
    fetcher.payload = null;
    fetcher.context = null;
    CONFIG = fetcher;
}
}
