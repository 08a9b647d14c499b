package ru.yandex.searchplugin.morda;

import com.yandex.browser.base.observer.Event;

/**
 * Asks for a snackbar that offers to undo a change: undoAction reverts it, commitAction makes it
 * final once the snackbar goes without an undo.
 */
public final class ShowUndoSnackbarEvent implements Event {
    public final Runnable undoAction;
    public final Runnable commitAction;

    public ShowUndoSnackbarEvent(Runnable undoAction, Runnable commitAction) {
        this.undoAction = undoAction;
        this.commitAction = commitAction;
    }
}
