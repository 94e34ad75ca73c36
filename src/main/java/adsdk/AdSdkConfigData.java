package adsdk;

import android.content.Context;

import ads.init.AdRequest;
import rentenix.GdtLoaderFactory;
import slot.AdLoadStep;

/**
 * The load step of a GDT ad type: kind 15 native, 16 native list, 17 full-screen video,
 * 18 interstitial, 19 reward list, 20 reward video. The SDK's loaders for these types are not part
 * of the SDK stand-in, so each load ends as a no-fill reported to the loader factory.
 */
public final class AdSdkConfigData implements AdLoadStep {
    public final GdtLoaderFactory owner;
    public final Context context;
    public final AdRequest request;
    public final int kind;
    public final boolean flag;

    public AdSdkConfigData(GdtLoaderFactory owner, Context context, AdRequest request, int kind) {
        this(owner, request, context, kind, false);
    }

    public AdSdkConfigData(GdtLoaderFactory owner, AdRequest request, Context context, int kind, boolean flag) {
        this.owner = owner;
        this.context = context;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void execute() {
        String type;
        switch (kind) {
            case 15:
                type = "native";
                break;
            case 16:
                type = "native list";
                break;
            case 17:
                type = "full video";
                break;
            case 18:
                type = "interstitial";
                break;
            case 19:
                type = "reward list";
                break;
            default:
                type = "reward video";
        }
        owner.reportError(4011, "no gdt " + type + " ad for " + (request != null ? request.getAdnId() : null));
    }
}
