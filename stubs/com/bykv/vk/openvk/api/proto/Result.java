// Stand-in for the Pangle (CSJ) SDK bridge protocol class of the same name, which is not served and can't be had here.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
