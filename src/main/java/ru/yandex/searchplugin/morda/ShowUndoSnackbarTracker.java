package ru.yandex.searchplugin.morda;

import com.yandex.alice.storage.DialogCache;

/**
 * Delivers events to its observers; kind 9 makes DialogCache a plain observer list.
 */
public final class ShowUndoSnackbarTracker extends DialogCache {

    public ShowUndoSnackbarTracker(int kind) {
        super(kind);
    }
}
