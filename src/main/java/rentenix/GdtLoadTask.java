/*
 * Sets up one deferred load step. execute builds a GdtAdLoader from this task's request and from
 * the owning factory's callback, and reads a flag from the factory's own stored request. It passes
 * that flag, with the loader's slot id, to ToastUtil.update. It then starts the load with the
 * timeout and muted values captured at construction. GdtLoaderFactory's default branch creates
 * these tasks.
 */
package rentenix;

import android.content.Context;

import ads.init.AdRequest;
import ads.gdt.bidding.AdTaskUtils;
import gdt.GdtAdLoader;
import gdt.GdtLoadRunnable;
import values.ValueSets;

import java.util.function.Function;

import slot.AdLoadStep;

import util.ToastUtil;

public final class GdtLoadTask implements AdLoadStep {
    public final GdtLoaderFactory owner;
    public final AdRequest config;
    public final Context context;
    public final int timeoutMs;
    public final boolean muted;

    public GdtLoadTask(GdtLoaderFactory owner, AdRequest config, Context context, int timeoutMs, boolean muted) {
        this.owner = owner;
        this.config = config;
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.muted = muted;
    }

    @Override
    public final void execute() {
        GdtLoaderFactory owner = this.owner;
        Function callback = owner.getCallback();
        AdRequest config = this.config;
        GdtAdLoader loader = new GdtAdLoader(config, callback, owner);
        // The flag stays false unless the factory holds a request with a networkArray. In that
        // case key 8445 is read as a Boolean, with false as the default. The factory's stored
        // request can differ from config, the request this task was built with.
        boolean enabled = false;
        if (owner.request != null) {
            AdRequest request = (AdRequest) owner.request;
            if (request.networkArray != null) {
                enabled = (Boolean) ValueSets.resolveValue(((AdRequest) owner.request).networkArray.get(8445), Boolean.class, Boolean.FALSE);
            }
        }

        ToastUtil.update(loader.slotId, enabled);
        Context context = this.context;
        int timeoutMs = this.timeoutMs;
        boolean muted = this.muted;
        // When isTesting is set, the same context, timeout and muted values go to a
        // GdtLoadRunnable run in the background. Otherwise load runs on the thread that called
        // execute.
        if (loader.isTesting) {
            AdTaskUtils.executeInBackground(new GdtLoadRunnable(loader, context, timeoutMs, muted));
        } else {
            loader.load(context, timeoutMs, muted);
        }
    }
}
