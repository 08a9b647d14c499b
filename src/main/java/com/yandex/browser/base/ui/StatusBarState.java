/*
 * Callback that applies one given status bar color override.
 */
package com.yandex.browser.base.ui;

public interface StatusBarState {
    void apply(StatusBarColorOverride override);
}
