// Stand-in for com.bytedance.sdk.openadsdk.TTAdConfig of the CSJ/Pangle (GroMore) ad SDK (not served): the start settings, app id and app name.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public String getAppId() { return appId; }

    public String getAppName() { return appName; }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        public TTAdConfig build() { return new TTAdConfig(appId, appName); }
    }
}
