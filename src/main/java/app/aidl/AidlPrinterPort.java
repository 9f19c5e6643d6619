/*
 * Adapts a bound Android service to the PrinterPort interface. open() binds to a fixed service
 * component, the ServiceConnection callback stores the remote PrintInterface proxy, and write,
 * read and the flag getters and setters forward calls through that proxy. isBound and
 * printInterface are the shared state that every forwarding method checks before calling out. A
 * failed check or a RemoteException becomes a sentinel return (a negative int, false, null or a
 * marker string) instead of an exception. The expected order is open, then onServiceConnected,
 * then remote calls, then close to unbind; a dropped connection triggers an automatic rebind.
 */
package app.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.printer.sdk.PrinterPort;

import java.util.List;

import listener.PrintListener;
import app.log.Logger;
import app.remote.PrintInterface;

public class AidlPrinterPort implements PrinterPort {
    /**
     * Used for both bindService and unbindService, so the same context must be kept for the whole
     * life of the binding.
     */
    public Context context;

    /**
     * Set only in onServiceConnected, so it stays null between an accepted bindService call and
     * that callback; this is why every remote method checks it separately from isBound.
     */
    public PrintInterface printInterface;
    /**
     * Every remote call checks it first.
     */
    public boolean isBound = false;

    /**
     * The same instance is passed to bindService and unbindService, which is how the system
     * matches an unbind to its bind.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务已连接
            Log.i("yxz","客户端 yxz at AIDLPort.java onServiceConnected()");
            isBound = true;
            // asInterface returns the local object when the service runs in this process and a
            // proxy otherwise.
            printInterface = PrintInterface.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            //服务失去连接
            Logger.info("yxz","客户端 yxz at AIDLPort.java onServiceDisconnected()异常断开，重新bind远程Service");
            // Cleared before calling open() so that open skips its already-bound early return and
            // really issues a new bind.
            isBound = false;

            // open() only reports whether the bind request was accepted; the new proxy arrives
            // later through onServiceConnected.
            if(AidlPrinterPort.this.open()){
                Logger.info("yxz","重新bind远程Service成功");
            }
        }
    };

    public AidlPrinterPort(Context context) {
        this.context = context;
    }

    @Override
    public int write(byte[] bytes) {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java write() isBind==false,未绑定AIDL");
            // -101 means not bound or not yet connected, and -103 means the remote call threw. Both are negative, so
            // they cannot be mistaken for a byte count.
            return -101;
        }

        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java write() printInterface==null");
            return -101;
        }

        try {
            // The service's return value goes back unchanged, so callers see whatever count or
            // code it reports; the 2 is passed through as given.
            int length = printInterface.write(bytes,2);
            return length;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -103;
        }

    }

    /**
     * Logs and returns -100 without contacting the service; the three doOnReceive methods below do
     * the same and ignore their arguments.
     */
    public int doBeforePrint() {
        Logger.info("yxz","AIDIPort.java doBeforePrint() printListener == null");
        return -100;
    }

    public int doAfterPrint() {
        Logger.info("yxz","AIDIPort.java doAfterPrint() printListener == null");
        return -100;
    }

    public int doOnReceiveParsedList(int what, List<byte[]> dataList) {
        Logger.info("yxz","AIDIPort.java doOnReceiveParserdata() printListener == null");
        return -100;
    }

    public int doOnReceiveParsedBytes(int what, byte[] data) {
        Logger.info("yxz","AIDIPort.java doOnReceiveParserdata() printListener == null");
        return -100;
    }

    public int doOnReceiveParsedBytesAt(int what, byte[] data, int offset) {
        Logger.info("yxz","AIDIPort.java doOnReceiveParserdata() printListener == null");;
        return -100;
    }

    /**
     * Returns bindService's result, which only says that the request was accepted, not that the
     * connection exists yet; any exception, such as a SecurityException, is logged and reported as
     * false.
     */
    public boolean bindAidlService(boolean isBind) {
        try {
            Intent intent = new Intent();
            // This class only ever passes true here, from open().
            intent.putExtra("isConnect", isBind);
            intent.setComponent(new ComponentName("com.sprt.yxz.printservice.ui","com.sprt.yxz.printservice.service.PrintService"));
            // random type makes every bind intent distinct
            String type= ""+Math.random();
            intent.setType(type);
            Logger.verbose("yxz","intent.type:"+type);

            return this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Logger.debug("yxz","bindAIDLService().java 异常："+e.getMessage());
            return false;
        }
    }

    @Override
    public void close() {
        // Only unbinds; unlike endAidl, it sends nothing to the service first.
        this.unbindAidlService();
    }

