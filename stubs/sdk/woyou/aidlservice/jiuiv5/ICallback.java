// Stand-in for the built-in (woyou) printer service's AIDL callback, woyou.aidlservice.jiuiv5.ICallback:
// a plain interface with the members the callers implement.
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {

    void onRunResult(boolean isSuccess) throws RemoteException;

    void onReturnString(String result) throws RemoteException;

    void onRaiseException(int code, String msg) throws RemoteException;
}
