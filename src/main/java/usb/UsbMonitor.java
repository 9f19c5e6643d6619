/*
 * Receiver for USB attach and detach broadcasts that passes each one to its listener as a
 * connected flag plus the device. register and unregister add or remove it on the application
 * context. The registered flag makes a repeated register or unregister do nothing.
 */
package usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.cydatra.cxm.caixm.base.BaseApplication;

/**
 * Watches USB attach and detach broadcasts and reports them to one listener.
 */
public class UsbMonitor extends BroadcastReceiver {

    public interface UsbChangeListener {
        void onChange(boolean isConnected, UsbDevice device);
    }

    private final UsbChangeListener listener;
    private boolean registered;

    public UsbMonitor(UsbChangeListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registered on the application context rather than an Activity, so it keeps receiving
        // until unregister is called.
        BaseApplication.getInstance2().registerReceiver(this, filter);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        BaseApplication.getInstance2().unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // A detach reports false and an attach reports true; the device is read from the intent's
        // EXTRA_DEVICE extra.
        listener.onChange(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction()), device);
    }
}
