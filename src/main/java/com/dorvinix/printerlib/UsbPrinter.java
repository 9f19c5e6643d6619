/*
 * Drives a USB-attached printer through one command driver and one USB transport, both created in
 * the constructor. open attaches the transport to the driver, opens it, and asks the printer for
 * its type. The other instance methods forward to the driver. The static helpers convert HTML or
 * JSON into printer bytes without touching the device.
 */
package com.dorvinix.printerlib;

import android.content.Context;

import com.dorvinix.printerlib.VAR.PrinterType;
import com.dorvinix.printerlib.VAR.TransType;
import com.dorvinix.printerlib.command.PrinterCommandBase;
import com.dorvinix.printerlib.html.HtmlPrinter;
import com.dorvinix.printerlib.convert.JsonPrinter;
import com.dorvinix.printerlib.connection.SerialTransport;
import com.dorvinix.printerlib.util.AppLog;
import com.dorvinix.printerlib.util.BitmapRasterizer;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class UsbPrinter {
    private static final int CHUNK_SIZE = 512;
    private static final int DEFAULT_FLAGS = 0;
    private PrinterCommandBase driver = null;
    /**
     * Stays PT_THERMAL until a successful open reads the real type.
     */
    private PrinterType printerType = PrinterType.PT_THERMAL;
    private Context context;
    private SerialTransport usbTransport = null;
    private boolean opened = false;

    /**
     * HTML转换成打印数据
     */
    public static byte[] html2PrintData(String html) throws XmlPullParserException, IOException {
        return HtmlPrinter.getInstance().convertHtml(html);
    }


    /**
     * JSON 套打数据
     */
    public static byte[] JSON2PrintData(String json) throws JSONException, IOException {
        return JsonPrinter.getInstance().convertJson(json);
    }


    /**
     * 清除打印机缓存
     */
    public boolean cleanPrinterCache() {
        return driver != null && driver.clearCache();
    }

    /**
     * 关闭通讯
     */
    public boolean close() {
        return driver != null && driver.disconnect();
    }

    /**
     * 打印机继续发送
     */
    public boolean continueSendData() {
        return driver != null && driver.resumeSend();
    }

    /**
     * 结束数据传输
     */
    public boolean finishSendData() {
        return driver != null && driver.waitPrintFinished();
    }

    /**
     * 获取上一次的错误代码
     */
    public int getLastErrorCode() {
        return TErrCode.jmGetLastErrorCode();
    }

    /**
     * 获取当前的打印机类型
     */
    public PrinterType getPrinterType() {
        return printerType;
    }

    /**
     * 获取打印机的状态
     */
    public byte[] getUsbPrinterStatus(int time) {
        byte[] data = null;

        if (driver != null) {
            // Returns the raw bytes of the driver's block read, with time passed straight through.
            // Returns null when there is no driver.
            data = driver.readBlock(time);
        }
        return data;
    }

    /**
     * 确定是否连接
     */
    public boolean isConnected() {
        // Has no null check; it relies on the driver assigned in the constructor.
        return driver.checkConnection();
    }

    /**
     * 初始化端口并获取打印机类型
     */
    public boolean open(int vendor_id, boolean newMode) {
        boolean result = true;
        usbTransport.setRetryCount(vendor_id); // (the caller's 3000 is the permission wait, not a vendor id)

        // The transport must be attached before openTransparent, because the constructor creates
        // the driver without one.
        driver.setTransport(usbTransport);
        result = driver.openTransparent(newMode);
        if (result) {
            int printerTemp = 0;
            if (newMode)
                printerTemp = driver.readQueryResult();
            else
                printerTemp = driver.handshake();

            // Accepts codes 0 to 2, mapped to PrinterType by index, and code 4, mapped to the
            // fourth constant (4 - 1 = 3). Unlike the network wrapper, this one rejects 5. Any
            // other code disconnects and returns false.
            if ((printerTemp >= 0 && printerTemp <= 2) || printerTemp == 4) {
                if (printerTemp == 4)
                    this.printerType = PrinterType.values()[printerTemp - 1];
                else
                    this.printerType = PrinterType.values()[printerTemp];

                BitmapRasterizer.flagSet = true;
                AppLog.info("-----Remote--open", "获取类型成功");

            } else {
                driver.disconnect();
                AppLog.info("----Remote--open", "获取类型失败");
                TErrCode.setMessage("获取打印机类型失败");
                result = false;
            }
        }
        return result;
    }

    /**
     * 接收数据，返回读取数
     */
    public int recvData(byte[] data) {
        return driver.readWithRetry(data);
    }


    /**
     * 发送数据
     *
     * @return -1 错误，否则返回驱动的发送结果
     */
    public int sendData(byte[] data) {
        int result = -1;

        if (driver != null && data != null) {
            result = driver.sendData(data, CHUNK_SIZE, DEFAULT_FLAGS);
        }

        return result;
    }

    /**
     * 发送前准备；
     */
    public boolean startSendData() {
        return driver != null && driver.prepareSend();
    }

    public UsbPrinter(Context context) {
        this.context = context;
        // A base driver with no address. USB access comes from the transport attached in open.
        this.driver = new PrinterCommandBase(TransType.TRANS_USB, null);
        this.usbTransport = new SerialTransport();
        usbTransport.setContext(context);
        // A fixed vendor id and interface 0 set which device and interface the transport uses.
        usbTransport.setVendorId(0x1ba0);
        usbTransport.setInterfaceIndex(0);
    }

}
