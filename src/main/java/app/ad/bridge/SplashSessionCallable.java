/*
 * Answers one query about the holder's splash ad, chosen by mode. Mode 0 yields 2 when an ad is
 * set and isAdEnable is true, and 4 otherwise. Any other mode yields the ad's llsid as a string,
 * or null. The ad is read from holder.ad at call time.
 */
package app.ad.bridge;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Map;
import java.util.concurrent.Callable;

public final class SplashSessionCallable implements Callable {
    public final int mode;
    public final SplashHolder holder;

    public SplashSessionCallable(SplashHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        Object result;
        switch (mode) {
            case 0:
                KsSplashScreenAd ad = holder.ad;
                if (ad != null) {
                    boolean enabled = ad.isAdEnable();
                    if (enabled) {
                        result = 2;
                        break;
                    }
                }

                // Reached when the ad is null or not enabled. For example, an ad that is set but
                // disabled gives 4.
                result = 4;
                break;
            default:
                SplashHolder hdlr = holder;
                result = null;
                // Any Throwable from getMediaExtraInfo or toString is swallowed, which leaves the
                // result null.
                try {
                    BaseKSAd ad_1 = hdlr.ad;
                    if (ad_1 != null) {
                        Map<String, Object> extra = ad_1.getMediaExtraInfo();
                        if(extra != null) {
                            Object llsid = extra.get("llsid");
                            if (llsid != null) {
                                Object obj = llsid;
                                result = obj.toString();
                            }
                        }
                    }
                } catch (Throwable t) {
                    // ignore
                }
                break;
        }
        return result;
    }
}
