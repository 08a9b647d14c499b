/*
 * Immutable pair of a turbo app's name and start URL, set once in the constructor.
 */
package com.yandex.browser.turboapps;

public final class TurboAppClientInfo {
    public final String name;
    public final String startUrl;

    public TurboAppClientInfo(String name, String startUrl) {
        this.name = name;
        this.startUrl = startUrl;
    }
}
