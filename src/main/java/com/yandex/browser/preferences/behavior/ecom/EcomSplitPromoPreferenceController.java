/*
 * Reads and writes a Boolean setting through N. Change callbacks are not supported:
 * onPreferenceValueChanged ignores its consumer.
 */
package com.yandex.browser.preferences.behavior.ecom;

import J.N;

import androidx.core.util.Consumer;

import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;

public final class EcomSplitPromoPreferenceController implements TypedPreferenceController {
    @Override
    public void onPreferenceValueChanged(Consumer consumer) {
    }

    @Override
    public void updatePreferenceValue(Object obj) {
        // The value must be a non-null Boolean; null throws NullPointerException, and other types
        // throw ClassCastException.
        N.M1NxTKi2(((Boolean) obj).booleanValue());
    }

    @Override
    public Object getPreferenceValue() {
        return Boolean.valueOf(N.Me9GhIZD());
    }
}
