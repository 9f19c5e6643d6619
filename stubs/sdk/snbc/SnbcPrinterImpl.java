// Stand-in for the SNBC USB printer SDK's implementation (snbc.SnbcPrinterImpl): init() answers 1000
// when a USB device the app may use is attached, else -1.
package snbc;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class SnbcPrinterImpl implements SnbcPrinter {
    private final Context context;

    public SnbcPrinterImpl(Context context) {
        this.context = context;
    }

    @Override
    public int init() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (manager.hasPermission(device)) {
                    return 1000;
                }
            }
        }
        return -1;
    }
}
