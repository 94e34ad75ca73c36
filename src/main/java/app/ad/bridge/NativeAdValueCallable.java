/*
 * Answers one query about the owner's current native ad, chosen by mode when the callable is
 * built: video width, video height, video URL, or the ad's llsid as text. Each branch reads
 * owner.nativeAd at call time. When the ad or the value is missing it falls back to 0, an empty
 * string or null.
 */
package app.ad.bridge;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Map;
import java.util.concurrent.Callable;

public final class NativeAdValueCallable implements Callable {
    /**
     * Mode 0 picks width, 1 height and 2 the video URL, and any other value runs the llsid lookup.
     */
    public final int mode;
    public final ArrayListHelper owner;

    public NativeAdValueCallable(ArrayListHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int intVal = 0;
        String strVal = "";
        Object objVal = null;
        switch (mode) {
            case 0:
                KsNativeAd ad = owner.nativeAd;
                if (ad != null) {
                    int vw = ad.getVideoWidth();
                    return vw;
                } else {
                    return intVal;
                }
            case 1:
                KsNativeAd ad_1 = owner.nativeAd;
                if (ad_1 != null) {
                    int vh = ad_1.getVideoHeight();
                    return vh;
                } else {
                    return intVal;
                }
            case 2:
                ArrayListHelper ownr = owner;
                // The URL is returned only when isVideoAvailable is true and an ad is set. For
                // example, an owner without video yields "" rather than null.
                boolean vAv = ownr.isVideoAvailable();
                if (vAv) {
                    KsNativeAd ad_2 = ownr.nativeAd;
                    if (ad_2 != null) {
                        String vUrl = ad_2.getVideoUrl();
                        return vUrl;
                    } else {
                        return strVal;
                    }
                } else {
                    return strVal;
                }
            default:
                ArrayListHelper hdlr = owner;
                objVal = null;
                // Any Throwable from the extra-info lookup is swallowed, which leaves null as the
                // result.
                try {
                    BaseKSAd ad_4 = hdlr.nativeAd;
                    if (ad_4 != null) {
                        Map<String, Object> extra = ad_4.getMediaExtraInfo();
                        if(extra != null) {
                            Object llsid = extra.get("llsid");
                            if (llsid != null) {
                                Object obj = llsid;
                                // A numeric llsid such as 42L comes back as the string "42".
                                objVal = obj.toString();
                            }
                        }
                    }
                } catch (Throwable t) {
                    // ignore
                }
                return objVal;
        }
    }
}
