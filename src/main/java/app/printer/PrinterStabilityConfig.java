/*
 * DefaultPrinter variant that reports permission as ready and status 0, and hands out a no-op
 * connection.
 */
package app.printer;

import androidx.compose.runtime.internal.StabilityInferred;

import app.printer3.PrinterConnection;

@StabilityInferred(parameters = 1)
public final class PrinterStabilityConfig extends DefaultPrinter {

    @Override
    public boolean isPermissionReady() {
        return true;
    }

    @Override
    public PrinterConnection getPermissionHelper() {
        // A new NoOpPrinterConnection is created on every call.
        return new NoOpPrinterConnection();
    }

    @Override
    public int getStatus() {
        return 0;
    }
}
