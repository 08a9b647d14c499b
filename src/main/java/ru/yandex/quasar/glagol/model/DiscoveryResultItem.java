package ru.yandex.quasar.glagol.model;

import java.net.URI;

/**
 * A device found by discovery. isIntroduced returns a boxed Boolean, so its type allows null.
 */
public interface DiscoveryResultItem {
    URI getUri();

    String getDeviceId();

    String getPlatform();

    String getName();

    String getCertificate();

    String getServiceName();

    /**
     * Whether device is shared.
     */
    boolean getShared();

    /**
     * Whether device is accessible.
     */
    boolean isAccessible();

    /**
     * Whether device is introduced to account.
     */
    Boolean isIntroduced();

    DeviceId getId();
}
