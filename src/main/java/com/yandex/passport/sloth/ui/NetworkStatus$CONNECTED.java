/*
 * Holds two separate singleton instances of a marker type that has no state or behavior.
 */
package com.yandex.passport.sloth.ui;

public final class NetworkStatus$CONNECTED {
    public static final NetworkStatus$CONNECTED INSTANCE = new NetworkStatus$CONNECTED();
    public static final NetworkStatus$CONNECTED INSTANCE$1 = new NetworkStatus$CONNECTED();
}
