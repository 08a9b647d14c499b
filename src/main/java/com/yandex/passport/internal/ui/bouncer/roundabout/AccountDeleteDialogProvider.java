/*
 * Builds and shows an account deletion confirmation dialog, turning a tap on the positive button
 * into a DeleteAccount wish sent through the stored wish source. The stored activity is the
 * dialog's host context and also resolves the default message text.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.R;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import java.util.Arrays;

public final class AccountDeleteDialogProvider {

    public final Activity activity;
    public final BouncerWishSource wishSource;

    public AccountDeleteDialogProvider(Activity activity, BouncerWishSource wishSource) {
        this.activity = activity;
        this.wishSource = wishSource;
    }

    /**
     * Shows a delete confirmation dialog. The positive button asks the bouncer to delete the
     * account; the negative button's listener does nothing.
     */
    public final void showDialog(ModernAccount account, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.passport_delete_account_dialog_title);
        String dialogMessage;
        if (message != null) {
            // A caller-supplied message is used as a format string with the primary display name
            // as its only argument, e.g. "Remove %s?" with display name "work" gives "Remove
            // work?"; a null message falls back to the resource text formatted with the same name.
            dialogMessage = String.format(message, Arrays.copyOf(new Object[]{account.getPrimaryDisplayName()}, 1));
        } else {
            dialogMessage = activity.getString(R.string.passport_delete_account_dialog_text, account.getPrimaryDisplayName());
        }
        builder.setMessage(dialogMessage);
        // The lambda captures this account, so the wish names exactly the account shown in the
        // dialog, however late the button is pressed.
        builder.setPositiveButton(R.string.passport_delete_account_dialog_delete_button, (dialog, which) -> wishSource.wish(new BouncerWish.DeleteAccount(account)));
        builder.setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
