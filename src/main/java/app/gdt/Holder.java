package app.gdt;

import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

import app.reward.RewardInfo;
import loader.BaseLoaderFactory;

/** A GDT reward video being loaded: the loader it reports to, the SDK ad, the ad's callback, its reward. */
public final class Holder {
    public final BaseLoaderFactory loadListener;
    public RewardVideoAD rewardVideoAd;
    public Function<SparseArray<Object>, Object> adCallback;
    public RewardInfo rewardInfo;
    public double bidPrice;
    public String bidLevel;

    public Holder(BaseLoaderFactory loadListener) {
        this.loadListener = loadListener;
    }

    public void setBidPrice(double price) {
        this.bidPrice = price;
    }

    public void setBidLevel(String level) {
        this.bidLevel = level;
    }
}
