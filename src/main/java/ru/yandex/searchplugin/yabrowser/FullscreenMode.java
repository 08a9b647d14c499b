/*
 * Fullscreen modes, each with a string key; the intent builder passes ordinal(), not key.
 */
package ru.yandex.searchplugin.yabrowser;

import androidx.annotation.NonNull;

public enum FullscreenMode {

    NONE(""),
    FULLSCREEN("fullscreen"),
    FULLSCREEN_STANDALONE("fullscreenStandalone");

    @NonNull
    public final String key;

    FullscreenMode(@NonNull String key) {
        this.key = key;
    }
}
