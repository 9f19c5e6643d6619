/*
 * Acts as an X509 trust manager and hostname verifier that hands every check to the platform
 * defaults. Trust decisions go to the default X509TrustManager, which is found lazily and cached;
 * hostnames go to the default HttpsURLConnection verifier. getInstance exposes a lazily created
 * static instance. allowAllSsl builds a TLS context whose trust manager is a new instance of this
 * class and installs that context's socket factory as the HttpsURLConnection default, once per
 * instance. getSocketFactory builds a fresh context from the same trust managers and random
 * source.
 */
package app.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pro.cn.com.common.log.LogUtil;

public class AllowAllSsl implements X509TrustManager, HostnameVerifier {
    public static final String TAG = "o";
    public static final X509Certificate[] EMPTY_CERTS = new X509Certificate[0];
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private volatile X509TrustManager platformTrustManager;

    /**
     * The cached manager is read once into a local, so a concurrent write cannot change it between
     * the check and the return. If several threads make the first call at once, each may look up a
     * manager, and the last write stays.
     */
    private X509TrustManager platformTrustManager() throws CertificateException {
        X509TrustManager tm = platformTrustManager;
        if (tm != null) {
            return tm;
        }
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager candidate : tmf.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    platformTrustManager = (X509TrustManager) candidate;
                    return platformTrustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509 manager. checkClientTrusted and
        // checkServerTrusted pass this CertificateException on to their callers.
        throw new CertificateException("No X509TrustManager available");
    }

    public static AllowAllSsl instance;

    public static AllowAllSsl getInstance() {
        if (instance == null) {
            synchronized (AllowAllSsl.class) {
                if (instance == null) {
                    instance = new AllowAllSsl();
                }
            }
        }
        return instance;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // A failed lookup is reported as an empty issuer list, since this method cannot throw
            // CertificateException.
            return EMPTY_CERTS;
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session);
    }

    public SecureRandom secureRandom;
    public TrustManager[] trustManagers;

    /**
     * Ensure the SSL configuration is globally applied once (idempotent).
     */
    public void ensureAllowAll() {
        allowAllSsl();
    }

    public final void allowAllSsl() {

        LogUtil.d(TAG, "allowAllSSL.");

        // Once trustManagers is set the method returns early, so repeated calls on one instance
        // build and install the context only once.
        if (trustManagers != null) {
            return;
        }

        trustManagers = new TrustManager[]{new AllowAllSsl()};
        secureRandom = new SecureRandom();

        SSLContext createSSLContext = null;

        try {
            createSSLContext = SSLContext.getInstance("TLS");
            createSSLContext.init(null, trustManagers, secureRandom);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(createSSLContext.getSocketFactory());
    }

    public SSLSocketFactory getSocketFactory() {
        if (trustManagers == null) {
            allowAllSsl();
        }

        SSLSocketFactory ssf = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, secureRandom);
            ssf = sc.getSocketFactory();
        } catch (Exception e) {

        }
        // Returns null when creating or initialising the context throws, because the exception is
        // swallowed.
        return ssf;
    }
}
