/*
 * Empty class with only a no-argument constructor, holding no state.
 */
package com.yandex.browser.utils;

public final class MainActivityStatusFetcher {
    public MainActivityStatusFetcher() {
        super();
    }
}
