package config;

/** Holds the host configuration the sign-in requests are built from. */
public final class ConfigProvider {
    private static final HostConfig config = new HostConfig();

    private ConfigProvider() {
    }

    public static HostConfig getConfig() {
        return config;
    }
}
