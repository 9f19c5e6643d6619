/*
 * Checks certificate chains by forwarding every call to the platform's default X509 trust manager.
 * SslHelper.createTrustManagers supplies this class to the socket factory's SSL context.
 */
package app.media

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class TrustAllCertsFallbackManager : X509TrustManager {
    /**
     * lazy delays the factory lookup until the first check runs, then reuses the result, built
     * once even across threads.
     */
    private val delegate: X509TrustManager by lazy { platformTrustManager() }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkClientTrusted(chain, authType)
    }
    
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkServerTrusted(chain, authType)
    }
    
    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers

    private fun platformTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trust store.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory returns no X509 manager, and that
        // failure surfaces on the first certificate check.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
