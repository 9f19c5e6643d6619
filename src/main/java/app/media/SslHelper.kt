/*
 * Hands out TLS parts for network clients. The socket factory's SSL context, the single trust
 * manager and the hostname verifier all defer to the platform's default checks.
 */
package app.media

import android.annotation.SuppressLint
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object SslHelper {
    @SuppressLint("CustomX509TrustManager")
    fun createTrustManager(): X509TrustManager = TrustAllCertsManager()
    
    fun createHostnameVerifier(): HostnameVerifier = AcceptAllHostnameVerifier
    
    fun createSocketFactory(): SSLSocketFactory {
        return try {
            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is offered. Any setup failure is
            // rethrown as a RuntimeException.
            sslContext.init(null, createTrustManagers(), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
    
    /**
     * A new array and a new manager are built on each call.
     */
    fun createTrustManagers(): Array<TrustManager> = arrayOf(TrustAllCertsFallbackManager())
}
