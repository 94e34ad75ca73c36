// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final String appName;
    public final KsInitCallback initCallback;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.initCallback = builder.initCallback;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private KsInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
