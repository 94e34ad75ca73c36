package gdt;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/** The loaded interstitial handed to the host: the host sets listener to get its events. */
public final class InterstitialActionCallback {
    public final int kind;
    public Function<SparseArray<Object>, Object> listener;
    public UnifiedInterstitialAD interstitialAD;

    public InterstitialActionCallback(int kind) {
        this.kind = kind;
    }
}
