/*
 * Tells whether the network-missing screen should be shown or hidden.
 */
package com.yandex.iot.connectivity.presentation;

public enum NetworkMissingState {
    SHOW_NETWORK_MISSING_SCREEN,
    HIDE_NETWORK_MISSING_SCREEN;

    NetworkMissingState() {
    }
}
