/*
 * Routes a click on one of the delete dialog's buttons to the listener held by the owning
 * controller: id 0 calls onSubmit, any other id calls onDismissed. The controller's mListener is
 * read at click time, so a listener replaced by show or cleared by dismiss takes effect without
 * rebuilding this object.
 */
package com.yandex.browser.passman;

import android.view.View;

public final class DeleteDialogButtonListener implements View.OnClickListener {
    // 0 for the submit button, anything else for the cancel button
    public final int buttonId;
    public final PassManDeleteDialogController controller;

    public DeleteDialogButtonListener(PassManDeleteDialogController controller, int i) {
        this.buttonId = i;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonId) {
            case 0:
                // A null listener, such as after dismiss has run, makes the click do nothing.
                PassManDeleteDialogController.DeleteDialogListener deleteDialogListener = this.controller.mListener;
                if (deleteDialogListener != null) {
                    deleteDialogListener.onSubmit();
                    return;
                }
                return;
            default:
                PassManDeleteDialogController.DeleteDialogListener deleteDialogListener2 = this.controller.mListener;
                if (deleteDialogListener2 != null) {
                    deleteDialogListener2.onDismissed();
                    return;
                }
                return;
        }
    }
}
