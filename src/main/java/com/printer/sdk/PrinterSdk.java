/*
 * Drives a receipt and label printer through one shared port object. A singleton PrinterSdk is
 * created by whichever getPrinterInstance overload runs first; each overload builds one kind of
 * PrinterPort (AIDL service, Bluetooth, USB, Wi-Fi socket or serial device) and stores it in a
 * static field. Drawing and setup methods turn their arguments into raw control bytes, or into
 * TSPL text commands (built inline or by LabelPrinter), and every write to the port passes through
 * sendBytesData, which splits large payloads into packets for serial and USB/AIDL ports. Query
 * methods write a request, poll read() with short sleeps and turn the reply bytes into negative
 * status codes. A caller obtains the instance and calls openConnection before sending;
 * closeConnection, or a failed open, clears the singleton so the next getPrinterInstance call
 * builds a new instance and port.
 */
package com.printer.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import app.aidl.AidlPrinterPort;
import bluetooth.BluetoothPort;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.printer.sdk.serial.SerialPort;
import exception.IllegalParameterException;
import exception.PrinterReadException;
import exception.PrinterStatusException;
import exception.PrinterWriteException;
import listener.PrintListener;
import app.printer.usb.UsbPrinter2;
import app.log.BitmapUtils;
import app.log.Logger;
import wifi.WifiPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * 打印机实例
 */
public class PrinterSdk {
    /**
     * Log tag passed to Logger by most of this class's log calls.
     */
    private static final String TAG = "PrinterInstance";
    /**
     * Static, so it is shared by every PrinterSdk object, and each constructor overwrites it.
     * Building a second object through the public serial constructor therefore also replaces the
     * port the singleton writes to. It is still null before any constructor runs, or if the serial
     * constructor's SerialPort creation throws and no earlier port was stored.
     */
    private static PrinterPort myPrinterPort;
    /**
     * 打印机对象
     */
    public static PrinterSdk mPrinter;
    /**
     * 编码格式
     */
    private String charsetName = "";
    /**
     * 打印宽度（点数）
     */
    int paperWidth;
    /**
     * TSPL 纸张宽度
     */
    int paperWidthTSPL;
    /**
     * TSPL 纸张高度
     */
    int paperHeightTSPL;
    /**
     * 线宽
     */
    int mLineWidth;
    /**
     * Set only by the no-argument constructor, which passes it to AidlPrinterPort; the Bluetooth,
     * USB, Wi-Fi and serial constructors leave it null.
     */
    private BaseApplication myApplication;

    /**
     * Builds the AIDL-backed instance. All five constructors set the same defaults: a 576-dot
     * receipt width, a 440 × 1500 dot TSPL label area and a zero line width. They also set the
     * Logger level to LEVEL_ERROR.
     */
    private PrinterSdk() {
        Logger.setLogLevel(Logger.LEVEL_ERROR);
        paperWidth = 576;
        mLineWidth = 0;
        paperWidthTSPL = 440;
        paperHeightTSPL = 1500;
        myApplication = BaseApplication.getInstance2();
        myPrinterPort = new AidlPrinterPort(myApplication);
    }

    /**
     * Lazily creates the AIDL singleton. Every overload tests the same mPrinter field, so the
     * first overload called decides the port kind. For example, a later call with a
     * BluetoothDevice returns the existing AIDL-backed instance unchanged until closeConnection or
     * a failed openConnection sets mPrinter back to null.
     */
    public static synchronized PrinterSdk getPrinterInstance() {
        if (null == mPrinter) {
            mPrinter = new PrinterSdk();
        }
        return mPrinter;
    }

    /**
     * Accepts level 1–9 and duration 1–4095; for example, (5, 200) sends "SOUND 5,200". A
     * printText result of -1 (no port) becomes PrinterWriteException and -3 (port write failed)
     * becomes PrinterStatusException. Any other result, including -2, returns normally. The same
     * -1/-3 mapping is repeated in every TSPL method below.
     */
    public void beepTSPL(int level, int duration) throws PrinterWriteException, PrinterStatusException, IllegalParameterException{
        if(level >= 1 && level <= 9 && duration >= 1 && duration <= 4095){;
            int rtResult = printText("SOUND " + level + "," + duration + "");
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        }else{
            throw new IllegalParameterException("");
        }
    }

    public void blackLableFind() {
        byte[] srcData = new byte[]{};
        sendBytesData(srcData);
    }

    /**
     * Closes the current port and drops the singleton reference, but the static myPrinterPort
     * field keeps pointing at the closed port. Only the next getPrinterInstance call constructs a
     * new object, and with it a new port.
     */
    public void closeConnection() {
        if (myPrinterPort != null) {
            myPrinterPort.close();
        } else {
            Logger.debug("printer", "close failed! myPrinterPort is null");
        }
        if (mPrinter != null) {
            mPrinter = null;
        }
    }

    /**
     * Builds the four bytes 0x1D 0x56 m n. For cut modes 48 and 49 the feed byte is forced to 0.
     * For any other mode the feed count is sent as n, cut to its low 8 bits by the byte cast; for
     * example, feeds 300 is sent as 44.
     */
    public void cutPaper(int cutAction, int feeds) {
        byte int2byte = (byte) cutAction;
        byte int2byte2 = (byte) (((cutAction == 48) || (cutAction == 49)) ? 0 : feeds);
        byte[] srcData = {0x1D, 0x56, int2byte,
                int2byte2};
        Logger.debug(TAG, "jdm at PrinterInstance.java cutPaper() 发送切刀数据");
        sendBytesData(srcData);
    }

    /**
     * Forwards to the AIDL port. Returns -101 when there is no port, -102 when the port is of
     * another kind, and otherwise the AIDL port's own result. doBeforePrint and the three
     * doOnReceiveParserdata overloads follow the same pattern.
     */
    public int doAfterPrint() {
        if (myPrinterPort == null) {
            Logger.info("", "PrinterInstance.java doAfterPrint() myPrinterPort == null");
            return -101;
        }
        if (!(myPrinterPort instanceof AidlPrinterPort)) {
            Logger.info("", "PrinterInstance.java doAfterPrint() !(myPrinterPort instanceof AIDLPort)");
            return -102;
        }
        return ((AidlPrinterPort) myPrinterPort).doAfterPrint();
    }

    public int doBeforePrint() {
        if (myPrinterPort == null) {
            Logger.info("", "PrinterInstance.java doBeforePrint() myPrinterPort == null");
            return -101;
        }
        if (!(myPrinterPort instanceof AidlPrinterPort)) {
            Logger.info("", "PrinterInstance.java doBeforePrint() !(myPrinterPort instanceof AIDLPort)");
            return -102;
        }
        return ((AidlPrinterPort) myPrinterPort).doBeforePrint();
    }

