/*
 * Pairs a printer SDK handle with a display name. The name is set only through setName, and the
 * no-argument constructor leaves the printer null.
 */
package print.order;

import com.printer.sdk.PrinterSdk;

public class PrinterInfo {

    private String name;

    private PrinterSdk printer;

    public PrinterInfo(PrinterSdk printer) {
        this.printer = printer;
    }

    public String getName() {
        return name;
    }

    public PrinterSdk getPrinter() {
        return printer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrinterInfo() {
    }
}
