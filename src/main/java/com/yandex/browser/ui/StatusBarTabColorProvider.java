/*
 * Supplies a tab's status bar colour as LiveData, which StatusBarTabColorObserver reads and
 * observes.
 */
package com.yandex.browser.ui;

import androidx.lifecycle.LiveData;

import com.yandex.browser.base.ui.StatusBarColorOverride;

public interface StatusBarTabColorProvider {

    LiveData<StatusBarColorOverride> provide();
}
