package com.yandex.iot.cherry.js.dto.ota.check;

/**
 * Failure kinds for an update check; only these two constants exist.
 */
public enum CheckUpdatesError {
    BACKEND_ERROR,
    UNKNOWN_ERROR
}
