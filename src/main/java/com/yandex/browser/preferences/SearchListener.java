/*
 * Listener for typed query text; its enable and disable hooks default to no-ops.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;

public interface SearchListener {
    void onTextInput(@NonNull String query);

    default void onEnabled() {}

    default void onDisabled() {}
}
