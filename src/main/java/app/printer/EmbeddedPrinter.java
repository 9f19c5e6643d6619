/*
 * Prints through a vendor PrinterSdk object, looked up on each call from the PrinterConnection
 * made by PrinterFactory, rather than writing raw bytes itself. isPrinterReady gates most
 * operations: it needs a non-null SDK and a connection status of 0. Two pieces of state carry
 * between calls: alignment, set by setAlignment and read by printBitmap, and bold, set by setBold
 * and reapplied whenever setFontSize runs. Table rows are scaled to 48 characters and laid out by
 * CodeBuilder before printing.
 */
package app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.format.CodeBuilder;
import app.printer3.PrinterConnection;
import app.util2.ImageIoUtil;
import com.printer.sdk.PrintCommand;
import com.printer.sdk.PrinterConfig;
import com.printer.sdk.PrinterSdk;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import print.order.PrinterInfo;
import pro.cn.com.common.log.LogUtil;

public class EmbeddedPrinter extends DefaultPrinter {

    public static final String TAG = "";
    /**
     * Last value chosen by setAlignment (0 left, 1 center, 2 right); printBitmap reads it because
     * the image call takes its own alignment argument.
     */
    public int alignment = 0;
    public int lastStatus = -1;
    /**
     * Remembered by setBold so that setFontSize can pass it on to setFontStyle.
     */
    public boolean bold = false;

    public EmbeddedPrinter() {
        this.driver = PrinterFactory.createPrinterSender();
    }

    /**
     * Declared after the constructor but without an initializer, so the constructor's assignment
     * is kept.
     */
    public PrinterConnection driver;

    public final PrinterSdk getPrinter() {
        // Returns null when the driver has no connection info; methods that skip isPrinterReady,
        // such as initPrinter and cutPaper, check for that themselves.
        PrinterInfo info = driver.getConnection();
        if (info == null) {
            return null;
        }
        return info.getPrinter();
    }

    private boolean isPrinterReady() {
        // Ready only if the SDK exists and the connection reports status 0; the status is logged
        // on each check.
        boolean result = getPrinter() != null;
        if (result) {
            int status = getConnection().getStatus(false);
            LogUtil.d(TAG, "check status: " + status);
            result = status == 0;
        }
        return result;
    }

    @Override
    public boolean initPrinter() {
        // Initializes only when an SDK is available, and returns true either way.
        PrinterSdk printer = getPrinter();
        if (printer != null) {
            printer.initPrinter();
        }
        return true;
    }

    @Override
    public PrinterConnection getConnection() {
        return this.driver;
    }

    @Override
    public boolean setIndent(int dots) {
        if (!isPrinterReady()) return false;
        getPrinter().setLeftMargin(dots);
        return true;
    }

    @Override
    public boolean printText(String text) {
        if (!isPrinterReady()) return false;
        // Success means the SDK's printText returned a positive value.
        return getPrinter().printText(text) > 0;
    }

