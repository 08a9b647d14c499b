/*
 * Writes a value under a key into a supplied PrefService.
 */
package com.yandex.browser.preferences;

import org.chromium.components.prefs.PrefService;

public interface NativeDelegateStrategy$PrefServiceValueSetter {

    void set(PrefService prefService, String key, Object value);
}
