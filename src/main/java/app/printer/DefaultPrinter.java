/*
 * Abstract base printer that satisfies PrinterPermissionHelper's printing and formatting calls
 * with no-ops that do nothing and report success by returning true. Subclasses override only the
 * calls their device supports, so any call they skip still looks successful to callers. The
 * remaining interface methods, such as initPrinter, getStatus and getConnection, which both
 * subclasses here supply, are left to subclasses.
 */
package app.printer;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import app.cashier.api.PrinterPermissionHelper;

@StabilityInferred(parameters = 1)
public abstract class DefaultPrinter implements PrinterPermissionHelper {

    /**
     * A true result here means only that nothing failed, not that anything was printed, so callers
     * cannot use it to detect an unsupported printer.
     */
    @Override
    public boolean printText(String text) {
        return true;
    }

    @Override
    public boolean printTableRow(String[] texts, int[] widths, int[] aligns) {
        return true;
    }

    @Override
    public boolean printLines(int count) {
        return true;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        return true;
    }

    @Override
    public boolean printQrCode(int alignment, String content) {
        return true;
    }

    @Override
    public boolean printNewLine() {
        return true;
    }

    @Override
    public boolean setFontSize(int fontSize) {
        return true;
    }

    @Override
    public boolean setBold(boolean bold) {
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(String[] texts, int[] widths, int[] aligns) {
        return true;
    }

    @Override
    public boolean setAlignment(int alignment) {
        return true;
    }

    @Override
    public boolean printLine() {
        return true;
    }

    @Override
    public boolean feedLines(int lines) {
        return true;
    }

    @Override
    public boolean setFontStyle(int fontSize, boolean bold) {
        return true;
    }

    @Override
    public boolean cutPaper() {
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        return true;
    }

    @Override
    public boolean setIndent(int dots) {
        return true;
    }
}
