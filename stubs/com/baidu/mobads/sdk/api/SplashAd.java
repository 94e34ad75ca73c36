// Stand-in for the Baidu mobads SDK class of the same name, which is not served and can't be had here.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private String appSid;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** No ad network is reachable here: a load always ends in onAdFailed. */
    public void load() {
        if (listener != null) {
            listener.onAdFailed("no ad for " + adPlaceId);
        }
    }

    public void loadBiddingAd(String bidResponse) {
        load();
    }
}
