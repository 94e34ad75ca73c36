package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import adapter.BaiduAdapter;
import ads.init.AdRequest;

/**
 * The Baidu network adapter: BaiduAdapter hands it the init request (8240) and the local extras
 * updates (8124).
 */
public final class BaiduAds extends BaiduAdapter {
    public boolean initialized;
    public String appId;
    public String wxAppId;
    public Object closeShake;
    /** The local extras in force (from the last refresh). */
    public SparseArray localExtras;

    /** Takes the app id the SDK needs; false when there is no context or app id. */
    public boolean initSdk(Context context, String appId, String wxAppId, Object closeShake) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appId = appId;
        this.wxAppId = wxAppId;
        this.closeShake = closeShake;
        refresh();
        return true;
    }

    public void refresh() {
        if (handler instanceof AdRequest) {
            localExtras = ((AdRequest) handler).extraInfo;
        }
    }
}
