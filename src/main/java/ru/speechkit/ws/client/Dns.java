/*
 * Resolves a host to addresses, reporting resolution state changes to a listener.
 */
package ru.speechkit.ws.client;

import java.net.InetAddress;

public interface Dns {
    InetAddress[] resolve(String host, StateListener listener) throws Exception;

    public interface StateListener {
        void onDnsStateChanged(String state);
    }
}
