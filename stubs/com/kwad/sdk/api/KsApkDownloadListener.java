// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api;

public interface KsApkDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onPaused(int progress);

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
