/*
 * Routes master-password and storage-lock events to one of several owner objects. The constructor
 * stores the owner and its id, and every callback switches on that id, casts the owner and changes
 * it in place. Creation and removal events update preferences, radio buttons, fragments or
 * availability flags. Storage events (not encrypted, reset, unlock failed, unlock succeeded) drive
 * the password manager screen and settings navigation. The id must match the owner's real type,
 * because each case casts without a check and a mismatch throws ClassCastException.
 */
package com.yandex.browser.passman;


import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.passman.passwordcreator.ConfirmationController;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyController;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyFragment;
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity;
import com.yandex.browser.passman.reset.ResetDialogModel;
import com.yandex.browser.passman.settings.AbstractUnlockTypeController;
import com.yandex.browser.passman.settings.UnlockTypesController;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability;
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability$ProtectionStatusCallback;
import com.yandex.browser.preferences.behavior.passman.ObserverNotifier;
import com.yandex.browser.preferences.fragments.PassmanFragment;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.media.MediaDrmBridge$5;

/**
 * One observer class serves several owners. $r8$classId decides what this$0 is: 0
 * PoliciesViewController, 1 MasterPasswordAwareButtonsController, 2 PassmanFragmentController, 3
 * SettingsNavigationController, 4 ConfirmationController, 5 CreateRecoveryKeyController, 6
 * MasterPasswordCreatorActivity, 7 ResetDialogModel, 8 UnlockTypesController, 9
 * MasterPasswordAvailability. An id with no case in a callback ignores that event.
 */
public final class MasterPasswordSwitchObserver extends MasterPasswordObserver {
    // Selects which owner type this observer serves.
    public final int $r8$classId;
    /**
     * Owner given to the constructor; its type is fixed by the id and never changes after
     * construction.
     */
    public final Object this$0;

