/*
 * Holds a network manager together with a callback. Both references are fixed at construction, and
 * the class adds no behaviour of its own.
 */
package com.yandex.messenger.websdk.internal;

import com.yandex.onboarding.PopupRegistryLambda0;

public final class NetworkManager$doOnAvailable$listener$1 {
    public final PopupRegistryLambda0 callback;
    public final NetworkManager networkManager;

    public NetworkManager$doOnAvailable$listener$1(NetworkManager networkManager, PopupRegistryLambda0 callback) {
        this.networkManager = networkManager;
        this.callback = callback;
    }
}
