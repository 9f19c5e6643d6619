// Stands in for a network (Wi-Fi/LAN) receipt printer: an ESC/POS printer listening on TCP, as
// app/printer4/WifiPrinter reaches it through com/printer/sdk and wifi/WifiPort (port 9100). It keeps
// every byte it is sent and answers the real-time status request DLE EOT n (10 04 n) with 0x12: cover
// closed, paper present. 127.0.0.1 only.
package stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

public class WifiPrinterStandIn implements AutoCloseable {

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public WifiPrinterStandIn(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "wifi-printer-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "wifi-printer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            int prev2 = -1;
            int prev1 = -1;
            int b;
            while ((b = in.read()) != -1) {
                synchronized (received) {
                    received.write(b);
                }
                if (prev2 == 0x10 && prev1 == 0x04 && b >= 1 && b <= 4) {
                    out.write(0x12);
                    out.flush();
                }
                prev2 = prev1;
                prev1 = b;
            }
        } catch (IOException ignored) {
            // the app closed or reset the connection
        }
    }

    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** What was printed, decoded with the printer's charset (the SDK sends GBK text). */
    public String text(Charset charset) {
        return new String(bytes(), charset);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
