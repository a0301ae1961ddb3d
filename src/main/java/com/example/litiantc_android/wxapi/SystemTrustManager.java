/*
 * Validates server certificate chains by passing them to the platform's default X509 trust
 * manager, which reads the system trust store. The default manager is looked up again on every
 * server check, so nothing is cached between handshakes, and any lookup failure surfaces as a
 * CertificateException that fails the handshake.
 */
package com.example.litiantc_android.wxapi;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks server certificates against the system trust store
 */
class SystemTrustManager implements X509TrustManager {
	/**
	 * the socket factory using this manager
	 */
    final SystemTrustSocketFactory factory;
    /**
     * constructor
     * @param factory the socket factory using this manager
     */
    SystemTrustManager(SystemTrustSocketFactory factory) {
    	this.factory = factory;
    }

    /**
     * returns the platform's default X509 trust manager
     */
    private X509TrustManager defaultManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store instead of
            // one supplied by the app.
            tmf.init((KeyStore) null);
            // Returns the first X509 trust manager the factory yields; other TrustManager kinds
            // are skipped, and finding none falls through to the exception below.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are rethrown as CertificateException so checkServerTrusted can
            // report them through its declared exception.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Any rejection by the default manager propagates as CertificateException and ends the TLS
        // handshake.
        defaultManager().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
