/*
 * Exposes a default status bar color override as observable live data.
 */
package com.yandex.browser.base.ui;

import androidx.lifecycle.SafeImmutableLiveData;

public interface StatusBarDefaultColorOverride {
    SafeImmutableLiveData<StatusBarColorOverride> getDefaultColor();
}
