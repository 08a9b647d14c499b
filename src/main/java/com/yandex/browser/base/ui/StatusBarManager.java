/*
 * Holds status bar color overrides, each with a source and an integer priority, and reports the
 * current override and its source; it is Observable, so listeners can register on it.
 */
package com.yandex.browser.base.ui;

import com.yandex.browser.base.utils.Observable;

public interface StatusBarManager extends Observable {
    StatusBarColorOverride getCurrent();

    StatusBarColorSource getCurrentOverrideSource();

    void putOverride(int priority, StatusBarColorSource source, StatusBarColorOverride colorOverride);

    void removeOverride(StatusBarColorSource source);
}