    @Override
    public boolean printTableRow(String[] columns, int[] columnWidths, int[] align) {
        if (!isPrinterReady()) return false;
        StringBuilder builder = new StringBuilder();
        for (String column : columns) {
            builder.append(column).append(";");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // Relative widths are scaled to 48 characters and rounded: {1,1} gives 24 each, and {1,2}
        // gives 16 and 32. The whole align array goes to CodeBuilder here.
        float totalWeight = sumOf(columnWidths);

        int[] scaledWidths = new int[columnWidths.length];
        int index = 0;
        for (int w : columnWidths) {
            scaledWidths[index++] = Math.round((w / totalWeight) * ((float) 48));
        }

        CodeBuilder codeBuilder = new CodeBuilder(builder.toString(), ";", scaledWidths, align);
        PrinterSdk printerSdk = getPrinter();
        return printerSdk.printText(codeBuilder.format()) > 0;
    }

    @Override
    public boolean printLines(int count) {
        // count horizontal rules are drawn between two single-line feeds. The result is true if at
        // least one draw returned a positive value, so count 0 returns false.
        if (!isPrinterReady()) return false;
        feedLines(1);
        PrinterSdk printerSdk = getPrinter();
        int result = 0;
        for (int i = 0; i < count; i++) {
            if (printerSdk.printhorizontalLine(576, 4, false, 8) > 0) {
                result++;
            }
        }
        feedLines(1);
        return result > 0;
    }

    @Override
    public boolean printLine() {
        return printLines(1);
    }

    @Override
    public boolean cutPaper() {
        // Cuts only when an SDK exists, with no status check, and returns true either way.
        PrinterSdk printerSdk = getPrinter();
        if (printerSdk != null) {
            printerSdk.cutPaper(0x41, 50);
        }
        return true;
    }

    @Override
    public boolean setAlignment(int type) {
        if (!isPrinterReady()) return false;
        PrinterSdk printerSdk = getPrinter();
        if (1 == type) {
            this.alignment = 1;
        } else if (2 == type) {
            this.alignment = 2;
        } else {
            this.alignment = 0;
        }
        // Stores the chosen value for printBitmap and also applies it to the SDK with
        // setPrinter(0xd, …), the same call printQrCode uses.
        printerSdk.setPrinter(0xd, this.alignment);
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(String[] columns, int[] columnWidths, int[] align) {
        if (!isPrinterReady()) return false;
        StringBuilder builder = new StringBuilder();
        for (String column : columns) {
            builder.append(column).append(";");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // Same layout as printTableRow, including the 48-character scaling and passing the full
        // align array.
        float totalWeight = sumOf(columnWidths);

        int[] scaledWidths = new int[columnWidths.length];
        int index = 0;
        for (int w : columnWidths) {
            scaledWidths[index++] = Math.round((w / totalWeight) * ((float) 48));
        }

        CodeBuilder codeBuilder = new CodeBuilder(builder.toString(), ";", scaledWidths, align);
        return getPrinter().printText(codeBuilder.format()) > 0;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if (!isPrinterReady())
            return false;

        Bitmap bmp = bitmap;
        // Bitmaps over 1 MiB by getByteCount are recompressed with a 1024*1024 limit before
        // printing.
        if (bmp.getByteCount() > 1024 * 1024) {
            bmp = ImageIoUtil.recompressBitmap(bmp, 1024 * 1024);
        }

        PrinterSdk printerSdk = getPrinter();
        if (printerSdk == null)
            return false;

        // The stored alignment picks CENTER for 1, END for 2 and NONE otherwise. The SDK result is
        // not checked and true is returned.
        if (1 == this.alignment) {
            printerSdk.printColorImg2Gray(BaseApplication.getInstance2(), bmp, PrinterConfig.Align.CENTER, 0, false);
        } else if (2 == this.alignment) {
            printerSdk.printColorImg2Gray(BaseApplication.getInstance2(), bmp, PrinterConfig.Align.END, 0, false);
        } else {
            printerSdk.printColorImg2Gray(BaseApplication.getInstance2(), bmp, PrinterConfig.Align.NONE, 0, false);
        }
        return true;
    }

    @Override
    public boolean feedLines(int mode) {
        if (!isPrinterReady()) return false;
        // mode is handed straight to setPrinter(1, mode) as its value.
        getPrinter().setPrinter(1, mode);
        return true;
    }

    @Override
    public boolean printQrCode(int type, String text) {
        if (!isPrinterReady()) return false;
        PrinterSdk printerSdk = getPrinter();
        // Empty or null text is logged and rejected before any alignment is sent.
        if (TextUtils.isEmpty(text)) {
            LogUtil.w(TAG, "printQRCode fail,return, text: " + text);
            return false;
        }
        // Alignment is applied to the SDK for this code only: 1 and 2 pass through, anything else
        // becomes 0, and the alignment field is not updated. The left margin set by setIndent is
        // reset to 0.
        int t = 0;
        if (1 == type) t = 1;
        if (2 == type) t = 2;
        printerSdk.setPrinter(0xd, t);
        printerSdk.setLeftMargin(0);
        return printerSdk.printBarCode(new PrintCommand((byte) 0x66, 2, 3, 6, text)) > 0;
    }

    @Override
    public int getStatus() {
        if (getPrinter() != null) {
            int status = getConnection().getStatus(false);
            // Without an SDK the status is -1. Otherwise -2 and -4 are both reported as -5, and
            // every other value, including 0, is passed through.
            return (status != 0 && (-2 == status || -4 == status)) ? -5 : status;
        }
        return -1;
    }

    @Override
    public boolean printNewLine() {
        if (!isPrinterReady()) return false;
        try {
            // Resets the font to type 0 first, keeping the stored bold flag.
            setFontSize(0);
            return getPrinter().printText("\n") > 0;
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
            return false;
        }
    }

    @Override
    public boolean setFontSize(int flag) {
        if (!isPrinterReady()) return false;
        // Reapplies the stored bold flag together with the new size.
        setFontStyle(flag, this.bold);
        return true;
    }

    @Override
    public boolean setBold(boolean state) {
        if (!isPrinterReady()) return false;
        this.bold = state;
        if (state) {
            getPrinter().sendBytesData(new byte[]{});
        } else {
            getPrinter().sendBytesData(new byte[]{});
        }
        return true;
    }

    @Override
    public boolean setFontStyle(int type, boolean state) {
        if (!isPrinterReady()) return false;
        if (state) {
            getPrinter().sendBytesData(new byte[]{});
        } else {
            getPrinter().sendBytesData(new byte[]{});
        }
        switch (type) {
            case 0:
                getPrinter().sendBytesData(new byte[]{});
                break;
            case 1:
                getPrinter().sendBytesData(new byte[]{});
                break;
            case 2:
                getPrinter().sendBytesData(new byte[]{});
                break;
            case 3:
                // Types 3 and 4 call setFont with 1 or 2 as the third argument and the bold flag
                // as 1 or 0 in the fourth.
                getPrinter().setFont(0, 0, 1, state ? 1 : 0, 0);
                break;
            case 4:
                getPrinter().setFont(0, 0, 2, state ? 1 : 0, 0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        if (!isPrinterReady()) return false;
        // Prints a fixed dash line as text with no line feed added.
        getPrinter().printText("------------------------------------------------");
        return true;
    }

    // ─── Private Helpers ───

    private int sumOf(int[] nums) {
        // Total of the column weights; an empty array gives 0.
        int sum = 0;
        for (int n : nums) sum += n;
        return sum;
    }
}
