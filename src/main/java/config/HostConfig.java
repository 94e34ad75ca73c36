package config;

/** The host app's registration with the sign-in service: api key, key hash, package, account. */
public final class HostConfig {
    public String apiKey;
    public String keyHash;
    public String packageName;
    public Object account;
}
