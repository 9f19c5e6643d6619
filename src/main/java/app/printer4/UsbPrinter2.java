/*
 * Drives a receipt printer over USB. connect() picks the first interface that has an OUT endpoint,
 * opens the device through the system UsbManager and claims that interface. After that, every
 * print helper sends its command bytes through write(), which splits them into 4096-byte bulk
 * transfers. The device must be supplied with setDevice() before connect(); setDevice() and
 * release() reset status to -1, and a successful claim sets it to 0. Images become a header plus
 * 1-bit packed rows in bitmapToRaster(), and printQrCode() feeds createQrBitmap() into that path.
 */
package app.printer4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.cydatra.cxm.caixm.base.BaseApplication;

import java.nio.ByteBuffer;
import java.util.Hashtable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import pro.cn.com.common.log.LogUtil;

/**
 * 小票打印机
 */
public class UsbPrinter2 {

    public enum Font {
        FONT_A,
        FONT_B;
    }

    public enum Align {
        LEFT,
        CENTER,
        RIGHT;
    }

    /**
     * Raw command bytes sent unchanged by the print helpers; printQrCode() emits INIT, LINE_FEED,
     * ALIGN_CENTER, the raster and then CUT, in that order.
     */
    public static final byte[] LINE_FEED = {10};
    public static final byte[] INIT_COMMAND = new byte[]{27, 64};
    public static final byte[] ALIGN_CENTER_COMMAND = new byte[]{27, 97, 1};
    public static final byte[] CUT_COMMAND = new byte[]{10, 10, 10, 10, 29, 86, 1};
    public static final byte[] EMPTY_BUFFER = new byte[4096];

    public static UsbPrinter2 instance;

    public static final String TAG = UsbPrinter2.class.getSimpleName();
    /**
     * Filled in by connect(), which chooses the OUT endpoint and its interface; connection is null
     * whenever nothing is open, and write() refuses to send while it is null.
     */
    public UsbEndpoint endpoint;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbDevice usbDevice;
    public Handler handler;

    /**
     * 连接状态
     */
    public int status = -1;

    /**
     * Packs the bitmap into a one-bit-per-pixel raster preceded by an 8-byte header holding a mode
     * byte, the row stride in bytes and the height, each 16-bit value low byte first. Width is
     * capped at 576 pixels, so wider images are cropped on the right; height is not capped.
     */
    public static byte[] bitmapToRaster(Bitmap image, boolean large, boolean doubleWidth) {
        int width = image.getWidth();
        int height = image.getHeight();

        if (width > 576) {
            width = 576;
        }

        // Rounds up to whole bytes: a 384-pixel row takes 48 bytes, while a 100-pixel row takes
        // (100 + 7) / 8 = 13 bytes with the last 4 bits left zero.
        int rasterStride = (width + 7) / 8;
        int rasterLength = rasterStride * height;

        byte[] header_bytes = {0x1d, 'v', '0', 0, (byte) (rasterStride & 0xff), (byte) ((rasterStride >> 8) & 0xff), (byte) (height & 0xff), (byte) ((height >> 8) & 0xff)};
        byte[] raster_bytePool = new byte[rasterLength];

        // Mode byte: large sets bit 0 and doubleWidth ORs in bit 1, so both together give 3.
        if (large)
            header_bytes[3] = 1;
        if (doubleWidth) {
            header_bytes[3] |= 2;
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = image.getPixel(x, y);
                // Only the low 8 bits of the ARGB pixel are tested, so the blue channel alone
                // decides; a value below 128 becomes a printed dot, and alpha is ignored.
                int gray = pixel & 0xff;
                if (gray < 128) {
                    int index = y * rasterStride + x / 8;
                    // Bits are most-significant first: pixel x = 10 sets 0x80 >> 2 = 0x20 in byte
                    // 1 of its row.
                    raster_bytePool[index] = (byte) (raster_bytePool[index] | (0x80 >> (x % 8)));
                }
            }
        }

