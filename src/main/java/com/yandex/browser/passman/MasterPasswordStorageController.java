/*
 * Coordinates access to master-password-protected storage. It keeps a list of
 * MasterPasswordObserver instances, asks the MapiClientImpl in mMasterPasswordFlow.reader for
 * protection status, and requests the master password through a credentials dialog or a native
 * applier. Credential protection lives in preferences as a boolean flag plus the password saved by
 * MasterPasswordHolder. Enabling it chains MasterPasswordRequestCallback into
 * MasterPasswordCallbackHandler, which sets both values; that handler and
 * MasterPasswordResultCallback also read this class's fields to notify observers and reset state.
 */
package com.yandex.browser.passman;

import java.util.concurrent.atomic.AtomicBoolean;
import J.N;

import android.app.Activity;
import android.app.Application;


import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.passwordlist.PasswordListViewController$2;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.browser.utils.TabMovingDelegate;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList;
import org.chromium.base.RequiredCallback;
import org.chromium.media.MediaDrmSessionManager$1;

public final class MasterPasswordStorageController implements Observable {
    public final ScreenLockWatcher mScreenLockWatcher;
    public final UnlockManagerDispatcher mUnlockManagerDispatcher;
    public final UnlockResultHolder mUnlockResultHolder;
    public final MasterPasswordController mMasterPasswordControllerDelegate;
    /**
     * Callback classes iterate this list to deliver unlock, reset and not-encrypted events.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * MasterPasswordResultCallback kind 0 sets this back to false.
     */
    public final AtomicBoolean mMasterPasswordCreationMonitor = new AtomicBoolean(false);
    public final Application mApplication;
    public final TabMovingDelegate mMasterPasswordFlow;
    /**
     * MasterPasswordCallbackHandler registers this again with mScreenLockWatcher after each
     * successful unlock.
     */
    public final PasswordListViewController$2 mScreenStateObserver = new PasswordListViewController$2(this, 2);
    public final MasterPasswordReceivingMonitor mReceivingMonitor;
    public final MasterPasswordHolder mMasterPasswordHolder;
    /**
     * MasterPasswordCallbackHandler resets this to false on a successful unlock.
     */
    public boolean mWasScreenRecentlyLocked;

    public MasterPasswordStorageController (
            Application application,
            MasterPasswordController masterPasswordControllerDelegate,
            ScreenLockWatcher screenLockWatcher,
            UnlockResultHolder unlockResultHolder,
            UnlockManagerDispatcher unlockManagerDispatcher,
            MasterPasswordReceivingMonitor receivingMonitor,
            TabMovingDelegate masterPasswordFlow,
            MasterPasswordHolder masterPasswordHolder) {
        this.mApplication = application;
        this.mUnlockManagerDispatcher = unlockManagerDispatcher;
        this.mUnlockResultHolder = unlockResultHolder;
        this.mScreenLockWatcher = screenLockWatcher;
        this.mReceivingMonitor = receivingMonitor;
        this.mMasterPasswordFlow = masterPasswordFlow;
        this.mMasterPasswordHolder = masterPasswordHolder;
        this.mMasterPasswordControllerDelegate = masterPasswordControllerDelegate;
        // The controller is added to the master-password controller's observers during
        // construction.
        MasterPasswordStorageController$MasterPasswordControllerObserver observer = new MasterPasswordStorageController$MasterPasswordControllerObserver(this);
        masterPasswordControllerDelegate.mObservers.addObserver(observer);
    }

    public final void addObserver(MasterPasswordObserver observer) {
        mObservers.addObserver(observer);
    }

    public final void removeObserver(MasterPasswordObserver observer) {
        mObservers.removeObserver(observer);
    }

