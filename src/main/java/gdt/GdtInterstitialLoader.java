package gdt;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

import loader.BaseLoaderFactory;

/** A GDT interstitial being loaded for a mediation slot; its events arrive through AdEventHandler kind 25. */
public final class GdtInterstitialLoader extends GdtBiddingLoad {
    public final BaseLoaderFactory callback;
    public Function<SparseArray<Object>, Object> listener;
    public UnifiedInterstitialAD interstitialAd;
    public int adPatternType;

    public GdtInterstitialLoader(BaseLoaderFactory callback) {
        this.callback = callback;
    }

    public void setAdPatternType(int type) {
        this.adPatternType = type;
    }
}
