/*
 * Reads and writes a typed preference value and registers a change callback. The disabled-click
 * listener is optional and null by default.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

public interface TypedPreferenceController<T> {
    void updatePreferenceValue(@NonNull T value);

    T getPreferenceValue();

    void onPreferenceValueChanged(@NonNull Consumer<T> onPreferenceValueUpdated);

    @Nullable
    default OnDisabledClickListener getOnDisabledClickListener() {
        return null;
    }
}
