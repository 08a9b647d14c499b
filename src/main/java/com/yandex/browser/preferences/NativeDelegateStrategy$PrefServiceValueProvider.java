/*
 * Reads the value stored under a key from a supplied PrefService.
 */
package com.yandex.browser.preferences;

import org.chromium.components.prefs.PrefService;

public interface NativeDelegateStrategy$PrefServiceValueProvider {
    Object get(PrefService prefService, String key);
}
