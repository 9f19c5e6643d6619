/*
 * Drives the scale controller over a Bluetooth link that Robolectric emulates. The test enables
 * the shadow adapter, resets the controller singleton and registers callbacks that collect
 * readings and connection states before it connects, so the switch to connected is recorded. It
 * then reaches the controller's private bluetoothManager field through reflection to get the
 * socket, and feeds a text weight frame into that socket's input side as the scale would. Finally
 * it polls until the reading callback fires.
 */
package com.cydatra.cxm.caixm.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.utils.ScaleController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cashier.api.PrinterController;
import bluetooth.BluetoothWeightScale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bluetooth scale's weight frames reach the listener the cashier input sets (ScaleInput). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class ScaleWeightTest {

    @Test
    public void weightFrameFromTheScaleReachesTheInput() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The controller is a process-wide singleton, so it is reset to drop a connection or
        // callbacks left over from an earlier test.
        ScaleController.getInstance().resetController();
        PrinterController scale = ScaleController.getInstance().getController();
        List<String> readings = new ArrayList<>();
        List<Boolean> states = new ArrayList<>();
        scale.setCallback(readings::add);
        scale.setStateListener(states::add);

        // As ConnectScaleTask does with the saved scale address.
        scale.setAddress("00:11:22:33:44:55");
        // Runs whatever setAddress posted to the main looper before the connection is attempted.
        shadowOf(Looper.getMainLooper()).idle();
        // connectIfNeeded must report success, and the state listener registered above must have
        // received true.
        assertTrue(scale.connectIfNeeded(false));
        assertTrue(states.contains(true));

        // As ScaleInput does while the weight input shows: read mode 1, then the scale sends a frame.
        scale.setPrintCount(1);
        Field f = scale.getClass().getDeclaredField("bluetoothManager");
        f.setAccessible(true);
        BluetoothSocket socket = ((BluetoothWeightScale) f.get(scale)).socket;
        // Bytes written to this feeder come out of the socket's input stream, as if the scale had
        // sent them.
        OutputStream scaleSide = shadowOf(socket).getInputStreamFeeder();
        // Polls for at most 50 rounds of 100 ms, about 5 s. The frame is resent on rounds 0, 10,
        // 20, 30 and 40 in case the reader was not listening yet. The sleep gives other threads
        // real time to run, while idleFor runs what they post to the main looper.
        for (int i = 0; i < 50 && readings.isEmpty(); i++) {
            if (i % 10 == 0) {
                scaleSide.write("NT+  12.35kg\r\n".getBytes(StandardCharsets.US_ASCII));
                scaleSide.flush();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The raw frame "NT+  12.35kg" must reach the callback as the formatted text "12.35 kg".
        assertEquals("12.35 kg", readings.get(0));
        scale.setPrintCount(0);
        // Read mode is set back to 0 and the connection released, so the singleton holds no socket
        // for later tests.
        scale.release();
    }
}
