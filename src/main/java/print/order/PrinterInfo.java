package print.order;

import com.printer.sdk.e_2;

/**
 * name stays null until setName is called; the no-arg constructor also leaves printer null.
 */
public class PrinterInfo {

    private String name;

    private e_2 printer;

    public PrinterInfo(e_2 printer) {
        this.printer = printer;
    }

    public String getName() {
        return name;
    }

    public e_2 getPrinter() {
        return printer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrinterInfo() {
    }
}
