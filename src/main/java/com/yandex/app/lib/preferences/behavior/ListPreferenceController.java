/*
 * Supplies the entry labels, entry values and current index for a list preference, and receives
 * the picked value.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;

public interface ListPreferenceController {
    void updatePreferenceValue(@NonNull String keyValue);

    @NonNull
    CharSequence[] getEntries();

    @NonNull
    CharSequence[] getEntryValues();

    int getValueIndex();
}
