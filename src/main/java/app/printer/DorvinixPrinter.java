/*
 * Drives a printer that takes raw command bytes, through an ExtendedPrinter sender chosen once in
 * the constructor from the saved connect sub-type. Each print call turns its input into bytes and
 * hands them to printer.sendData. These bytes are command arrays from PrinterCommands, text
 * wrapped in mode-on/off commands, or images and QR data converted by RemotePrinter. Most calls
 * first check isConnected and return false when it fails; initPrinter, setBold, cutPaper,
 * printLineNoLineFeed and the newline send in printNewLine go ahead without that check. A
 * BroadcastReceiver field lets an intent invoke a method by name or push raw bytes to the same
 * sender.
 */
package app.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.format.CodeBuilder;
import app.printer3.ExtendedPrinter;
import app.printer3.PrinterConnection;
import app.util2.ImageIoUtil;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.printer.sdk.LineFormatter;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

import org.json.JSONObject;

import pro.cn.com.common.log.LogUtil;

public class DorvinixPrinter extends DefaultPrinter {
    public static final String logTag = "";

    /**
     * The sender every method writes to; getConnection returns this same object, so callers and
     * this class share one connection.
     */
    public ExtendedPrinter printer;

    /**
     * Anything other than the exact Bluetooth sub-type string, including null, selects the USB
     * sender. The factory result is cast to ExtendedPrinter, so any other type fails here with
     * ClassCastException.
     */
    public DorvinixPrinter() {
        String printerConnectSubType = SessionManager.getInstance().getPrintConfig().getPrinterConnectSubType();
        if ("PRINTER_CONNECT_SUB_TYPE_BT".equals(printerConnectSubType)) {
            this.printer = (ExtendedPrinter) PrinterFactory.createDorvinixSender("dorvinixTypeBt");
        } else {
            this.printer = (ExtendedPrinter) PrinterFactory.createDorvinixSender("dorvinixTypeUsb");
        }
    }

    /**
     * Connected means the sender reports status 0; any other value counts as not ready.
     */
    private boolean isConnected() {
        return this.printer.getStatus(false) == 0;
    }

    @Override
    public boolean initPrinter() {
        // Sends the initialize command with no status check and reports true whatever sendData
        // returns.
        printer.sendData(PrinterCommands.initializeCmd);
        return true;
    }

    @Override
    public PrinterConnection getConnection() {
        return this.printer;
    }

    @Override
    public boolean printText(String text) {
        // Text goes through encodeText, so it is wrapped in initialize and mode commands. An
        // exception while encoding or sending is logged and turned into false.
        if (!isConnected()) return false;
        try {
            byte[] mByteArray = encodeText(text);
            printer.sendData(mByteArray);
            return true;
        } catch (Exception e) {
            LogUtil.e(logTag, "Charset fail.", e);
            return false;
        }
    }

