/*
 * Serves two unlock options from one class, fixed by the constructor. Variant 0 is the PIN or
 * gesture option with id 3 and the pin preference key; variant 1 is the fingerprint option with id
 * 2 and the touch_id key. isEnabled treats the option as active only when its stored flag,
 * credential protection and the device capability all hold. tryToSavePreference checks the device
 * first. It then either shows the enable-protection dialog and reports failure to observers, or
 * turns on credential protection with a result callback.
 */
package com.yandex.browser.passman.settings;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.passman.FingerprintValidator;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.unlock.ConfirmCredentialController;
import com.yandex.browser.preferences.RadioButtonUtils;
import com.yandex.yazeka.R;

import org.chromium.media.MediaDrmBridge$5;

public final class PinPreferenceController extends AbstractUnlockTypeController {

    // 0 — разблокировка PIN-кодом, 1 — разблокировка отпечатком пальца
    public final int mVariant;
    public final RadioButton mPinPreference;
    public final Activity mActivity;
    public final YandexTabImpl mEnableDeviceProtectionDialog;
    public final MasterPasswordStorageController mMasterPasswordController;
    /**
     * Holds a FingerprintValidator for variant 1 and a ConfirmCredentialController for variant 0;
     * the methods cast it according to mVariant.
     */
    public final Object mConfirmCredentialController;

    /**
     * Fingerprint variant. Here the validator comes before the dialog, while the PIN constructor
     * takes the dialog first.
     */
    public PinPreferenceController(Activity activity, RadioGroup root,
            FingerprintValidator fingerprintValidator, YandexTabImpl dialog,
            MasterPasswordStorageController masterPasswordController) {
        mVariant = 1;
        mActivity = activity;
        mConfirmCredentialController = fingerprintValidator;
        mEnableDeviceProtectionDialog = dialog;
        mMasterPasswordController = masterPasswordController;
        // Both constructors inflate the same layout and differ only in text and view id. That id
        // is what UnlockTypeCheckedListener compares with checkedId.
        mPinPreference = (RadioButton) activity.getLayoutInflater()
                .inflate(R.layout.bro_settings_fragment_radio_button, root, false);
        RadioButtonUtils.setDrawableEnd(mPinPreference);
        mPinPreference.setText(R.string.bro_settings_encryption_fingerprint_unlock);
        mPinPreference.setId(R.id.bro_passman_unlock_type_fingerprint_id);
    }

    public PinPreferenceController(Activity activity, RadioGroup root,
            YandexTabImpl dialog, ConfirmCredentialController pinController,
            MasterPasswordStorageController masterPasswordController) {
        mVariant = 0;
        mActivity = activity;
        mMasterPasswordController = masterPasswordController;
        mConfirmCredentialController = pinController;
        mEnableDeviceProtectionDialog = dialog;
        mPinPreference = (RadioButton) activity.getLayoutInflater()
                .inflate(R.layout.bro_settings_fragment_radio_button, root, false);
        RadioButtonUtils.setDrawableEnd(mPinPreference);
        mPinPreference.setText(R.string.bro_passman_unlock_by_gesture);
        mPinPreference.setId(R.id.bro_passman_unlock_type_pin_id);
    }

    @Override
    public final int getUnlockTypeId() {
        // Any variant other than 0 maps to id 2.
        switch (mVariant) {
            case 0:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public final View getView() {
        return mPinPreference;
    }

    @Override
    public final boolean isEnabled() {
        switch (mVariant) {
            case 0: {
                // A stored pin flag is not enough: if credential protection is off or the keyguard
                // is not available, the PIN option reads as inactive.
                final boolean pinIsUsed = CommonPreferences.getBoolean("master_password_is_protected_by_pin", false);
                return pinIsUsed && MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()
                        && ((ConfirmCredentialController) mConfirmCredentialController).mKeyguardManagerController
                                .isAvailable();
            }
            default: {
                // The fingerprint option also needs the sensor to be available and at least one
                // enrolled fingerprint.
                final FingerprintValidator fingerprintValidator = (FingerprintValidator) mConfirmCredentialController;
                final boolean fingerprintIsUsed =
                        CommonPreferences.getBoolean("master_password_is_protected_by_touch_id", false);
                return fingerprintIsUsed && MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()
                        && fingerprintValidator.isAvailable()
                        && fingerprintValidator.hasEnrolledFingerprints();
            }
        }
    }

    @Override
    public final void setLastPreferenceBackground() {
        mPinPreference.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
    }

    @Override
    public final void tryToSavePreference(int unlockTypeId) {
        // Each variant reacts only to its own id, 3 for PIN and 2 for fingerprint; other ids pass
        // through untouched.
        switch (mVariant) {
            case 0:
                switch (unlockTypeId) {
                    case 3:
                        final boolean keyguardAvailable = ((ConfirmCredentialController) mConfirmCredentialController)
                                .mKeyguardManagerController.isAvailable();
                        // Without an available keyguard, the user sees the enable-protection
                        // dialog and notifyCheckedChangeFailed makes observers restore the
                        // previous choice.
                        if (!keyguardAvailable) {
                            final String title = mActivity.getString(R.string.bro_passman_enable_keyguard_dialog_pin_title);
                            final String description = mActivity.getString(R.string.bro_passman_enable_keyguard_dialog_pin_description);
                            mEnableDeviceProtectionDialog.showDialog(title, description);
                            notifyCheckedChangeFailed();
                        } else {
                            mMasterPasswordController.setMasterPasswordProtectedByCredentials(mActivity, true, null,
                                    new MediaDrmBridge$5(this, 13));
                        }
                        break;
                }
                break;
            default:
                switch (unlockTypeId) {
                    case 2:
                        final boolean hasEnrolledFingerprints =
                                ((FingerprintValidator) mConfirmCredentialController).hasEnrolledFingerprints();
                        if (!hasEnrolledFingerprints) {
                            final String title = mActivity.getString(R.string.bro_passman_enable_keyguard_dialog_fingerprint_title);
                            final String description = mActivity.getString(R.string.bro_passman_enable_keyguard_dialog_fingerprint_description);
                            mEnableDeviceProtectionDialog.showDialog(title, description);
                            // The touch_id flag is cleared together with the failure notice, so no
                            // fingerprint choice stays stored after a failed attempt.
                            CommonPreferences.setBoolean("master_password_is_protected_by_touch_id", false);
                            notifyCheckedChangeFailed();
                        } else {
                            // The same callback serves both paths. If credential protection is
                            // already on, it is invoked at once with TRUE and the storage
                            // controller is not called. Otherwise it is wrapped and handed to
                            // setMasterPasswordProtectedByCredentials.
                            final MediaDrmBridge$5 callback = new MediaDrmBridge$5(this, 11);
                            if (!MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()) {
                                mMasterPasswordController.setMasterPasswordProtectedByCredentials(mActivity, true, null,
                                        new MediaDrmBridge$5(callback, 10));
                            } else {
                                callback.onResult(Boolean.TRUE);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public final void updatePreferenceValue(boolean enabled) {
        // Unlike the password option, both true and false are written, so losing the selection
        // clears this option's flag.
        switch (mVariant) {
            case 0:
                CommonPreferences.setBoolean("master_password_is_protected_by_pin", enabled);
                break;
            default:
                CommonPreferences.setBoolean("master_password_is_protected_by_touch_id", enabled);
                break;
        }
    }
}
