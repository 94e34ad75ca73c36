package gdt;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/** A GDT banner being loaded for a mediation slot; the SDK's banner events arrive through AdEventHandler kind 23. */
public final class GdtBannerLoader extends GdtBiddingLoad {
    public final LoadSession session;
    public Function<SparseArray<Object>, Object> listener;
    public UnifiedBannerView bannerView;
    public boolean finished;

    public GdtBannerLoader(LoadSession session) {
        this.session = session;
    }

    public void applyPriceLevel(String level) {
        setPriceLevel(level);
    }
}
