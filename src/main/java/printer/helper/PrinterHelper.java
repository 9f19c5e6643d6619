package printer.helper;

import android.app.Application;

import printer.command.PrinterProtocol;
import bluetooth2.BluetoothConnection;
import bluetooth2.Connection;
import printer.logging.Logger;

public class PrinterHelper {

    public static Application mApplication;

    public static void setApplication(Application application) {
        mApplication = application;
    }

    /**
     * setApplication must run first. Returns null when no application is set or when connect
     * fails, so callers must check for null.
     */
    public static PrinterProtocol createPrinter(String address) {
        if (mApplication == null) {
            Logger.log("PrinterHelper mApplication == null");
            return null;
        }
        Connection connection = new BluetoothConnection(mApplication);
        if (connection.connect(address)) {
            return new PrinterProtocol(connection, address);
        }
        return null;
    }
}
