package com.yandex.io;

/**
 * Receives the telemetry events of the device SDK, as a name and a value.
 */
public interface Telemetry {
    void sendEvent(String name, String value);
}
