/*
 * Holds two ShowUndoSnackbarTracker instances that are fixed at construction and exposed as public
 * final fields. The fields are named for the dialog being shown and for the dialog being closed.
 */
package ru.yandex.searchplugin.dialog.events;

import ru.yandex.searchplugin.morda.ShowUndoSnackbarTracker;

public final class AliceDialogTrackersStorage {

    public final ShowUndoSnackbarTracker aliceDialogShownTracker;

    public final ShowUndoSnackbarTracker aliceDialogClosedTracker;

    public AliceDialogTrackersStorage(ShowUndoSnackbarTracker aliceDialogShownTracker, ShowUndoSnackbarTracker aliceDialogClosedTracker) {
        this.aliceDialogShownTracker = aliceDialogShownTracker;
        this.aliceDialogClosedTracker = aliceDialogClosedTracker;
    }
}
