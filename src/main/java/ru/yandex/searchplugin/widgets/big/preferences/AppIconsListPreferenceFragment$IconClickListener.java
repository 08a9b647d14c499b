package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.DialogInterface;

/**
 * The icon list's click listener. Moved, body unchanged, out of yads.x90$$ExternalSyntheticLambda0
 * (kind 26).
 */
public final class AppIconsListPreferenceFragment$IconClickListener implements DialogInterface.OnClickListener {
    public final Object f$0;

    public AppIconsListPreferenceFragment$IconClickListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A tap on an icon chooses it and closes the dialog as a positive result.
        AppIconsListPreferenceFragment fragment = (AppIconsListPreferenceFragment) this.f$0;
        fragment.mClickedItem = which;
        fragment.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
