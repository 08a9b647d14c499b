package com.yandex.browser.passman.settings;

import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;

/**
 * The delete-remote-key popup's confirm action: dismisses the popup and waits for the password
 * storage. Moved, body unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 23),
 * beside its only creator.
 */
public final class PreferenceClickDispatcher$DismissRunnable implements Runnable {
    public final ProfileInfo zzb;
    public final KeyboardTeaser zza_2;

    public PreferenceClickDispatcher$DismissRunnable(ProfileInfo zzb, KeyboardTeaser zza_2) {
        this.zzb = zzb;
        this.zza_2 = zza_2;
    }

    @Override
    public final void run() {
        ProfileInfo profileInfo = this.zzb;
        PopupWindow popupWindow = (PopupWindow) profileInfo.mProfileInfoBridge;
        // The reference is cleared after dismissing, so a repeated run does not dismiss
        // the same popup again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            profileInfo.mProfileInfoBridge = null;
        }
        KeyboardTeaser keyboardTeaser = this.zza_2;
        DeleteKeyConflictController deleteKeyConflictController = (DeleteKeyConflictController) keyboardTeaser.application;
        deleteKeyConflictController.mPasswordStorageProvider.mPasswordStorage.addObserver(deleteKeyConflictController.mSingleTimeReadyListener);
    }
}