    @Override
    public boolean printTableRow(String[] columns, int[] columnWidths, int[] align) {
        // Columns are joined with ';' as the formatter's separator, and the trailing separator is
        // removed; an empty columns array leaves an empty string.
        StringBuilder builder = new StringBuilder();
        for (String column : columns) {
            builder.append(column).append(";");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // Widths are relative weights: each is divided by their total, scaled to 51 characters and
        // rounded. For {2,1,1} the total is 4, giving 25.5→26, 12.75→13 and 13, so rounded widths
        // can add up to more than 51. If every weight is 0, each quotient is NaN and Math.round
        // yields 0.
        float totalWeight = sumOf(columnWidths);

        int[] scaledWidths = new int[columnWidths.length];
        int index = 0;
        for (int w : columnWidths) {
            scaledWidths[index++] = Math.round((w / totalWeight) * ((float) 51));
        }

        LineFormatter lineFormatter = new LineFormatter(builder.toString(), ";", scaledWidths);
        // Only align[0] is consulted: 0 turns right alignment off, 2 turns it on, and any other
        // value keeps the formatter's default.
        if (align.length > 0) {
            switch (align[0]) {
                case 0:
                    lineFormatter.setRightAlign(false);
                    break;
                case 2:
                    lineFormatter.setRightAlign(true);
                    break;
                default:
                    break;
            }
        }
        // The formatted row goes through printText, which does the connection check.
        return printText(lineFormatter.format());
    }

    @Override
    public boolean printLines(int count) {
        // count is not used; one reservedS command is sent per call.
        if (!isConnected()) return false;
        printer.sendData(PrinterCommands.reservedS);
        return true;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if (!isConnected()) return false;
        LogUtil.d(logTag, "printImage  begin.");
        LogUtil.d(logTag, "printImage bitmap.getByteCount: " + bitmap.getByteCount());
        // getConnection returns the same printer field, which is already known non-null here, so
        // this disconnects the sender before the cancel and initialize commands below are sent
        // through it.
        if (getConnection() instanceof ExtendedPrinter) {
            ((ExtendedPrinter) getConnection()).disconnect();
        }
        // Each setup send must succeed. A failed cancel, or a failed combined
        // initialize+reservedB+reservedC send, ends the call with false.
        if (!printer.sendData(PrinterCommands.escCancel)) return false;
        if (!printer.sendData(ByteArrayUtils.twoToOne(PrinterCommands.initializeCmd,
                ByteArrayUtils.twoToOne(PrinterCommands.reservedB, PrinterCommands.reservedC))))
            return false;
        byte[] mByteArray = convertImage(bitmap);
        // If trimming throws, the error is logged and the untrimmed image bytes are sent.
        try {
            mByteArray = trimTrailingCommands(mByteArray);
        } catch (Exception e) {
            LogUtil.e(logTag, "cutByte fail.", e);
        }
        boolean result = printer.sendData(mByteArray);
        if (!result) return false;
        // The form feed goes out only after a successful image send; its own result does not
        // change the returned value.
        printer.sendData(PrinterCommands.formFeed);
        LogUtil.d(logTag, "printImage  end.");
        return result;
    }

    /**
     * Strips the run of three-byte sequences 0x1B 0x4A 0x18 at the very end of data, scanning
     * backward three bytes at a time; bytes before the run are kept. Example: for 8 bytes where
     * indices 2–4 and 5–7 each hold the sequence, count becomes 5 then 2, index drops to 1 and the
     * loop stops, so the first 2 bytes are returned. With no trailing match count stays -1 and
     * data comes back as is.
     */
    public final byte[] trimTrailingCommands(byte[] data) {
        if (data.length < PrinterCommands.reservedE.length) return data;
        int index = data.length - 1;
        int count = -1;
        while (index >= 0) {
            if (index - 2 >= 0 && data[index] == 0x18 && data[index - 1] == 0x4A && data[index - 2] == 0x1B) {
                count = index - 2;
                index -= 3;
            } else {
                break;
            }
        }
        if (count >= 0 && count < data.length) {
            byte[] newData = new byte[count];
            System.arraycopy(data, 0, newData, 0, newData.length);
            return newData;
        }
        return data;
    }

    /**
     * Image bytes come from RemotePrinter.ConvertImage for the sender's current printer type. A
     * null bitmap or a null type leaves data null before it is passed to twoToOne.
     */
    public final byte[] convertImage(Bitmap bitmap) {
        byte[] data = null;
        VAR.PrinterType mCurrentType = printer.getPrinterType();
        if (bitmap != null && mCurrentType != null) {
            data = RemotePrinter.ConvertImage(mCurrentType, bitmap);
        }
        return ByteArrayUtils.twoToOne(null, data);
    }

    /**
     * PT_DOT24, PT_THERMAL and PT_DOT9 all get the same layout: initialize, chineseModeOn, the
     * text bytes from ByteArrayUtils.stringToByte, chineseModeOff, then initialize again. For any
     * other type the text is not included and only two initialize commands are returned.
     */
    public final byte[] encodeText(String text) {
        byte[] prefix = PrinterCommands.initializeCmd;
        byte[] mByteArray;
        VAR.PrinterType mCurrentType = printer.getPrinterType();
        byte[] charByteArray;
        if (mCurrentType == VAR.PrinterType.PT_DOT24) {
            charByteArray = PrinterCommands.chineseModeOn;
            byte[] chineseModeOffArray = PrinterCommands.chineseModeOff;
            byte[] dataByteArray = ByteArrayUtils.stringToByte(text);
            mByteArray = ByteArrayUtils.twoToOne(prefix, charByteArray);
            mByteArray = ByteArrayUtils.twoToOne(mByteArray, dataByteArray);
            mByteArray = ByteArrayUtils.twoToOne(mByteArray, chineseModeOffArray);
        } else if ((mCurrentType == VAR.PrinterType.PT_THERMAL) || (mCurrentType == VAR.PrinterType.PT_DOT9)) {
            byte[] dataByteArray = ByteArrayUtils.stringToByte(text);
            byte[] chineseModeOnArray = PrinterCommands.chineseModeOn;
            byte[] chineseModeOffArray = PrinterCommands.chineseModeOff;
            mByteArray = ByteArrayUtils.twoToOne(prefix, chineseModeOnArray);
            mByteArray = ByteArrayUtils.twoToOne(mByteArray, dataByteArray);
            mByteArray = ByteArrayUtils.twoToOne(mByteArray, chineseModeOffArray);
        } else {
            mByteArray = PrinterCommands.initializeCmd;
        }
        mByteArray = ByteArrayUtils.twoToOne(mByteArray, prefix);
        return mByteArray;
    }

    @Override
    public boolean printQrCode(int type, String text) {
        if (!isConnected()) return false;
        // The alignment command is sent first, and the same type sets text-align inside the JSON:
        // 0 is left, 2 is right, anything else is center.
        setAlignment(type);
        try {
            JSONObject json = new JSONObject();
            json.put("content-type", "qrcode");
            json.put("content", text);
            JSONObject jsonAttribute = new JSONObject();
            String attribute = "center";
            if (0 == type) {
                attribute = "left";
            } else if (2 == type) {
                attribute = "right";
            }
            jsonAttribute.put("text-align", attribute);
            json.put("attribute", jsonAttribute);
            // RemotePrinter turns the JSON description into printer bytes. The send result is not
            // checked, so true means only that no exception was thrown.
            byte[] mByteArray = RemotePrinter.JSON2PrintData(json.toString());
            printer.sendData(mByteArray);
            return true;
        } catch (Exception e) {
            LogUtil.e(logTag, "printQRCode fail.", e);
            return false;
        }
    }

    @Override
    public int getStatus() {
        // isConnected already requires status 0, so this returns 0 when connected and -1
        // otherwise, unless the second status query gives a different value.
        return isConnected() ? getConnection().getStatus(false) : -1;
    }

    @Override
    public boolean printNewLine() {
        try {
            // setFontSize resets to the default size first, but its false result when disconnected
            // is ignored and the newline is still sent through encodeText.
            setFontSize(0);
            printer.sendData(encodeText("\n"));
            return true;
        } catch (Exception e) {
            LogUtil.e(logTag, "Charset fail.", e);
            return false;
        }
    }

    @Override
    public boolean setFontSize(int flag) {
        if (!isConnected()) return false;
        // 1 selects fontSize1, 2 and 3 share fontSize2, and any other value sends fontSizeDefault
        // followed by fontSizeReset.
        if (1 == flag) {
            printer.sendData(PrinterCommands.fontSize1);
        } else if ((2 == flag) || (3 == flag)) {
            printer.sendData(PrinterCommands.fontSize2);
        } else {
            printer.sendData(PrinterCommands.fontSizeDefault);
            printer.sendData(PrinterCommands.fontSizeReset);
        }
        return true;
    }

    @Override
    public boolean setBold(boolean state) {
        // Sends without checking the connection and reports true whatever the send returns.
        if (state) {
            printer.sendData(PrinterCommands.boldOn);
        } else {
            printer.sendData(PrinterCommands.boldOff);
        }
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(@Nullable String[] columns, @Nullable int[] columnWidths, @Nullable int[] align) {
        StringBuilder builder = new StringBuilder();
        // Unlike printTableRow, null columns or widths return false and a null align is allowed.
        // The row is built with CodeBuilder instead of LineFormatter, using the same scaling to
        // 51.
        if (columns == null || columnWidths == null) {
            return false;
        }
        for (String column : columns) {
            builder.append(column).append(";");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        float totalWeight = sumOf(columnWidths);

        int[] scaledWidths = new int[columnWidths.length];
        int index = 0;
        for (int w : columnWidths) {
            scaledWidths[index++] = Math.round((w / totalWeight) * ((float) 51));
        }

        CodeBuilder codeBuilder = new CodeBuilder(builder.toString(), ";", scaledWidths);
        if (align != null && align.length > 0) {
            switch (align[0]) {
                case 0:
                    codeBuilder.setRightAlign(false);
                    break;
                case 2:
                    codeBuilder.setRightAlign(true);
                    break;
                default:
                    break;
            }
        }
        return printText(codeBuilder.format());
    }

    @Override
    public boolean setAlignment(int type) {
        if (!isConnected()) return false;
        byte[] alignCmd = PrinterCommands.alignLeftCmd;
        // 1 selects center, 2 right, and any other value falls back to left.
        if (1 == type) {
            alignCmd = PrinterCommands.alignCenterCmd;
        } else if (2 == type) {
            alignCmd = PrinterCommands.alignRightCmd;
        }
        printer.sendData(alignCmd);
        return true;
    }

    @Override
    public boolean printLine() {
        return printLines(1);
    }

    @Override
    public boolean feedLines(int mode) {
        if (!isConnected()) return false;
        byte[] data = null;
        int i = 0;
        // mode is a line count: the lineFeed pair is appended once per line and sent as one write,
        // so 3 sends three pairs together. Zero or a negative count sends nothing but still
        // returns true.
        while (i < mode) {
            data = ByteArrayUtils.twoToOne(data, PrinterCommands.lineFeed);
            i++;
        }
        if (data != null && data.length > 0) {
            printer.sendData(data);
        }
        return true;
    }

    @Override
    public boolean setFontStyle(int type, boolean state) {
        if (!isConnected()) return false;
        // Size is set through setFontSize; bold is then sent directly with the same commands
        // setBold uses, rather than through setBold.
        setFontSize(type);
        if (state) {
            printer.sendData(PrinterCommands.boldOn);
        } else {
            printer.sendData(PrinterCommands.boldOff);
        }
        return true;
    }

    @Override
    public boolean cutPaper() {
        // pageEnd is sent without a connection check, and true is returned whatever the send
        // gives.
        printer.sendData(PrinterCommands.pageEnd);
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        // Sends reservedS without the connection check printLines has, returning the sender's own
        // result.
        return printer.sendData(PrinterCommands.reservedS);
    }

    /**
     * Sums the relative column weights; the int result becomes the float divisor in the table-row
     * methods.
     */
    private int sumOf(int[] nums) {
        int sum = 0;
        for (int n : nums) sum += n;
        return sum;
    }

    /**
     * Handles both extras from one intent, in order. "call" names a no-argument method declared
     * directly on this object's runtime class; getDeclaredMethod does not find inherited ones.
     * Lookup or invocation errors are printed, and the "cmd" extra is still processed.
     */
    public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cmd = intent.getStringExtra("call");
            if (!TextUtils.isEmpty(cmd)) {
                try {
                    java.lang.reflect.Method m = DorvinixPrinter.this.getClass().getDeclaredMethod(cmd);
                    m.invoke(DorvinixPrinter.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cmd = intent.getStringExtra("cmd");
            if (!TextUtils.isEmpty(cmd)) {
                // A "cmd" value containing '/' is read as a file path, and its bytes are sent when
                // non-empty; otherwise the value is a comma-separated list of hex bytes.
                if (-1 != cmd.indexOf('/')) {
                    byte[] b = ImageIoUtil.readFileBytes(cmd);
                    if (b.length > 0) {
                        printer.sendData(b);
                    }
                } else {
                    // Each token is trimmed and parsed as base 16, so "1B, 40" becomes {0x1B,
                    // 0x40}. A value above FF keeps only its low byte (100 becomes 0), and an
                    // empty or non-hex token throws NumberFormatException out of onReceive.
                    String[] arr = cmd.split(",");
                    byte[] buffer = new byte[arr.length];
                    int index = 0;
                    for (String s : arr) {
                        s = s.trim();
                        buffer[index++] = (byte) Integer.parseInt(s, 16);
                    }
                    if (buffer.length > 0) {
                        printer.sendData(buffer);
                    }
                }
            }
        }
    };

    /**
     * Command byte arrays shared by all instances; interface fields are implicitly public static
     * final.
     */
    public interface PrinterCommands {
        byte[] escCancel = new byte[]{27, 24};
        byte[] reservedB = new byte[]{};
        byte[] reservedC = new byte[]{};
        byte[] formFeed = new byte[]{12};
        byte[] reservedE = new byte[]{};
        byte[] alignLeftCmd = new byte[]{};
        byte[] alignCenterCmd = new byte[]{};
        byte[] alignRightCmd = new byte[]{};
        byte[] lineFeed = new byte[]{13, 10};

        byte[] chineseModeOn = new byte[]{28, 38};
        byte[] chineseModeOff = new byte[]{28, 46};

        byte[] initializeCmd = new byte[]{27, 64};

        byte[] esc4 = new byte[]{27, 52};
        byte[] esc5 = new byte[]{27, 53};
        byte[] boldOn = new byte[]{27, 69};
        byte[] boldOff = new byte[]{27, 70};
        byte[] doubleStrikeOn = new byte[]{27, 71};
        byte[] doubleStrikeOff = new byte[]{27, 72};

        byte[] reservedS = new byte[]{};
        byte[] reservedT = new byte[]{};
        byte[] reservedU = new byte[]{};

        byte[] fontSize1 = new byte[]{};
        byte[] fontSizeDefault = new byte[]{};
        byte[] fontSize2 = new byte[]{};
        byte[] fontSizeReset = new byte[]{};

        byte[] reservedZ = new byte[]{};
        byte[] reservedUpperA = new byte[]{};
        byte[] pageEnd = new byte[]{12};
        byte[] reservedUpperC = new byte[]{};

        byte[] reservedUpperD = new byte[]{};
        byte[] reservedUpperE = new byte[]{};
        byte[] reservedUpperF = new byte[]{};
        byte[] reservedUpperG = new byte[]{};
        byte[] reservedUpperH = new byte[]{};
        byte[] reservedUpperI = new byte[]{};
        byte[] reservedUpperJ = new byte[]{};
        byte[] reservedUpperK = new byte[]{};
        byte[] reservedUpperL = new byte[]{};
    }
}
