// Stand-in for com.lorradex.od.BridgeMeta, an obfuscated class of the CSJ/Pangle ad SDK (not served): the bridge registration annotation (type ids).
package com.lorradex.od;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeMeta {
    int[] value();
}
