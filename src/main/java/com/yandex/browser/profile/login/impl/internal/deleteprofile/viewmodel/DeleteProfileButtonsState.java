/*
 * Pairs each delete-button phase with the delete button's text resource and whether the delete and
 * cancel buttons are enabled. FETCHED enables both buttons, while IS_DELETING disables both and
 * uses the in-progress text.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel;

import com.yandex.yazeka.R;

public enum DeleteProfileButtonsState {
    FETCHED(R.string.profile_login_delete_profile_button_text, true, true),
    IS_DELETING(R.string.profile_login_delete_profile_button_delete_in_progress_text, false, false);

    public final boolean cancelButtonEnabled;
    public final int deleteButtonTextRes;
    public final boolean deleteButtonEnabled;

    DeleteProfileButtonsState(int deleteButtonTextRes, boolean deleteButtonEnabled, boolean cancelButtonEnabled) {
        this.deleteButtonEnabled = deleteButtonEnabled;
        this.cancelButtonEnabled = cancelButtonEnabled;
        this.deleteButtonTextRes = deleteButtonTextRes;
    }
}
