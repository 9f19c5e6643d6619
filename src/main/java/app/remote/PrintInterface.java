/*
 * Declares thirteen print calls, each of which may throw RemoteException, plus a Stub base class.
 * A service subclasses Stub, which registers itself under DESCRIPTOR, and callers use asInterface
 * to turn the service's binder back into this interface.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client side of the remote print service's AIDL interface, with only the calls AidlPrinterPort makes.
 */
public interface PrintInterface extends IInterface {
    int write(byte[] bytes, int type) throws RemoteException;
    int read(byte[] bytes, int timeout) throws RemoteException;
    void endAidl() throws RemoteException;
    String getSerialNumber() throws RemoteException;
    boolean getAppendable() throws RemoteException;
    void setAppendable(boolean appendable) throws RemoteException;
    String getCutCommand() throws RemoteException;
    void setCutCommand(String command) throws RemoteException;
    boolean getSettable() throws RemoteException;
    void setSettable(boolean settable) throws RemoteException;
    boolean getPrintable() throws RemoteException;
    void setPrintable(boolean printable) throws RemoteException;
    boolean isNewApk() throws RemoteException;

    abstract class Stub extends android.os.Binder implements PrintInterface {
        /**
         * attachInterface and queryLocalInterface both use this string, so the lookup in
         * asInterface finds only binders attached under it.
         */
        public static final String DESCRIPTOR = "app.remote.PrintInterface";

        public Stub() {
            // Without this call, queryLocalInterface would not return the Stub, and asInterface
            // would give null even in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /** Only a service in this process is reached; a binder from another process yields null. */
        public static PrintInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrintInterface ? (PrintInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
