/*
 * Reacts to USB attach and detach events. It resets the print manager when the configured
 * connection is USB, none or unset, tells the user through a toast and speech, and queues a
 * printer connection task on every attach.
 */
package print.order;

import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.TtsPlayer;

import app.print.task.ConnectPrinterTask;
import app.util2.ToastUtil;

import usb.UsbMonitor;

import pro.cn.com.common.log.LogUtil;

import bus.TaskBus;

public class UsbPrinterListener implements UsbMonitor.UsbChangeListener {

    private static final String TAG = "k";

    @Override
    public void onChange(boolean isConnected, UsbDevice device) {
        // Logging is skipped for a null device, but the rest of the handler still runs.
        if (null != device) {
            LogUtil.d(TAG, "onChange isConnected: " + isConnected +
                    ", device vid: " + device.getVendorId() + ", pid: " + device.getProductId()
                    + "-" + System.currentTimeMillis() + " in " + this.toString());
        }

        String printerConnectType = SessionManager.getInstance().getPrintConfig().getPrinterConnectType();
        // Any other configured connection type leaves PrintManager2 without a reset.
        if (TextUtils.isEmpty(printerConnectType)
                || "PRINTER_CONNECT_TYPE_USB".equals(printerConnectType)
                || "PRINTER_CONNECT_TYPE_NONE".equals(printerConnectType)) {
            PrintManager2.getInstance().resetPrinter();
        }
        boolean isDorvinix = PrinterUtils.isDorvinixUsbDevice(device);

        String printerName = isDorvinix ? "针式打印机" : "打印机";
        // Notices appear for a Dorvinix device whatever the setting, and for any other device only
        // when USB is configured.
        boolean canNotify = isDorvinix
                || "PRINTER_CONNECT_TYPE_USB".equals(printerConnectType);
        if (isConnected) {
            if (canNotify) {
                ToastUtil.getInstance().showToast("已连接" + printerName);
                TtsPlayer.getInstance().speak("已连接" + printerName);
            }
            // Posted on each attach, even when no notice is shown.
            TaskBus.post(new ConnectPrinterTask());
        } else {
            if (canNotify) {
                ToastUtil.getInstance().showToast(printerName + "断开连接");
                TtsPlayer.getInstance().speak(printerName + "断开连接");
            }
        }
    }
}
