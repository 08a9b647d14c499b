package com.yandex.iot.cherry;

/**
 * Has no fields or behavior.
 */
public final class IotSatelliteCapabilities {
}
