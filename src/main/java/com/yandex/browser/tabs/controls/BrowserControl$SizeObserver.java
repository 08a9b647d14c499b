/*
 * Callback a control runs after its visibility or size state changes.
 */
package com.yandex.browser.tabs.controls;

public interface BrowserControl$SizeObserver {
    void onControlSizeChanged();
}
