package app.printer;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import app.cashier.api.PrinterPermissionHelper;

@StabilityInferred(parameters = 1)
public abstract class DefaultPrinter implements PrinterPermissionHelper {

    @Override
    public boolean hasPermission(String key) {
        return true;
    }

    @Override
    public boolean handlePermissionResult(String[] key, int[] value, int[] value2) {
        return true;
    }

    @Override
    public boolean isDeviceTypeSupported(int key) {
        return true;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        return true;
    }

    @Override
    public boolean checkPermissionState(int key, String value) {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFlagSet(int key) {
        return true;
    }

    @Override
    public boolean setEnabledFlag(boolean key) {
        return true;
    }

    @Override
    public boolean handleRequestResult(String[] key, int[] value, int[] value2) {
        return true;
    }

    @Override
    public boolean isConnected(int key) {
        return true;
    }

    @Override
    public boolean isLegacyMode() {
        return true;
    }

    @Override
    public boolean checkCapability(int key) {
        return true;
    }

    @Override
    public boolean setStateFlag(int key, boolean value) {
        return true;
    }

    @Override
    public boolean isBusy() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean setIndent(int dots) {
        return true;
    }
}
