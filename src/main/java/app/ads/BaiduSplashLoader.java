/*
 * Builds and starts a splash ad request for one placement on behalf of the mediation layer. load
 * turns the request into RequestParameters, or an empty built set when none come back, and passes
 * them to initSplashAd. initSplashAd creates one callback and one SplashAd per loader and links
 * them. load then applies the app SID if one is given, and runs a plain load or a bidding load
 * depending on the stored bid response. initSplashAd must create splashAd before load touches it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import ads.init.AdRequest;
import adapter.MediationAdapter;
import values.ValueSets;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;

public final class BaiduSplashLoader extends BaseLoader {
    public BaiduSplashCallback adListener;
    public SplashAd splashAd;

    public final void initSplashAd(Context context, AdRequest request, String placementId, RequestParameters parameters) {
        // A null context skips all setup, so splashAd exists only once a call arrives with a
        // non-null context.
        if (context != null) {
            if (this.adListener == null) {
                this.adListener = new BaiduSplashCallback(this, request, getLoaderConfig());
            }

            fillRequestParameters(getAdnId(), getAdSlot(), parameters);
            MediationAdapter callback = this.adListener;
            // The request is stored only when the callback has none yet, so on a reused loader the
            // first request stays attached.
            if (callback != null && callback.slotValues == null && request != null) {
                callback.slotValues = request;
            }

            // The ad is built once; later calls reuse it with its first placement ID and
            // parameters and ignore the new ones.
            if (splashAd == null) {
                splashAd = new SplashAd(context.getApplicationContext(), placementId, parameters, adListener);
            }

            // This runs on every call, so the callback always points at the ad the loader holds.
            this.adListener.splashAd = splashAd;
        }
    }

    @Override
    public final void load(Context context, AdRequest request) {
        app.analytics.AppContext.logDebug("TTMediationSDK", "BaiduSplashLoader realLoader adnId:" + getAdnId());
        if (adRequest != null) {
            SparseArray extras = adRequest.baseArray;
            if (extras != null) {
                // The configured timeout (key 17) is read but not applied here
                ((Integer) ValueSets.resolveValue(extras.get(17), Integer.class, 3000)).intValue();
            }
        }

        String placementId = getAdnId();
        RequestParameters parameters = RequestClient.createRequestParameters(request);
        if (parameters == null) {
            parameters = (new RequestParameters.Builder()).build();
        }

        initSplashAd(context, request, placementId, parameters);
        String appSid = request.getAppSid();
        if (!TextUtils.isEmpty(appSid)) {
            splashAd.setAppSid(appSid);
        }

        // An empty or null bid response starts an ordinary load(); any non-empty response is
        // passed to loadBiddingAd instead.
        if (TextUtils.isEmpty(getBidResponse())) {
            splashAd.load();
        } else {
            splashAd.loadBiddingAd(getBidResponse());
        }
    }
}
