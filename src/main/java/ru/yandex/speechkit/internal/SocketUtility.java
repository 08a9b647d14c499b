package ru.yandex.speechkit.internal;

import android.net.SSLCertificateSocketFactory;
import android.net.TrafficStats;

import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;

/**
 * Socket helpers shared by the speech connections.
 */
final class SocketUtility {

    private SocketUtility() {
    }

    /** Counts the socket's traffic under the calling thread's stats tag. */
    static void tagSocket(Socket socket) throws SocketException {
        TrafficStats.tagSocket(socket);
    }

    /** Sends the host name in the TLS handshake (SNI): the socket itself knows only the address. */
    static void enableSNI(SSLCertificateSocketFactory factory, SSLSocket socket, String host) {
        factory.setHostname(socket, host);
    }
}
