package ru.yandex.quasar.glagol;

import java.io.Closeable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Returns flows of connections and discovered devices
 */
public interface ConnectionDiscovery extends Closeable {
    /**
     * @return active connections to discovered devices
     */
    StateFlow getConnections();

    /**
     * Some devices found via mDns. Can be empty
     */
    StateFlow getDiscoveredMdnsDevices();

    /**
     * Events of the connection discovery
     */
    Flow getConnectionDiscoveryEvents();
}
