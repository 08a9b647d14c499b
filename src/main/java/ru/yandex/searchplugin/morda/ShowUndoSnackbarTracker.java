package ru.yandex.searchplugin.morda;

import ru.yandex.searchplugin.event.EventObservable;

/**
 * Delivers events to its observers; kind is not used.
 */
public final class ShowUndoSnackbarTracker extends EventObservable {

    public ShowUndoSnackbarTracker(int kind) {
    }
}
