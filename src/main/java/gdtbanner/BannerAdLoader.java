/*
 * The no-ad report builds a new SparseArray event on each call and passes it to loadListener.
 * Nothing is sent while loadListener is null.
 */
package gdtbanner;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import gdt.AdErrorWrapper;

/** A GDT banner being loaded for the host; loadListener gets loaded (60008) or no-ad (60001). */
public final class BannerAdLoader {
    public Function<SparseArray<Object>, Object> loadListener;
    public UnifiedBannerView bannerView;
    public BannerAdWrapper wrapper;

    public static void onNoAd(BannerAdLoader loader, AdError error) {
        if (loader.loadListener == null) {
            return;
        }
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 60001);
        array.put(-99999985, null);
        // The error is wrapped first, so a null AdError still arrives as code 80004 with a
        // message.
        array.put(50006, new AdErrorWrapper(error));
        loader.loadListener.apply(array);
    }
}
