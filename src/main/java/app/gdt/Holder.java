package app.gdt;

import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

import app.reward.RewardInfo;
import gdt.GdtBiddingLoad;
import loader.BaseLoaderFactory;

/** A GDT reward video being loaded: the loader it reports to, the SDK ad, the ad's callback, its reward and bid. */
public final class Holder extends GdtBiddingLoad {
    public final BaseLoaderFactory loadListener;
    public RewardVideoAD rewardVideoAd;
    public Function<SparseArray<Object>, Object> adCallback;
    public RewardInfo rewardInfo;

    public Holder(BaseLoaderFactory loadListener) {
        this.loadListener = loadListener;
    }

    public void setBidLevel(String level) {
        setPriceLevel(level);
    }
}
