package app.support2;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of the device id service (descriptor com.coolpad.deviceidsupport.IDeviceIdManager). */
public interface DeviceIdInterface extends IInterface {
    String queryIdentifier(String str) throws RemoteException;
}
