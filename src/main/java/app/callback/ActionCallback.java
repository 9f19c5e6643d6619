package app.callback;

/**
 * The print choices of the buyer print menu; no callback receives any argument.
 */
public interface ActionCallback {
    void onPrintSummary();

    void onPrintQrCode();

    void onPrintDetails();
}
