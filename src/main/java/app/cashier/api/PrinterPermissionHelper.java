package app.cashier.api;

import android.graphics.Bitmap;

import app.printer3.PrinterConnection;

/**
 * getPermissionHelper returns app.printer3.PrinterConnection.
 */
public interface PrinterPermissionHelper {
    PrinterConnection getPermissionHelper();

    boolean isBusy();
    
    boolean hasPermission(String permission);

    int getStatus();

    boolean isConnected(int connectionType);

    boolean isPermissionReady();
    
    boolean checkCapability(int capability);

    /**
     * Same signature as handleRequestResult. The permissions and grantResults arrays line up by
     * index.
     */
    boolean handlePermissionResult(String[] permissions, int[] grantResults, int[] deniedCount);

    boolean checkPermissionState(int currentState, String permission);

    boolean setEnabledFlag(boolean enabled);

    boolean isFlagSet(int flag);

    boolean setStateFlag(int currentState, boolean granted);

    boolean handleRequestResult(String[] permissions, int[] grantResults, int[] deniedCount);

    boolean isAvailable();

    boolean isDeviceTypeSupported(int deviceType);

    boolean printBitmap(Bitmap bitmap);

    /** Left margin, in dots, for the following lines. */
    boolean setIndent(int dots);

    boolean isEnabled();

    /**
     * Deprecated; kept for existing callers.
     */
    @Deprecated
    boolean isLegacyMode();
    
}
