// Stand-in for the Honor OAID service's AIDL proxy: asks the service for the OAID, which it
// answers through the given callback binder.
package app.support2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class HonorOaidProxy implements IInterface {

    // Named after the callback interface the caller attaches.
    static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

    private final IBinder remote;

    public HonorOaidProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void requestOaid(OaidCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
