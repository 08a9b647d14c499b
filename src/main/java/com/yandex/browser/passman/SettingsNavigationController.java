/*
 * Routes the user to the right password or card screen once password storage reports an unlock.
 * The constructor hooks the controller into activity lifecycle callbacks and attaches a click
 * listener to a button preference. The master password observer is registered on create and
 * removed on destroy. When an activity result arrives while a personal-data fragment is showing, a
 * flag is set. The next resume then passes mCachedUnlockResult to handleStorageUnlockResult, which
 * starts the screen chosen by the pending action in UnlockActionKeeper and then resets that
 * action.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.impl.WorkerWrapper$1;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.config.Config;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.passman.unlock.UnlockActionKeeper;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment;
import com.yandex.browser.preferences.fragments.PersonalDataManagerSettingsFragment;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.utils.StubCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import org.chromium.base.ApplicationStatus;

public final class SettingsNavigationController implements ActivityCreate, ActivityPauseResumeWithNative, ActivityResult, ActivityDestroy {
    public final Activity mActivity;
    /**
     * Set by onActivityResult and cleared by onActivityPauseWithNative, so a resume replays the
     * cached unlock result only if a result arrived since the last pause.
     */
    public boolean mIsOnActivityResultCalled;
    /**
     * Password consumed by unlock action 1 in preference to the stored master password; it is
     * reset to null after any handled unlock.
     */
    public String mLastPassword;
    public final MasterPasswordSwitchObserver mMasterPasswordObserver;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    /**
     * Cleared to false whenever an unlocked result is handled, so a later resume that replays it
     * starts nothing.
     */
    public boolean mCachedUnlockResult = false;
    public final UnlockActionKeeper mUnlockActionKeeper;

    public SettingsNavigationController(Activity activity, SplitInstallReporter splitInstallReporter, UnlockActionKeeper unlockActionKeeper, ActivityCallbackDispatcher activityCallbackDispatcher, MasterPasswordStorageController masterPasswordStorageController) {
        // Only receives storage notifications between onActivityCreate and onActivityDestroy,
        // where it is added and removed.
        this.mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 3);
        this.mIsOnActivityResultCalled = false;
        this.mActivity = activity;
        this.mUnlockActionKeeper = unlockActionKeeper;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        ((ButtonPreference) splitInstallReporter.reporter).addOnClickListener(new PreferenceClickDispatcher(this, 2));
        // Without this registration none of the lifecycle methods below would be called.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.mMasterPasswordStorageController.addObserver(this.mMasterPasswordObserver);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mMasterPasswordStorageController.removeObserver(this.mMasterPasswordObserver);
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityPauseWithNative() {
        // Resetting here keeps a result from an earlier foreground period from being replayed on a
        // later resume.
        this.mIsOnActivityResultCalled = false;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityResult
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request and result codes and the intent are ignored; the flag is set only when the
        // current activity shows a personal-data fragment.
        if (tryToOpenFragmentWithPersonalData()) {
            this.mIsOnActivityResultCalled = true;
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityResumeWithNative() {
        // Both checks are needed: the fragment must still be present now, and a result must have
        // arrived since the last pause.
        if (tryToOpenFragmentWithPersonalData() && this.mIsOnActivityResultCalled) {
            handleStorageUnlockResult(this.mCachedUnlockResult);
        }
    }

    /**
     * Does nothing unless isUnlocked is true and ApplicationStatus reports state 2 or 3 for the
     * activity. Action 0 opens the passwords list, 1 applies a password, 2 opens conflicts, 3 the
     * cards list at 0, 4 a new password form and 5 a new card form. Any other value, such as -1,
     * starts nothing but still resets the state. For example, action 3 starts
     * CardmanCardsListActivity with 0 and forward_to_setting_on_back set to false.
     */
    public final void handleStorageUnlockResult(boolean isUnlocked) {
        Intent startIntent;
        if (isUnlocked) {
            final Activity activity = this.mActivity;
            int stateForActivity = ApplicationStatus.getStateForActivity(activity);
            if (stateForActivity == 2 || stateForActivity == 3) {
                // Cleared before dispatch so that replaying the cache on a later resume is a
                // no-op.
                this.mCachedUnlockResult = false;
                UnlockActionKeeper unlockActionKeeper = this.mUnlockActionKeeper;
                int unlockAction = unlockActionKeeper.mUnlockAction;
                if (unlockAction != 0) {
                    if (unlockAction != 1) {
                        if (unlockAction != 2) {
                            if (unlockAction != 3) {
                                if (unlockAction != 4) {
                                    if (unlockAction == 5) {
                                        startIntent = CardmanCardsListActivity.getStartIntent(activity, -1);
                                        startIntent.putExtra("open_new_credit_card_form", true);
                                        startIntent.putExtra("standalone_edit_mode", false);
                                        activity.startActivity(startIntent);
                                    }
                                } else {
                                    PassmanPasswordsActivity.startForNewPassword(activity, null, false);
                                }
                            } else {
                                startIntent = CardmanCardsListActivity.getStartIntent(activity, 0);
                                startIntent.putExtra("forward_to_setting_on_back", false);
                                activity.startActivity(startIntent);
                            }
                        } else {
                            activity.startActivity(new Intent(activity, PassmanConflictsSettingsActivity.class));
                        }
                    } else {
                        String lastPassword = this.mLastPassword;
                        final StubCallback stubCallback = new StubCallback(3);
                        MasterPasswordStorageController masterPasswordStorageController = this.mMasterPasswordStorageController;
                        // Falls back to the holder's master password only when mLastPassword is
                        // null; if both are null, nothing is sent but the pending action is still
                        // reset below.
                        String password = lastPassword == null ? masterPasswordStorageController.mMasterPasswordHolder.getMasterPassword() : lastPassword;
                        if (password != null) {
                            MasterPasswordController masterPasswordController = masterPasswordStorageController.mMasterPasswordControllerDelegate;
                            final OfflinePageGCTask$$ExternalSyntheticLambda1 offlinePageGCTask$$ExternalSyntheticLambda1 = new OfflinePageGCTask$$ExternalSyntheticLambda1(masterPasswordStorageController, stubCallback);
                            // The work is deferred until native code is ready; the lambda receives
                            // the storage controller and the stub callback for the outcome.
                            masterPasswordController.runAfterNativeReady(new WorkerWrapper$1(18, masterPasswordController, password, offlinePageGCTask$$ExternalSyntheticLambda1, false));
                        }
                    }
                } else {
                    Intent intent = new Intent(activity, PassmanPasswordsActivity.class);
                    intent.setFlags(131072);
                    activity.startActivity(intent);
                }
                // Resetting after every handled action keeps the same action from firing twice; -1
                // is the "no pending action" value used here.
                this.mLastPassword = null;
                unlockActionKeeper.mUnlockAction = -1;
            }
        }
    }

    /**
     * Returns true only when the activity is a PassmanBaseActivity or BroSettingsActivity and
     * either PersonalDataManagerFragment or PersonalDataManagerSettingsFragment is present in it.
     */
    public final boolean tryToOpenFragmentWithPersonalData() {
        Activity activity = this.mActivity;
        if (!(activity instanceof PassmanBaseActivity) && !(activity instanceof BroSettingsActivity)) {
            return false;
        }
        Config.isBrowser();
        return PassmanUtils.isFragmentPresent(activity, PersonalDataManagerFragment.class)
                || PassmanUtils.isFragmentPresent(activity, PersonalDataManagerSettingsFragment.class);
    }
}
