package continuation;

import app.config.AdSdkConfigData;

public abstract class ConfigHolder {

    public static AdSdkConfigData config;

    /**
     * Fallback config built once when the class loads. The config field stays null until something
     * assigns it.
     */
    public static final AdSdkConfigData DEFAULT_CONFIG = new AdSdkConfigData(22, null, null, null);
}
