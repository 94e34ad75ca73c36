package gdtbanner;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

/** A loaded GDT banner handed to the host: its view, and the listener the host sets for its events. */
public final class BannerAdWrapper {
    public final int kind;
    public View view;
    public Function<SparseArray<Object>, Object> interactionListener;

    public BannerAdWrapper(int kind) {
        this.kind = kind;
    }
}
