package com.yandex.iot.glagol.js;

/**
 * Discovery of glagol devices that the host app may provide to the JavaScript handlers; EMPTY
 * provides none.
 */
public interface GlagolDiscovery {
    GlagolDiscovery EMPTY = new GlagolDiscovery() {
    };
}
