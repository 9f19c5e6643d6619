package app.cashier.model;

/**
 * The content of a cloud-print call (a print job or a printer query), wrapped by PrinterApi into a
 * signed CloudPrintRequest.
 */
public interface CloudPrintRequestBody {
}
