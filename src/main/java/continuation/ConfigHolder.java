/*
 * Holds a settable shared config beside a fixed default created at class load.
 */
package continuation;

import app.shared.AdSdkConfigData;

public abstract class ConfigHolder {

    public static AdSdkConfigData config;

    public static final AdSdkConfigData DEFAULT_CONFIG = new AdSdkConfigData(22);
}
