package gdt;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/** A loading GDT interstitial: the listener results go to, the SDK ad, its action callback. */
public final class InterstitialHolder {
    public Function<SparseArray<Object>, Object> listener;
    public Object binder;
    public UnifiedInterstitialAD interstitialAD;
    public InterstitialActionCallback actionCallback;
}
