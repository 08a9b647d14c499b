/*
 * Handles the password dialog's button clicks through the controller stored in
 * SplitInstallReporter.reporter. Type 0 reads the typed password and passes it to the master
 * password applier together with a callback built on the controller. Any other type reports
 * failure to the body listener. Both paths do nothing when their target has been cleared to null.
 */
package com.yandex.browser.passman.unlock;

import android.view.View;
import android.widget.EditText;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.passman.PasswordApplier;
import com.yandex.browser.ui.NavigationBarSystemState;

import org.chromium.media.MediaDrmBridge$5;

public final class PasswordDialogClickListener implements View.OnClickListener {

    // 0 applies the entered master password, any other value cancels the dialog.
    public final int type;
    public final SplitInstallReporter listener;

    public PasswordDialogClickListener(SplitInstallReporter listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PasswordDialogBodyController controller = (PasswordDialogBodyController)
                        listener.reporter;
                PasswordDialogBodyViewController bodyViewController = controller.mDialogViewController;
                NavigationBarSystemState viewHolder = bodyViewController.mDialogViewHolder;
                // Without a view holder, for example before init, the password is the empty
                // string.
                String password = viewHolder == null ? ""
                        : ((EditText) viewHolder.animator).getText().toString();
                PasswordApplier masterApplier = controller.mMasterPasswordApplier;
                // The applier is null until something outside the shown code sets it, and again
                // after activity destroy. In both cases the click is ignored.
                if (masterApplier != null) {
                    masterApplier.applyMasterPassword(new MediaDrmBridge$5(controller, 14), password);
                }
                return;
            }
            default: {
                DialogBodyListener bodyListener =
                        ((PasswordDialogBodyController) listener.reporter).mBodyListener;
                if (bodyListener != null) {
                    bodyListener.onFail();
                }
                return;
            }
        }
    }
}