    /**
     * The untyped Observable overloads cast their argument, so passing anything other than a
     * MasterPasswordObserver throws ClassCastException.
     */
    @Override
    public final void addObserver(Object observer) {
        addObserver((MasterPasswordObserver) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        removeObserver((MasterPasswordObserver) observer);
    }

    /**
     * This and the next method send the same status request; only the value given to
     * RequiredCallback differs, 1 here and 2 below.
     */
    public final void checkIsProtectedAndLocked(Callback callback) {
        ((MapiClientImpl) this.mMasterPasswordFlow.reader).getMasterPasswordProtectionStatus(new RequiredCallback(callback, 1));
    }

    public final void checkIsProtectedByMasterPassword(Callback callback) {
        ((MapiClientImpl) this.mMasterPasswordFlow.reader).getMasterPasswordProtectionStatus(new RequiredCallback(callback, 2));
    }

    /**
     * The status request is answered by MasterPasswordFlowUnlockCallback kind 0, which receives
     * the flow, the wrapped activity and the caller's callback.
     */
    public final void requestAccessToPasswordStorageSettings(Activity activity, Callback callback) {
        ActivityHolder activityHolder = new ActivityHolder(activity);
        ((MapiClientImpl) this.mMasterPasswordFlow.reader).getMasterPasswordProtectionStatus(new MasterPasswordFlowUnlockCallback(this.mMasterPasswordFlow, activityHolder, callback, 0));
    }

    /**
     * If the flow returns a non-null string from getMasterPasswordProtectedByCredentials, the
     * credentials dialog is shown with reason `i`. Otherwise a native applier is created for `i`
     * and the password is requested directly. Both paths share the same prompt callback.
     */
    public final void requestMasterPassword(Activity activity, int i, Callback callback) {
        ActivityHolder activityHolder = new ActivityHolder(activity);

        MasterPasswordPromptCallback masterPasswordPromptCallback = new MasterPasswordPromptCallback(this, activityHolder);
        String masterPasswordProtectedByCredentials = this.mMasterPasswordFlow.getMasterPasswordProtectedByCredentials();
        if (masterPasswordProtectedByCredentials != null) {
            MapiClientImpl reader = (MapiClientImpl) this.mMasterPasswordFlow.reader;
            reader.presentUnlockByCredentialsDialog(activityHolder, i, new MasterPasswordFlowCredentialsCallback(this.mMasterPasswordFlow, callback, i, activityHolder, masterPasswordPromptCallback), masterPasswordPromptCallback);
            return;
        }
        MasterPasswordController masterPasswordControllerDelegate = (MasterPasswordController) ((MapiClientImpl) this.mMasterPasswordFlow.reader).baseClient;
        this.mMasterPasswordFlow.requestMasterPasswordDirectly((MasterPasswordApplier) N.MUJdkob2(masterPasswordControllerDelegate.mNativeMasterPasswordController, masterPasswordControllerDelegate, i), activityHolder, callback, masterPasswordPromptCallback);
    }

    public final void setMasterPasswordProtectedByCredentials(Activity activity, boolean protectedByCredentials, String masterPassword, Callback callback) {
        if (protectedByCredentials) {
            // Whichever path runs next, this handler is what stores the password and sets the
            // protection flag once a password is available.
            MasterPasswordCallbackHandler masterPasswordCallbackHandler = new MasterPasswordCallbackHandler(this, callback, 0);
            if (masterPassword != null) {
                // A known password is first applied through an applier created with 10. The
                // outcome goes to request callback kind 0: on true it passes the password to the
                // handler, and on false it prompts the user.
                MasterPasswordRequestCallback masterPasswordRequestCallback = new MasterPasswordRequestCallback(this, masterPassword, activity, masterPasswordCallbackHandler, 0);
                MasterPasswordController masterPasswordControllerDelegate = (MasterPasswordController) ((MapiClientImpl) this.mMasterPasswordFlow.reader).baseClient;
                MasterPasswordApplier masterPasswordApplier = (MasterPasswordApplier) N.MUJdkob2(masterPasswordControllerDelegate.mNativeMasterPasswordController, masterPasswordControllerDelegate, 10);
                masterPasswordApplier.applyMasterPassword(new MediaDrmSessionManager$1(1, masterPasswordApplier, masterPasswordRequestCallback), masterPassword);
                return;
            }
            // Without a password, settings access is requested first. Request callback kind 1 then
            // receives a (password, granted) pair and either reports false, passes the password to
            // the handler or prompts.
            requestAccessToPasswordStorageSettings(activity, new MasterPasswordRequestCallback(this, callback, activity, masterPasswordCallbackHandler, 1));
            return;
        }
        // Turning protection off clears the flag and the stored password, then reports true
        // synchronously, without any native call or prompt.
        CommonPreferences.setBoolean("master_password_is_protected_by_credentials", false);
        this.mMasterPasswordHolder.setMasterPassword(null);
        callback.onResult(true);
    }

    /** Reads the flag that setMasterPasswordProtectedByCredentials stores. */
    public static boolean isMasterPasswordProtectedByCredentials() {
        return CommonPreferences.getBoolean("master_password_is_protected_by_credentials", false);
    }
}
