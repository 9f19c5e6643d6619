/*
 * Connects to a network receipt printer through a printer SDK on TCP port 9100, using the address
 * in the default printer setting. setListener() creates the SDK instance. connect() blocks
 * overlapping attempts with the connecting flag and runs connectPrinter() on a background task;
 * that method queries status, rebuilds the connection when needed and reports through the
 * callback. SDK messages arrive on a main-thread handler that updates connected, which forced
 * getStatus() queries also rewrite. A subnet ping scan, confirmed by a MAC-matched UDP broadcast
 * reply, can supply a different address.
 */
package app.printer4;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.printer.sdk.PrinterSdk;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.printer3.PrinterConnection;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import print.order.PrinterInfo;
import pro.cn.com.common.log.LogUtil;

public class WifiPrinter implements PrinterConnection {
    public static final String TAG = "h0";
    public PrinterSdk printer;
    /**
     * Set under the object lock by connect() and cleared on each return path of connect() and
     * connectPrinter(); while it is true, further connect() calls only report that a connection is
     * in progress.
     */
    public volatile boolean connecting = false;
    /**
     * 是否连接成功，通过响应结果取
     */
    public boolean connected;

    /**
     * Built lazily by getConnection() and never reset, so it keeps wrapping the SDK instance that
     * existed at its first call even after connectPrinter() replaces printer.
     */
    public PrinterInfo device;

    /**
     * 打印机SDK返回消息处理
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        // Runs on the main looper. Of codes 101 to 104, only 101 marks the printer connected; 104
        // also shows a long toast asking the user to restart the device.
        @Override
        public void handleMessage(Message msg) {

            LogUtil.d(TAG, "msg.state: " + msg.what);
            switch (msg.what) {
                case 101:
                    connected = true;
                    LogUtil.d(TAG, "连接打印机成功");
                    break;
                case 102:
                    connected = false;
                    break;
                case 103:
                    connected = false;
                    break;
                case 104:
                    connected = false;
                    ToastUtil.showLong("没找到打打印机,请重启下设备");
                    break;
            }
        }
    };

    @Override
    public void open() {
    }

    @Override
    public void close() {
        // Closes the SDK connection but keeps the printer instance, so a later connect() can still
        // use it.
        if (printer != null) {
            printer.closeConnection();
        }
    }

    @Override
    public void setListener(ErrorCallback l) {
        // Acts only when the default setting is of WiFi type and has a non-empty IP. It then
        // creates the SDK instance for that IP on port 9100 and calls the listener's onError with
        // code 0 to announce a LAN device; otherwise the listener is never called.
        PrinterSetting setting = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
        if (setting != null && "PRINTER_CONNECT_TYPE_WIFI".equals(setting.getPrinterType())) {
            String ip = setting.getIp();
            if (TextUtils.isEmpty(ip)) {
                return;
            }

            printer = PrinterSdk.getPrinterInstance(ip, 9100, handler);
            l.onError(0, "发现局域网设备");

        }
    }

    @Override
    public void connect(boolean b, ResultCallback callback) {
        // The check-and-set happens under the lock so only one attempt proceeds; a concurrent
        // caller instead gets notifyConnecting() posted through TaskExecutor, which reports result
        // 3.
        synchronized (this) {
            if (connecting) {
                postTask(() -> notifyConnecting(callback));
                return;
            }
            connecting = true;
        }
        PrinterSetting setting = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
        if (setting != null && "PRINTER_CONNECT_TYPE_WIFI".equals(setting.getPrinterType())) {
            // setListener() must have created printer first; without it the attempt ends without
            // calling the callback.
            if (printer == null) {
                connecting = false;
                return;
            }

            final String ip = setting.getIp();
            final String mac = setting.getId();
            if (TextUtils.isEmpty(ip)) {
                callback.onResult(3, "未找到设备");
                connecting = false;
                return;
            }

            // The blocking work, which may ping many hosts, runs on a TaskExecutor worker, so the
            // callback is invoked from that thread.
            executeTask(() -> {
                connectPrinter(ip, mac, callback);
            });
        } else {
            connecting = false;
        }
    }

    /**
     * Scans the gateway's first three octets from .253 down to .3 with pingHosts(), then confirms
     * the hit by broadcasting the MAC and waiting 300 ms for a matching reply. An unconfirmed hit
     * becomes empty, and no hit yields null, which connectPrinter() treats like empty.
     */
    public final String findReachableIp(final String mac) {
        String ip = pingHosts(getSubnetPrefix(), 2, 253);
        LogUtil.d(TAG, "pingAll result: " + ip);
        if (!TextUtils.isEmpty(ip) && !searchByMac(mac, ip, getGateway(), getNetmask(), 300)) {
            ip = "";
        }

        return ip;
    }

    public final String getGateway() {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance2().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        int gateway = wifiManager.getDhcpInfo().gateway;
        return Formatter.formatIpAddress(gateway);
    }

