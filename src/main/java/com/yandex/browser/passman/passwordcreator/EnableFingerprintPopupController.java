/*
 * Bundles the activity, a fingerprint validator and a popup-showing helper.
 * FinishCreationController.showLastPopups reads these to decide whether to offer fingerprint
 * unlock, and to show that popup with strings from the activity.
 */
package com.yandex.browser.passman.passwordcreator;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.passman.FingerprintValidator;

public final class EnableFingerprintPopupController {
    public final MasterPasswordCreatorActivity mActivity;
    public final FingerprintValidator mFingerprintValidator;
    public final SplitInstallReporter mPopupWithTitleDemonstrator;

    public EnableFingerprintPopupController(MasterPasswordCreatorActivity masterPasswordCreatorActivity, SplitInstallReporter splitInstallReporter, FingerprintValidator fingerprintValidator) {
        this.mActivity = masterPasswordCreatorActivity;
        this.mPopupWithTitleDemonstrator = splitInstallReporter;
        this.mFingerprintValidator = fingerprintValidator;
    }
}
