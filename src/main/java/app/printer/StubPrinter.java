/*
 * Printer that inherits every no-op from DefaultPrinter, reports successful initialization and
 * status 0, and builds a new A4StubPrinter connection on each getConnection call.
 */
package app.printer;

import androidx.compose.runtime.internal.StabilityInferred;

import app.printer3.PrinterConnection;

@StabilityInferred(parameters = 1)
public final class StubPrinter extends DefaultPrinter{

    @Override
    public boolean initPrinter() {
        return true;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public PrinterConnection getConnection() {
        return new A4StubPrinter();
    }
}
