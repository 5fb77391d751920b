/*
 * Binder interface whose one method delivers a string array and may throw RemoteException.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStringCallback extends IInterface
{
    void deliverNames(String[] array) throws RemoteException;
}
