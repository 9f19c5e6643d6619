/*
 * scan probes up to 253 neighbouring addresses of the first site-local IPv4 found, with a 300 ms
 * connect each on 32 threads. It returns whatever answered before timeoutMs ran out. stop and
 * release share the volatile flag and pool with a running scan, so another thread can cut it
 * short.
 */
package app.lan

import android.content.Context
import java.io.File
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 局域网打印机扫描:探测本机所在 /24 网段中开放打印端口(9100)的主机。
 * 每个结果为 "ip mac"(mac 取自 ARP 表,取不到时只有 ip)。
 */
@Suppress("UNUSED_PARAMETER")
class LanScanner(context: Context) {
    @Volatile
    private var stopped = false
    @Volatile
    private var pool: ExecutorService? = null

    fun scan(timeoutMs: Int): List<String> {
        stopped = false
        val local = localAddress() ?: return emptyList()
        val prefix = local.substringBeforeLast('.')
        val found = Collections.synchronizedList(ArrayList<String>())
        val executor = Executors.newFixedThreadPool(32)
        pool = executor
        for (i in 1..254) {
            val ip = "$prefix.$i"
            if (ip == local) continue
            executor.execute {
                // Tasks still queued after stop return without connecting; a connect already under
                // way runs to its own timeout.
                if (stopped) return@execute
                try {
                    Socket().use { it.connect(InetSocketAddress(ip, PRINTER_PORT), CONNECT_TIMEOUT_MS) }
                    val mac = arpMac(ip)
                    found.add(if (mac == null) ip else "$ip $mac")
                } catch (e: Exception) {
                }
            }
        }
        // shutdown lets queued probes go on; once timeoutMs has passed, shutdownNow drops those
        // not yet started, so a short timeout can miss hosts.
        executor.shutdown()
        try {
            executor.awaitTermination(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        executor.shutdownNow()
        // Copied under the list's lock because workers may still be adding.
        synchronized(found) { return ArrayList(found) }
    }

    fun stop() {
        stopped = true
    }

    fun release() {
        stop()
        pool?.shutdownNow()
        pool = null
    }

    private fun localAddress(): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
        for (nif in Collections.list(interfaces)) {
            if (!nif.isUp || nif.isLoopback) continue
            for (address in Collections.list(nif.inetAddresses)) {
                // Returns the site-local IPv4 of the first interface that is up and not loopback,
                // in the order the system lists them.
                if (address is Inet4Address && address.isSiteLocalAddress) return address.hostAddress
            }
        }
        return null
    }

    private fun arpMac(ip: String): String? {
        return try {
            // Skips the header row; column 0 is the IP and column 3 the hardware address, and rows
            // whose address is all zeros are passed over.
            File("/proc/net/arp").readLines().drop(1)
                .map { it.trim().split(Regex("\\s+")) }
                .firstOrNull { it.size > 3 && it[0] == ip && it[3] != "00:00:00:00:00:00" }?.get(3)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val PRINTER_PORT = 9100
        private const val CONNECT_TIMEOUT_MS = 300
    }
}
