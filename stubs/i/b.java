// Stand-in for i.b, an obfuscated class of the Kuaishou mediation adapter (not in the tree): a draw-ad loader as its
// render step sees it: the loaded ad (d), the context it renders in (h), the ad's view (e), the slot (f) whose
// width (B) and height (r) the view is laid out at (n).
package i;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public class b {
    public KsDrawAd d;
    public WeakReference<Context> h;
    public View e;
    public Slot f;

    public void n(int width, int height) {
        if (e != null) {
            e.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
    }

    /** The ad slot's size. */
    public static class Slot {
        public final int width;
        public final int height;

        public Slot(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int B() {
            return width;
        }

        public int r() {
            return height;
        }
    }
}
