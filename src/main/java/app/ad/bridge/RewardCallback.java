/*
 * Reports a Kuaishou reward video load to the RewardState's owner: errors and empty results become
 * load failures, otherwise the first ad is stored in the state and the state goes on as the one
 * loaded item.
 */
package app.ad.bridge;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/** The SDK's reward video load result, reported through the load's state. */
public final class RewardCallback implements KsLoadManager.RewardVideoAdListener {
    public final RewardState state;

    public RewardCallback(RewardState state) {
        this.state = state;
    }

    @Override
    public void onError(int code, String msg) {
        state.owner.onLoadFailed(code, msg);
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // A null list, an empty list or a null first element all give code 40003; only the first
        // ad is kept.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            state.owner.onLoadFailed(40003, "ad list is empty");
            return;
        }
        // The ad is stored before onLoadSuccess because the owner receives the state, not the ad.
        state.ad = list.get(0);
        ArrayList ads = new ArrayList();
        ads.add(state);
        state.owner.onLoadSuccess(ads);
    }
}
