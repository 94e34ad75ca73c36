/*
 * Exposes two video reporting actions on a KsNativeAd through the Bridge interface: function id
 * 8165 calls reportAdVideoPlayStart and 8168 calls reportAdVideoPlayEnd. The ad is supplied
 * through the public nativeAd field, and every method here returns null.
 */
package app.ad.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsNativeAd;

import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;

public final class NativeAdVideoBridge extends BridgeBase implements Bridge {

    public KsNativeAd nativeAd;

    @Override
    public final Object applyFunction(int funcId, SparseArray<Object> args, Class retType) {
        final Object result = null;
        final Object defVal = null;

        KsNativeAd ad = nativeAd;
        Object value;
        // Other ids do nothing, and so does either id while nativeAd is null. Both result and
        // defVal are null, so every branch returns null.
        if (funcId == 8165) {
            value = defVal;
            if (ad != null) {
                ad.reportAdVideoPlayStart();
            }
        } else if (funcId == 8168) {
            value = defVal;
            if (ad != null) {
                ad.reportAdVideoPlayEnd();
            }
        } else {
            value = result;
        }
        return value;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final <T> T call(int funcId, ValueSet arg, Class<T> retType) {
        // The ValueSet is converted for applyFunction and the result is discarded.
        SparseArray<Object> array = ValueSetConverter.toSparseArray(arg);
        applyFunction(funcId, array, retType);
        return null;
    }

    @Override
    public final SparseArray<Object> get() {
        return null;
    }
}
