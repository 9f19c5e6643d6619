/*
 * Verifies hostnames by passing every check to the platform's default HttpsURLConnection verifier,
 * which is captured once when this object first loads.
 */
package app.media

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object AcceptAllHostnameVerifier : HostnameVerifier {
    private val platformVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        platformVerifier.verify(hostname, session)
}
