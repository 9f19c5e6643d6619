/*
 * Drives a Bluetooth ESC/POS-style printer by turning receipt calls into writes on a
 * BluetoothPrinter2 driver and its PosPrinter channel. Nearly every call first passes isReady,
 * which needs a non-null channel and a connection status of 0, and returns false otherwise. The
 * fontMode and bold fields remember the last style set through setFontStyle or setBold, so
 * printLines can reset the style for blank lines and then restore it. Table rows turn relative
 * column weights into widths on a 48-character line before CodeBuilder formats them.
 */
package app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.printer3.PrinterConnection;
import app.printer4.BluetoothPrinter2;
import app.util2.ImageIoUtil;
import app.format.CodeBuilder;
import printer.driver.PosPrinter;

import com.cydatra.cxm.caixm.utils.PrinterFactory;

import pro.cn.com.common.log.LogUtil;

public class EscPosPrinter extends DefaultPrinter {
    public static final String TAG = "";
    /**
     * Last font mode passed to setFontStyle, 0 by default; printLines reads it to restore the
     * style after printing blank lines.
     */
    public int fontMode;
    public boolean bold;
    public BluetoothPrinter2 driver;




    public EscPosPrinter() {
        fontMode = 0;
        bold = false;
        // The cast fails with ClassCastException if the factory returns any sender that is not a
        // BluetoothPrinter2.
        driver = (BluetoothPrinter2) PrinterFactory.createPrinterSender();
    }

    @Override
    public boolean initPrinter() {
        driver.write(new byte[]{});
        return true;
    }

    @Override
    public PrinterConnection getConnection() {
        return driver;
    }

    @Override
    public boolean printText(String text) {
        if (!isReady()) {
            return false;
        }
        return driver.writeString(text) > 0;
    }

    /**
     * Plain int sum with no overflow check; an empty array gives 0, which makes the width scaling
     * in the table-row methods divide by zero.
     */
    public final int sumOf(int[] value) {
        int sum = 0;
        for (int v : value) {
            sum += v;
        }
        return sum;
    }

    @Override
    public boolean printTableRow(String[] texts, int[] weights, int[] aligns) {
        if (!isReady()) {
            return false;
        }
        // Cells are joined with ';' and the trailing one is dropped, e.g. {"A","B"} becomes "A;B".
        StringBuilder contentBuilder = new StringBuilder();
        for (String item : texts) {
            contentBuilder.append(item).append(";");
        }
        if (contentBuilder.length() > 0) {
            contentBuilder.deleteCharAt(contentBuilder.length() - 1);
        }

        int[] columns = new int[weights.length];
        int total = 48;
        float factor = sumOf(weights) * 1.0f;
        int index = 0;
        for (int v : weights) {
            // Each width is its share of 48 characters, rounded: weights {1,1,2} give 12, 12, 24.
            // Rounding can make the total differ from 48, e.g. {2,3,2} gives 14, 21, 14 = 49. A
            // weight sum of 0 makes 0/0 NaN, which Math.round turns into 0.
            columns[index] = Math.round(v / factor * total);
            index++;
        }
        CodeBuilder builder = new CodeBuilder(contentBuilder.toString(), ";", columns, aligns);
        return driver.writeString(builder.format()) > 0;
    }

    /**
     * Returns true if at least one blank line was written, so zero or a negative count returns
     * false.
     */
    @Override
    public boolean printLines(int feedLines) {
        if (!isReady()) {
            return false;
        }
        // The style is saved first because setFontStyle overwrites both fields.
        int savedFontMode = fontMode;
        boolean savedBold = this.bold;
        setFontStyle(0, false);
        int count = 0;
        for (int i = 0; i < feedLines; i++) {
            if (driver.writeString("") > 0) {
                count++;
            }
        }
        // The saved style is reapplied only if it was not the default, since setFontStyle(0,
        // false) has already left it there.
        if (savedFontMode != 0 || savedBold) {
            setFontStyle(savedFontMode, savedBold);
        }
        return count > 0;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if (!isReady()) {
            return false;
        }
        // getByteCount is width × height × bytes per pixel, so a 600×500 ARGB_8888 bitmap
        // (1,200,000 bytes) is over this 1,048,576 limit and gets recompressed before printing.
        if (bitmap.getByteCount() > 1024 * 1024) {
            bitmap = ImageIoUtil.recompressBitmap(bitmap, 1024 * 1024);
        }
        getDevice().printBitmap(bitmap, bitmap.getWidth(), 0, 0);
        return true;
    }

