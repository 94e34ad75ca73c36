/*
 * Creates bridge objects from integer selectors. 10000 yields a new RenteNix with initialized set
 * to false. 20001 to 20007 yield a new GdtLoaderFactory of type 0 to 6, so 20004 gives type 3. Any
 * other selector returns null. Each call builds a new instance.
 */
package rentenix;

import android.util.SparseArray;

import app.bridge.util.BridgeBase;
import loader.BaseLoaderFactory;

public final class RenteNixFactory extends BridgeBase {
    @Override
    public final Object applyFunction(int sel, SparseArray args, Class retType) {
        BaseLoaderFactory factory;
        if (sel == 10000) {
            RenteNix adapter = new RenteNix();
            adapter.initialized = false;
            return adapter;
        } else {
            if (sel == 20001) {
                factory = new GdtLoaderFactory(0);
            } else if (sel == 20002) {
                factory = new GdtLoaderFactory(1);
            } else if (sel == 20003) {
                factory = new GdtLoaderFactory(2);
            } else if (sel == 20004) {
                factory = new GdtLoaderFactory(3);
            } else if (sel == 20005) {
                factory = new GdtLoaderFactory(4);
            } else if (sel == 20006) {
                factory = new GdtLoaderFactory(5);
            } else {
                // Selector 20007 gives type 6, which GdtLoaderFactory handles in its default
                // splash branch.
                if (sel != 20007) {
                    return null;
                }

                factory = new GdtLoaderFactory(6);
            }

            return factory;
        }
    }

    @Override
    public final SparseArray get() {
        return null;
    }
}
