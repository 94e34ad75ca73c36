// Stand-in for the Samsung device id service's AIDL interface: only the OAID call.
package app.support2;

import android.os.IInterface;
import android.os.RemoteException;

public interface SamsungIdService extends IInterface {

    String getOaid() throws RemoteException;
}
