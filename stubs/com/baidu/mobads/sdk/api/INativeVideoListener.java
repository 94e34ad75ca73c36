// Stand-in for the Baidu mobads SDK class of the same name, which is not served and can't be had here.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
