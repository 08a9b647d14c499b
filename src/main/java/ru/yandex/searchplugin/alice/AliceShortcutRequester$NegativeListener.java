package ru.yandex.searchplugin.alice;

import android.content.DialogInterface;

import ru.yandex.searchplugin.settings.AliceIconDialogController;

/**
 * The add-Alice-icon dialog's "no" button (and its cancel). Moved, body unchanged, out of
 * yads.x90$$ExternalSyntheticLambda0 (kind 24).
 */
public final class AliceShortcutRequester$NegativeListener implements DialogInterface.OnClickListener {
    public final Object f$0;

    public AliceShortcutRequester$NegativeListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // As on the positive button, the showing flag is cleared.
        ((AliceIconDialogController) this.f$0).mIsConfirmAliceIconShowing = false;
    }
}
