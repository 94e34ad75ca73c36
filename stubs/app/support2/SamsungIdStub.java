// Stand-in for the Samsung device id service's AIDL stub: turns the bound binder into a client
// proxy that asks the service for the OAID.
package app.support2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SamsungIdStub {

    // Named after the service class the caller binds.
    static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    private SamsungIdStub() {
    }

    /** A null binder gives null; a local service is used directly, any other is wrapped in a proxy. */
    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof SamsungIdService) {
            return local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy implements SamsungIdService {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
