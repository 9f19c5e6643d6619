// Stand-in for the built-in (woyou) printer service's AIDL interface, woyou.aidlservice.jiuiv5.IWoyouService:
// a plain interface plus Stub, with only the methods the callers use, under the names they call.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    int e() throws RemoteException;

    String f() throws RemoteException;

    String Z() throws RemoteException;

    void y(ICallback callback) throws RemoteException;

    void E(int value) throws RemoteException;

    void Y(Bitmap bitmap, ICallback callback) throws RemoteException;

    void M(String text, ICallback callback) throws RemoteException;

    void t(String[] texts, int[] widths, int[] aligns, ICallback callback) throws RemoteException;

    void W(float size, ICallback callback) throws RemoteException;

    void L(Bitmap bitmap, ICallback callback) throws RemoteException;

    void d0(int lines, ICallback callback) throws RemoteException;

    void H(String data, int size, int level, ICallback callback) throws RemoteException;

    void k(byte[] data, ICallback callback) throws RemoteException;

    void h(int align, ICallback callback) throws RemoteException;

    void O(ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only a binder in this process that carries the interface gives a service; a binder from
         * another process gives null here, where an AIDL-generated Stub wraps it in a proxy.
         */
        public static IWoyouService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
