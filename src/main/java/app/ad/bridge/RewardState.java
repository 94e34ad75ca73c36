package app.ad.bridge;

import java.util.function.Function;

import ads.init.AdRequest;
import com.kwad.sdk.api.KsRewardVideoAd;
import loader.AdLoadCallback;

/** One reward video load: the loader it reports to, its request, the bridge callback, the ad. */
public final class RewardState {
    public AdLoadCallback owner;
    public AdRequest request;
    public Function function;
    public boolean pending;
    public KsRewardVideoAd ad;

    public RewardState(AdRequest request, Function function) {
        this.request = request;
        this.function = function;
    }
}
