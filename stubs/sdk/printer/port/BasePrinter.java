// Stand-in for the printer vendor SDK's Bluetooth port (printer.port.BasePrinter): an RFCOMM (SPP)
// socket to the device at the given address.
package printer.port;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.util.UUID;

public class BasePrinter extends PrinterConnection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothSocket socket;

    public boolean connect(String address, Context context) {
        finishPrint();
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    .createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            input = socket.getInputStream();
            output = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            finishPrint();
            return false;
        }
    }

    public void finishPrint() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
        socket = null;
        input = null;
        output = null;
    }
}
