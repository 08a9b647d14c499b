/*
 * A settings preference for one password's detail screen that opens PasswordDetailFragment and
 * cannot render a view of its own. Its title depends on mPasswordForm, and mIsStandaloneEditMode
 * makes storage updates finish the activity.
 */
package com.yandex.browser.passman.password.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.preferences.fragments.PasswordDetailFragment;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.yazeka.R;

public final class PasswordDetailViewModel extends Preference {
    public PasswordForm mPasswordForm;
    public boolean mIsStandaloneEditMode;

    @Override
    public final Class getFragment() {
        return PasswordDetailFragment.class;
    }

    @Override
    public final CharSequence getTitle() {
        // Checked in order: no form gives the passwords list title, an unsaved form the new-form
        // title, a secure note its origin, and anything else its authority.
        if (this.mPasswordForm == null) {
            return this.mAppContext.getString(R.string.bro_settings_main_my_passwords);
        }
        if (!this.mPasswordForm.mIsSaved) {
            return this.mAppContext.getString(R.string.bro_password_manager_new_form_title);
        }
        if (this.mPasswordForm.mIsSecureNote) {
            return this.mPasswordForm.mOriginForDisplay;
        }
        return this.mPasswordForm.getAuthorityForDisplay();
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        throw new UnsupportedOperationException("Can't get view for password detail preference.");
    }

    public PasswordDetailViewModel(Context context) {
        super(context);
    }
}
