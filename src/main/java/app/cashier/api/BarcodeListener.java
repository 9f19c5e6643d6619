package app.cashier.api;

/**
 * Text a connected device sends (the Bluetooth scale's weight reading, "1.25 kg").
 */
public interface BarcodeListener {
    void onDataReceived(String data);
}
