// Stand-in for the Pangle (CSJ) SDK bridge protocol class of the same name, which is not served and can't be had here.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> cls);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    int[] keys();

    interface ValueGetter<T> {
        T get();
    }
}