    /**
     * Asks the service to end its side of the session; it neither unbinds nor clears isBound.
     */
    public void endAidl() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java endAIDL() isBind==false,未绑定AIDL");
            return;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java endAIDL() printInterface==null");
            return;
        }
        try {
            printInterface.endAidl();
            Logger.info("yxz", "客户端 yxz at AIDLPort.java endAIDL() 执行endAIDL");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java endAIDL() RemoteException");
        }
    }

    /**
     * Each failure path returns a marker string instead of null, so a caller must compare against
     * "!isBind", "printInterface==null" and "RemoteException" to tell them from a real serial
     * number.
     */
    public String getSerialNumber() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getSN() isBind==false,未绑定AIDL");
            return "!isBind";
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getSN() printInterface==null");
            return "printInterface==null";
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java getSN() getPrintAble()");
        try {
            return printInterface.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getSN() RemoteException");
            return "RemoteException";
        }
    }

    public void setOnPrintListener(PrintListener listener) {

    }

    /**
     * false covers both the remote flag being off and any failure to ask; getSettable,
     * getPrintable and isNewApk follow the same rule.
     */
    public boolean getAppendable() {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getAppendAble() isBind==false,未绑定AIDL");
            return false;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getAppendAble() printInterface==null");
            return false;
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java getAppendAble() getPrintAble()");
        try {
            return printInterface.getAppendable();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getAppendAble() RemoteException");
            return false;
        }
    }

    /**
     * Does nothing when unbound or not yet connected, and a RemoteException is only logged, so the
     * caller gets no signal that the value was not applied; the other setters behave the same way.
     */
    public void setAppendable(boolean isAppendAble) {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setAppendAble() isBind==false,未绑定AIDL");
            return;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setAppendAble() printInterface==null");
            return;
        }
        try {
            printInterface.setAppendable(isAppendAble);
            Logger.info("yxz", "客户端 yxz at AIDLPort.java 执行 setAppendAble() ");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setAppendAble() RemoteException");
        }
    }

    /**
     * null stands for unbound, not yet connected or a RemoteException, and also looks the same as
     * a null returned by the service.
     */
    public String getCutCommand() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getCutCommand() isBind==false,未绑定AIDL");
            return null;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getCutCommand() printInterface==null");
            return null;
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java getCutCommand() getPrintAble()");
        try {
            return printInterface.getCutCommand();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getCutCommand() RemoteException");
            return null;
        }
    }

    /**
     * command is sent to the service as given, including null.
     */
    public void setCutCommand(String command) {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setCutCommand() isBind==false,未绑定AIDL");
            return;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setCutCommand() printInterface==null");
            return;
        }
        try {
            printInterface.setCutCommand(command);
            Logger.info("yxz", "客户端 yxz at AIDLPort.java 执行 setCutCommand() ");

        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setCutCommand() RemoteException");
        }

    }

    @Override
    public int read(byte[] readBytes) {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java read() isBind==false,未绑定AIDL");
            return -101;
        }

        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java read() printInterface==null");
            return -101;
        }

        try {
            Logger.info("yxz", "客户端 yxz at AIDLPort.java 执行read() ");
            return printInterface.read(readBytes,130);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -103;
        }



    }

    @Override
    public boolean open() {
        // Returning early keeps repeated open calls from registering serviceConnection a second
        // time; onServiceDisconnected clears the flag first so that its own call does rebind.
        if (this.isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java open() isBind==true,已绑定到Service，无需再次绑定");
            return true;
        }
        boolean isOpen = this.bindAidlService(true);
        // isBound becomes true as soon as the request is accepted, before onServiceConnected runs,
        // so remote calls made right after open get their not-connected result until the proxy
        // arrives.
        return this.isBound = isOpen;

    }

    public boolean getSettable() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getSetAble() isBind==false,未绑定AIDL");
            return false;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getSetAble() printInterface==null");
            return false;
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java getSetAble() 执行getSetAble()");
        try {
            return printInterface.getSettable();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isSetAble() RemoteException");
            return false;
        }
    }

    public void setSettable(boolean settable) {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isSetAble() isBind==false,未绑定AIDL");
            return;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isSetAble() printInterface==null");
            return;
        }
        try {
            printInterface.setSettable(settable);
            Logger.info("yxz", "客户端 yxz at AIDLPort.java 执行 isSetAble() ");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isSetAble() RemoteException");
        }

    }

    /**
     * Like getAppendable, this asks the service each time and does not cache the answer.
     */
    public boolean getPrintable() {

        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getPrintAble() isBind==false,未绑定AIDL");
            return false;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getPrintAble() printInterface==null");
            return false;
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java getPrintAble() getPrintAble()");
        try {
            return printInterface.getPrintable();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java getPrintAble() RemoteException");
            return false;
        }

    }

    /**
     * Any failure gives false, the same as a real false from the service.
     */
    public boolean isNewApk() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isNewApk() isBind==false,未绑定AIDL");
            return false;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isNewApk() printInterface==null");
            return false;
        }
        Logger.info("yxz", "客户端 yxz at AIDLPort.java isNewApk() getPrintAble()");
        try {
            boolean isNewApk= printInterface.isNewApk();
            return isNewApk;
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java isNewApk() RemoteException");
            return false;
        }
    }

    public void setPrintable(boolean isPrintable) {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setPrintable() isBind==false,未绑定AIDL");
            return;
        }
        if (printInterface == null) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setPrintable() printInterface==null");
            return;
        }
        try {
            printInterface.setPrintable(isPrintable);
            Logger.info("yxz", "客户端 yxz at AIDLPort.java 执行 setPrintable() ");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java setPrintable() RemoteException");
        }
    }

    /**
     * The guard stops a second close from calling unbindService again, which throws for a
     * connection that is no longer registered.
     */
    public void unbindAidlService() {
        if (!isBound) {
            Logger.debug("yxz", "客户端 yxz at AIDLPort.java unBindAIDLService() isBind==false,当前未绑定到Service，无需解除绑定");
            return;
        }
        this.context.unbindService(serviceConnection);
        // printInterface is not cleared here; the false flag is what stops further remote calls,
        // because every method tests isBound first.
        isBound = false;
        Logger.info("yxz", "客户端 yxz at AIDLPort.java unBindAIDLService() 解除绑定");
    }

}