    @Override
    public boolean printQrCode(int alignMode, String text) {
        if (!isReady()) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            LogUtil.w(TAG, "printQRCode fail,return, text: " + text);
            return false;
        }
        // Only 1 and 2 pass through; every other value becomes 0. setAlignment maps the same way,
        // and its result is not checked.
        int type = 0;
        if (1 == alignMode) {
            type = 1;
        } else if (2 == alignMode) {
            type = 2;
        }
        setAlignment(type);
        return getDevice().printBarcode(text, 6, 0, 1);
    }

    @Override
    public int getStatus() {
        if (getDevice() != null) {
            return getConnection().getStatus(false);
        }
        return -1;
    }

    @Override
    public boolean printNewLine() {
        if (!isReady()) {
            return false;
        }
        try {
            // setFontSize keeps the current bold flag while resetting the size to 0. Any exception
            // from the style or text write is logged and turns into false.
            setFontSize(0);
            return printText("\n");
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
        }
        return false;
    }

    @Override
    public boolean setFontSize(int fontMode) {
        if (!isReady()) {
            return false;
        }
        // Always reports true once ready, whatever setFontStyle returns.
        setFontStyle(fontMode, this.bold);
        return true;
    }

    @Override
    public boolean setBold(boolean isBold) {
        if (!isReady()) {
            return false;
        }
        // Stored so later setFontSize and printLines calls keep this bold setting.
        this.bold = isBold;
        if (this.bold) {
            driver.write(new byte[]{});
        } else {
            driver.write(new byte[]{});
        }
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(String[] texts, int[] weights, int[] aligns) {
        if (!isReady()) {
            return false;
        }
        StringBuilder contentBuilder = new StringBuilder();
        for (String item : texts) {
            contentBuilder.append(item).append(";");
        }
        if (contentBuilder.length() > 0) {
            contentBuilder.deleteCharAt(contentBuilder.length() - 1);
        }

        int[] columns = new int[weights.length];
        int total = 48;
        float factor = sumOf(weights) * 1.0f;
        int index = 0;
        for (int v : weights) {
            columns[index] = Math.round(v / factor * total);
            index++;
        }
        CodeBuilder builder = new CodeBuilder(contentBuilder.toString(), ";", columns, aligns);
        return driver.writeString(builder.formatNoLineFeed()) > 0;
    }

    @Override
    public boolean setAlignment(int alignMode) {
        if (!isReady()) {
            return false;
        }
        PosPrinter printer = getDevice();
        int mode = 0;
        if (1 == alignMode) {
            mode = 1;
        } else if (2 == alignMode) {
            mode = 2;
        }
        printer.setMode(mode);
        return true;
    }

    @Override
    public boolean printLine() {
        return printLines(1);
    }

    @Override
    public boolean feedLines(int feedLines) {
        if (!isReady()) {
            return false;
        }
        // The count is cast to a byte, so values above 255 wrap, e.g. 300 becomes 44.
        driver.write(new byte[]{0x1b, 0x64, (byte) feedLines});
        return true;
    }

    @Override
    public boolean setFontStyle(int fontMode, boolean isBold) {
        if (!isReady()) {
            return false;
        }
        // The fields are updated before any write, so a mode outside 0 to 4 is still remembered
        // even though no size command is sent for it.
        this.fontMode = fontMode;
        this.bold = isBold;
        if (this.bold) {
            driver.write(new byte[]{});
        } else {
            driver.write(new byte[]{});
        }
        if (fontMode != 0) {
            if (fontMode != 1) {
                if (fontMode != 2) {
                    if (fontMode != 3) {
                        if (fontMode == 4) {
                            // Modes 3 and 4 differ only in the third setPrintStyle argument (1
                            // versus 2); bold is passed as 1 or 0.
                            driver.setPrintStyle(0, 0, 2, isBold ? 1 : 0, 0);
                        }
                    } else {
                        driver.setPrintStyle(0, 0, 1, isBold ? 1 : 0, 0);
                    }
                } else {
                    driver.write(new byte[]{});
                }
            } else {
                driver.write(new byte[]{});
            }
        } else {
            driver.write(new byte[]{});
        }
        return true;
    }

    @Override
    public boolean cutPaper() {
        // Only flushes the driver, and skips the readiness check, so it runs even when isReady
        // would be false.
        driver.flush();
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        if (!isReady()) {
            return false;
        }
        driver.writeString("");
        return true;
    }

    /**
     * Each call queries the connection status and logs it, so a print call that also calls helpers
     * such as setFontStyle checks the status more than once.
     */
    public final boolean isReady() {
        PosPrinter printer = getDevice();
        boolean ready = printer != null;
        if (ready) {
            int status = getConnection().getStatus(false);
            LogUtil.d(TAG, "check status: " + status);
            return status == 0;
        }
        return false;
    }

    public final PosPrinter getDevice() {
        return driver.getChannel();
    }
}