    public MasterPasswordSwitchObserver(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public void onMasterPasswordCreated() {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            // Policy 0 is the button that PoliciesViewController.createView labels with the
            // cold-start timeout text, so a new master password selects that timeout.
            case 0:
                ((PoliciesViewController) obj).updateCurrentPolicy(0);
                break;
            case 1:
                // Once a password exists, the create entry is hidden and the remove and
                // unlock-settings entries appear; the removal path does not hide them directly but
                // rechecks protection through a callback.
                MasterPasswordAwareButtonsController masterPasswordAwareButtonsController = (MasterPasswordAwareButtonsController) obj;
                masterPasswordAwareButtonsController.mCreateMasterPasswordPreference.setVisible(false);
                masterPasswordAwareButtonsController.mRemoveMasterPasswordPreference.setVisible(true);
                masterPasswordAwareButtonsController.mPasswordManagerUnlockSettingsPreference.setVisible(true);
                break;
            // Only the string is written; nothing is notified, so the confirmation controller sees
            // "create" the next time it reads its state keeper.
            case 4:
                ((ConfirmationController) obj).mStateKeeper.mString = "create";
                break;
            case 5:
                FragmentManager fragmentManager = ((CreateRecoveryKeyController) obj).mFragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replacing rather than adding leaves a single fragment in the creator container,
                // and the tag lets it be found by name later.
                transaction.replace(R.id.master_password_creator_fragment, new CreateRecoveryKeyFragment(), "create_recovery_key_fragment");
                // The back-stack entry makes Back return to the previous creator step instead of
                // leaving the activity.
                transaction.addToBackStack(null);
                // Unlike commit, this does not throw IllegalStateException when the event arrives
                // after the activity has saved its state, though the change may then be lost on
                // restore.
                transaction.commitAllowingStateLoss();
                break;
            case 6:
                ((MasterPasswordCreatorActivity) obj).mIsMasterPasswordCreated = true;
                break;
            // Selects the password unlock type; RadioGroup.check fires the group's change listener
            // only if the selection actually changes.
            case 8:
                ((RadioGroup) ((UnlockTypesController) obj).radioGroup).check(R.id.bro_passman_unlock_type_password_id);
                break;
            case 9:
                MasterPasswordAvailability masterPasswordAvailability = (MasterPasswordAvailability) obj;
                // Observers are told only on the false-to-true change, so a repeated created event
                // while mIsExist is already true sends nothing.
                if (!masterPasswordAvailability.mIsExist) {
                    masterPasswordAvailability.mIsExist = true;
                    // mObservers yields a Chromium ObserverList iterator, which the loop casts to
                    // get each ObserverNotifier.
                    Iterator it = masterPasswordAvailability.mObservers.iterator();
                    while (it.hasNext()) {
                        ((ObserverNotifier) ((ObserverList$ObserverListIterator) it).next()).onChange();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onMasterPasswordRemoved() {
        switch (this.$r8$classId) {
            // Policy 2 is the button createView labels "never", so once the master password is
            // gone the timeout switches to never.
            case 0:
                ((PoliciesViewController) this.this$0).updateCurrentPolicy(2);
                return;
            case 1:
                MasterPasswordAwareButtonsController masterPasswordAwareButtonsController = (MasterPasswordAwareButtonsController) this.this$0;
                PassmanReportManager passmanReportManager = masterPasswordAwareButtonsController.mPassmanReportManager;
                // getClass makes a null report manager throw here, even though logEncryptionMode
                // is static and is called on the class.
                passmanReportManager.getClass();
                PassmanReportManager.logEncryptionMode("delete");
                // Removal is not taken as proof that protection is gone: the storage controller is
                // asked again and answers through the callback built from this controller.
                masterPasswordAwareButtonsController.mMasterPasswordStorageController.checkIsProtectedByMasterPassword(new MediaDrmBridge$5(masterPasswordAwareButtonsController, 4));
                return;
            case 2:
                PassmanFragmentController passmanFragmentController = (PassmanFragmentController) this.this$0;
                // Outside a pending screen unlock the event is ignored; otherwise listening stops
                // before the screen is shown.
                if (passmanFragmentController.isScreenUnlockInProgress()) {
                    passmanFragmentController.stopStorageUnlockListening();
                    passmanFragmentController.mPassmanFragment.showScreen();
                    return;
                }
                return;
            case 8:
                // Every unlock-type controller is set to false before leaving, so no unlock option
                // stays on once the password is removed.
                Iterator it = ((ArrayList) ((UnlockTypesController) this.this$0).mControllers).iterator();
                while (it.hasNext()) {
                    ((AbstractUnlockTypeController) it.next()).updatePreferenceValue(false);
                }
                ((PassmanBaseActivity) ((UnlockTypesController) this.this$0).passmanActivity).goBackIfAllowed();
                return;
            case 9:
                MasterPasswordAvailability masterPasswordAvailability = (MasterPasswordAvailability) this.this$0;
                PassmanReportManager passmanReportManager2 = masterPasswordAvailability.mPassmanReportManager;
                passmanReportManager2.getClass();
                PassmanReportManager.logEncryptionMode("delete");
                // Same steps as owner 1: log the delete, then let ProtectionStatusCallback receive
                // the storage controller's answer about protection.
                masterPasswordAvailability.mMasterPasswordStorageController.checkIsProtectedByMasterPassword(
                        new MasterPasswordAvailability$ProtectionStatusCallback(masterPasswordAvailability));
                return;
            default:
                return;
        }
    }

    @Override
    public void onStorageNotEncrypted() {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            case 2:
                PassmanFragmentController passmanFragmentController = (PassmanFragmentController) obj;
                Optional optional = passmanFragmentController.mKeyguardController;
                PassmanFragment passmanFragment = passmanFragmentController.mPassmanFragment;
                if (passmanFragmentController.isScreenUnlockInProgress()) {
                    passmanFragmentController.stopStorageUnlockListening();
                    // Device credentials are asked for only if the fragment wants them without a
                    // master password, a keyguard controller was injected, the keyguard is
                    // available and storage is known to be unprotected; any failed check falls
                    // through to showing the screen directly.
                    if (passmanFragment.requestDeviceCredentialsWithoutMasterPassword() && optional.isPresent()) {
                        PassmanFragmentKeyguardController passmanFragmentKeyguardController = (PassmanFragmentKeyguardController) optional.get();
                        KeyguardManagerController keyguardManagerController = passmanFragmentKeyguardController.mKeyguardController;
                        if (keyguardManagerController.isAvailable()) {
                            Optional optional2 = passmanFragmentKeyguardController.mIsMasterPasswordProtected;
                            // An absent value counts as protected.
                            Object value = optional2.value;
                            // Example: a stored false gives !false, so authentication is
                            // requested; a stored true skips it and the screen is shown.
                            if (!((Boolean) (value != null ? value : Boolean.TRUE)).booleanValue()) {
                                // This path returns without showing the screen, leaving
                                // mIsAuthInProgress set and the authentication request pending.
                                passmanFragmentKeyguardController.mIsAuthInProgress = true;
                                keyguardManagerController.requestAuthentication(passmanFragmentKeyguardController.mActivity.getString(R.string.bro_passman_unlock_by_pin_screen_title));
                                return;
                            }
                        }
                        passmanFragment.showScreen();
                        return;
                    }
                    passmanFragment.showScreen();
                    return;
                }
                return;
            case 3:
                // Unencrypted storage needs no unlock, so it is handled as a successful unlock;
                // the result is cached and passed on only when tryToOpenFragmentWithPersonalData
                // returns true.
                SettingsNavigationController settingsNavigationController = (SettingsNavigationController) obj;
                if (settingsNavigationController.tryToOpenFragmentWithPersonalData()) {
                    settingsNavigationController.mCachedUnlockResult = true;
                    settingsNavigationController.handleStorageUnlockResult(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStorageReset() {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            case 2:
                PassmanFragmentController passmanFragmentController = (PassmanFragmentController) obj;
                // Listening stops and the root view becomes INVISIBLE (4), which keeps its layout
                // space; the assert requires the fragment's view to exist at this point.
                passmanFragmentController.stopStorageUnlockListening();
                View view = passmanFragmentController.mPassmanFragment.getView();
                UtilsKt.assertNotNull(view, "Root view can't be null when hideScreen");
                view.setVisibility(4);
                return;
            case 7:
                ((ResetDialogModel) obj).setState(3);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStorageUnlockFailed() {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            case 2:
                PassmanFragmentController passmanFragmentController = (PassmanFragmentController) obj;
                // On failure only the storage state observer is removed; unlike the success path,
                // the screen is neither shown nor hidden here.
                if (passmanFragmentController.isScreenUnlockInProgress()) {
                    passmanFragmentController.mMasterPasswordStorageController.removeObserver(passmanFragmentController.mStorageStateObserver);
                    return;
                }
                return;
            case 3:
                SettingsNavigationController settingsNavigationController = (SettingsNavigationController) obj;
                // The false result is cached as well as passed on, so a later read of
                // mCachedUnlockResult reports the failure.
                if (settingsNavigationController.tryToOpenFragmentWithPersonalData()) {
                    settingsNavigationController.mCachedUnlockResult = false;
                    settingsNavigationController.handleStorageUnlockResult(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStorageUnlockSuccess(String str) {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            case 2:
                PassmanFragmentController passmanFragmentController = (PassmanFragmentController) obj;
                if (passmanFragmentController.isScreenUnlockInProgress()) {
                    passmanFragmentController.stopStorageUnlockListening();
                    passmanFragmentController.mPassmanFragment.showScreen();
                    return;
                }
                return;
            case 3:
                SettingsNavigationController settingsNavigationController = (SettingsNavigationController) obj;
                // The password is stored before the check, so mLastPassword changes even when
                // tryToOpenFragmentWithPersonalData returns false and nothing opens.
                settingsNavigationController.mLastPassword = str;
                if (settingsNavigationController.tryToOpenFragmentWithPersonalData()) {
                    settingsNavigationController.mCachedUnlockResult = true;
                    settingsNavigationController.handleStorageUnlockResult(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
