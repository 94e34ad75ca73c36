// Stand-in for the Baidu mobads SDK class of the same name, which is not served and can't be had here.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final Map<String, String> extras = new HashMap<>();

    private RequestParameters(Builder builder) {
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
