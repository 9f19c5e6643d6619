/*
 * Drives a USB receipt printer through the UsbPrinter2 handle taken from the sender that
 * PrinterFactory creates, and implements DefaultPrinter's text, table, image, QR code and layout
 * operations. Most operations first check that the printer reports status 0 and return false
 * without sending anything otherwise. Table rows are joined with semicolons, and their weights are
 * scaled to a 51-column line before a formatter builds the text that printText writes.
 */
package app.printer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.printer.sdk.LineFormatter;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

import app.format.CodeBuilder;
import app.printer3.PrinterConnection;
import app.printer4.UsbPrinter2;
import app.printer4.UsbPrinter4;

import pro.cn.com.common.log.LogUtil;

@Deprecated
public class ReceiptPrinter2 extends DefaultPrinter {

    public static final String TAG = "s";

    public UsbPrinter2 printer;
    public UsbPrinter4 device;

    public ReceiptPrinter2() {
        super();

        // The cast requires the factory to return a UsbPrinter4; any other sender type throws
        // ClassCastException here.
        this.device = (UsbPrinter4) PrinterFactory.createPrinterSender();

        this.printer = device.getPrinter();
    }


    /**
     * Status 0 is the only state treated as ready.
     */
    private boolean isReady() {
        return printer.getStatus() == 0;
    }


    private int sumOf(int[] array) {
        int sum = 0;
        for (int number : array) {
            sum += number;
        }
        return sum;
    }

    @Override
    public boolean initPrinter() {
        return printer.initPrinter();
    }

    @Override
    public PrinterConnection getConnection() {
        return this.device;
    }

    @Override
    public boolean printText(String text) {
        if (!isReady()) {
            return false;
        }
        try {
            printer.writeText(text);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "Charset fail.", e);
            return false;
        }
    }

    /**
     * Only the first entry of alignOptions is read: 0 sets left, 2 sets right, and any other value
     * keeps the formatter's default.
     */
    @Override
    public boolean printTableRow(String[] stringList, int[] weights, int[] alignOptions) {

        StringBuilder stringBuilder = new StringBuilder();

        for (String value : stringList) {
            stringBuilder.append(value).append(";");

        }

        if (stringBuilder.length() > 0) {
            // Drops the trailing separator.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        int[] ratio = new int[weights.length];

        int index = 0;

        // Each weight's share of 51 columns is rounded. Example: weights 2, 1, 1 give a total of 4
        // and columns 26, 13, 13 (from 25.5 and 12.75), so the sum can exceed 51. All-zero weights
        // give NaN shares, which round to 0.
        float total = 1.0f * sumOf(weights);

        for (int v : weights) {
            ratio[index++] = Math.round((v / total) * 51);
        }

        LineFormatter formatter = new LineFormatter(stringBuilder.toString(), ";", ratio);

        if (alignOptions.length > 0) {
            int option = alignOptions[0];
            if (0 == option) {
                formatter.setRightAlign(false);
            } else if (2 == option) {
                formatter.setRightAlign(true);
            }

        }

        return printText(formatter.format());
    }

    /**
     * Prints the dotted line count times and reports success if at least one write succeeded; a
     * count of 0 returns false.
     */
    @Override
    public boolean printLines(int count) {

        if (!isReady()) {
            return false;
        }

        int doneCount = 0;

        String base = "................................................";

        boolean success = false;
        for (int i = 0; i < count; i++) {
            success = printText(base);
            if (success) {
                doneCount++;
            }
        }

        return doneCount > 0;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {

        if (!isReady()) {
            return false;
        }

        LogUtil.d(TAG, "printImage bitmap.getByteCount: " + bitmap.getByteCount());

        LogUtil.d(TAG, "printImage  begin.");
        printer.printImage(bitmap);

        LogUtil.d(TAG, "printImage  end.");

        // The feed's result is not checked; true is returned once the image has been sent.
        feedLines(3);

        return true;
    }

    @Override
    public boolean printQrCode(int steps, String url) {

        if (!isReady()) {
            return false;
        }

        // steps is used as the alignment mode: 1 centers, 2 right-aligns, and anything else
        // left-aligns.
        setAlignment(steps);

        try {
            printer.printQrCode(url);
        } catch (Exception e) {
            LogUtil.e(TAG, "printQRCode fail.", e);
            return false;
        }

        return true;
    }

    @Override
    public int getStatus() {
        if (!isReady()) {
            return -1;
        }

        // Readiness is read from the printer handle, while the returned code comes from the
        // connection; codes -2 and -4 are both reported as -5.
        int status = getConnection().getStatus(false);

        if (-2 == status || -4 == status) {
            status = -5;
        }

        return status;
    }

    @Override
    public boolean printNewLine() {

        String text = "\n";

        try {
            // setFontSize makes no change when the printer is not ready, but its result is ignored
            // here and the newline is still written.
            setFontSize(0);
            printer.writeText(text);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "Charset fail.", e);
            return false;
        }
    }

    @Override
    public boolean setFontSize(int fontSize) {
        if (!isReady()) {
            return false;
        }

        // Size is fontSize + 1, so 0 means normal size.
        printer.setSize(fontSize + 1, fontSize + 1);

        return true;
    }

    @Override
    public boolean setBold(boolean enable) {
        return true;
    }

    /**
     * Uses the same weight scaling as printTableRow, but CodeBuilder builds the text.
     */
    @Override
    public boolean printTableRowNoLineFeed(@Nullable String[] texts, @Nullable int[] weights, @Nullable int[] align) {
        StringBuilder stringBuilder = new StringBuilder();

        // Without texts or weights there is nothing to print. A null align keeps the default.
        if (texts == null || weights == null) {
            return false;
        }
        for (String text : texts) {
            stringBuilder.append(text).append(";");
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        int[] ratio = new int[weights.length];

        int index = 0;

        float total = 1.0f * sumOf(weights);

        for (int v : weights) {
            ratio[index++] = Math.round((v / total) * 51);
        }

        CodeBuilder formatter = new CodeBuilder(stringBuilder.toString(), ";", ratio);

        // As in printTableRow, 0 selects left and 2 selects right alignment.
        if (align != null && align.length > 0) {
            int option = align[0];
            if (0 == option) {
                formatter.setRightAlign(false);
            } else if (2 == option) {
                formatter.setRightAlign(true);
            }

        }

        return printText(formatter.format());
    }

    @Override
    public boolean setAlignment(int alignMode) {
        if (!isReady()) {
            return false;
        }
        // Any mode other than 1 or 2, including 0, selects left alignment.
        UsbPrinter2.Align align = UsbPrinter2.Align.LEFT;
        if (1 == alignMode) {
            align = UsbPrinter2.Align.CENTER;
        } else if (2 == alignMode) {
            align = UsbPrinter2.Align.RIGHT;
        }
        printer.setAlignment(align);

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

        printer.feedLines(feedLines);

        return true;
    }

    @Override
    public boolean setFontStyle(int fontSize, boolean bold) {
        if (!isReady()) {
            return false;
        }

        // Uses the same size offset as setFontSize, then sets bold on the printer.
        printer.setSize(fontSize + 1, fontSize + 1);
        printer.setBold(bold);

        return true;
    }

    /**
     * Sends a reset command without the readiness check and returns true in every case.
     */
    @Override
    public boolean cutPaper() {
        printer.sendReset();
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        // The same dotted string as printLines, written once through printText.
        String base = "................................................";

        return printText(base);
    }
}
