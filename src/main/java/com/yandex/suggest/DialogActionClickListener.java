/*
 * Closes a dialog on a button click according to a fixed action id. Ids 1 to 4 and 7 to 9 cancel
 * it, 5 and 6 do nothing, and 0 or any other id dismisses it.
 */
package com.yandex.suggest;

import android.content.DialogInterface;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogActionClickListener(int actionId) {
        this.actionId = actionId;
    }

    private void onDefaultDownloadDirectoryDialogClick(DialogInterface dialogInterface, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Per the Android DialogInterface contract, cancel also triggers the dialog's cancel
        // listener, while dismiss does not. The clicked button, which, plays no part in the
        // choice.
        switch (this.actionId) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                dialogInterface.cancel();
                return;
            case 8:
                dialogInterface.cancel();
                return;
            case 9:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
