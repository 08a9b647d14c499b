/*
 * Inverts a native-backed boolean on both read and write, so storing true keeps false in the
 * underlying strategy, and reading that false returns true.
 */
package com.yandex.browser.preferences;

import com.yandex.yatagan.Lazy;

public final class PreferencesManager$NativeBooleanInverseStrategy extends PreferencesManager$NativeBooleanStrategy {
    public PreferencesManager$NativeBooleanInverseStrategy(PreferencesManager outer, Lazy holderFactory) {
        super(outer, holderFactory);
    }

    @Override
    public final Object retrieve(String key) {
        return !((Boolean) super.retrieve(key)).booleanValue();
    }

    @Override
    public final void store(Object value, String key) {
        super.store(!((Boolean) value).booleanValue(), key);
    }
}
