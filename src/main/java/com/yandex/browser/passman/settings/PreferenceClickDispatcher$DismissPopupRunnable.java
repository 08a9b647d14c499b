package com.yandex.browser.passman.settings;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;

/**
 * Dismisses the delete-passwords popup and forgets it. Moved, body unchanged, out of
 * com.yandex.browser.popup.ResetTaskRunnable (kind 6).
 */
final class PreferenceClickDispatcher$DismissPopupRunnable implements Runnable {
    private final ProfileInfo profileInfo;

    PreferenceClickDispatcher$DismissPopupRunnable(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    @Override
    public void run() {
        PopupWindow popup = (PopupWindow) profileInfo.mProfileInfoBridge;
        if (popup != null) {
            // The field is cleared after dismiss, so a second run does nothing.
            popup.dismiss();
            profileInfo.mProfileInfoBridge = null;
        }
    }
}
