// Stand-in for the Honor OAID service's AIDL stub: turns the bound binder into the client proxy.
package app.support2;

import android.os.IBinder;
import android.os.IInterface;

public final class HonorOaidStub {

    private HonorOaidStub() {
    }

    /** A null binder gives null; any other is wrapped in a proxy that sends each request to it. */
    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new HonorOaidProxy(binder);
    }
}
