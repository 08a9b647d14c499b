/*
 * Opens client sockets to an address that is already resolved, either plain TCP or TLS. For TLS it
 * sets SNI to the host name, completes the handshake and checks the peer certificate against that
 * same host name. The caller therefore gets a socket that is connected and, for TLS, verified.
 */
package ru.yandex.speechkit.internal;

import android.net.SSLCertificateSocketFactory;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

class TCPSocketFactory {

    @NonNull
    public static Socket createPlainSocket(@NonNull InetAddress inetAddress, int port) throws IOException {
        return new Socket(inetAddress, port);
    }

    @NonNull
    public static Socket createSSLSocket(@NonNull InetAddress inetAddress,
                                         @NonNull String host,
                                         int port) throws IOException {
        // getDefault(0) returns a factory with no handshake timeout.
        SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket socket = (SSLSocket) factory.createSocket(inetAddress, port);
        SocketUtility.enableSNI(factory, socket, host);
        // Enables every protocol the socket supports, not just the default set.
        socket.setEnabledProtocols(socket.getSupportedProtocols());
        socket.setUseClientMode(true);
        // The handshake runs now so that the session below holds the peer certificate.
        socket.startHandshake();

        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        SSLSession session = socket.getSession();
        // A mismatch throws, so no socket is returned, and MainThread counts this as a failed
        // attempt.
        if (!hostnameVerifier.verify(host, session)) {
            throw new SSLHandshakeException("Expected '" + host
                    + "'  found " + session.getPeerPrincipal());
        }
        return socket;
    }
}
