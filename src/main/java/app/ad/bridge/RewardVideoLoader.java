/*
 * Builds a KsScene from an AdRequest and starts a reward video load. Results go to a RewardState
 * that is first handed to the host through the callback's bridge Function. The extra data sent
 * with the reward callback comes from the request's user id and its "ks" extra parameter.
 */
package app.ad.bridge;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import ads.init.AdRequest;
import loader.AdLoadCallback;
import values.ValueSets;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class RewardVideoLoader {
    /**
     * Copied into each RewardState when a load starts, so a later change affects only later loads.
     */
    public boolean pendingFlag;
    public final AdLoadCallback callback;

    public RewardVideoLoader(AdLoadCallback callback) {
        this.callback = callback;
    }

    public final void loadRewardVideo(AdRequest request) {
        AdLoadCallback callback = this.callback;
        long posId;
        // A code id that is not a decimal long, including null, reports 80001 and stops. For
        // example, "12345" becomes position 12345.
        try {
            posId = Long.valueOf(request.getCodeId());
        } catch (Exception ex) {
            callback.onLoadFailed(80001, "代码位不合法");
            return;
        }

        KsScene.Builder sceneBuilder = new KsScene.Builder(posId);
        HashMap<String, String> extraData = new HashMap<>();
        String userId;
        SparseArray<Object> extras = request.baseArray;
        // With no baseArray the user id is the empty string and is still sent. If entry 15
        // resolves to null, no thirdUserId is added.
        if (extras != null) {
            Object rawId = extras.get(15);
            userId = (String) ValueSets.resolveValue(rawId, String.class, null);
        } else {
            userId = "";
        }
        if (userId != null) {
            extraData.put("thirdUserId", userId);
        }
        Map metaExtras = request.getExtraParams();
        if (metaExtras != null && metaExtras.get("ks") != null) {
            extraData.put("extraData", String.valueOf(metaExtras.get("ks")));
        }
        // The extra data is attached only when at least one entry was added.
        if (extraData.size() > 0) {
            sceneBuilder.rewardCallbackExtraData(extraData);
        }
        KsScene scene = sceneBuilder.build();

        // getBridgeFunction must return non-null here because the function is applied without a
        // check.
        Function function = callback.getBridgeFunction();
        boolean pending = pendingFlag;
        RewardState state = new RewardState(request, function);
        RewardCallback listener = new RewardCallback(state);
        state.owner = this.callback;
        state.request = request;
        state.function = function;
        state.pending = pending;

        // hand the reward state to the host before loading
        SparseArray<Object> notify = new SparseArray<Object>();
        // The host receives the state under 8035 before the load call is made.
        notify.put(-99999987, 8128);
        notify.put(-99999985, Void.class);
        notify.put(8035, state);
        function.apply(notify);

        // When getLoadManager returns null, nothing is loaded and callback is not told.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, listener);
        }
    }
}
