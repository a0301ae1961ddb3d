/*
 * Apache HttpClient SSL socket factory whose sockets come from a private TLS context that trusts
 * servers through SystemTrustManager, so certificate checks follow the system trust store. Sockets
 * layered over an existing connection also get the superclass's hostname verifier applied before
 * they are handed back.
 */
package com.example.litiantc_android.wxapi;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL socket factory backed by its own TLS context
 */
class SystemTrustSocketFactory extends SSLSocketFactory {
    /**
     * Field initializers run after super(truststore) returns and before the rest of the
     * constructor, so the context already exists when init is called below.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    public SystemTrustSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        // The truststore only reaches the superclass; the sockets created below come from
        // sslContext, whose trust comes solely from SystemTrustManager.
        super(truststore);
        TrustManager trustManager = new SystemTrustManager(this);
        sslContext.init(null, new TrustManager[]{trustManager}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws on a host name mismatch, so the socket is returned only when its
        // certificate matches host.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
