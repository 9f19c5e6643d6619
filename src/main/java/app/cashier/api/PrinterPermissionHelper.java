package app.cashier.api;

import android.graphics.Bitmap;

import app.printer3.PrinterConnection;

/**
 * A receipt-printer driver. getConnection returns app.printer3.PrinterConnection.
 */
public interface PrinterPermissionHelper {
    PrinterConnection getConnection();

    boolean cutPaper();
    
    boolean printText(String text);

    int getStatus();

    boolean setAlignment(int alignment);

    boolean initPrinter();
    
    boolean feedLines(int lines);

    /**
     * Same signature as printTableRowNoLineFeed. The texts and widths arrays line up by
     * index.
     */
    boolean printTableRow(String[] texts, int[] widths, int[] aligns);

    boolean printQrCode(int alignment, String content);

    boolean setBold(boolean bold);

    boolean setFontSize(int fontSize);

    boolean setFontStyle(int fontSize, boolean bold);

    boolean printTableRowNoLineFeed(String[] texts, int[] widths, int[] aligns);

    boolean printLineNoLineFeed();

    boolean printLines(int count);

    boolean printBitmap(Bitmap bitmap);

    /** Left margin, in dots, for the following lines. */
    boolean setIndent(int dots);

    boolean printNewLine();

    /**
     * Deprecated; kept for existing callers.
     */
    @Deprecated
    boolean printLine();
    
}
