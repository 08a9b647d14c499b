/*
 * A stateless reload request; the shared INSTANCE can stand for every request.
 */
package com.yandex.iot.connectivity.presentation;

public final class NetworkReloadIntent {
    public static final NetworkReloadIntent INSTANCE = new NetworkReloadIntent();
}
