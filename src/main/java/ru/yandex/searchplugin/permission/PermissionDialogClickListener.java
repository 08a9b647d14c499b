/*
 * Dialog button listener whose classId picks the behavior: mode 0 runs the stored runnable on any
 * button, while other modes run it only for the negative button.
 */
package ru.yandex.searchplugin.permission;

import android.content.DialogInterface;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Runnable runnable;

    public PermissionDialogClickListener(Runnable runnable, int i) {
        this.classId = i;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 ignores which button was pressed. Any other classId runs the runnable only when i
        // is -2 (DialogInterface.BUTTON_NEGATIVE), so positive (-1) and neutral (-3) clicks do
        // nothing. A null runnable is skipped in both modes.
        switch (this.classId) {
            case 0:
                Runnable runnable = this.runnable;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                if (i == -2) {
                    Runnable runnable2 = this.runnable;
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
