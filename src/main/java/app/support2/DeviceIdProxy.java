/*
 * Client-side Binder proxy that sends a string query to a remote identifier service and returns
 * its string reply. DeviceIdStub.asInterface creates it and sets remote.
 */
package app.support2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdProxy implements DeviceIdInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    private static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";
    private static final int TRANSACTION_svid = 2;

    @Override
    public final String queryIdentifier(String str) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(str);
            boolean _status = remote.transact(TRANSACTION_svid, _data, _reply, 0);
            if (!_status) {
                int i = DeviceIdStub.DEFAULT_CODE;
            }
            // readException rethrows any exception the remote side wrote into the reply before the
            // result string is read.
            _reply.readException();
            return _reply.readString();
        } finally {
            // Both pooled parcels are returned here even when transact or readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
