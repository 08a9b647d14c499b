/*
 * Error kinds a device can report: disconnect, no network or unknown.
 */
package com.yandex.iot.media.control.core;

public enum DeviceError {
    DISCONNECT,
    NO_NETWORK,
    UNKNOWN
}
