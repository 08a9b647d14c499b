/*
 * Chooses a dialog purpose code: 1 inside PassmanEncryptionSettingsActivity or when the kept
 * unlock action is 1, otherwise 0.
 */
package com.yandex.browser.passman.unlock;

import android.app.Activity;

import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity;

public final class DialogPurposeProvider {
    public final UnlockActionKeeper mUnlockActionKeeper;
    public final Activity mActivity;

    public DialogPurposeProvider(Activity activity, UnlockActionKeeper unlockActionKeeper) {
        mActivity = activity;
        mUnlockActionKeeper = unlockActionKeeper;
    }

    public final int getPuprose() {
        if (mActivity instanceof PassmanEncryptionSettingsActivity || mUnlockActionKeeper.mUnlockAction == 1) {
            return 1;
        }
        return 0;
    }
}
