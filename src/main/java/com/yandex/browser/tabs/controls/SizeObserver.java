/*
 * Holds a reference to the controls manager that constructs it; it adds no behavior.
 */
package com.yandex.browser.tabs.controls;

public final class SizeObserver {

    public final WebContentsBrowserControlsManagerImpl impl;

    public SizeObserver(WebContentsBrowserControlsManagerImpl impl) {
        this.impl = impl;
    }
}
