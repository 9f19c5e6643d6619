// Stand-in for the SNBC USB printer SDK's helper (escpos.PrinterHelper); LegacyPrinter only creates it.
package escpos;

public class PrinterHelper {

    public PrinterHelper(Object printer) {
    }
}
