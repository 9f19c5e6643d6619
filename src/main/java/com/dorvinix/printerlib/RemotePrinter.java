/*
 * Wraps one printer command driver for a link given by transport type and address, and exposes
 * open, status and send calls over it. It also offers static helpers that turn bitmaps, text, HTML
 * and JSON into printer bytes. The constructor installs the PT_DOT24 driver. open then talks to
 * the printer to learn its real type and stores it in printerType. Most instance calls return
 * false, -1 or null instead of throwing when no driver is set.
 */
package com.dorvinix.printerlib;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.VAR.PrinterType;
import com.dorvinix.printerlib.VAR.TransType;
import com.dorvinix.printerlib.command.BitmapDoEncoder;
import com.dorvinix.printerlib.command.BitmapEncoder;
import com.dorvinix.printerlib.command.BitmapIfEncoder;
import com.dorvinix.printerlib.command.PrinterCommandBase;
import com.dorvinix.printerlib.html.HtmlPrinter;
import com.dorvinix.printerlib.convert.JsonPrinter;
import com.dorvinix.printerlib.util.AppLog;
import com.dorvinix.printerlib.util.BitmapRasterizer;
import com.dorvinix.printerlib.util.WifiPrinterIPUtil;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class RemotePrinter {
    /**
     * The chunk size handed to the driver on every sendData call. DEFAULT_FLAGS is the flag
     * argument of the same call.
     */
    private static final int CHUNK_SIZE = 512;
    private static final int DEFAULT_FLAGS = 0;
    private String address;
    /**
     * The constructor sets this through switchDriver, and only finalize clears it. Methods without
     * a null check therefore depend on the constructor having run.
     */
    private PrinterCommandBase driver = null;
    private PrinterType printerType = PrinterType.PT_DOT24;
    private TransType transType = TransType.TRANS_WIFI;
    /**
     * 图片转换函数
     */
    public static byte[] ConvertImage(PrinterType type, Bitmap bitmap) {
        byte[] data = null;

        // A new driver is built on every call. A type without a case in createDefaultDriver
        // returns null.
        PrinterCommandBase driver = createDefaultDriver(type);
        if (driver != null) data = driver.bitmapToBytes(bitmap);

        return data;
    }
    /**
     * 获取当前的打印机类型
     */
    public PrinterType getPrinterType() {
        return printerType;
    }


    /**
     * 文本转换函数
     */
    public static byte[] ConvertImage(PrinterType type, String text) {
        byte[] data = null;
        PrinterCommandBase driver = createDefaultDriver(type);
        if (driver != null) data = driver.stringToBytes(text);
        return data;
    }

    /**
     * HTML转换成打印数据
     */
    public static byte[] html2PrintData(String html) throws XmlPullParserException, IOException {
        return HtmlPrinter.getInstance().convertHtml(html);
    }

    /**
     * Drivers made here use a fixed WiFi address and serve only for conversion; they are never
     * opened. Types other than the three listed return null.
     */
    private static PrinterCommandBase createDefaultDriver(PrinterType type) {
        PrinterCommandBase driver = null;
        switch (type) {
            case PT_THERMAL:
                driver = new BitmapEncoder(TransType.TRANS_WIFI, "192.168.43.250:9100");
                break;
            case PT_DOT9:
                driver = new BitmapIfEncoder(TransType.TRANS_WIFI, "192.168.43.250:9100");
                break;
            case PT_DOT24:
                driver = new BitmapDoEncoder(TransType.TRANS_WIFI, "192.168.43.250:9100");
                break;
        }
        return driver;
    }

    /**
     * Uses the same type-to-encoder mapping as createDefaultDriver, but with this instance's
     * transport type and address.
     */
    private PrinterCommandBase createDriver(PrinterType type) {
        PrinterCommandBase newDriver = null;
        switch (type) {
            case PT_DOT24:
                newDriver = new BitmapDoEncoder(transType, address);
                break;
            case PT_DOT9:
                newDriver = new BitmapIfEncoder(transType, address);
                break;
            case PT_THERMAL:
                newDriver = new BitmapEncoder(transType, address);
                break;
        }
        return newDriver;
    }

    /**
     * JSON 套打数据
     */
    public static byte[] JSON2PrintData(String json) throws JSONException, IOException {
        return JsonPrinter.getInstance().convertJson(json);
    }
    /**
     * 取消获取WiFi模式下的打印机IP
     */
    public static void cancelGetWifiPrinterIP() {
        WifiPrinterIPUtil.getInstance().cancelGet();
    }
    /**
     * 获取WiFi模式下的打印机IP
     *
     * @param handler 回调
     */
    public static void getWifiPrinterIP(int delay, WifiPrinterIPUtil.RefleshHandler handler) {
        WifiPrinterIPUtil.getInstance().getPrinterIp(delay, handler);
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
        // disconnect is also the call open makes to drop the link after a failed type query.
        return driver != null && driver.disconnect();
    }
    /**
     * 打印机继续发送
     */
    public boolean continueSendData() {
        return driver != null && driver.resumeSend();
    }
    /**
     * 清理对象
     */
    private void clearDriver() {
        driver = null;
    }

    /**
     * 设定传输方式和地址
     */
    public RemotePrinter(TransType transType, String address) {
        // Both fields must be set before switchDriver, because it builds the driver from them.
        // With driver still null, the PT_DOT24 case always creates a new BitmapDoEncoder.
        this.transType = transType;
        this.address = address;

        switchDriver(this.printerType);
    }

    /**
     * 一些必要的清理
     */
    @Override
    public void finalize() throws Throwable {
        // Only drops the reference; the link is not disconnected here.
        clearDriver();
        super.finalize();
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
     * 返回打印机型号名称
     */
    public String getPrinterModel() {
        return driver.getResponseText();
    }
    /**
     * 获取打印机的状态
     */
    public PrinterStatusInfo getPrinterStatus() {
        PrinterStatusInfo statusInfo = null;
        if(driver!=null){
        // Only the first byte of the status reply is decoded. A missing driver or a null reply
        // returns null.
        byte[] result = driver.readStatus();
        if (result != null)
            statusInfo = PrinterProtocol.parseStatus(result[0]);
        }
        return statusInfo;
    }
    /**
     * 确定是否连接
     */
    public boolean isConnected() {
        return driver != null && driver.checkConnection();
    }
    /**
     * 初始化端口并获取打印机类型
     */
    public boolean open(boolean newMode) {
        boolean result = true;
        // newMode chooses how the type is learned after the port opens: from the query reply in
        // the new mode, from the handshake otherwise.
        result = driver.openTransparent(newMode);
        if (result) {
            int printerTemp = 0;
            if (newMode) printerTemp = driver.readQueryResult();
            else printerTemp = driver.handshake();

            // Codes 0, 1 and 2 index PrinterType directly, and codes 4 and 5 both map to the
            // fourth constant; for example, 5 gives values()[3] and 1 gives values()[1]. Any other
            // code, such as 3 or a negative value, drops the link and makes open return false.
            if ((printerTemp >= 0 && printerTemp <= 2) || printerTemp == 4 || printerTemp == 5) {
                if (printerTemp == 4 || printerTemp == 5)
                    this.printerType = PrinterType.values()[3];
                else
                    this.printerType = PrinterType.values()[printerTemp];
                // A static flag shared with the rasterizer, set on every successful open.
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
    public int recvData(byte[] respData) {
        return driver.readWithRetry(respData);
    }

    /**
     * 发送数据
     *
     * @return -1 错误，否则返回驱动的发送结果
     */
    public int sendData(byte[] data) {
        // Stays -1 when there is no driver or the data is null.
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

    /**
     * Records the type first, then replaces the driver only when it is not already the matching
     * encoder class. Returns true for PT_DOT24 and PT_THERMAL. Returns false for PT_DOT9 when that
     * driver is already in place, and false for any other type, which still overwrites
     * printerType.
     */
    private boolean switchDriver(PrinterType type) {
        boolean result = true;
        this.printerType = type;
        switch (this.printerType) {
            case PT_DOT24:
                if (!(driver instanceof BitmapDoEncoder)) {
                    driver = null;
                    driver = new BitmapDoEncoder(transType, address);
                }
                break;
            case PT_DOT9:
                if (!(driver instanceof BitmapIfEncoder)) {
                    driver = null;
                    driver = new BitmapIfEncoder(transType, address);
                } else {
                    // 已是9针驱动时返回false
                    result = false;
                }
                break;
            case PT_THERMAL:
                if (!(driver instanceof BitmapEncoder)) {
                    driver = null;
                    driver = new BitmapEncoder(transType, address);
                }
                break;
            default:
                result = false;
        }

        return result;
    }
}