    /**
     * The byte-array form of the AIDL receive hook. It hands the whole array to
     * doOnReceiveParsedBytes; the other overloads take a list of arrays or an offset into the
     * array.
     */
    public int doOnReceiveParserdata(int what,byte[] databytes)
    {
        if (myPrinterPort==null)
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() myPrinterPort == null");
            return -101;
        }
        if(!(myPrinterPort  instanceof  AidlPrinterPort))
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() !(myPrinterPort instanceof AIDLPort)");
            return -102;

        }
        return ((AidlPrinterPort)myPrinterPort).doOnReceiveParsedBytes(what,databytes);
    }

    /**
     * Uploads a file into printer storage with two writes that must stay in this order. The first
     * is a DOWNLOAD header naming storeName.BMP and giving a byte count; the second is the raw
     * bytes that LabelPrinter reads from the stream. The count is whatever available() reports at
     * that moment, so the header matches the data only when the stream reports its full remaining
     * length. An IOException is printed and swallowed, so the method then returns normally.
     */
    @SuppressLint("NewApi")
    public void downloadBitmap2PrinterTSPL(boolean overWriteFiles, InputStream bitmapInputStream, String storeName, Context context) throws PrinterWriteException,
            PrinterStatusException, IllegalParameterException {
        Logger.verbose(TAG, "jdm at PrinterInstan.java downloadBitmap2PrinterTSPL() ----begin");
        String command = "";
        if (storeName != null && !storeName.equals("") && bitmapInputStream != null && context != null) {
            try {
                command = "DOWNLOAD " + (overWriteFiles ? "" : "") + "\"" + storeName + ".BMP\"," + bitmapInputStream.available() + ",";
                Logger.verbose(TAG, "jdm at PrinterInstan.java downloadBitmap2PrinterTSPL() cmd：" + command);
                int rtResult = printText(command);
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                // The file bytes follow the header directly; the printer reads the count from the
                // header to know where the file ends. The -1/-3 results of this second write are
                // mapped to exceptions like those of the header.
                rtResult = sendBytesData(LabelPrinter.readRawBytes(context, bitmapInputStream));
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Logger.verbose(TAG, "jdm at PrinterInstan.java downloadBitmap2PrinterTSPL() ----end");
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Checks that the start point lies strictly inside the label: startX <= w && startX != w means
     * 0 ≤ startX < paperWidthTSPL, and likewise for y. The Rotation becomes degrees, with Rotate_0
     * and anything unmatched staying 0. A QR or DataMatrix command is then built. Other barcode
     * types send nothing. The printText results here are not checked, so a failed write raises no
     * exception.
     */
    public void draw2DBarCodeTSPL(int startX, int startY, PrinterConfig.Barcode2DType barcodeType, int ecLevel, int magRate, PrinterConfig.Rotation angle, String data) throws PrinterStatusException,
            PrinterWriteException, IllegalParameterException {
        if (startX >= 0 && startX <= paperWidthTSPL && startX != paperWidthTSPL && startY >= 0 && startY <= paperHeightTSPL && startY != paperHeightTSPL) {

            int angelInt = 0;
            if (angle == PrinterConfig.Rotation.Rotate_90) {
                angelInt = 90;
            } else if (angle == PrinterConfig.Rotation.Rotate_180) {
                angelInt = 180;
            } else if (angle == PrinterConfig.Rotation.Rotate_270) {
                angelInt = 270;
            }

            if (barcodeType == PrinterConfig.Barcode2DType.QR) {
                // QR accepts error-correction levels 0–3 and magnification 1–6; any other value
                // throws before anything is sent.
                if ((ecLevel >= 0 && ecLevel <= 3) && (magRate >= 1 && magRate <= 6)) {
                    String ecLevelString = "";
                    if (ecLevel == 0) {
                        ecLevelString = "";
                    } else if (ecLevel == 1) {
                        ecLevelString = "";
                    } else if (ecLevel == 2) {
                        ecLevelString = "";
                    } else if (ecLevel == 3) {
                        ecLevelString = "";
                    }
                    String command = LabelPrinter.buildQrCode(startX, startY, ecLevelString, magRate, angelInt, data);
                    printText(command);
                } else {
                    throw new IllegalParameterException("");
                }
            } else if (barcodeType == PrinterConfig.Barcode2DType.DMATRIX) {
                // DataMatrix checks ecLevel against the label height and magRate against the label
                // width, both inclusive of 0. LabelPrinter.buildDataMatrix receives magRate before
                // ecLevel.
                if ((ecLevel < 0 || ecLevel > paperHeightTSPL) || (magRate < 0 || magRate > paperWidthTSPL)) {
                    throw new IllegalParameterException("");
                }
                String command = LabelPrinter.buildDataMatrix(startX, startY, magRate, ecLevel, data);
                printText(command);
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Receipt-mode barcode. It needs non-negative left, top and height, a positive width and
     * non-empty content; otherwise it only logs and sends nothing. Types with no case keep the
     * "128" symbology. Any rotation other than Rotate_0 becomes 1, so only two orientations reach
     * the command.
     */
    public void drawBarCode(int left, int top, String content, PrinterConfig.BarcodeType type, int height, int width, PrinterConfig.Rotation angle) {

        if (left >= 0 && top >= 0 && content != null && !content.equals("") && height >= 0 && width > 0) {
            String cmd = "128";
            switch (type) {
                case UPC_A:
                    cmd = "UPCA";
                    break;
                case JAN8_EAN8:
                    cmd = "";
                    break;
                case JAN3_EAN13:
                    cmd = "";
                    break;
                case CODE39:
                    cmd = "39";
                    break;
                case CODE93:
                    cmd = "93";
                    break;
                case CODABAR:
                    cmd = "CODABAR";
                    break;
                default:
                    break;
            }

            int angelInt = 0;
            if (angle == PrinterConfig.Rotation.Rotate_0) {
                angelInt = 0;
            } else {
                angelInt = 1;
            }
            String command = LabelPrinter.buildBarcode(left, top, content, cmd, angelInt, height, width);
            printText(command);
        } else {
            Logger.debug(TAG, "jdm at PrinterInstance.java drawBarCode()参数异常");
        }
    }

    /**
     * TSPL barcode. It needs a start point strictly inside the label, 0 < height ≤ paperHeightTSPL
     * and non-empty content; narrowWidth and wideWidth are passed through unchecked. isReadable
     * becomes 1 or 0, and the Rotation becomes 0, 90, 180 or 270 degrees.
     */
    public void drawBarCodeTSPL(int startX, int startY, PrinterConfig.BarcodeType type, int height, boolean isReadable, PrinterConfig.Rotation angle, int narrowWidth, int wideWidth,
                                String content) throws PrinterStatusException, PrinterWriteException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startY >= 0 && startX <= paperWidthTSPL && startX != paperWidthTSPL && startY <= paperHeightTSPL && startY != paperHeightTSPL && height >= 0 && height != 0
                && height <= paperHeightTSPL && content != null && !content.equals("")) {
            String cmd = "128";
            switch (type) {
                case UPC_A:
                    cmd = "UPCA";
                    break;
                case UPC_E:
                    cmd = "UPCE+5";
                    break;
                case JAN8_EAN8:
                    cmd = "";
                    break;
                case JAN3_EAN13:
                    cmd = "";
                    break;
                case JAN128:
                    cmd = "";
                    break;
                case CODE128:
                    cmd = "128";
                    break;
                case CODE39:
                    cmd = "39";
                    break;
                case CODE93:
                    cmd = "93";
                    break;
                case CODABAR:
                    cmd = "CODA";
                    break;
            }

            int angelInt = 0;
            if (angle == PrinterConfig.Rotation.Rotate_90) {
                angelInt = 90;
            } else if (angle == PrinterConfig.Rotation.Rotate_180) {
                angelInt = 180;
            } else if (angle == PrinterConfig.Rotation.Rotate_270) {
                angelInt = 270;
            }

            String command = LabelPrinter.buildBarcodeCommand(startX, startY, cmd, height, isReadable ? 1 : 0, angelInt, narrowWidth, wideWidth, content);

            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Sends a bitmap as three writes that must stay in order: the header built from position, byte
     * width and height, then the raster bytes, then CRLF to end the command. The byte width is
     * width / 8 rounded down. For example, a 100-pixel-wide bitmap gets a header of 12 bytes (96
     * pixels) per row, and bitmapToRaster is asked for 12 bytes per row. flag must be 0, 1 or 2.
     */
    public void drawBitmapTSPL(int startX, int startY, int flag, Bitmap bitmap) throws PrinterStatusException, PrinterWriteException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startX <= this.paperWidthTSPL && startX != this.paperWidthTSPL
                && startY >= 0 && startY <= this.paperHeightTSPL && startY != this.paperHeightTSPL
                && (flag == 0 || flag == 1 || flag == 2)) {
            int widthByte = bitmap.getWidth() / 8;
            int heightPixels = bitmap.getHeight();
            String command = LabelPrinter.buildBitmapCommand(startX, startY, widthByte, heightPixels, flag);
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }

            rtResult = sendBytesData(LabelPrinter.bitmapToRaster(bitmap, widthByte, heightPixels, 2));
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
            rtResult = printText("\r\n");
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * 打印线条框架
     *
     * @param lineWidth 线条宽度
     * @param x         开始x坐标
     * @param y         开始y坐标
     * @param width     宽度
     * @param height    高度
     */
    public void drawBorder(int lineWidth, int x, int y, int width, int height) {
        // Clips the box so its width plus the line width stays within paperWidth; for example,
        // paperWidth 576, width 570 and lineWidth 10 give width 566. This clip uses the line width
        // before the reset below.
        if ((width + lineWidth) > this.paperWidth) {
            width = this.paperWidth - lineWidth;
        }
        // Line widths above 5 are reset to 1. The value sent is then stored in mLineWidth, which
        // the area drawText subtracts from its right edge.
        if (lineWidth > 5) {
            lineWidth = 1;
        }
        this.mLineWidth = lineWidth;
        printText(LabelPrinter.buildBoxFormatted(lineWidth, x, y, width, height));
    }

    /**
     * Needs 1 ≤ lineWidth ≤ 5, a start point inside the label, and width and height from 1 up to
     * the full label size. Width and height are checked against the whole label, not against the
     * space left after startX and startY. The accepted lineWidth is stored in mLineWidth for the
     * area drawTextTSPL's right-edge clip.
     */
    public void drawBorderTSPL(int lineWidth, int startX, int startY, int width, int height) throws PrinterStatusException,
            PrinterWriteException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startY >= 0 && width >= 0 && height >= 0 && startX < paperWidthTSPL && startY < paperHeightTSPL
                && width <= paperWidthTSPL && height <= paperHeightTSPL && width != 0 && height != 0 && (lineWidth <= 5 && lineWidth > 0)) {
            this.mLineWidth = lineWidth;
            String command = LabelPrinter.buildBox(lineWidth, startX, startY, width, height);
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    @Deprecated
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        // The header gives the bitmap width in whole bytes rounded up (100 pixels → 13 bytes),
        // then height, x and y. The hex text of the image follows, all space-separated and sent as
        // one text command.
        String command = "" + ((bitmap.getWidth() % 8 == 0) ? bitmap.getWidth() / 8 : (bitmap
                .getWidth() / 8 + 1)) + " " + bitmap.getHeight() + " " + x + " " + y + " " + LabelPrinter.bitmapToHex(bitmap);
        printText(command);
        Logger.info(TAG, command);
    }

    /**
     * Clips only the end x against paperWidth, using the incoming line width; for example, endX
     * 575 with lineWidth 3 on 576 dots becomes 573. startX and the y values are not clipped.
     * Widths above 5 are then reset to 1 before the command is built.
     */
    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean isFill) {
        int endXTemp = endX;
        if ((endX + lineWidth) > (this.paperWidth)) {
            endXTemp = (this.paperWidth) - lineWidth;
        }
        if (lineWidth > 5) {
            lineWidth = 1;
        }
        printText(LabelPrinter.buildLine(lineWidth, startX, startY, endXTemp, endY, isFill));
    }

    /**
     * 绘制线条（TSPL）
     *
     * @param startX
     * @param startY
     * @param width
     * @param height
     */
    public void drawLineTSPL(int startX, int startY, int width, int height) throws PrinterStatusException,
            PrinterWriteException, IllegalParameterException, Exception {
        // Draws a filled bar from a start point inside the label, with width and height each from
        // 1 up to the full label size.
        int rtResult;
        if (startX >= 0 && startY >= 0 && width >= 0 && width != 0 && height >= 0 && height != 0 && startX <= paperWidthTSPL
                && startX != paperWidthTSPL && startY != paperHeightTSPL && startY <= paperHeightTSPL && height <= paperHeightTSPL && width <= paperWidthTSPL) {
            // At least one side must be 5 dots or thinner: 100 × 3 is sent, while 10 × 10 throws
            // IllegalParameterException. This keeps the method to line-shaped bars.
            if (width <= 5 || height <= 5) {
                String command = LabelPrinter.buildBar(startX, startY, width, height);
                rtResult = printText(command);
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
            } else {
                throw new IllegalParameterException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * 打印qr
     *
     * @param align     对齐方式 0~2，超出范围时为1
     * @param data      二维码内容
     * @param angle     旋转角度
     * @param magRate   二维码块大小
     * @param ecLevel   纠错等级 1-L 2-M 3-Q 4-H
     */
    public void drawQrCode(int align, String data, PrinterConfig.Rotation angle, int magRate, int ecLevel) {
        // ecLevel 1–4 maps to the letters L, M, Q and H; any other value keeps L. Only the
        // letter's ASCII code reaches the printer.
        String ecLevelString = "L";
        if (ecLevel == 1) {
            ecLevelString = "L";
        } else if (ecLevel == 2) {
            ecLevelString = "M";
        } else if (ecLevel == 3) {
            ecLevelString = "Q";
        } else if (ecLevel == 4) {
            ecLevelString = "H";
        }
        if (align > 2 || align < 0) {
            align = 1;
        }
        byte[] pData = null;
        try {
            pData = data.getBytes("");
            // The 13-byte header holds the alignment, the 2D-code setup with magRate and the
            // error-level letter, then the data length as low byte and high byte; 300 bytes gives
            // 44, 1. The length must stay below 65536 to fit these two bytes.
            byte[] pSrcData = {0x1B, 0x61, (byte) align, 0x1D, 0x5A, 0x02, 0x1B, 0x5A, (byte) magRate, (byte) ecLevelString.charAt(0),
                    0x05, (byte) (pData.length % 256), (byte) (pData.length / 256)};

            // Two more bytes than header plus data are allocated, for the closing 0x1B 0x40 pair
            // written after the data.
            byte[] pBytes = new byte[15 + pData.length];
            System.arraycopy(pSrcData, 0, pBytes, 0, 13);
            System.arraycopy(pData, 0, pBytes, 13, pData.length);

            pBytes[pData.length + 13] = 0x1B;
            pBytes[pData.length + 13 + 1] = 0x40;

            sendBytesData(pBytes);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * A flag outside 0–2 becomes 0. LabelSize turns the font size into the height and offset that
     * LabelPrinter needs for the rotated text command. The area drawText below calls this once for
     * each wrapped line.
     */
    public void drawText(int start_x, int start_y, String text, PrinterConfig.FontSize font_size, PrinterConfig.Rotation angle, int is_Bold, int cacheable, int flag) {
        LabelPrinter.LabelSize size = new LabelPrinter.LabelSize();
        size.setSize(font_size);

        if ((flag < 0) || (flag > 2)) {
            flag = 0;
        }
        String command = LabelPrinter.buildRotatedText(start_x, start_y, text, size.getHeight(), size.getOffset(), angle, is_Bold, flag, cacheable);
        printText(command);
    }

    /**
     * 该命令主要用于绘制文本
     *
     * @param start_x          整数	文本位置坐标x（Unit：dot.）
     * @param start_y          整数	文本位置坐标y（Unit：dot.）
     * @param is_Bold          是否加粗
     * @param x_multiplication 整数	x轴放大倍率取值范围正整数[1-4]
     * @param y_multiplication 整数	y轴放大倍率取值范围正整数[1-4]
     * @param angle            文字旋转角度
     * @param text             字符串	文本字符串
     */
    public void drawTextTSPL(int start_x, int start_y, boolean is_Bold, int x_multiplication, int y_multiplication, PrinterConfig.Rotation angle
            , String text) throws PrinterStatusException,
            PrinterWriteException, IllegalParameterException {
        // Single-line TSPL text. It needs a start point strictly inside the label and both
        // magnifications in 1–4. The text itself is not checked here. The area overload calls this
        // once per wrapped line, so a computed line position outside the label throws here.
        int rtResult;
        if (start_x >= 0 && start_y >= 0 && x_multiplication >= 1 && y_multiplication >= 1 && start_x <= paperWidthTSPL && start_x != paperWidthTSPL
                && start_y <= paperHeightTSPL && start_y != paperHeightTSPL
                && x_multiplication <= 4 && y_multiplication <= 4) {

            String command = LabelPrinter.buildFontText(start_x, start_y, is_Bold, x_multiplication, y_multiplication, angle, text);
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    //结束绑定服务
    public void endAidl() {
        // Asks the AIDL port to end its service binding; for any other port kind, or no port, this
        // does nothing.
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort)myPrinterPort).endAidl();
        }
    }

    /**
     * Needs a start point strictly inside the label, 1 ≤ width ≤ paperWidthTSPL and 1 ≤ height ≤
     * paperHeightTSPL. For example, (10, 20, 100, 50) sends "ERASE 10,20,100,50\r\n".
     */
    public void eraseAreaTSPL(int startX, int startY, int width, int height) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startX <= paperWidthTSPL && startX != paperWidthTSPL
                && startY >= 0 && startY <= paperHeightTSPL && startY != paperHeightTSPL
                && width >= 0 && width != 0 && width <= paperWidthTSPL
                && height >= 0 && height <= paperHeightTSPL && height != 0) {
            String command = "ERASE " + startX + "," + startY + "," + width + "," + height + "\r\n";
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Returns false when there is no port or the port is not AIDL; otherwise it returns the AIDL
     * port's flag. getPrintable and getSetable work the same way.
     */
    public boolean getAppendAble() {
        if (myPrinterPort == null) {
            return false;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).getAppendable();
        }
        return false;
    }

    public String 	getCharsetName() {
        return charsetName;
    }

    /**
     * Runs two one-byte status queries in a fixed order and maps them to codes: -1 no reply, -5
     * send failed, -4 cover open, -2 and -3 from the second reply's bit pairs, 0 otherwise. The
     * cover query comes first, so an open cover hides the paper state. getDatas returns a byte, so
     * a real reply of 0xFF or 0xFE reads the same as its error codes -1 and -2.
     */
    public int getCurrentStatus(){
        Logger.verbose(TAG, "jdm at PrinterInstance.java getCurrentStatus() ----begin");
        byte uncapData = getDatas(2);//查询是否开盖状态
        Logger.verbose(TAG, "jdm at PrinterInstance.java getCurrentStatus() 10 04 02 查询打印机开盖状态的返回值 uncapData:" + uncapData);
        if(uncapData == -1){
            Logger.debug(TAG, "");
            return -1;
        }else if(uncapData == -2){
            Logger.debug(TAG, "");
            return -5;
        }else if((uncapData & 4 ) != 0){
            Logger.verbose(TAG, "jdm at PrinterInstance.java getCurrentStatus() 查询打印机开盖状态：开盖");
            return -4;
        }

        byte paperoutData = getDatas(4);//查询是否欠纸状态
        Logger.verbose(TAG, "" + paperoutData);
        if(paperoutData == -1){
            Logger.debug(TAG, "");
            return -1;
        }else if(paperoutData == -2){
            Logger.debug(TAG, "");
            return -5;
        }else if((paperoutData & 0x60) == 0x60){
            Logger.debug(TAG, "");
            return -2;
        }else if(((paperoutData & 0x0c) == 0x0c)){
            Logger.debug(TAG, "");
            return -3;
        }
        Logger.verbose(TAG, "jdm at PrinterInstance.java getCurrentStatus() ----end");
        return 0;
    }

    /**
     * Returns the AIDL port's cut command, or a fixed diagnostic text instead of null when there
     * is no port or the port is of another kind. getSN does the same for the serial number.
     */
    public String getCutCommand() {
        if (myPrinterPort == null) {
            return "myPrinterPort == null";
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).getCutCommand();
        }
        return "port wrong";
    }

    /**
     * Sends the three bytes 0x10 0x04 n and returns the last byte of the first non-empty reply. An
     * execode other than 2, 3 or 4 leaves n as 0. It makes up to three sends. Each accepted send
     * is followed by up to ten reads 50 ms apart, about half a second. Returns -2 when all three
     * sends fail, and -1 when sends succeed but no reply arrives or the thread is interrupted.
     */
    public byte getDatas(int execode) {
        Logger.verbose(TAG, "jdm at PrinterInstance.java getData() ----begin");
        byte[] srcData = new byte[3];
        srcData[0] = 0x10;
        srcData[1] = 0x04;
        byte[] pUncapBytes = null;
        try {
            switch (execode) {
                case 2:
                    srcData[2] = 0x02;
                    break;
                case 3:
                    srcData[2] = 0x03;
                    break;
                case 4:
                    srcData[2] = 0x04;
                    break;
            }
            int sendLength = 0;
            // A failed send waits 50 ms and retries. After the third failure the method returns -2
            // at once, without sleeping.
            for(int i = 0; i < 3; i++){
                sendLength = this.sendBytesData(srcData);
                if(sendLength <= 0){
                    if(i == 2){
                        Logger.debug(TAG, "jdm at PrinterInstance.java getData()多次发送失败，sendLength<=0");
                        return (byte) -2;
                    }else{
                        Logger.debug(TAG, "jdm at PrinterInstance.java getData() 第" + i + "" + execode + "失败，重新发送");
                        Thread.sleep(50);
                    }
                    continue;
                }

                int readLength = -1;
                for (int k = 0; k < 10; k++) {
                    byte[] tempReadBytes = new byte[1024];
                    readLength = this.read(tempReadBytes);
                    Logger.verbose("", "jdm at PrinterInstance.java getData() 第" + k + "次读取到的数据长度：" + readLength);
                    if (readLength <= 0) {
                        Thread.sleep(50);
                        continue;
                    }
                    // Only the bytes actually read are copied out of the 1024-byte buffer. Only
                    // the last of them is returned, so earlier bytes from the same read are
                    // discarded.
                    pUncapBytes = new byte[readLength];
                    System.arraycopy(tempReadBytes, 0, pUncapBytes, 0, readLength);
                    Logger.verbose("", "" + pUncapBytes[readLength - 1]);
                    return pUncapBytes[readLength - 1];
                }
                // Ten empty reads after an accepted send trigger a new send, with no extra pause.
                // Only after the third round does the method give up with -1.
                if(readLength <= 0){//读数据为0
                    if(i == 2){
                        Logger.debug(TAG, "jdm at PrinterInstance.java getData() 多次发送成功，但未正常读取到返回，通信异常");
                        return (byte) -1;
                    }else{
                        Logger.debug(TAG, "jdm at PrinterInstance.java getData() 第" + i + "次发送成功后，10次都未接收到打印机返回，readLength<=0，重新发送");
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Logger.debug(TAG, "jdm at PrinterInstance.java getDatas() Exception! e.getMessage()=" + e.getMessage());
            return (byte) -1;
        }
        Logger.verbose(TAG, "jdm at PrinterInstance.java getData() ----begin");
        return (byte) -1;
    }

    /**
     * First drains old input. Then it sends the query, trying up to three times, and polls up to
     * ten times 50 ms apart. Returns -1 when the last send failed, -3 when the first non-empty
     * reply holds no underscore, and -2 when nothing arrives. Otherwise it returns twice the
     * number that follows the underscore.
     */
    public int getFeedDistance(){
        byte[] readBuffer = new byte[512];
        // This read drains bytes left from earlier exchanges so they are not taken as this reply.
        // Its result is only logged.
        if(this.read(readBuffer) != 0){
            Logger.debug(TAG, "jdm at PrinterInstance.java getFeedDistance() old data this.tempReadBytes!=null");
        }
        int sendResult = 0;
        byte[] empty = {};
        for(int i = 0; i < 3; i++){
            sendResult = sendBytesData(empty);
            if(sendResult > 0){
                Logger.verbose(TAG, "jdm at PrinterInstance.java getFeedDistance() write ok!");
                break;
            }
        }

        if(sendResult < 0){
            return -1;
        }

        for (int k = 0; k < 10; k++) {
            byte[] tempReadBytes = new byte[1024];
            int readLength = this.read(tempReadBytes);
            Logger.verbose("", "jdm at PrinterInstance.java getFeedDistance() 第" + k + "次读取到的数据长度：" + readLength);
            if (readLength <= 0) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            byte[] pReadBytes  = new byte[readLength];
            System.arraycopy(tempReadBytes, 0, pReadBytes , 0, readLength);
            Logger.verbose("", "" + BitmapUtils.toHexString(pReadBytes, readLength));
            for(int i=0;i<readLength;i++)
            {//查找 '_' 分隔符，其后为距离数字

                // The first 0x5F ('_') splits the reply. The text after it, minus its final
                // character, is parsed as a number and doubled; for example, "_123" followed by
                // one terminating character gives 123 × 2 = 246. A tail that is not numeric throws
                // NumberFormatException out of this method.
                if(0x5F == pReadBytes[i])
                {
                    byte[] numbChars = new byte[readLength - i -1];
                    System.arraycopy(pReadBytes, i+1, numbChars, 0, readLength - i -1);

                    String strNumber = new String(numbChars);
                    return Integer.parseInt(strNumber.substring(0, strNumber.length() - 1))*2;
                }
            }
            // Only the first non-empty read is examined. If it has no underscore the method
            // returns -3 rather than waiting for more bytes.
            return -3;
        }
        return -2;
    }

    public int getPaperHeithtTSPL(){
        return paperHeightTSPL;
    }

    /**
     * Receipt width in dots that drawBorder, drawLine and the area drawText clip against.
     * pageSetup and setPaperWidth change it.
     */
    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * Label width in dots that every TSPL bounds check compares against. pageSetupTSPL and
     * setPaperWidthTSPL change it.
     */
    public int getPaperWidthTSPL(){
        return paperWidthTSPL;
    }

    public boolean getPrintable() {
        if (myPrinterPort == null) {
            return false;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).getPrintable();
        }
        return false;
    }

    /**
     * Drains up to 20 stale bytes, sends the query text, waits 100 ms for the printer to answer,
     * then tries up to three reads into a 16-byte buffer. Only a final read result of -1 throws
     * PrinterReadException. With 0 bytes read, the still-zero buffer becomes a string of sixteen
     * NUL characters. All 16 bytes are always decoded whatever readLength is, so a shorter reply
     * keeps trailing NULs.
     */
    public String getPrinterNameTSPL() throws PrinterReadException, PrinterWriteException, PrinterStatusException {
        int rtResult;
        String reData = "";
        byte[] bytes = new byte[20];
        read(bytes);//把缓冲区的旧数据都清空
        String command = "";
        rtResult = this.printText(command);//发送要查询的数据
        if(rtResult == -1){
            throw new PrinterWriteException("");
        }else if(rtResult == -3){
            throw new PrinterStatusException("");
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }//查询命令的执行过程可能有延迟，这需要等待一段时间

        byte[] data = new byte[16];
        int readLength = -1;
        for (int i = 0; i < 3; i++) {
            readLength = this.read(data);//接收查询返回的数据
            if (0 < readLength) {
                break;
            }
        }

        if (-1 == readLength) {
            throw new PrinterReadException("");
        }

        try {
            // The bytes are decoded with the platform default charset, re-encoded as UTF-8 and
            // decoded as ASCII. Any byte outside 0–127 therefore comes out as replacement
            // characters, not its original value.
            String binaryString = new String(data);
            byte[] utf8Bytes = binaryString.getBytes("utf-8");
            reData = new String(utf8Bytes, "ascii");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            reData = null;
            Logger.info(TAG, "返回的打印机的型号的字符串----------------------------------：" + reData);
        }
        return reData;
    }

    /**
     * Drains stale input, sends the query, waits 100 ms, then reads up to three times. It stops
     * early only on a read of exactly one byte. A final result of -1 throws PrinterReadException.
     * The first byte is then mapped: 0 → 0, -63 (0xC1) → -2, -124 (0x84) → -1, anything else → -3.
     * With zero bytes read, the untouched buffer gives status 0.
     */
    public int getPrinterStatusTSPL() throws PrinterStatusException, PrinterReadException, PrinterWriteException {
        int rtResult;
        int status = 0;
        byte[] bytes = new byte[20];
        read(bytes);//把缓冲区的旧数据都清空

        rtResult = this.sendBytesData(new byte[]{});//发送要查询的数据
        Logger.info(TAG, "向打印机写入数据的长度：" + rtResult);

        if(rtResult == -1){
            throw new PrinterWriteException("");
        }else if(rtResult == -3){
            throw new PrinterStatusException("");
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }//查询命令的执行过程可能有延迟，这需要等待一段时间

        byte[] pReadBytes = new byte[16];
        int readLength = -1;
        for (int i = 0; i < 3; i++) {
            readLength = read(pReadBytes);
            if (readLength == 1) {
                break;
            }
        }

        if (-1 == readLength) {
            throw new PrinterReadException("");
        }

        byte temPReadByte = pReadBytes[0];
        byte tempReadByte[] = {temPReadByte};

        Logger.info(TAG, "" + BitmapUtils.toHexString(tempReadByte, 1));

        Logger.info(TAG, "查询到的byte值---------------------------------------------------------------------------++" + temPReadByte);
        Logger.info(TAG, "" + BitmapUtils.toHexString(pReadBytes, 16));

        if(temPReadByte == 0){
            status = 0;
        }else if(temPReadByte == -63){
            status = -2;
        }else if(temPReadByte == -124){
            status = -1;
        }else{
            status = -3;
        }
        return status;
    }

    /**
     * Waits for the printer's completion reply after a job. It drains stale input, sends a request
     * with up to three tries, sleeps 100 ms, then polls every 500 ms. A reply of at least seven
     * bytes matching the fixed pattern returns 0; any other reply returns -7. With no reply at
     * all, getCurrentStatus decides the result. Any exception, including an interrupt during the
     * sleeps, returns -1.
     */
    public int getPrintingStatus(int wait_time) {
        Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() ----begin");

        byte[] readBuffer ;
        byte[] pReadBytes;

        //USB 端口多等待 1 秒
        if(myPrinterPort instanceof UsbPrinter2){
            // USB ports get one extra second of polling. For example, wait_time 3000 becomes 4000
            // before the round count is worked out.
            wait_time += 1000;
        }

        try {
            readBuffer = new byte[512];
            if(this.read(readBuffer) != 0){
                Logger.debug(TAG, "jdm at PrinterInstance.java getPrintingStatus() old data this.tempReadBytes!=null");
            }

            Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() 开始查询！");
            int sendLength = 0;
            byte[] empty = {};
            for(int i = 0; i < 3; i++){
                sendLength = sendBytesData(empty);
                if(sendLength > 0){
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() write ok!");
                    break;
                }
            }
            // A failed send is classified with getCurrentStatus: -1 (no reply) gives -6, and any
            // other code gives -1.
            if(sendLength < 0) {
                int nStatus = getCurrentStatus();
                Logger.debug(TAG, "jdm at PrinterInstance.java getPrintingStatus() write failed! getPrinterStatus is:" + nStatus);
                if (nStatus != -1) {
                    Logger.debug(TAG, "jdm at PrinterInstance.java getPrintingStatus() write failed! 未知异常");
                    return -1;
                } else {
                    Logger.debug(TAG, "");
                    return -6;
                }
            }

            int readLength = 0;
            Thread.sleep(100);

            pReadBytes = new byte[16];
            // For example, (4000 + 100) / 500 = 8 rounds of up to 500 ms each. A wait_time below
            // 400 gives zero rounds, so no read is tried and the no-reply branch runs at once.
            int read_count = (wait_time + 100)/ 500;
            Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() read count=" + read_count + "");
            while(read_count > 0){
                readLength = this.read(pReadBytes);
                // Only a read of exactly 0 keeps polling. A negative result also leaves the loop
                // and then fails the seven-byte check, returning -7.
                if(readLength == 0){
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() sleep(500)...");
                    Thread.sleep(500);
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() 第" + ((wait_time/500) - read_count) + "次读取是否打印完成返回");
                }else{
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() readLen is not null!");
                    break;
                }
                read_count--;
            }

            Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() readLen:" + readLength);
            Logger.verbose(TAG, "" + BitmapUtils.toHexString(pReadBytes, readLength));
            // With no reply, the printer status sets the result: 0 → -2 (still printing), -2 → -3,
            // -4 → -4, -1 → -5. Codes -3 and -5 fall through to the length check and return -7.
            if (readLength == 0) {
                Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() timeout and read pReadBytes is null!");
                int nStatus = getCurrentStatus();
                Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() read failed! and getPrinterStatus is:" + nStatus);
                if(nStatus == 0){
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() read failed! for: 未打印完成，正在打印中！");
                    return -2;
                }else if(nStatus == -2){
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() read failed! for: 未打印完成，因为缺纸！");
                    return -3;
                }else if(nStatus == -4){
                    Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() read failed! for: 打印未完成，纸舱盖开盖！");
                    return -4;
                }else if(nStatus == -1){
                    Logger.verbose(TAG, "");
                    return -5;
                }
            }
            if (readLength < 7) {// 完整的完成应答至少 7 个字节
                Logger.debug(TAG, "jdm at PrinterInstance.java getPrintingStatus() pReadBytes.length!=7 pReadBytes.length=" + pReadBytes.length);
                return -7;
            }
            Logger.info(TAG, "jdm at PrinterInstance.java getPrintingStatus() 读到7个以上数据是:" + (BitmapUtils.toHexString(pReadBytes, readLength)));
            // The first seven bytes must equal the fixed pattern, ending in 0. Bytes after the
            // seventh are ignored.
            if (pReadBytes[0] == 0x37 && pReadBytes[1] == 0x22 && pReadBytes[2] == 0x31 && pReadBytes[3] == 0x32 && pReadBytes[4] == 0x33
                    && pReadBytes[5] == 0x34 && pReadBytes[6] == 0) {
                Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() 当前打印已经完成！");
                Logger.verbose(TAG, "jdm at PrinterInstance.java getPrintingStatus() ----end");
                return 0;

            } else {
                Logger.debug(TAG, "");
                return -7;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.debug(TAG, "jdm at PrinterInstance.java getPrintingStatus() Exception! ex.getMessage()=" + ex.getMessage());
            return -1;
        }
    }

    public String getSN() {
        if (myPrinterPort == null) {
            return "myPrinterPort == null";
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).getSerialNumber();
        }
        return "port wrong";
    }

    public boolean getSetable() {
        if (myPrinterPort == null) {
            return false;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).getSettable();
        }
        return false;
    }

    public void initPrinter() {
        byte[] srcData = new byte[]{};
        sendBytesData(srcData);
    }

    /**
     * Asks the AIDL port's isNewApk; false without a port or for any other port kind.
     */
    public boolean isNewApk() {
        if (myPrinterPort == null) {
            return false;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            return ((AidlPrinterPort) myPrinterPort).isNewApk();
        }
        return false;
    }

    /**
     * Runs the full two-query status check on each call. It is true only for code -2, so an open
     * cover (-4) or a failed query reports false. isPaperWillOut does the same for -3.
     */
    public boolean isPaperOut() {
        return getCurrentStatus() == -2;
    }

    public boolean isPaperWillOut() {
        return getCurrentStatus() == -3;
    }

    /**
     * Passes the flag to the AIDL port's setSettable; for other port kinds, or no port, it does
     * nothing. setAppendAble and setPrintable work the same way.
     */
    public void isSetAble(boolean bln) {
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort) myPrinterPort).setSettable(bln);
        }
    }

    /**
     * Both pulse values must lie in 0–255, and the drawer number is always 0. For example, (50,
     * 100) sends "CASHDRAWER 0,50,100\r\n".
     */
    public void 	openCashBoxTSPL(int msScope, int msLast) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if ((msScope >= 0 && msScope <= 255) && (msLast >= 0 && msLast <= 255)) {
            String command = "CASHDRAWER " + 0 + "," + msScope + "," + msLast + "\r\n";
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    public void openCashbox(boolean has_shap1, boolean has_shap2) {
        if (has_shap1) {
            byte[] shap1_open = new byte[]{};
            this.sendBytesData(shap1_open);
        }
        if (has_shap2) {
            byte[] shap1_open = new byte[]{};
            this.sendBytesData(shap1_open);
        }
    }

    /**
     * Opens whichever port the constructor created. On failure it clears mPrinter, so the next
     * getPrinterInstance call constructs a new instance and port, possibly with different device
     * arguments. The static port field is left pointing at the port that failed to open.
     */
    public boolean openConnection() {
        Logger.verbose(TAG, "jdm at PrinterInstance.java openConnection()  ----begin");
        if (myPrinterPort == null) {
            Logger.debug(TAG, "jdm at PrinterInstance.java openConnection() no init the printer and myPrinterPort is null");
            return false;
        }

        boolean isAidl = myPrinterPort instanceof AidlPrinterPort;

        boolean isBoolean = myPrinterPort.open();

        if (!isBoolean) {
            mPrinter = null;
        }
        Logger.debug(TAG, "jdm at PrinterInstance.java openConnection() ----end");

        return isBoolean;
    }

    /**
     * Sets paperWidth from the paper size: 58 mm → 384 dots, 80 mm → 576, 100 mm → 724. Other
     * sizes keep the current width. The page header built from distance and offset is sent in
     * every case.
     */
    public void pageSetup(PrinterConfig.PaperSize mPaperSize, int distance, int offset) {
        switch (mPaperSize) {
            case Size_58mm:
                this.setPaperWidth(384);
                break;
            case Size_80mm:
                this.setPaperWidth(576);
                break;
            case Size_100mm:
                this.setPaperWidth(724);
                break;
        }
        String command = LabelPrinter.buildPageHeader(distance, offset, 0);
        printText(command);
    }

    /**
     * TSPL 页面设置
     *
     * @param paperType  0-> 宽度 448;
     *                   1-> 宽度 640;
     *                   2-> 宽度 800
     * @param page_width
     * @param page_height
     */
    public void pageSetupTSPL(int paperType, int page_width, int page_height) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if (paperType >= 0 && paperType <= 2 && page_width >= 0 && page_width != 0 && page_height >= 0 && page_height != 0) {
            switch (paperType) {
                case 0:
                    if (page_width > 448) {
                        throw new IllegalParameterException("");
                    }
                    setPaperWidthTSPL(448);
                    break;
                case 1:
                    if (page_width > 640) {
                        throw new IllegalParameterException("");
                    }
                    setPaperWidthTSPL(640);
                    break;
                case 2:
                    if (page_width > 816) {
                        throw new IllegalParameterException("");
                    }
                    setPaperWidthTSPL(800);
                    break;
                default:
                    break;
            }
            String command = LabelPrinter.buildSizeCommand(page_width, page_height);
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Sends the page-setup command built from the rotation and the feed step.
     */
    public void print(PrinterConfig.Rotation rotation, int feedStep) {
        printText(LabelPrinter.buildPageSetup(rotation, feedStep));
    }

    /**
     * Returns sendBytesData's code for the bytes the PrintCommand builds: the byte count on
     * success, -1, -2 or -3 otherwise.
     */
    public int printBarCode(PrintCommand printCommand) {
        return sendBytesData(printCommand.buildCommand());
    }

    //彩色打印+灰阶
    public void printColorImg2Gray(Context context ,Bitmap bitmap, PrinterConfig.Align alignType, int densityThreshold, boolean highQuality) {
        sendBytesData(BitmapUtils.ditherBitmap(bitmap, alignType, densityThreshold, highQuality));
    }

    /**
     * With compressed true the bitmap is RLE-encoded by BitmapUtils; otherwise it is sent
     * uncompressed. Both encoders take the same alignment and left spacing.
     */
    public void printImage(Bitmap bitmapData, PrinterConfig.Align alignType, int leftSpacing, boolean compressed) {

        if (compressed) {
            sendBytesData(BitmapUtils.encodeBitmapWithRle(bitmapData, alignType, leftSpacing));
        } else {
            sendBytesData(BitmapUtils.encodeBitmap(bitmapData, alignType, leftSpacing));
        }
    }

    /**
     * Same as the three-argument overload with a line spacing of 0; nSpeedLevel is passed in the
     * density position.
     */
    public void printImageStylus(Bitmap bit, int nSpeedLevel) {
        byte[] prnData;
        prnData = BitmapUtils.encodeBitImage(bit, nSpeedLevel, 0);
        sendBytesData(prnData);
    }

    /**
     * 打印机自检 打印自检页面
     */
    public int printSelfCheckingPage() {
        byte[] srcData = new byte[]{};
        return sendBytesData(srcData);
    }

    /**
     * Sends "SELFTEST\r\n" and maps -1 and -3 to exceptions like the other TSPL calls.
     */
    public void printSelfTestTSPL() throws PrinterStatusException, PrinterWriteException {
        int rtResult = printText("SELFTEST\r\n");
        if(rtResult == -1){
            throw new PrinterWriteException("");
        }else if(rtResult == -3){
            throw new PrinterStatusException("");
        }
    }

    /**
     * number must be 1–65535 and every_number non-negative before the PRINT command is built.
     */
    public void printTSPL(int number, int every_number) throws PrinterStatusException, PrinterWriteException, IllegalParameterException {
        int rtResult;
        if (((number >= 1) && (every_number >= 0)) && (number <= 65535)) {
            String command = LabelPrinter.buildPrintCommand(number, every_number);
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Formats the whole table to one string and sends it as a single text command.
     */
    public void printTable(LineFormatter lineFormatter) {
        String tableText = lineFormatter.format();
        printText(tableText);
    }

    /**
     * 按照指定编码格式 输出字符串
     * @param message 字符串
     */
    public int printText(String message) {
        // Every text command in this class passes through here. The text is encoded with
        // charsetName when one is set, and an UnsupportedEncodingException falls back to the
        // platform default charset. Returns sendBytesData's code: -1 no port, -2 empty data, -3
        // write failure, otherwise the byte count.
        byte[] datas = null;
        try {
            if (charsetName != "") {
                datas = message.getBytes(charsetName);
            } else {
                datas = message.getBytes("");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            datas = message.getBytes();
        }
        return sendBytesData(datas);
    }


    /**
     * 打印水平直线
     *
     * @param lineLength 线长（点数），向下取整为8的倍数
     * @param times      重复的行数
     * @param color      true 全黑填充   false 部分填充
     * @param editNumber 填充样式，8 为黑白交替
     * @return 返回写入的数据长度
     */
    public int printhorizontalLine(int lineLength, int times, boolean color, int editNumber) {

        //需要是8的倍数才可以进行打印线条
        if (0 != lineLength % 8) {
            // Rounds the length down to a multiple of 8 dots; for example, 100 becomes 96, which
            // is 12 data bytes.
            lineLength = (lineLength / 8) * 8;
        }
        Logger.info(TAG, "lineLength:" + lineLength);
        int lineLengthbyteConuts = lineLength / 8;
        Logger.info(TAG, "lineLengthbyteConuts:" + lineLengthbyteConuts);

        // Each row is 0x16, the byte count, the pattern bytes and the pair 0x15 0x01, so 4 + n
        // bytes. The row is copied times times and sent in one write. The count must fit one byte,
        // so lineLength should stay at or below 2040 dots.
        byte[] singleByte = new byte[lineLengthbyteConuts + 4];
        byte[] sendsByte = new byte[singleByte.length * times];

        singleByte[0] = 0x16;         //bit 图片指令
        singleByte[1] = (byte) (lineLengthbyteConuts);//byte的数量

        int j = 2;
        byte colorByte;
        byte secondByte;
        // With color true every pattern byte is 0xFF. Otherwise each byte is 0xF0 (-0x10), unless
        // editNumber is 8.
        if (color) {
            colorByte = -0x01;
            secondByte = -0x01;
        } else {
            colorByte = -0x10;
            secondByte = 0x00;
        }

        // editNumber 8 alternates 0xFF with secondByte: 0xFF when color is true, so the line stays
        // solid, and 0x00 otherwise. An odd count gets a final 0xFF; for example, 5 bytes give FF
        // 00 FF 00 FF.
        if (editNumber == 8) {//黑白交替
            for (int i = 0; i < lineLengthbyteConuts / 2; i++) {
                singleByte[j++] = -0x01;
                singleByte[j++] = secondByte;
            }
            if (lineLengthbyteConuts % 2 != 0) {
                singleByte[j++] = -0x01;
            }
        } else {
            for (int i = 0; i < lineLengthbyteConuts; i++) {
                singleByte[j++] = colorByte;
            }
        }
        singleByte[j++] = (byte) 0x15;
        singleByte[j++] = (byte) 0x01;
        for (int i = 0; i < times; i++) {//复制times次
            System.arraycopy(singleByte, 0, sendsByte, i * singleByte.length, singleByte.length);
        }
        Logger.error(TAG, BitmapUtils.toHexString(sendsByte, sendsByte.length));
        int len = sendBytesData(sendsByte);//发送数据数
        return len;
    }

    /**
     * Prints a file stored earlier by downloadBitmap2PrinterTSPL under the same storeName; the
     * .BMP suffix is added here too. For example, ("LOGO", 10, 20) sends PUTBMP 10,20,"LOGO.BMP"
     * plus CRLF. A null storeName throws NullPointerException, not IllegalParameterException.
     */
    public void putBitmapTSPL(String storeName, int x, int y) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        Logger.verbose(TAG, "jdm at PrinterInstan.java putBitmapTSPL() ----start");
        if (x >= 0 && x < paperWidthTSPL && y >= 0 && y < paperHeightTSPL && !storeName.equals("")) {
            String command = "PUTBMP " + x + "," + y + ",\"" + storeName + ".BMP\"\r\n";
            int rtResult = printText(command);
            Logger.verbose(TAG, "jdm at PrinterInstan.java putBitmapTSPL() cmd:" + command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
        Logger.verbose(TAG, "jdm at PrinterInstan.java putBitmapTSPL() ----end");
    }

    /**
     * Returns -1 without a port and -2 for a null or empty buffer; otherwise it returns the port's
     * own result. The query methods treat 0 as nothing available yet and keep polling.
     */
    public int read(byte[] data) {
        Logger.verbose(TAG, "jdm at PrinterInstance.java read() -------begin");
        if (null == myPrinterPort) {
            Logger.debug(TAG, "jdm at PrinterInstance.java read() sendBytesData failed! myPrinterPort is null");
            return -1;
        }

        if (null == data || 0 == data.length) {
            Logger.debug(TAG, "jdm at PrinterInstance.java read() sendBytesData failed! buffer == null || buffer.length == 0");
            return -2;
        }
        Logger.verbose(TAG, "jdm at PrinterInstance.java read() -------end");
        return myPrinterPort.read(data);
    }

    /**
     * Tries up to three sends and returns 0 on the first that reports bytes written. If none does,
     * it returns -1.
     */
    public int resetFeedDistance(){
        int sendLength = 0;
        byte[] empty = {};
        for(int i = 0; i < 3; i++){
            sendLength = sendBytesData(empty);
            if(sendLength > 0){
                Logger.verbose(TAG, "jdm at PrinterInstance.java resetFeedDistance() write ok!");
                return 0;
            }
        }

        return -1;
    }

    /**
     * Same bounds as eraseAreaTSPL. For example, (10, 20, 100, 50) sends "REVERSE
     * 10,20,100,50\r\n".
     */
    public void reverseAreaTSPL(int startX, int startY, int width, int height) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startX <= paperWidthTSPL && startX != paperWidthTSPL
                && startY >= 0 && startY <= paperHeightTSPL && startY != paperHeightTSPL
                && width >= 0 && width != 0 && width <= paperWidthTSPL
                && height >= 0 && height <= paperHeightTSPL && height != 0) {
            String command = "REVERSE " + startX + "," + startY + "," + width + "," + height + "\r\n";
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * times is sent as a single byte, so only its low 8 bits reach the printer.
     */
    public void ringBuzzer(int times) {
        byte[] srcData = new byte[]{0x1D, 0x69, (byte) times};
        sendBytesData(srcData);
    }

    /**
     * Any non-negative code outside the listed pages is replaced by 437, not rejected; for
     * example, 936 sends "CODEPAGE 437". Only negative codes throw.
     */
    public void selectCodePageTSPL(int code) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        int sentCode = 0;
        if (code >= 0) {
            switch (code) {
                case 437:
                case 850:
                case 852:
                case 860:
                case 863:
                case 865:
                case 1250:
                case 1252:
                case 1253:
                case 1254:
                    sentCode = code;
                    break;
                default:
                    sentCode = 437;
                    break;
            }
            String codePage = "CODEPAGE " + sentCode + "\r\n";
            rtResult = printText(codePage);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Known country numbers are zero-padded to three digits, and any other non-negative number
     * sends 001. For example, 44 sends "COUNTRY 044" and 7 sends "COUNTRY 001". Only negative
     * values throw.
     */
    public void selectCountryTSPL(int country) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        String sendCountry = "";
        if (country >= 0) {
            switch (country) {
                case 1:
                    sendCountry = "001";
                    break;
                case 2:
                    sendCountry = "002";
                    break;
                case 3:
                    sendCountry = "003";
                    break;
                case 33:
                    sendCountry = "033";
                    break;
                case 34:
                    sendCountry = "034";
                    break;
                case 39:
                    sendCountry = "039";
                    break;
                case 42:
                    sendCountry = "042";
                    break;
                case 44:
                    sendCountry = "044";
                    break;
                case 45:
                    sendCountry = "045";
                    break;
                case 46:
                    sendCountry = "046";
                    break;
                case 47:
                    sendCountry = "047";
                    break;
                case 49:
                    sendCountry = "049";
                    break;
                case 61:
                    sendCountry = "061";
                    break;
                default:
                    sendCountry = "001";
                    break;
            }

            String countryCmd = "COUNTRY " + sendCountry + "\r\n";
            rtResult = printText(countryCmd);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Returns -1 without a port, -2 for null or empty data, -3 when the final write reports an
     * error, and otherwise data.length. Serial ports get 512-byte packets with 20 ms pauses, USB
     * and AIDL ports get 16384-byte packets with 5 ms pauses, and Bluetooth and Wi-Fi get a single
     * write. Only the last packet's result is checked, so a failed earlier packet still leaves the
     * full length returned.
     */
    public int sendBytesData(byte[] data) {
        Logger.verbose(TAG, "jdm at PrinterInstance.java sendBytesData() -------begin");
        if (myPrinterPort == null) {
            Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! myPrinterPort is null");
            return -1;
        }
        int rtResult;
        if (data == null || data.length == 0) {
            Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! srcData is null or srcData has no srcData!");
            return -2;
        }

        if (myPrinterPort instanceof SerialPort) {

            //分包发送，每包 512 字节
            int divideNum = data.length / 512;
            byte[] sendDataBuf = new byte[512];
            // For example, 1300 bytes on a serial port give divideNum 2: two full 512-byte
            // packets, then a 276-byte tail.
            int lastPacketDataSize = data.length - 512 * divideNum;
            byte[] lastPacketDataBuf = new byte[lastPacketDataSize];
            if (divideNum >= 1) {
                for (int i = 0; i <= divideNum - 1; i++) {
                    // The same 512-byte buffer is reused for every full packet, and each copy
                    // overwrites all of it. The write has to be finished with the buffer before
                    // the next copy.
                    System.arraycopy(data, i * 512 , sendDataBuf, 0, sendDataBuf.length);
                    PrinterSdk.myPrinterPort.write(sendDataBuf);
                    try {
                       Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // When data.length is an exact multiple of 512, the tail array is empty and is
                // still written. For example, 1024 bytes give two packets and then a zero-length
                // write.
                System.arraycopy(data, divideNum * 512 , lastPacketDataBuf, 0, data.length -  divideNum * 512);
                rtResult = PrinterSdk.myPrinterPort.write(lastPacketDataBuf);
                if(rtResult < 0){
                    Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! 第" + divideNum + "" );
                    return -3;
                }
            } else {
                rtResult = myPrinterPort.write(data);
                if (rtResult < 0) {
                    Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! SerialPort 第" + divideNum + "");
                    return -3;
                }
            }
        } else if (myPrinterPort instanceof UsbPrinter2 || myPrinterPort instanceof AidlPrinterPort) {
            //分包发送，每包 16384 字节
            int divideNum = data.length / 16384;
            // Same split as the serial branch but with 16384-byte packets; for example, 40000
            // bytes give two full packets and a 7232-byte tail.
            byte[] sendDataBuf = new byte[16384];
            int lastPacketDataSize = data.length - 16384 * divideNum;
            byte[] lastPacketDataBuf = new byte[lastPacketDataSize];
            if (divideNum >= 1) {
                for (int i = 0; i <= divideNum - 1; i++) {
                    System.arraycopy(data, i * 16384, sendDataBuf, 0, sendDataBuf.length);
                    PrinterSdk.myPrinterPort.write(sendDataBuf);
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                System.arraycopy(data, divideNum * 16384, lastPacketDataBuf, 0, data.length - divideNum * 16384);
                rtResult = PrinterSdk.myPrinterPort.write(lastPacketDataBuf);
                if(rtResult < 0){
                    Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! USBPort 第" + divideNum + "");
                    return -3;
                }
            } else {
                rtResult = myPrinterPort.write(data);
                if (rtResult < 0) {
                    Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! USBPort 第" + divideNum + "");
                    return -3;
                }
            }
        } else {
            // Bluetooth, Wi-Fi and any other port kind receive the whole array in one write.
            rtResult = myPrinterPort.write(data);
            if(rtResult < 0){
                Logger.debug(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData failed! BluetoothPort|WifiPort发送失败");
                return -3;
            }
        }
        Logger.verbose(TAG, "jdm at PrinterInstance.java sendBytesData() sendBytesData success!");
        Logger.verbose(TAG, "jdm at PrinterInstance.java sendBytesData() -------end");
        return data.length;
    }

    /**
     * 直接把传入的字符串发送给打印机
     */
    public void sendStrToPrinterTSPL(String strCmds) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        // The string is sent as is through printText, so the caller supplies every CRLF
        // terminator. A null string throws NullPointerException.
        int rtResult;
        if (strCmds.equals("")) {
            throw new IllegalParameterException("");
        } else {
            rtResult = printText(strCmds);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        }
    }

    public void setAppendAble(boolean bln) {
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort) myPrinterPort).setAppendable(bln);
        }
    }

    public void setCharsetName(String name) {
        // printText uses this for every later text command. The name is not checked here; an
        // unsupported name only shows later, when encoding falls back to the default charset.
        this.charsetName = name;
    }

    public void setCharsetNameTSPL(String name) throws IllegalParameterException {
        if ((name.equals("")) || (name.equals("")) || (name.equals("")) || (name.equals(""))) {
            this.charsetName = name;
        } else {
            throw new IllegalParameterException("");
        }

    }

    /**
     * Stores the cut command on the AIDL port only; for other port kinds, or no port, it does
     * nothing.
     */
    public void setCutCommand(String cutCommand) {
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort) myPrinterPort).setCutCommand(cutCommand);
        }
    }

    /**
     * Sends two commands in order. 0x1B 0x21 carries a mode byte with bold in bit 0, double size
     * in bit 3 and mEngMode in bit 7. 0x1D 0x21 carries height in the high nibble and width in the
     * low nibble. Flags other than 0 or 1 become 0, and sizes outside 0–7 become 0. For example,
     * bold 1 and double 1 give 0x09; height 1 and width 2 give 0x12.
     */
    public void setFont(int mBold, int mFontHeight, int mFontWidth, int mDoubleFont, int mEngMode) {

        //第一步设置字体模式；取值只允许 0 或 1
        byte first;
        first = 0;
        if ((mBold != 0) && (mBold != 1)) {
            mBold = 0;
        }
        if ((mDoubleFont != 0) && (mDoubleFont != 1)) {
            mDoubleFont = 0;
        }
        if ((mEngMode != 0) && (mEngMode != 1)) {
            mEngMode = 0;
        }
        first |= mBold;
        first |= (mDoubleFont << 3);
        first |= (mEngMode << 7);

        byte[] srcDataA = new byte[]{0x1B, 0x21, first};
        sendBytesData(srcDataA);

        //设置放大倍数；取值 0~7
        byte gsExcra;
        gsExcra = 0;
        if (mFontHeight < 0x00 || mFontHeight > 0x07) {
            mFontHeight = 0;
        }
        if (mFontWidth < 0x00 || mFontWidth > 0x07) {
            mFontWidth = 0;
        }
        gsExcra |= (mFontHeight << 4);
        gsExcra |= mFontWidth;
        byte[] srcDataB = new byte[]{0x1D, 0x21, gsExcra};
        sendBytesData(srcDataB);
    }


    public void setGAPTSPL(int mm, int dot) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        // mm must be 0–25 and dot must be 0 to paperHeightTSPL / 8, which is 187 with the default
        // height of 1500.
        if ((mm >= 0 && mm <= 25) && (dot >= 0 && dot <= paperHeightTSPL / 8)) {
            String command = "GAP " + mm + "" + dot + "";
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
            Logger.info(TAG, "" + mm + "" + dot);
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Coordinates come in units of 8 dots and are multiplied back, so (2, 3) sends "REFERENCE
     * 16,24". x must be below paperWidthTSPL / 8 (55 with the default 440) and y below
     * paperHeightTSPL / 8 (187).
     */
    public void setLabelReferenceTSPL(int startX, int startY) throws PrinterStatusException, PrinterWriteException, IllegalParameterException {
        int rtResult;
        if (startX >= 0 && startX <= paperWidthTSPL / 8 && startX != paperWidthTSPL / 8
                && startY >= 0 && startY <= paperHeightTSPL / 8 && startY != paperHeightTSPL / 8) {
            String command = "REFERENCE " + startX * 8 + "," + startY * 8 + "\r\n";
            rtResult = printText(command);
            if(rtResult == -1){
                throw new PrinterWriteException("");
            }else if(rtResult == -3){
                throw new PrinterStatusException("");
            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Sends 0x1D 0x4C with the distance split into a low and a high byte; 300 gives 44, 1.
     * Distances of 65536 or more lose their upper bits in the high-byte cast.
     */
    public void setLeftMargin(int distance) {
        byte nL;
        byte nH;
        nL = (byte) (distance % 256);
        nH = (byte) (distance / 256);
        sendBytesData(new byte[]{0x1D, 0x4C, nL, nH});
    }

    /**
     * Registers the listener on the AIDL port only; with any other port kind it is silently
     * dropped.
     */
    public void setOnPrintListener(PrintListener printListener) {
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort) myPrinterPort).setOnPrintListener(printListener);
        }
    }

    public void setPaperHeightTSPL(int height) {
        // Changes the bound that every TSPL y check uses, including the GAP and REFERENCE limits.
        // There is no range check.
        this.paperHeightTSPL = height;
    }

    /**
     * 设置纸张宽度（点数）
     */
    public void setPaperWidth(int width) {
        // Also set by pageSetup. It only affects clipping in this class and sends nothing to the
        // printer.
        this.paperWidth = width;
    }

    public void setPaperWidthTSPL(int width){
        this.paperWidthTSPL = width;
    }

    /**
     * page_height must be 1–1000. true sends "BACKFEED n"; false sends "FORMFEED" and ignores
     * page_height.
     */
    public void setPaperbackOrPaperFeedTSPL(boolean isPaperback, int page_height) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if (page_height > 1000 || page_height < 1) {
            throw new IllegalParameterException("");
        } else {
            if (isPaperback == true) {
                String command = "BACKFEED " + page_height + "\r\n";
                rtResult = printText(command);
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
            } else {
                String command = "FORMFEED\r\n";
                rtResult = printText(command);
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
            }
        }
    }

    public void setPrintable(boolean bln) {
        if (myPrinterPort == null) {
            return;
        }
        if (myPrinterPort instanceof AidlPrinterPort) {
            ((AidlPrinterPort) myPrinterPort).setPrintable(bln);
        }
    }

    /**
     * Picks a two-byte prefix from command and sends value as the third byte; for example, (1, 3)
     * sends 1B 64 03. For alignment (13), values outside 0–2 become 0. Any other command leaves
     * the first two bytes 0 and still sends the three bytes.
     */
    public void setPrinter(int command, int value) {
        byte[] srcData = new byte[3];
        switch (command) {
            case 0:
                srcData[0] = 0x1B;
                srcData[1] = 0x4A;
                break;
            case 1:
                srcData[0] = 0x1B;
                srcData[1] = 0x64;
                break;
            case 4:
                srcData[0] = 0x1B;
                srcData[1] = 0x56;
                break;
            case 11:
                srcData[0] = 0x1B;
                srcData[1] = 0x20;
                break;
            case 13:
                srcData[0] = 0x1B;
                srcData[1] = 0x61;
                if (value > 2 || value < 0) {
                    value = 0;
                }
                break;
            default:
                break;
        }
        srcData[2] = (byte) value;
        sendBytesData(srcData);
    }

    /**
     * Accepts command 0–13, but 6 has no case and sends nothing. Value rules: 0, 2 and 9–13 take
     * only 0 or 1; FEED takes 0–1000; SPEED takes any non-negative number; DENSITY takes 0–15;
     * SHIFT takes −203 to 203; 7 and 8 ignore value. Each case sends one CRLF-ended command and
     * maps -1 and -3 to exceptions.
     */
    public void setPrinterTSPL(int command, int value) throws PrinterWriteException, PrinterStatusException, IllegalParameterException {
        int rtResult;
        if (command < 0 || command > 13) {
            throw new IllegalParameterException("");
        }
        switch (command) {
            case 0:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                rtResult = printText("DIRECTION " + value + "\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 1:
                if (value < 0 || value > 1000) {
                    throw new IllegalParameterException("");
                }
                rtResult = printText("FEED " + value + "\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 2:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                if (value == 0) {
                    rtResult = printText("SET REPRINT OFF\r\n");
                } else {
                    rtResult = printText("SET REPRINT ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 3:
                if (value < 0) {
                    throw new IllegalParameterException("");
                }
                rtResult = printText("SPEED " + value + "\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                Logger.info(TAG, "" + value);
                break;
            case 4:
                if (value < 0 || value > 15) {
                    throw new IllegalParameterException("");
                }
                rtResult = printText("DENSITY " + value + "\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                Logger.info(TAG, "" + value);
                break;
            case 5:
                if (value < -203 || value > 203) {
                    throw new IllegalParameterException("");
                }
                rtResult = printText("SHIFT " + value + "\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                Logger.info(TAG, "" + value);
                break;
            case 7:
                rtResult = printText("FORMFEED\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 8:
                rtResult = printText("HOME\r\n");
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 9:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                if (value == 0) {
                    rtResult = printText("SET PRINTKEY OFF\r\n");
                } else {
                    rtResult = printText("SET PRINTKEY ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 10:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                if (value == 0) {
                    rtResult = printText("SET KEY1 OFF\r\n");
                } else {
                    rtResult = printText("SET KEY1 ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 11:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                if (value == 0) {
                    rtResult = printText("SET KEY2 OFF\r\n");
                } else {
                    rtResult = printText("SET KEY2 ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                break;
            case 12:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                if (value == 0) {
                    rtResult = printText("SET TEAR OFF\r\n");
                } else {
                    rtResult = printText("SET TEAR ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                Logger.info(TAG, "PrinterInstance-----------------Tear---------" + value);
                break;
            case 13:
                if (value != 0 && value != 1) {
                    throw new IllegalParameterException("");
                }
                //1 关闭剥纸，0 开启剥纸
                if (value == 1) {
                    rtResult = printText("SET PEEL OFF\r\n");
                } else {
                    rtResult = printText("SET PEEL ON\r\n");
                }
                if(rtResult == -1){
                    throw new PrinterWriteException("");
                }else if(rtResult == -3){
                    throw new PrinterStatusException("");
                }
                Logger.info(TAG, "PrinterInstance-----------------PEEL----------" + value);
                break;
            default:
                break;
        }
    }

    public void printImageStylus(Bitmap bit, int density, int mLineSpacing) {
        byte[] prnData;
        prnData = BitmapUtils.encodeBitImage(bit, density, mLineSpacing);
        sendBytesData(prnData);
    }

    /**
     * Turns the bitmap into black-and-white bytes with the level threshold in BitmapUtils, aligned
     * and offset by left, and sends them in one call.
     */
    public void printImage(Bitmap bitmapData, PrinterConfig.Align alignType, int left, int level) {
        Logger.verbose(TAG, "jdm at PrinterInstance.java printImage(Bitmap bitmap, PAlign alignType, int left, int level) ----begin");
        sendBytesData(BitmapUtils.toThresholdBytes(bitmapData, alignType, left, level));
        Logger.verbose(TAG, "jdm at PrinterInstance.java printImage(Bitmap bitmap, PAlign alignType, int left, int level) ----end");
    }

    /**
     * Bluetooth form of the shared constructor. It sets the same defaults and stores a
     * BluetoothPort built from the device and handler.
     */
    private PrinterSdk(BluetoothDevice bluetoothDevice, Handler handler) {
        Logger.setLogLevel(Logger.LEVEL_ERROR);
        paperWidth = 576;
        mLineWidth = 0;
        paperWidthTSPL = 440;
        paperHeightTSPL = 1500;
        myPrinterPort = new BluetoothPort(bluetoothDevice, handler);
    }

    /**
     * Returns the existing instance unchanged when one exists, even if it holds a port of another
     * kind.
     */
    public static synchronized PrinterSdk getPrinterInstance(BluetoothDevice bluetoothDevice, Handler handler) {
        if (null == mPrinter) {
            mPrinter = new PrinterSdk(bluetoothDevice, handler);
        }
        return mPrinter;
    }

    /**
     * List form of the AIDL receive hook, with the same -101 and -102 codes as the byte-array
     * form.
     */
    public int doOnReceiveParserdata(int what,List<byte[]> databytes_list)
    {
        if (myPrinterPort==null)
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() myPrinterPort == null");
            return -101;
        }
        if(!(myPrinterPort  instanceof  AidlPrinterPort))
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() !(myPrinterPort instanceof AIDLPort)");
            return -102;

        }
        return ((AidlPrinterPort)myPrinterPort).doOnReceiveParsedList(what,databytes_list);

    }

    /**
     * Lays text out inside a box. The right edge is clipped by mLineWidth from the last
     * drawBorder, the text is split into lines by BitmapUtils, and one single-line drawText is
     * sent per line. Horizontal CENTER shifts each line by half its slack and END by all of it;
     * for example, a 100-dot line in a 400-dot area centres 150 dots in. Line j sits at text_y + j
     * × (fontHeight + 3).
     */
    public void drawText(int area_start_x, int area_start_y, int area_end_x, int area_end_y, PrinterConfig.Align align_horizontal,
                         PrinterConfig.Align align_vertical, String text, PrinterConfig.FontSize font_size, int is_Bold, int isInverted, int isUnderScored, int distance, PrinterConfig.Rotation angle) {
        //减去线宽，避免超出纸张宽度
        if ((area_end_x + mLineWidth) > this.paperWidth) {
            area_end_x = this.paperWidth - mLineWidth;
        }

        // 范围宽度
        int areaWidth = area_end_x - area_start_x;
        // 范围高度
        int areaHeight = area_end_y - area_start_y;

        // 字体高度
        int fontHeight;

        // Size_16 through Size_96 map to their own dot heights, and any other size uses 24.
        switch (font_size) {
            case Size_16:
                fontHeight = 16;
                break;
            case Size_32:
                fontHeight = 32;
                break;
            case Size_48:
                fontHeight = 48;
                break;
            case Size_64:
                fontHeight = 64;
                break;
            case Size_72:
                fontHeight = 72;
                break;
            case Size_96:
                fontHeight = 96;
                break;
            default:
                fontHeight = 24;

        }
        // Entries are read with keys 0 to size − 1. Element [0] is parsed as the line's width in
        // dots and element [1] is the line's text.
        Map<Integer, String[]> textMap = BitmapUtils.splitTextByFontSize(text, areaWidth, areaHeight, font_size);
        for (int j = 0; j < textMap.size(); j++) {
            // 根据左中右得出横向坐标
            int text_x;
            if (align_horizontal == PrinterConfig.Align.CENTER) {
                int widthpl = areaWidth - Integer.parseInt(textMap.get(j)[0]);
                text_x = (widthpl  / 2) + area_start_x;
            } else if (align_horizontal == PrinterConfig.Align.END) {
                int widthpl = areaWidth - Integer.parseInt(textMap.get(j)[0]);
                text_x = widthpl + area_start_x;
            } else {
                text_x = area_start_x;
            }
            // 根据上中下得出纵向坐标
            int text_y;
            if (align_vertical == PrinterConfig.Align.CENTER) {
                // Vertical centring uses lines × fontHeight only, without the 3-dot gaps between
                // lines. A block of several lines therefore sits a little lower than exact centre.
                int heightpl = (areaHeight - (textMap.size()) * (fontHeight)) / 2;
                text_y = heightpl + area_start_y;
            } else if (align_vertical == PrinterConfig.Align.END) {
                text_y = area_end_y - (textMap.size()) * (fontHeight);
            } else {
                text_y = area_start_y;
            }
            Logger.info(TAG, "area_start_x:" + area_start_x + "area_end_x" + area_end_x + "areaWidth:" + areaWidth + "text_x:" + text_x + ""
                    + Integer.parseInt(textMap.get(j)[0]));

            int text_y_final;
            if (0 == j) {
                text_y_final = text_y + j * fontHeight;
            } else {
                text_y_final = text_y + j * fontHeight + j * 3;
            }
            // Underline values outside 0–2 become 0 before being passed as the single-line flag.
            if (isUnderScored < 0 || isUnderScored > 2) {
                isUnderScored = 0;
            }
            drawText(text_x, text_y_final, textMap.get(j)[1], font_size, angle, is_Bold, 0, isUnderScored);

            // After the last line, isInverted 1 adds an INVERSE-LINE over the area. The right edge
            // is clipped against a fixed 576 dots and pulled in by mLineWidth, the top moves down
            // by mLineWidth, and the thickness is the remaining height. For example, mLineWidth 2
            // on box 0,0–400,100 gives end x 398, top 2 and thickness 98.
            if (isInverted == 1 && j == textMap.size() - 1) {
                area_end_x = ((area_end_x + mLineWidth) > 576 ? (576 - mLineWidth) : area_end_x) - mLineWidth;
                area_start_y += mLineWidth;
                String command = "INVERSE-LINE " + area_start_x + " " + area_start_y + " " + area_end_x
                        + " " + area_start_y + " " + (area_end_y - area_start_y) + "\r\n";
                printText(command);
                Logger.info(TAG, command);
            }
        }
    }

    /**
     * TSPL form of the area layout. It needs a valid box, magnifications 1–4 and non-empty text.
     * Lines are split with BitmapUtils.splitTextByFontCode. The right edge is clipped to
     * paperWidthTSPL − mLineWidth only when end x plus mLineWidth exceeds the label. Each line
     * goes through the single-line drawTextTSPL, which throws if a computed position falls outside
     * the label.
     */
    public void drawTextTSPL(int area_start_x, int area_start_y, int area_end_x, int area_end_y, PrinterConfig.Align align_horizontal,
                             PrinterConfig.Align align_vertical, boolean is_bold, int x_multiplication, int y_multiplication, PrinterConfig.Rotation angle, String text) throws PrinterStatusException,
            PrinterWriteException, IllegalParameterException {
        if (area_start_x >= 0 && area_start_y >= 0 && area_end_x >= 0 && area_end_x != 0 && area_end_y >= 0 && area_end_y != 0
                && area_start_x <= paperWidthTSPL && area_start_x != paperWidthTSPL
                && area_start_y != paperHeightTSPL && area_start_y <= paperHeightTSPL
                && area_end_x <= paperWidthTSPL && area_end_y <= paperHeightTSPL
                && x_multiplication >= 1 && x_multiplication <= 4 && y_multiplication >= 1 && y_multiplication <= 4 && !text.equals("")) {
            int widthTemp = (area_end_x + mLineWidth) > paperWidthTSPL ? (paperWidthTSPL - mLineWidth) : area_end_x;

            int areaWidth = widthTemp - area_start_x;
            int areaHeight = area_end_y - area_start_y;
            Map<Integer, String[]> textMap = BitmapUtils.splitTextByFontCode(text, areaWidth, areaHeight, x_multiplication);
            for (int j = 0; j < textMap.size(); j++) {

                int text_x;
                if (align_horizontal == PrinterConfig.Align.CENTER) {
                    int widthpl = areaWidth - Integer.parseInt(textMap.get(j)[0]);
                    text_x = (widthpl / 2) + area_start_x;
                } else if (align_horizontal == PrinterConfig.Align.END) {
                    int widthpl = areaWidth - Integer.parseInt(textMap.get(j)[0]);
                    text_x = widthpl + area_start_x;
                } else {
                    text_x = area_start_x;
                }

                int fontHeight;
                // Each y magnification step adds 24 dots of line height: 1 → 24 up to 4 → 96.
                switch (y_multiplication) {
                    case 1:
                        fontHeight = 24;
                        break;
                    case 2:
                        fontHeight = 48;
                        break;
                    case 3:
                        fontHeight = 72;
                        break;
                    case 4:
                        fontHeight = 96;
                        break;
                    default:
                        fontHeight = 24;
                }

                int text_y;
                if (align_vertical == PrinterConfig.Align.CENTER) {
                    int heightpl = (areaHeight - (textMap.size()) * (fontHeight)) / 2;
                    text_y = heightpl + area_start_y;
                } else if (align_vertical == PrinterConfig.Align.END) {
                    // END leaves the block's lines × fontHeight flush with the area bottom; for
                    // example, a 200-dot area with three 48-dot lines starts 56 dots down.
                    int heightpl = (areaHeight - (textMap.size()) * (fontHeight));
                    text_y = heightpl + area_start_y;
                } else {
                    text_y = area_start_y;
                }
                int text_y_final;
                Logger.info(TAG, "area_start_x:" + area_start_x + "area_end_x" + widthTemp + "areaWidth:" + areaWidth + "text_x:" + text_x + ""
                        + Integer.parseInt(textMap.get(j)[0]));

                if (0 == j) {
                    text_y_final = text_y + j * fontHeight;
                } else {
                    text_y_final = text_y + j * fontHeight + j * 3;
                }
                drawTextTSPL(text_x, text_y_final, is_bold, x_multiplication, y_multiplication, angle, textMap.get(j)[1]);

            }
        } else {
            throw new IllegalParameterException("");
        }
    }

    /****************** USB 构造函数 ****************************************/
    public static synchronized PrinterSdk getPrinterInstance(Context context, UsbDevice usbDevice, Handler handler) {
        // Returns the existing instance unchanged when one exists, whatever port it holds; only a
        // null mPrinter leads to a USB port being built.
        if (null == mPrinter) {
            mPrinter = new PrinterSdk(context, usbDevice, handler);
        }
        return mPrinter;
    }

    /**
     * Binary form. The width/height/position header text is followed directly by the bitmap bytes,
     * and both go out in one write. The width is rounded up to whole bytes, so 100 pixels → 13.
     */
    public void drawGraphic(int start_x, int start_y, Bitmap bitmap) {
        String baseString = "" + ((bitmap.getWidth() % 8 == 0) ? (bitmap.getWidth() / 8) : (bitmap
                .getWidth() / 8 + 1)) + " " + bitmap.getHeight() + " " + start_x + " " + start_y + " ";
        byte[] startString = null;
        try {
            startString = baseString.getBytes("");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] graphicStr = LabelPrinter.bitmapToBytes(bitmap);
        // The header must come first in the combined array, since the printer reads the size and
        // position before the image data.
        byte[] copyStr = new byte[startString.length + graphicStr.length];
        System.arraycopy(startString, 0, copyStr, 0, startString.length);
        System.arraycopy(graphicStr, 0, copyStr, startString.length, graphicStr.length);
        sendBytesData(copyStr);

    }

    /**
     * USB form of the shared constructor, storing a UsbPrinter2 built from the context, device and
     * handler.
     */
    private PrinterSdk(Context context, UsbDevice usbDevice, Handler handler) {
        Logger.setLogLevel(Logger.LEVEL_ERROR);
        paperWidth = 576;
        mLineWidth = 0;
        paperWidthTSPL = 440;
        paperHeightTSPL = 1500;
        myPrinterPort = new UsbPrinter2(context, usbDevice, handler);
    }

    /**
     * 指定宽度、高度 打印图片
     *
     * @param x      左间距
     * @param y      上间距
     * @param width  宽度
     * @param height 高度
     */
    public void drawGraphic(int x, int y,int area_end_x, int area_end_y, PrinterConfig.Align align_horizontal, PrinterConfig.Align align_vertical, int width, int height, Bitmap bitmap) {
        //缩放图片并调整位置
        Bitmap myBitpMap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The bitmap has already been scaled to width × height. It is aligned in the box from (x,
        // y) to (area_end_x, area_end_y): CENTER adds half the slack and END puts the image
        // against the far edge. For example, a 100-wide image in box 0–400 starts at x 150. The
        // result goes to the deprecated hex drawGraphic.
        int heightpl = myBitpMap.getHeight();
        int widthpl = myBitpMap.getWidth();

        if (align_horizontal == PrinterConfig.Align.CENTER) {
            x=(((area_end_x-x)- widthpl )/2 + x);
        } else if (align_horizontal == PrinterConfig.Align.END) {
            x=(area_end_x - widthpl);
        }
        if (align_vertical == PrinterConfig.Align.CENTER) {
            y=(((area_end_y-y)- heightpl )/2 + y);
        } else if (align_vertical == PrinterConfig.Align.END) {
            y=(area_end_y - heightpl);

        }

        drawGraphic(x, y, myBitpMap.getWidth(), myBitpMap.getHeight(), myBitpMap);
    }

    /**
     * Wi-Fi form of the shared constructor, storing a WifiPort for the given address and port
     * number.
     */
    private PrinterSdk(String ip, int port, Handler handler) {
        Logger.setLogLevel(Logger.LEVEL_ERROR);
        paperWidth = 576;
        mLineWidth = 0;
        paperWidthTSPL = 440;
        paperHeightTSPL = 1500;
        myPrinterPort = new WifiPort(ip, port, handler);
    }

    public static synchronized PrinterSdk getPrinterInstance(String ip, int port, Handler handler) {
        if (null == mPrinter) {
            mPrinter = new PrinterSdk(ip, port, handler);
        }
        return mPrinter;
    }

    /**
     * Offset form of the AIDL receive hook. The array and start offset go to
     * doOnReceiveParsedBytesAt.
     */
    public int doOnReceiveParserdata(int what,byte[] databytes,int offset)
    {
        if (myPrinterPort==null)
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() myPrinterPort == null");
            return -101;
        }
        if(!(myPrinterPort  instanceof  AidlPrinterPort))
        {
            Logger.info("","PrinterInstance.java doOnReceiveParserdata() !(myPrinterPort instanceof AIDLPort)");
            return -102;

        }
        return ((AidlPrinterPort)myPrinterPort).doOnReceiveParsedBytesAt(what,databytes,offset);
    }

    public void drawBarCode(int area_start_x, int area_start_y, int area_end_x, int area_end_y, PrinterConfig.Align align_horizontal,
                            PrinterConfig.Align align_vertical, int is_readable, int is_newBarCodeCommand, String content, PrinterConfig.BarcodeType codeType,
                            int width, int height, PrinterConfig.Rotation angle) {

        // Horizontal alignment is left to the printer through this code (0 start, 1 centre, 2 end)
        // in the area header; left stays at the area start.
        int alignment = 0;        // 0 左对齐   1 居中对齐   2 右对齐
        int left;
        int top;

        if (align_horizontal == PrinterConfig.Align.CENTER) {
            alignment = 1;
        } else if (align_horizontal == PrinterConfig.Align.END) {
            alignment = 2;
        } else {
            alignment = 0;
        }

        // Vertical CENTER puts the top at start + (box height − bar height) / 2; for example, box
        // 0–200 with height 80 gives 60. END gives end − height.
        if (align_vertical == PrinterConfig.Align.CENTER) {
            top = area_start_y + (area_end_y - area_start_y - height) / 2;
        } else if (align_vertical == PrinterConfig.Align.END) {
            top = area_end_y - height;
        } else {
            top = area_start_y;
        }

        left = area_start_x;

        String cmd = "128";

        switch (codeType) {
            case UPC_A:
                cmd = "UPCA";
                break;
            case UPC_E:
                cmd = "UPCE";
                break;
            case JAN8_EAN8:
                cmd = "";
                break;
            case JAN3_EAN13:
                cmd = "";
                break;
            case CODE128:
                cmd = "128";
                break;
            case CODE39:
                cmd = "39";
                break;
            case CODE93:
                cmd = "93";
                break;
            case CODABAR:
                cmd = "CODABAR";
                break;
        }

        // Three text commands go out in order: the area header with the box and alignment code,
        // the barcode line, and the closing command. The barcode line is only placed by the
        // printer when it sits between the other two.
        String startMe = "" + area_start_x + " " + area_start_y + " " + area_end_x + " " + area_end_y + " " + alignment + "\r\n";

        Logger.verbose(TAG, "" + startMe);
        printText(startMe);

        String barCodeMe = (angle == PrinterConfig.Rotation.Rotate_0 ? "" : "") + " " + cmd + " " + width +
                " 2 " + height + " " + left + " " + top + " " + content + "\r\n";
        printText(barCodeMe);
        Logger.verbose(TAG, "" + barCodeMe);
        String backMe = "";
        printText(backMe);
        Logger.verbose(TAG, "" + backMe);
    }

    /**
     * Returns the existing instance unchanged when one exists. Only a null mPrinter leads to the
     * public serial constructor being called.
     */
    public static synchronized PrinterSdk getPrinterInstance(File device, int baudrate, int flag, int dataBits, Handler handler) {
        if (null == mPrinter) {
            mPrinter = new PrinterSdk(device, baudrate, flag, dataBits, handler);
        }
        return mPrinter;
    }

    /**
     * Places a bitmap inside a box and passes the computed point to the single-position
     * drawBitmapTSPL, which checks it again against the label. The box needs a start inside the
     * label, a positive end within the label and flag 0–2.
     */
    public void drawBitmapTSPL(int leftTopX, int leftTopY, int rightDownX, int rightDownY,
                               PrinterConfig.Align align_horizontal, PrinterConfig.Align align_vertical, int flag, Bitmap bitmap)
            throws PrinterStatusException, PrinterWriteException, IllegalParameterException {
        if (leftTopX >= 0 && leftTopX <= paperWidthTSPL && leftTopX != paperWidthTSPL
                && leftTopY >= 0 && leftTopY <= paperHeightTSPL && leftTopY != paperHeightTSPL
                && rightDownX >= 0 && rightDownX != 0 && rightDownX <= paperWidthTSPL
                && rightDownY >= 0 && rightDownY != 0 && rightDownY <= paperHeightTSPL
                && flag >= 0 && flag <= 2) {

            int bitmap_width_pl = 5;
            // The bitmap is scaled to its own width and height, so its size is unchanged.
            Bitmap myBitpMap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            int bitmap_heightpl = myBitpMap.getHeight();
            int bitmap_widthpl = myBitpMap.getWidth();

            //计算最终位置
            int bitmap_final_widthpl;
            int bitmap_final_heightpl;
            // Every horizontal branch adds the fixed 5-dot bitmap_width_pl; vertical positions do
            // not. For example, box x 0–400 with a 96-wide image gives CENTER (400 − 96) / 2 + 0 +
            // 5 = 157.
            if (align_horizontal == PrinterConfig.Align.CENTER) {
                // 实际显示的位置 = 区域位置 + 图片位置
                bitmap_final_widthpl = (rightDownX - leftTopX - bitmap_widthpl) / 2 + leftTopX + bitmap_width_pl;
                Logger.info(TAG, "" + leftTopX);
                Logger.info(TAG, "" + rightDownX);
                Logger.info(TAG, "" + leftTopY);
                Logger.info(TAG, "" + rightDownY);
                Logger.info(TAG, "" + bitmap_widthpl);
                Logger.info(TAG, "" + bitmap_final_widthpl);
            } else if (align_horizontal == PrinterConfig.Align.END) {
                bitmap_final_widthpl = rightDownX - bitmap_widthpl + bitmap_width_pl;
            } else {
                bitmap_final_widthpl = leftTopX + bitmap_width_pl;
            }

            if (align_vertical == PrinterConfig.Align.CENTER) {
                bitmap_final_heightpl = leftTopY + (rightDownY - leftTopY - bitmap_heightpl) / 2;
                Logger.info(TAG, bitmap_final_heightpl + "yyy");
            } else if (align_vertical == PrinterConfig.Align.END) {
                bitmap_final_heightpl = rightDownY - bitmap_heightpl;
            } else {
                bitmap_final_heightpl = leftTopY;
            }

            drawBitmapTSPL(bitmap_final_widthpl, bitmap_final_heightpl, flag, myBitpMap);
        } else {
            throw new IllegalParameterException("");
        }
    }

    /**
     * Public, unlike the other constructors, so it can be called directly without the singleton,
     * yet it still replaces the shared static port. If SerialPort creation throws, the exception
     * is printed and myPrinterPort keeps its previous value, which may be null.
     */
    public PrinterSdk(File device, int baudrate, int flag, int dataBits, Handler handler) {
        Logger.setLogLevel(Logger.LEVEL_ERROR);
        paperWidth = 576;
        mLineWidth = 0;
        paperWidthTSPL = 440;
        paperHeightTSPL =1500;
        try {
            myPrinterPort = new SerialPort(device, baudrate, flag, dataBits, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
