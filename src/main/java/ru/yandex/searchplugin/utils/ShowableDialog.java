package ru.yandex.searchplugin.utils;

import android.app.Dialog;

/**
 * A created dialog handed back to its caller, who shows it through show() and may keep the holder
 * to reach the dialog later.
 */
public final class ShowableDialog {
    public final Dialog dialog;

    public ShowableDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
