// Stand-in for com.lorradex.ul.l_2, an obfuscated listener of the CSJ/Pangle ad SDK (not served): told of an ad event
// (e.g. "show") with the ad's unique key.
package com.lorradex.ul;

public interface l_2 {
    void st(String event, String key);
}
