/*
 * Exposes a default state as immutable live data that callers observe.
 */
package com.yandex.browser.bar;

import androidx.lifecycle.SafeImmutableLiveData;

public interface NavigationBarDefaultColorController {
    SafeImmutableLiveData getDefaultState();
}
