/*
 * Receives clicks on a preference, with optional hooks for being shown and for disabled clicks.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.Nullable;

public interface PreferenceController {
    void onClick();

    default void onShow() {
    }

    @Nullable
    default OnDisabledClickListener getOnDisabledClickListener() {
        return null;
    }
}
