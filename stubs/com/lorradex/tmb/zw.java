// Stand-in for com.lorradex.tmb.zw, an obfuscated class of the CSJ/Pangle ad SDK (not served): an ad's data, of which the
// app's callback reads the unique key (kr).
package com.lorradex.tmb;

public class zw {
    private final String uniqueKey;

    public zw(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String kr() { return uniqueKey; }
}
