// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative of the CSJ/Pangle (GroMore) ad SDK (not served): loads splash and
// full-screen ads. A code id is filled only when the SDK was started and the id is listed in the ad config the app got from
// its server (AdItem JSON per scene alias in MMKV, field ad_code_id); an empty or unknown id fails through onError.
// Callbacks arrive on the main thread, after the load call returns, in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Error codes: 4000 SDK not started, 40006 code id empty, 40029 code id unknown to the app's ad config. */
    public static final int ERROR_NOT_READY = 4000;
    public static final int ERROR_EMPTY_CODE_ID = 40006;
    public static final int ERROR_UNKNOWN_CODE_ID = 40029;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String codeId = slot != null ? slot.getCodeId() : null;
        main.post(() -> {
            CSJAdError error = check(codeId);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(codeId);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        String codeId = slot != null ? slot.getCodeId() : null;
        main.post(() -> {
            CSJAdError error = check(codeId);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, codeId);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static CSJAdError check(String codeId) {
        if (!TTAdSdk.isSdkReady()) return new CSJAdError(ERROR_NOT_READY, "sdk not started");
        if (codeId == null || codeId.trim().isEmpty()) return new CSJAdError(ERROR_EMPTY_CODE_ID, "code id is empty");
        if (!isKnown(codeId)) return new CSJAdError(ERROR_UNKNOWN_CODE_ID, "code id " + codeId + " is not in the ad config");
        return null;
    }

    /** True when some stored AdItem JSON (any key of the default MMKV) has this ad_code_id. */
    static boolean isKnown(String codeId) {
        MMKV store = MMKV.defaultMMKV();
        for (String key : store.allKeys()) {
            String value;
            try {
                value = store.decodeString(key, null);
            } catch (RuntimeException notAString) {
                continue;
            }
            if (value == null || !value.startsWith("{")) continue;
            try {
                JSONObject item = new JSONObject(value);
                if (codeId.equals(item.optString("ad_code_id", null))) return true;
            } catch (Exception notJson) {
                // not an ad item
            }
        }
        return false;
    }
}
