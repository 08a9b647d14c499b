/*
 * Holds a Keyguard unlock outcome until the master password protection state is known, then
 * forwards it to the passwords screen. The constructor restores the in-progress flag, registers
 * the kind-0 observer with the keyguard controller and starts the protection check. Both the
 * observer and the check's callback store their value and then call applyUnlockResult, so the
 * result can be applied whichever of the two arrives second. Applying stops the fragment
 * controller's storage unlock listening. It then either marks the unlock controller unlocked and
 * shows the screen, or reports the failure.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.yatagan.Optional;

import org.chromium.base.Callback;

/**
 * Применяет результат авторизации через Keyguard к экрану паролей.
 */
public final class PassmanFragmentKeyguardController {

    @NonNull
    public final KeyguardManagerController mKeyguardController;
    @NonNull
    public final Activity mActivity;
    /**
     * Wraps onIsProtectedLoaded. The constructor passes it to the protection check, and the answer
     * fills mIsMasterPasswordProtected.
     */
    @NonNull
    public final CancelableCallback mCheckMasterPasswordProtectionCallback = new CancelableCallback((Callback<Boolean>) this::onIsProtectedLoaded, null);
    @NonNull
    public Optional<Boolean> mIsMasterPasswordProtected = Optional.empty();
    /**
     * Stays empty until the observer reports: true on success, false on cancel. It is never reset
     * here, so a later call can apply it again.
     */
    @NonNull
    public Optional<Boolean> mUnlockResult = Optional.empty();
    @Nullable
    public WebViewLambda5 mKeyguardAuthListener;
    @NonNull
    public final PassmanFragmentKeyguardController$KeyguardObserver mKeyguardObserver =
            new PassmanFragmentKeyguardController$KeyguardObserver(this, 0);
    /**
     * Запущена ли авторизация через Keyguard; восстанавливается из сохранённого состояния.
     */
    public boolean mIsAuthInProgress = false;

    public PassmanFragmentKeyguardController(@NonNull final Activity activity,
                                             @NonNull final KeyguardManagerController keyguardController,
                                             @NonNull final MasterPasswordStorageController masterPasswordStorageController,
                                             @Nullable final Bundle savedInstance) {
        mActivity = activity;
        mKeyguardController = keyguardController;
        if (savedInstance != null) {
            // The flag is restored after recreation, so a Keyguard prompt started before
            // recreation can still have its result applied.
            mIsAuthInProgress = savedInstance.getBoolean(
                    "com.yandex.browser.passman.PassmanFragmentKeyguardController.auth_in_progress");
        }
        mKeyguardController.mResultObserverList.addObserver(mKeyguardObserver);
        masterPasswordStorageController.checkIsProtectedByMasterPassword(mCheckMasterPasswordProtectionCallback);
    }

    public void applyUnlockResult() {
        // The flag is read before it may be cleared, so the check further down still sees whether
        // authorization was in progress for this call.
        final boolean isAuthInProgress = mIsAuthInProgress;
        // The flag is cleared only when both values are known, even if a check below then returns
        // early. While either value is empty, the flag is kept for the next call.
        if (mIsMasterPasswordProtected.isPresent() && mUnlockResult.isPresent()) {
            mIsAuthInProgress = false;
        }
        // An unknown protection state counts as protected. Until the check answers, the result is
        // therefore held back unless the PIN preference is set.
        if (mIsMasterPasswordProtected.orElse(true)
                && !CommonPreferences.getBoolean("master_password_is_protected_by_pin", false)) {
            // Мастер пароль не защищён PIN кодом - результат Keyguard'а не применяется.
            return;
        }
        if (!mUnlockResult.isPresent()) {
            return;
        }
        final boolean isUnlocked = mUnlockResult.get();
        // Example: protection false, PIN preference false and flag false returns here. With the
        // PIN preference true, both this guard and the earlier one are passed.
        if (!isAuthInProgress && !CommonPreferences.getBoolean("master_password_is_protected_by_pin", false)) {
            // Авторизация не запускалась - результат не применяем.
            return;
        }
        // Without a listener nothing is shown, but the stored result remains for a later call.
        if (mKeyguardAuthListener != null) {
            final boolean isMasterPasswordProtected = mIsMasterPasswordProtected.orElse(true);
            // The listener's target is cast to PassmanFragmentController. The failure path passes
            // the protection flag, which is again true when the state is unknown.
            final PassmanFragmentController controller = (PassmanFragmentController) mKeyguardAuthListener.target;
            controller.stopStorageUnlockListening();
            if (isUnlocked) {
                // The unlock controller is optional. When it is absent, only the screen is shown.
                final Object unlockController = controller.mUnlockController.value;
                if (unlockController != null) {
                    ((PasswordsUnlockController) unlockController).mIsUnlocked = true;
                }
                controller.mPassmanFragment.showScreen();
            } else {
                controller.mAuthFailListener.onKeyguardAuthFailed(isMasterPasswordProtected);
            }
        }
    }

    /**
     * Runs when the protection check answers. Reapplying covers the case where the Keyguard result
     * arrived first.
     */
    private void onIsProtectedLoaded(final boolean isProtected) {
        mIsMasterPasswordProtected = Optional.of(isProtected);
        applyUnlockResult();
    }
}
