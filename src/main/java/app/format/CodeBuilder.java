package app.format;

import com.printer.sdk.LineFormatter;

/**
 * Column formatter of the receipt drivers: LineFormatter plus per-column align options (only the
 * first is read, 2 selects right) and a form without the last line feed.
 */
public class CodeBuilder extends LineFormatter {

    public CodeBuilder(String tableHeader, String separator, int[] columnWidths) {
        super(tableHeader, separator, columnWidths);
    }

    public CodeBuilder(String tableHeader, String separator, int[] columnWidths, int[] aligns) {
        super(tableHeader, separator, columnWidths);
        if (aligns != null && aligns.length > 0) {
            setRightAlign(2 == aligns[0]);
        }
    }

    public String formatNoLineFeed() {
        String text = format();
        return text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
    }
}
