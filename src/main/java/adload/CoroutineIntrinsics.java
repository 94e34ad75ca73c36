package adload;

import android.content.Context;

import java.util.function.Function;

import ads.init.AdRequest;
import slot.AdLoadStep;

/** Runs one ad load: the slot holder is set up by the caller, the step starts the network load. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static void loadAd(Context context, AdRequest request, Function callback, Object slot, AdLoadStep step) {
        step.execute();
    }
}
