/*
 * Runs the chain of popups shown after a master password has been created. The constructor
 * subscribes to the ConfirmationController so it can keep the confirmed password, and it registers
 * with the activity's callback dispatcher to receive resume events. showLastPopups shows exactly
 * one popup per call, checked in order. First comes the fingerprint offer, if a fingerprint popup
 * controller is present and fingerprints are enrolled. Next comes the PIN offer, if the keyguard
 * controller reports it is available. Otherwise it shows the "password created" popup. When the
 * device-protection suggestion was shown first, onActivityResume continues the chain once the user
 * comes back to the activity.
 */
package com.yandex.browser.passman.passwordcreator;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.KeyguardDismissListener;
import com.yandex.browser.newfavorites.WebViewLambda;
import com.yandex.browser.passman.EnableDeviceProtectionSuggest;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class FinishCreationController implements ActivityPauseResume {
    public final MasterPasswordCreatorActivity mActivity;
    public final FeaturesCommon mEnableKeyguardPopup;
    public final EnableDeviceProtectionSuggest mEnableDeviceProtectionSuggest;
    /**
     * Set by the activity's onBackPressed from the result of the device-protection suggestion's
     * show(), and cleared on the next resume.
     */
    public boolean mEnableDeviceProtectionPopupShown = false;
    public final Optional mEnableFingerprintPopup;
    public final Optional mFingerprintAutoActivator;
    /**
     * Written only by the confirmation listener registered in the constructor.
     */
    public String mConfirmedMasterPassword;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public final ClidProviderHolder mSimpleDialogFactory;

    public FinishCreationController(MasterPasswordCreatorActivity masterPasswordCreatorActivity, ActivityCallbackDispatcher activityCallbackDispatcher, ConfirmationController confirmationController, MasterPasswordStorageController masterPasswordStorageController, Optional enableFingerprintPopup, FeaturesCommon featuresCommon, Optional fingerprintAutoActivator, EnableDeviceProtectionSuggest enableDeviceProtectionSuggest, ClidProviderHolder clidProviderHolder) {
        this.mActivity = masterPasswordCreatorActivity;
        this.mEnableFingerprintPopup = enableFingerprintPopup;
        this.mEnableKeyguardPopup = featuresCommon;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        this.mFingerprintAutoActivator = fingerprintAutoActivator;
        this.mEnableDeviceProtectionSuggest = enableDeviceProtectionSuggest;
        this.mSimpleDialogFactory = clidProviderHolder;
        ConfirmationController$MasterPasswordConfirmationListener listener =
                confirmedMasterPassword -> mConfirmedMasterPassword = confirmedMasterPassword;
        // Subscribes directly to the controller's observer list and is never removed here, so the
        // subscription lasts as long as both objects live.
        confirmationController.mConfirmationListeners.addObserver(listener);
        // Without this registration onActivityResume would never be called, and the chain would
        // stall after the device-protection suggestion.
        activityCallbackDispatcher.addListener(this);
    }

    public final void showMasterPasswordCreationFinishedPopup() {
        Context context = this.mActivity;
        String title = context.getString(R.string.bro_passman_master_password_created_title);
        String buttonText = context.getString(R.string.bro_passman_master_password_created_popup_button);
        // The dialog gets an empty message and two null arguments; its single button is paired
        // with a runnable constructed from the activity.
        PopupWindow popupWindow = this.mSimpleDialogFactory.create(title, "", null, buttonText, null, new MasterPasswordCreatorActivity$FinishRunnable(context));
        // The dismiss listener is set before showAtCenter so that it is already in place once the
        // popup is visible.
        popupWindow.mOnDismissListener = new WebViewLambda(context, 26);
        popupWindow.showAtCenter();
    }

    @Override
    public final void onActivityResume() {
        // For example, the suggestion appears on back and the flag is true. The user leaves and
        // returns, so this resume clears the flag and calls showLastPopups once. Later resumes do
        // nothing.
        if (this.mEnableDeviceProtectionPopupShown) {
            // The flag is cleared before the chain continues, so a resume that happens while those
            // popups are up does not start it again.
            this.mEnableDeviceProtectionPopupShown = false;
            showLastPopups();
        }
    }

    public final void showLastPopups() {
        Optional enableFingerprintPopup = this.mEnableFingerprintPopup;
        // Both conditions must hold; with no enrolled fingerprints the code falls through to the
        // keyguard branch even when the popup controller is present.
        if (enableFingerprintPopup.isPresent() && ((EnableFingerprintPopupController) enableFingerprintPopup.get()).mFingerprintValidator.hasEnrolledFingerprints()) {
            Optional fingerprintAutoActivator = this.mFingerprintAutoActivator;
            // The Optional's value field is read directly; when an auto-activator is present, the
            // preference is marked true before the offer is shown.
            if (fingerprintAutoActivator.value != null) {
                CommonPreferences.setBoolean("user_is_aware_of_fingerprint", true);
            }
            EnableFingerprintPopupController enableFingerprintPopupController = (EnableFingerprintPopupController) enableFingerprintPopup.get();
            // Built around this controller and passed as the fingerprint popup's callback, so the
            // popup's outcome is reported back here.
            SafePdfLoader safePdfLoader = new SafePdfLoader(this);
            Context context = enableFingerprintPopupController.mActivity;
            String title = context.getString(R.string.bro_passman_enable_fingerprint_title);
            String acceptText = context.getString(R.string.bro_passman_enable_fingerprint_accept_button);
            String refuseText = context.getString(R.string.bro_passman_enable_fingerprint_refuse_button);
            enableFingerprintPopupController.mPopupWithTitleDemonstrator.show(title, acceptText, refuseText, safePdfLoader);
            // Returning here keeps each call to one popup.
            return;
        }
        FeaturesCommon featuresCommon = this.mEnableKeyguardPopup;
        // FeaturesCommon carries the keyguard controller in mParamOverrideMap; when that
        // controller is unavailable, the flow goes straight to the "created" popup.
        if (!((KeyguardManagerController) featuresCommon.mParamOverrideMap).isAvailable()) {
            showMasterPasswordCreationFinishedPopup();
            return;
        }
        // The callback for the PIN offer, built around this controller.
        KeyguardDismissListener keyguardDismissListener = new KeyguardDismissListener(this, 23);
        Resources resources = (Resources) featuresCommon.mManager;
        String pinTitle = resources.getString(R.string.bro_passman_enable_pin_title);
        // The PIN offer reuses the fingerprint accept and refuse strings; only its title differs,
        // and all three come from the Resources stored in mManager.
        String pinAcceptText = resources.getString(R.string.bro_passman_enable_fingerprint_accept_button);
        String pinRefuseText = resources.getString(R.string.bro_passman_enable_fingerprint_refuse_button);
        ((SplitInstallReporter) featuresCommon.mFeatureOverrideMap).show(pinTitle, pinAcceptText, pinRefuseText, keyguardDismissListener);
    }
}
