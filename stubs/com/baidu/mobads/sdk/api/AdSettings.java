// Stand-in for the Baidu mobads SDK class of the same name, which is not served and can't be had here.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "0.0";
    }
}