    public final String getSubnetPrefix() {
        WifiManager wm = (WifiManager) BaseApplication.getInstance2().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        int gateway = wm.getDhcpInfo().gateway;
        String gatewayIp = Formatter.formatIpAddress(gateway);
        if (TextUtils.isEmpty(gatewayIp)) {
            return "";
        }

        String[] fragments = gatewayIp.split("\\.");
        if (fragments.length != 4) {
            return "";
        }
        return fragments[0] + "." + fragments[1] + "." + fragments[2] + ".";
    }

    public final String getNetmask() {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance2().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        int netmask = wifiManager.getDhcpInfo().netmask;
        return Formatter.formatIpAddress(netmask);
    }

    private static void notifyConnecting(ResultCallback l) {
        l.onResult(3, "正在连接设备！");
    }

    private void executeTask(Runnable r) {
        TaskExecutor.getInstance().execute(r);
    }

    private void postTask(Runnable r) {
        TaskExecutor.getInstance().post(r);
    }

    public final void connectPrinter(final String ip, final String mac, ResultCallback l) {
        // A forced status of 0 skips reconnection. Otherwise the old SDK connection is closed and
        // a new instance is opened. It uses a discovered address only when the configured IP
        // equals the literal compared below and discovery finds and confirms a host.
        int res = getStatus(true);
        if (res != 0) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + res);

            String realIp = "";
            try {
                realIp = "192.168.1.114".equals(ip) ? findReachableIp(mac) : "";
            } catch (RuntimeException e) {
                LogUtil.e(TAG, "findReachableIp fail.", e);
            }
            String destIp = ip;
            if (!TextUtils.isEmpty(realIp)) {
                destIp = realIp;
            }

            // Wrapped so that a failure on the stale instance does not stop the new one from being
            // created.
            try {
                printer.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }

