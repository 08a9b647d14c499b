/*
 * Supplies the texts for the password dialog used when merging key conflicts. The button, error
 * and hint strings are looked up from the Activity cast out of actionsHandler on every call. The
 * title is built once from the first remote conflict and then cached in mTitle.
 */
package com.yandex.browser.passman.conflicts;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.unlock.PasswordDialogTextProvider;
import com.yandex.yazeka.R;

import java.util.Locale;

import yads.a42;

public final class MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider implements PasswordDialogTextProvider {
    public final a42 actionsHandler;
    public String mTitle;
    public MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider(a42 actionsHandler) {
        this.actionsHandler = actionsHandler;
    }

    @Override
    public final String getCancelButtonText() {
        return ((Activity) this.actionsHandler.a).getString(R.string.bro_password_manager_unlock_by_password_dialog_btn_cancel);
    }

    @Override
    public final String getConfirmButtonText() {
        return ((Activity) this.actionsHandler.a).getString(R.string.bro_password_manager_confirm_by_password_dialog_btn_continue);
    }

    @Override
    public final String getErrorText() {
        return ((Activity) this.actionsHandler.a).getString(R.string.bro_password_manager_unlock_by_password_dialog_error_text);
    }

    @Override
    public final String getTextInputPlaceHolderText() {
        return ((Activity) this.actionsHandler.a).getString(R.string.bro_password_manager_unlock_by_password_dialog_hint);
    }

    // Text password input.
    @Override
    public final int getTextInputType() {
        // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128),
        // so the typed characters are masked.
        return 129;
    }

    @Override
    public final String getTitle() {
        Activity activity = (Activity) this.actionsHandler.a;
        // Once set, even to an empty string, mTitle is returned unchanged, so later changes to the
        // conflicts do not alter the title.
        if (this.mTitle != null) {
            return this.mTitle;
        } else {
            KeyConflictsController.KeyConflict[] keyConflicts = ((ConflictsViewModel)this.actionsHandler.d).getKeyConflictsWithoutLocal();
            // Index 0 of the trimmed array is the first remote conflict, because
            // getKeyConflictsWithoutLocal drops the local entry.
            KeyConflictsController.KeyConflict keyConflict = keyConflicts.length == 0 ? null : keyConflicts[0];
            if (keyConflict == null) {
                // With no remote conflict, the title is cached as an empty string.
                this.mTitle = "";
            } else {
                Locale locale = Locale.getDefault();
                String header = activity.getString(R.string.bro_passman_sync_merge_popup_header);
                Resources resources = activity.getResources();
                int deviceType = keyConflict.deviceType;
                String deviceTypeText;
                // Device types 1-4 are desktops, 6 is a phone, 7 is a tablet.
                if (deviceType == 1 || deviceType == 2 || deviceType == 3 || deviceType == 4) {
                    deviceTypeText = resources.getString(R.string.bro_passman_sync_merge_popup_from_pc);
                } else if (deviceType == 6) {
                    deviceTypeText = resources.getString(R.string.bro_passman_sync_merge_popup_from_phone);
                } else if (deviceType == 7) {
                    deviceTypeText = resources.getString(R.string.bro_passman_sync_merge_popup_from_tablet);
                } else {
                    // Any other value, for example 0 or 5, falls back to the generic device text.
                    deviceTypeText = resources.getString(R.string.bro_passman_sync_merge_popup_from_other);
                }
                // The header is used as the format string, with the device text as its first
                // argument and the client name as its second; deviceType 6, for example, puts the
                // phone text in the first slot.
                this.mTitle = String.format(locale, header, deviceTypeText, keyConflict.clientName);
            }
            return this.mTitle;
        }
    }
}
