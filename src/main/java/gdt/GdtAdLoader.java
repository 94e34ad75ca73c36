/*
 * Each instance serves one splash request. The slot id is read from the request once, and load
 * creates a SplashAD with this loader as its listener, then only fetches it without showing it. Of
 * the SDK callbacks, only a no-ad result reaches the owner; the others do nothing here.
 */
package gdt;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import ads.init.AdRequest;
import rentenix.GdtLoaderFactory;

/**
 * Loads one GDT splash ad for a slot and reports the outcome to the loader factory that asked for
 * it. isTesting moves the load onto the adapter's background worker.
 */
public final class GdtAdLoader implements SplashADListener {
    public final AdRequest config;
    public final Function callback;
    public final GdtLoaderFactory owner;
    public final String slotId;
    public boolean isTesting;
    public SplashAD splashAD;

    public GdtAdLoader(AdRequest config, Function callback, GdtLoaderFactory owner) {
        this.config = config;
        this.callback = callback;
        this.owner = owner;
        // A null request gives a null slot id, which is passed to the SDK as it is.
        this.slotId = config != null ? config.getAdnId() : null;
    }

    public void load(Context context, int timeoutMs, boolean muted) {
        // Each load replaces the previous SplashAD, and timeoutMs is the SDK's fetch timeout.
        splashAD = new SplashAD(context, slotId, this, timeoutMs);
        splashAD.fetchAdOnly();
    }

    @Override
    public void onNoAD(AdError error) {
        // A null error is reported as code 80004 with the text "error is null", the same values
        // AdErrorWrapper uses.
        owner.reportError(error != null ? error.getErrorCode() : 80004, error != null ? error.getErrorMsg() : "error is null");
    }

    @Override
    public void onADDismissed() {
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