            printer = PrinterSdk.getPrinterInstance(destIp, 9100, handler);
            try {
                // If openConnection() throws, connected keeps its previous value; the forced query
                // that follows rewrites it unless that query also throws.
                connected = printer.openConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "openConnection fail.", e);
            }

            LogUtil.d(TAG, "Connect result: " + connected);
            res = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + res);
        }

        // -2 and -4 report result 3. -3 reports result 0 with a low-paper warning, so it still
        // counts as usable. Only 0 initialises the printer before reporting success, and any other
        // value, including -1 and -999, is a generic failure.
        if (-2 == res) {
            l.onResult(3, "纸张不足或找不到设备！");
            connecting = false;
            return;
        } else if (-4 == res) {
            l.onResult(3, "盖子未盖好！");
            connecting = false;
            return;
        } else if (-3 == res) {
            l.onResult(0, "纸快用完了，请注意加纸！");
            connecting = false;
            return;
        } else if (res == 0) {
            LogUtil.d(TAG, "connect success.");
            printer.initPrinter();
            l.onResult(0, "已连接到局域网设备！");
            connecting = false;
            return;
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            l.onResult(3, "未连接局域网设备，请重试！");
            connecting = false;
        }
    }


    /**
     * With forceRefresh true the printer is always queried and connected follows the answer, except
     * that an exception leaves connected unchanged and -999 is returned. With forceRefresh false a
     * cached connected short-circuits to 0 without a query, and -999 is mapped to -1.
     */
    @Override
    public synchronized int getStatus(boolean forceRefresh) {
        // 发起查询
        if (forceRefresh) {
            int status = queryStatus();
            if (-999 != status) {
                connected = (status == 0);
            }
            return status;
        } else {
            if (connected) {
                return 0;
            }

            int status = queryStatus();
            if (-999 == status) {
                status = -1;
            }

            return status;
        }
    }


    /**
     * Returns -1 when no SDK instance exists and -999 when the SDK throws, so getStatus() can tell
     * a failed query from a reported status.
     */
    private int queryStatus() {
        int status = -1;
        try {
            status = printer != null ? printer.getCurrentStatus() : -1;
        } catch (Exception e) {
            LogUtil.e(TAG, "getCurrentStatus error.", e);
            status = -999;
        }
        return status;
    }

    @Override
    public PrinterInfo getConnection() {
        // Builds the PrinterInfo once with double-checked locking. Its name falls back from the
        // SDK-reported name to the default setting's display name, then to a fixed label.
        if (printer == null) {
            return null;
        }
        if (device == null) {
            synchronized (this) {
                if (device == null) {
                    device = new PrinterInfo(printer);
                    if (TextUtils.isEmpty(device.getName())) {
                        if (SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting() != null) {
                            device.setName(SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getDisplayName());
                        }
                    }
                    if (TextUtils.isEmpty(device.getName())) {
                        device.setName("局域网打印机");
                    }
                }
            }
        }

        return device;
    }

    /**
     * 接收设置ip应答
     */
    public final boolean receiveSetIpAck(String mac, int timeout, DatagramSocket ds) {
        // Waits up to timeout ms for one datagram, takes the first MAC-shaped token of six pairs
        // joined by ':' or '-' and compares it to mac exactly, so letter case and separators must
        // match. The finally block closes the socket, so this call consumes it; a timeout or other
        // error yields false.
        boolean flag = false;
        try {
            byte[] data = new byte[1024];
            DatagramPacket packet = new DatagramPacket(data, data.length);
            // 设置socket阻塞时间
            ds.setSoTimeout(timeout);
            ds.receive(packet);
            if (packet.getLength() == 0) {
                return flag;
            }

            String reply = new String(packet.getData(), packet.getOffset(), packet.getLength());
            LogUtil.e(TAG, "receiveSetIpData result: " + reply);
            Pattern pattern = Pattern
                    .compile("([0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z"
                            + "]{2}[:-][0-9a-zA-Z]{2})");
            Matcher matcher = pattern.matcher(reply);
            if (matcher.find() && mac.equals(matcher.group(0))) {
                flag = true;
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "receiveSetIpData error.", e);
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        return flag;
    }

    /**
     * 遍历ip，并返回结果
     */
    public final String pingHosts(String prefix, int start, int end) {
        // Tries hosts from end down to start + 1, running the system ping with 4 packets and a
        // 2-second deadline and collecting its output. The first address whose output matches the
        // 100% packet loss pattern is returned, and null if none does.
        for (int i = end; i > start; i--) {
            String ip = prefix + i;
            try {
                Process process = Runtime.getRuntime().exec("ping -c 4 -w 2 " + ip);
                // reads stdout
                InputStream inputStream = process.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer stringBuffer = new StringBuffer();
                String buffer;
                while ((buffer = reader.readLine()) != null) {
                    stringBuffer.append(buffer);
                }
                LogUtil.d(TAG, "Ping result: " + stringBuffer);
                process.destroy();
                buffer = stringBuffer.toString();
                Pattern p = Pattern.compile("100\\.?0{0,2}% packet loss");
                Matcher m = p.matcher(buffer);
                if (m.find()) {
                    return ip;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "runPingIpProcess error.", e);
            }
        }

        return null;
    }

    /**
     * 发送udp广播
     *
     * @return 返回socket
     */
    public final DatagramSocket sendBroadcast(byte[] msg) {
        // Sends one datagram to the limited broadcast address on UDP port 3289 and returns the
        // still-open socket, so the caller can receive the reply on the same local port; on
        // failure it closes the socket and returns null.
        DatagramSocket client = null;
        try {
            client = new DatagramSocket();
            InetAddress host = InetAddress.getByName("255.255.255.255");
            int port = 3289;
            client.send(new DatagramPacket(msg, msg.length, host, port));

            return client;
        } catch (Exception e) {
            e.printStackTrace();
            if (client != null) {
                client.close();
            }
        }

        return null;
    }

    public boolean searchByMac(String mac, String ip, String gateway, String netmask, int timeout) {
        String dstIp = ip;// 要设置的IP
        // Builds a 25-byte frame: 5 fixed prefix bytes, 6 MAC bytes, 4 bytes each of ip, netmask
        // and gateway, then 2 trailer bytes. mac must be dash-separated and the other addresses
        // dotted, because parseAddress() returns null for other forms and the array copies would
        // then throw.
        byte[] buf = new byte[25];
        byte[] framePrefix = {0x53, 0x50, 0x52, 0x54, 0x2D};
        byte[] tmpMac = parseAddress(mac);
        byte[] tmpIp = parseAddress(dstIp);
        byte[] tmpNetmask = parseAddress(netmask);
        byte[] tmpGateway = parseAddress(gateway);
        byte[] frameTrailer = {0x00, 0x19};
        System.arraycopy(framePrefix, 0, buf, 0, framePrefix.length);
        System.arraycopy(tmpMac, 0, buf, framePrefix.length, tmpMac.length);
        System.arraycopy(tmpIp, 0, buf, framePrefix.length + tmpMac.length, tmpIp.length);
        System.arraycopy(tmpNetmask, 0, buf, framePrefix.length + tmpMac.length + tmpIp.length,
                tmpNetmask.length);
        System.arraycopy(tmpGateway, 0, buf, framePrefix.length + tmpMac.length + tmpIp.length
                + tmpNetmask.length, tmpGateway.length);
        System.arraycopy(frameTrailer, 0, buf, framePrefix.length + tmpMac.length + tmpIp.length + tmpNetmask.length
                + tmpGateway.length, frameTrailer.length);
        DatagramSocket ds = sendBroadcast(buf);
        if (ds == null) {
            return false;
        }
        try {
            // Pauses 200 ms after sending before waiting for the reply; an interrupt only cuts the
            // pause short.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return receiveSetIpAck(mac, timeout, ds);
    }

    /**
     * 解析ip或者MAC地址
     */
    public final byte[] parseAddress(String macOrIP) {
        byte[] result = null;
        if (macOrIP != null) {
            String[] macs;
            if (macOrIP.contains("-")) {
                macs = macOrIP.split("-");
                result = new byte[6];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (byte) Integer.parseInt(macs[i], 16);
                }
            } else if (macOrIP.contains(".")) {
                macs = macOrIP.split("\\.");
                result = new byte[4];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (byte) Integer.parseInt(macs[i]);
                }
            }
        }
        return result;
    }

}
