/*
 * Enum of three result constants, one marked for connection-related errors.
 */
package com.yandex.iot.cherry.capabilities.push;

public enum PushStateResult {
    SUCCESS,

    /**
     * Connection-related error
     */
    CONNECTION_ERROR,

    FAILED
}
