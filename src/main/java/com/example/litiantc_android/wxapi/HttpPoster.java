/*
 * Sends one POST per call on its own HTTP client and returns the raw reply bytes. post() moves the
 * given URL onto serverBase, sets XML headers and sends the body. Its finally block shuts the
 * client's connection manager down, so no connection outlives the call. newHttpClient() builds the
 * client from a SystemTrustSocketFactory over a freshly loaded key store with strict host name
 * checks, HTTP/1.1 with UTF-8 as content charset, and schemes for http on port 80 and https on
 * port 443.
 */
package com.example.litiantc_android.wxapi;

import java.io.IOException;
import java.net.URI;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Posts a request body to WeChat's merchant API (unified order, order query) and hands back the
 * reply's bytes, or null when the reply is not 200.
 * <p>
 * The server is a setting, like the web service address in AppHelper: {@link #serverBase} gives
 * the scheme, host and port each URL is sent to, keeping the URL's path. It points at this
 * machine by default, so no run reaches an outside host; a test may point it at a server of its
 * own.
 */
public class HttpPoster {

    /** Scheme, host and port that take the place of those of each URL posted. */
    public static String serverBase = "http://127.0.0.1";

    /**
     * The entity is sent byte for byte as ISO-8859-1: the callers pass UTF-8 bytes widened to
     * chars that way.
     */
    static byte[] post(String url, String entity) throws IOException {
        // URI.create throws IllegalArgumentException for a malformed url, before any client is
        // built.
        URI uri = URI.create(url);
        String target = serverBase + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        HttpClient client = newHttpClient();
        try {
            HttpPost httpPost = new HttpPost(target);
            httpPost.setHeader("Accept", "application/xml");
            httpPost.setHeader("Content-type", "text/xml");
            // ISO-8859-1 maps each char from 0 to 255 to the byte of the same value; for example,
            // char 0xE4 becomes byte 0xE4. This is why the widened UTF-8 bytes reach the wire
            // unchanged.
            httpPost.setEntity(new StringEntity(entity, "ISO-8859-1"));
            HttpResponse response = client.execute(httpPost);
            // Any status other than 200, including other 2xx codes such as 204, gives null, and
            // the body is not read.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return null;
            }
            // The whole body is read into memory here, before the finally block closes the
            // connection.
            return EntityUtils.toByteArray(response.getEntity());
        } finally {
            // Runs on every path, including the null return and exceptions thrown by execute.
            client.getConnectionManager().shutdown();
        }
    }

    /** A client whose https connections go through SystemTrustSocketFactory. */
    private static HttpClient newHttpClient() throws IOException {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before use. load(null, null) sets it up empty.
            trustStore.load(null, null);
            SSLSocketFactory sf = new SystemTrustSocketFactory(trustStore);
            // STRICT_HOSTNAME_VERIFIER rejects a certificate that does not name the host being
            // connected to.
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            // ThreadSafeClientConnManager allows use from several threads, even though each post
            // builds and discards its own client.
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
            return new DefaultHttpClient(ccm, params);
        } catch (IOException e) {
            // An IOException from the setup is rethrown unchanged, and any other exception is
            // wrapped, so callers handle only IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
