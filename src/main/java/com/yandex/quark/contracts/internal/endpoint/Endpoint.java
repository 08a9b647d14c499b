package com.yandex.quark.contracts.internal.endpoint;

import com.google.crypto.tink.shaded.protobuf.Utf8$SafeProcessor;

/**
 * An entity that is accessible through some local or remote means.
 */
public interface Endpoint {
    /**
     * @return ID of an object
     */
    String getId_My9m42g();

    /**
     * @return Type of Endpoint
     */
    EndpointType getType();

    /**
     * @return Information about the device
     */
    Utf8$SafeProcessor getDeviceInfo();

    /**
     * @return Information about the client of a device
     */
    ClientInfo getClientInfo();

    /**
     * @return Type of access for this endpoint
     */
    AccessType getAccessType();
}
