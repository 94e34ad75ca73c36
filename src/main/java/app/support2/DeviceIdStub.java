/*
 * Turns a raw IBinder into a DeviceIdInterface: the local object when the binder lives in this
 * process, otherwise a DeviceIdProxy wrapping it.
 */
package app.support2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdStub extends Binder implements DeviceIdInterface {

    public DeviceIdStub() {
    }

    private static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";
    public static final int DEFAULT_CODE = 0;

    public static DeviceIdInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Non-null only for an in-process binder registered under this descriptor, so no IPC is
        // needed in that case.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (queryLocalInterface != null && (queryLocalInterface instanceof DeviceIdInterface)) {
            return (DeviceIdInterface) queryLocalInterface;
        }
        DeviceIdProxy deviceIdProxy = new DeviceIdProxy();
        deviceIdProxy.remote = iBinder;
        return deviceIdProxy;
    }
}
