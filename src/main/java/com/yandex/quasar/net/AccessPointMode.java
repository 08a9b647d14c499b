/*
 * Defines three access-point modes, each pairing a string key with a three-state stop flag.
 */
package com.yandex.quasar.net;

public enum AccessPointMode {
    CONTINUE(Boolean.FALSE, "continue"),
    STOP(Boolean.TRUE, "stop"),
    /**
     * SKIP carries null rather than true or false, so readers of stopAccessPoint must handle null.
     */
    SKIP((Boolean) null, "skip");

    public final String key;
    public final Boolean stopAccessPoint;

    AccessPointMode(Boolean stopAccessPoint, String key) {
        this.key = key;
        this.stopAccessPoint = stopAccessPoint;
    }
}