        ByteBuffer buffer = ByteBuffer.allocate(header_bytes.length + rasterLength);
        buffer.put(header_bytes);
        buffer.put(raster_bytePool);
        return buffer.array();

    }

    public UsbPrinter2(Handler handler) {
        this.handler = handler;
    }

    /**
     * Lazy singleton: the Handler given on the first call is kept, and later arguments are
     * ignored.
     */
    public static UsbPrinter2 getInstance(Handler handler) {
        if (instance == null) {
            instance = new UsbPrinter2(handler);
        }
        return instance;
    }

    /**
     * Drops status to -1 first, then releases the claimed interface and closes the connection; a
     * second call does nothing more because connection is nulled.
     */
    public void release() {
        status = -1;
        if (this.connection != null) {
            this.connection.releaseInterface(usbInterface);
            this.connection.close();
            this.connection = null;
        }
    }

    /**
     * Returns true when write() threw no exception; write()'s own false result is not consulted
     * here, nor in feedLines, setAlignment, setSize and setBold.
     */
    public boolean sendReset() {
        boolean result = false;
        try {
            write(new byte[]{0x1d, 0x56, 0});
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 获取二维码的位图对象，可以直接打印出来也可以保存到本地查看
     */
    public final Bitmap createQrBitmap(String content, ErrorCorrectionLevel level, int scale) throws WriterException {
        //二维码配置
        final Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
        //设置字符集编码类型
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置容错级别
        hashtable.put(EncodeHintType.ERROR_CORRECTION, level);
        QRCode qrCode = new QRCode();
        //生成矩阵
        qrCode = Encoder.encode(content, level, hashtable);
        // Each QR module becomes a scale-by-scale black square on a white background, so a 25x25
        // matrix at scale 8 gives a 200x200 bitmap; cells whose value is not 1 stay white.
        ByteMatrix matrix = qrCode.getMatrix();
        int height = matrix.getHeight();
        int width = matrix.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(width * scale, height * scale,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.BLACK);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int k = matrix.get(x, y);
                if (k == 1) {
                    int left = x * scale;
                    int top = y * scale;
                    canvas.drawRect(left, top, left + scale, top + scale, paint);
                }
            }
        }

        return bitmap;
    }

    /**
     * Sends line newline characters in one write; a line of 0 or less sends an empty array.
     */
    public boolean feedLines(int line) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line; i++) {
            sb.append('\n');
        }

        try {
            write(sb.toString().getBytes());
            return true;
        } catch (Exception e) {
        }

        return false;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Sends the same two bytes as INIT_COMMAND; true only means write() did not throw.
     */
    public boolean initPrinter() {
        try {
            write(new byte[]{27, 64});
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "initPrinter fail.", e);
        }

        return false;
    }

    /**
     * Takes the first OUT endpoint of the first interface that has one, and stops with false as
     * soon as the device reports a null interface. usbDevice is dereferenced at once, so
     * setDevice() must have been called first.
     */
    public boolean connect() {
        UsbInterface anInterface = null;
        UsbEndpoint usbEndpoint = null;
        int interfaceCount = usbDevice.getInterfaceCount();
        for (int i = 0; i < interfaceCount; i++) {
            anInterface = usbDevice.getInterface(i);
            if (anInterface == null) {
                return false;
            }

            int endpointCount = anInterface.getEndpointCount();
            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint endpoint = anInterface.getEndpoint(j);
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbEndpoint = endpoint;
                    break;
                }
            }

            if (usbEndpoint != null) {
                break;
            }
        }

        if (usbEndpoint == null) {
            return false;
        }

        // Any earlier connection is closed before the fields are replaced; if openDevice() or the
        // claim then fails, status stays at the -1 set by release().
        release();
        this.usbInterface = anInterface;
        this.endpoint = usbEndpoint;
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        connection = usbManager.openDevice(this.usbDevice);
        if (connection == null) {
            return false;
        }

        // With force true the system detaches any kernel driver bound to the interface before
        // claiming it.
        boolean result = connection.claimInterface(this.usbInterface, true);
        LogUtil.d(TAG, "Usb Connect result: " + result);

        status = result ? 0 : -1;
        return result;
    }

    /**
     * Prints at normal size: the printer is re-initialised and then the raster is sent; false if
     * either write reports a short transfer or anything throws.
     */
    public boolean printImage(Bitmap bitmap) {

        LogUtil.d(TAG, "printImage genBitmapCode begin.");
        byte[] bytes = bitmapToRaster(bitmap, false, false);
        LogUtil.d(TAG, "printImage genBitmapCode end.");
        try {
            if (!write(INIT_COMMAND) || !write(bytes)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "print image fail.", e);
        }

        return false;
    }

    public boolean printQrCode(String content) {
        try {
            ErrorCorrectionLevel innerLogoLevel = ErrorCorrectionLevel.L;
            // Uses error-correction level L with 8-pixel modules, then rasterises the bitmap at
            // normal size.
            byte[] bitmapCode = bitmapToRaster(createQrBitmap(content, innerLogoLevel, 8), false, false);

            // The || chain stops at the first write that returns false, so later commands,
            // including the cut, are skipped.
            if (!write(INIT_COMMAND) || !write(LINE_FEED) || !write(ALIGN_CENTER_COMMAND)
                    || !write(bitmapCode) || !write(CUT_COMMAND)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Encodes the text as GBK before sending; unlike the boolean helpers, this throws if the
     * charset is unavailable.
     */
    public void writeText(String msg) throws Exception {
        write(msg.getBytes("GBK"));
    }

    /**
     * 对齐方式
     *
     * @param align LEFT/CENTER/RIGHT
     * @return 是否执行成功
     */
    public boolean setAlignment(Align align) {
        // LEFT keeps the default 0, CENTER maps to 1 and RIGHT to 2; the result forms the third
        // byte of the command.
        int alignint = 0;
        switch (align) {
            case CENTER:
                alignint = 1;
                break;
            case RIGHT:
                alignint = 2;
                break;
        }

        byte[] command = new byte[]{0x1b, 0x61, (byte) alignint};
        try {
            write(command);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 设置外部设备
     */
    public UsbPrinter2 setDevice(UsbDevice usbDevice) {
        status = -1;
        this.usbDevice = usbDevice;
        return this;
    }

    /**
     * 设置大小
     *
     * @param widthMulti  宽度倍数
     * @param heightMulti 高度倍数
     * @return 是否执行成功
     */
    public boolean setSize(int widthMulti, int heightMulti) {
        // Packs widthMulti - 1 into the high nibble and heightMulti - 1 into the low nibble: 2 and
        // 3 give (1 << 4) | 2 = 0x12. Each factor must lie in 1 to 16, or its bits spill into the
        // other nibble.
        byte realSize = (byte) (widthMulti - 1);
        realSize = (byte) (realSize << 4);
        realSize = (byte) (realSize | (heightMulti - 1));
        byte[] command = new byte[]{0x1d, 0x21, realSize};
        try {
            write(command);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 加粗
     *
     * @param ifbold true/false
     * @return 是否执行成功
     */
    public boolean setBold(boolean ifbold) {
        byte[] command;
        // A third byte of 1 turns the mode on and 0 turns it off.
        if (ifbold) command = new byte[]{0x1b, 0x45, 1};
        else command = new byte[]{0x1b, 0x45, 0};
        try {
            write(command);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 分批写入
     */
    public boolean write(byte[] data) {
        // Splits data into 4096-byte blocks, each sent as a bulk transfer with a 1-second timeout,
        // then sends the remainder; any transfer shorter than requested returns false. For 10000
        // bytes, time = 2, so two full blocks are sent and then a 1808-byte remainder.
        int lengthPerTime = 1024 * 4;
        LogUtil.d(TAG, "write data: " + data.length);
        if (this.connection == null) return false;

        int time = data.length / lengthPerTime;
        // beforTime is reused for every full block, and each arraycopy overwrites all of it before
        // the transfer.
        byte[] beforTime = new byte[lengthPerTime];
        byte[] laterTime = new byte[data.length - time * lengthPerTime];
        // Data shorter than 4096 bytes goes out as one transfer outside the try block, so an
        // exception there reaches the caller.
        if (time >= 1) {
            try {
                for (int i = 0; i <= time - 1; i++) {
                    System.arraycopy(data, i * lengthPerTime, beforTime, 0, lengthPerTime);
                    if (this.connection.bulkTransfer(this.endpoint, beforTime, beforTime.length, 1000) < beforTime.length) {
                        return false;
                    }
                }

                System.arraycopy(data, time * lengthPerTime, laterTime, 0, data.length - time * lengthPerTime);
                int writeCount = this.connection.bulkTransfer(this.endpoint, laterTime, laterTime.length, 1000);
                Log.d(TAG, "writeCount: " + writeCount);
                if (writeCount < laterTime.length) {
                    return false;
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "write fail.", e);
                LogUtil.d(TAG, "write end.");
                return false;
            }
        } else {
            if (this.connection.bulkTransfer(this.endpoint, data, data.length, 1000) < data.length) {
                return false;
            }
        }

        LogUtil.d(TAG, "write end.");
        return true;
    }

}
