package app.format;

import com.printer.sdk.LineFormatter;

/**
 * Column formatter of the receipt drivers: LineFormatter plus per-column align options (only the
 * first is read, 2 selects right). formatNoLineFeed is the drivers' row form: each row ends with its
 * line feed, as in format(), so the next row starts on its own line.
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
        return format();
    }
}
