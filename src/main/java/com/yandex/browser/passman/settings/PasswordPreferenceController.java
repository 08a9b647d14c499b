/*
 * Password unlock option, id 1: it inflates its own radio button and reports itself active when
 * the master password is not protected by device credentials. On selection, it asks
 * MasterPasswordStorageController to turn that protection off.
 */
package com.yandex.browser.passman.settings;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.preferences.RadioButtonUtils;
import com.yandex.yazeka.R;

import org.chromium.media.MediaDrmBridge$5;

public final class PasswordPreferenceController extends AbstractUnlockTypeController {

    public final Activity mActivity;
    public final RadioButton mPasswordPreference;
    public final MasterPasswordStorageController mMasterPasswordController;

    public PasswordPreferenceController(
            Activity activity,
            RadioGroup root,
            MasterPasswordStorageController masterPasswordController) {
        mActivity = activity;
        // Inflated with attachToRoot false, so the button is not in the group until a caller adds
        // the view returned by getView.
        mPasswordPreference = (RadioButton) activity.getLayoutInflater()
                .inflate(R.layout.bro_settings_fragment_radio_button, root, false);
        RadioButtonUtils.setDrawableEnd(mPasswordPreference);
        mPasswordPreference.setId(R.id.bro_passman_unlock_type_password_id);
        mPasswordPreference.setText(R.string.bro_passman_unlock_by_password);
        mMasterPasswordController = masterPasswordController;
    }

    @Override
    public final int getUnlockTypeId() {
        return 1;
    }

    @Override
    public final View getView() {
        return mPasswordPreference;
    }

    @Override
    public final boolean isEnabled() {
        return !MasterPasswordStorageController.isMasterPasswordProtectedByCredentials();
    }

    @Override
    public final void setLastPreferenceBackground() {
        // Used for the last row of the list, which gets the background variant without a line.
        mPasswordPreference.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
    }

    @Override
    public final void tryToSavePreference(int unlockTypeId) {
        // Every controller receives the checked id, so ids other than 1 are ignored here and left
        // to the controller that owns them.
        switch (unlockTypeId) {
            case 1:
                mMasterPasswordController.setMasterPasswordProtectedByCredentials(mActivity, false, null,
                        new MediaDrmBridge$5(this, 12));
                break;
        }
    }

    @Override
    public final void updatePreferenceValue(boolean enabled) {
        // Only true writes the preference; false leaves it unchanged, so this controller writes
        // nothing when another option wins.
        if (enabled) {
            CommonPreferences.setBoolean("master_password_is_protected_by_credentials", false);
        }
    }
}
