/*
 * Click listener for the reinstall dialog's button. With classId 0 it dismisses the dialog, which
 * ends the process through ReinstallBrowserDialog.onDismiss.
 */
package com.yandex.browser.loader;

import android.content.DialogInterface;

public final class ReinstallBrowserDialogButtonListener implements DialogInterface.OnClickListener {
    public final int classId;
    public ReinstallBrowserDialogButtonListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Any classId other than 0 returns without dismissing; case 0 falls through to the dismiss
        // call.
        switch (this.classId) {
            default: {
                return;
            }
            case 0: 
        }
        dialogInterface.dismiss();
    }

    private void onClickPassphraseDialog(final DialogInterface dialogInterface, final int which) {
    }

}
