/*
 * Error value carrying only a message, used for every failure of the spotter operations.
 */
package com.yandex.quark.spotter;

public final class SpotterError$StopFailed {

    public SpotterError$StopFailed(String message) {
        this.message = message;
    }

    public final String message;
}
