// Stand-in for com.lorradex.ip.eb, an obfuscated class of the CSJ/Pangle ad SDK (not served): the SDK's early set-up before
// start; here it opens the key-value store the stand-in reads the app's ad config from.
package com.lorradex.ip;

import com.tencent.mmkv.MMKV;

public class eb {
    public static void st() {
        MMKV.defaultMMKV();
    }
}
