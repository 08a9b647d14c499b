/*
 * Supplies Apache HttpClient with TLS sockets whose trust decisions come from a CustomTrustManager
 * built over the given server certificates. The constructor builds a TLS SSLContext around that
 * trust manager and uses the same strictSSLDisabled flag to pick a hostname verifier: allow-all
 * when the flag is set, strict otherwise. Both socket paths, connectSocket and the layered
 * createSocket, run that verifier on the SSL socket before returning it, so certificate trust and
 * hostname matching are governed by one flag.
 */
package ru.yandex.quasar.glagol.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import ru.yandex.json.BlockParser;

public final class CustomSSLSocketFactory extends SSLSocketFactory {
    public final javax.net.ssl.SSLSocketFactory socketFactory;
    public final X509HostnameVerifier hostVerifier;

    public CustomSSLSocketFactory(boolean strictSSLDisabled, String[] serverCertificates)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        // The superclass gets a null key store; the overrides below create every socket through
        // socketFactory instead of the inherited context.
        super((KeyStore) null);

        BlockParser cc = new BlockParser(serverCertificates);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom leave the platform defaults in place; only the
        // trust manager is replaced.
        sslContext.init(null, new TrustManager[] {new CustomTrustManager(cc, strictSSLDisabled)}, null);
        socketFactory = sslContext.getSocketFactory();
        hostVerifier = strictSSLDisabled
                ? SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER
                : SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    }

    @Override
    public Socket createSocket() throws IOException {
        return socketFactory.createSocket();
    }

    @Override
    public Socket connectSocket(Socket socket, String remoteAddress, int remotePort, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
        SSLSocket sslsock = (SSLSocket) (socket == null ? socketFactory.createSocket() : socket);

        // Binding happens only when a local address or a positive port is requested; a negative
        // port becomes 0 so the OS picks one, e.g. (addr, -1) binds to addr:0.
        if (localAddress != null || localPort > 0) {
            // we need to bind explicitly
            if (localPort < 0) {
                localPort = 0; // indicates "any"
            }
            InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
            sslsock.bind(isa);
        }

        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddr = new InetSocketAddress(remoteAddress, remotePort);

        // The connect timeout applies to the connect call; the read timeout is set only
        // afterwards, so it governs later reads.
        sslsock.connect(remoteAddr, connTimeout);
        sslsock.setSoTimeout(soTimeout);
        try {
            // If verification fails, the socket is closed before the IOException is rethrown, so
            // no connection that failed the check is handed back.
            hostVerifier.verify(remoteAddress, sslsock);
        } catch (IOException iox) {
            // close the socket before re-throwing the exception
            try {
                sslsock.close();
            } catch (Exception x) { /*ignore*/ }
            throw iox;
        }
        return sslsock;
    }

    @Override
    public Socket createSocket(Socket plain, String host, int port, boolean autoClose) throws IOException {
        // -1 means no port was given, so the HTTPS default 443 is used.
        if (port == -1) {
            port = 443;
        }
        SSLSocket sslsock = (SSLSocket) socketFactory.createSocket(plain, host, port, autoClose);
        // This socket wraps an existing connection; a failed hostname check propagates without
        // closing it here.
        hostVerifier.verify(host, sslsock);
        return sslsock;
    }

    @Override
    public X509HostnameVerifier getHostnameVerifier() {
        return hostVerifier;
    }

    @Override
    public void setHostnameVerifier(X509HostnameVerifier hostnameVerifier) {
        // Any attempt to replace the verifier throws, so the choice made in the constructor stays
        // fixed for the factory's lifetime.
        throw new IllegalArgumentException("Only strict hostname verification (default)  is supported!");
    }

}
