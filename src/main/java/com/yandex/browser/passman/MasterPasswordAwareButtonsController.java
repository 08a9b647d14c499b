/*
 * Builds the master password buttons of the password manager settings screen, wires them up and
 * keeps them in step with the storage controller. The constructor creates the create and remove
 * buttons and adopts two existing preferences from its arguments. It gives three of them a shared
 * visibility listener and registers mMasterPasswordObserver with the storage controller.
 * Registering with the activity dispatcher comes last, so onActivityDestroy can remove that
 * observer when the activity goes away.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.preferences.fragments.PreferenceVisibilityListener;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.utils.StubCallback;
import com.yandex.browser.utils.viewvisibility.AnimatedHidingStrategy;
import com.yandex.browser.website.WebsiteUGCPreferences;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

public final class MasterPasswordAwareButtonsController implements ActivityDestroy {
    public final Activity mActivity;
    public final ButtonPreference mCreateMasterPasswordPreference;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    /**
     * Added in the constructor and removed in onActivityDestroy, so the storage controller does
     * not keep it past the activity's destruction.
     */
    public final MasterPasswordSwitchObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 1);
    public final PassmanReportManager mPassmanReportManager;
    public final ButtonPreference mPasswordManagerUnlockSettingsPreference;
    public final ButtonPreference mRemoveMasterPasswordPreference;
    public final AnimatedHidingStrategy mStrategy = new AnimatedHidingStrategy(1);
    public final ScreenPreference mSyncStatePreference;
    public final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController mUnlockStateController;

    public MasterPasswordAwareButtonsController(Activity activity, PassmanReportManager passmanReportManager, WebsiteUGCPreferences websiteUgcPreferences, SplitInstallReporter settingsPasswordManager, Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController masterPasswordUnlockStateController, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActivity = activity;
        this.mPassmanReportManager = passmanReportManager;
        this.mUnlockStateController = masterPasswordUnlockStateController;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        this.mMasterPasswordStorageController.addObserver(this.mMasterPasswordObserver);
        ButtonPreference createMasterPasswordPreference = new ButtonPreference(activity, 1);
        createMasterPasswordPreference.setTitle(R.string.bro_passman_create_master_password);
        // The description string goes into isRedesignEnabled before updateUI runs, and the button
        // starts hidden until something makes it visible.
        createMasterPasswordPreference.isRedesignEnabled = activity.getString(R.string.bro_passman_create_master_password_pref_descr);
        createMasterPasswordPreference.updateUI();
        createMasterPasswordPreference.setVisible(false);
        createMasterPasswordPreference.addOnClickListener(new BasePreference$OnPreferenceClickListener() {
            @Override
            public final void onPreferenceClick(BasePreference basePreference) {
                MasterPasswordStorageController storageController = MasterPasswordAwareButtonsController.this.mMasterPasswordStorageController;
                Activity currentActivity = MasterPasswordAwareButtonsController.this.mActivity;
                StubCallback stubCallback = new StubCallback(2);
                // Setting isRtl to true here makes
                // MasterPasswordController.onMasterPasswordCreated compute userEnterPassword as
                // false, so it skips writing master_password_received_from_server.
                storageController.mMasterPasswordCreationMonitor.set(true);
                // Access to the storage settings is requested first, and the follow-up lambda gets
                // the storage controller and a stub callback.
                storageController.requestAccessToPasswordStorageSettings(currentActivity, new MasterPasswordResultCallback(storageController, stubCallback, 0));
            }
        });
        // Unlike the other three, this button gets its own listener, which resets its showing
        // strategy on every visibility change.
        createMasterPasswordPreference.addOnVisibilityChangeListener(new MasterPasswordAwareButtonsController$OnVisibilityChangeShowingStrategyResetter(createMasterPasswordPreference));
        this.mCreateMasterPasswordPreference = createMasterPasswordPreference;
        // One listener instance shared by the remove button, the unlock settings button and the
        // sync state screen.
        PreferenceVisibilityListener visibilityChangeListener = new PreferenceVisibilityListener(this, 1);
        ButtonPreference removeMasterPasswordPreference = new ButtonPreference(activity, 1);
        removeMasterPasswordPreference.setTitle(R.string.bro_passman_remove_master_password);
        removeMasterPasswordPreference.setVisible(false);
        removeMasterPasswordPreference.addOnClickListener(new BasePreference$OnPreferenceClickListener() {
            @Override
            public final void onPreferenceClick(BasePreference basePreference) {
                // Removal starts with requestUnlock on the unlock state controller; nothing is
                // deleted in this handler.
                MasterPasswordAwareButtonsController.this.mUnlockStateController.requestUnlock(1);
            }
        });
        removeMasterPasswordPreference.mHidingStrategy = new AnimatedHidingStrategy(0);
        removeMasterPasswordPreference.addOnVisibilityChangeListener(visibilityChangeListener);
        this.mRemoveMasterPasswordPreference = removeMasterPasswordPreference;
        // The unlock settings button is taken from settingsPasswordManager.reporter, and the cast
        // throws ClassCastException if that field holds anything but a ButtonPreference.
        ButtonPreference buttonPreference = (ButtonPreference) settingsPasswordManager.reporter;
        buttonPreference.mHidingStrategy = new AnimatedHidingStrategy(0);
        buttonPreference.addOnVisibilityChangeListener(visibilityChangeListener);
        this.mPasswordManagerUnlockSettingsPreference = buttonPreference;
        // Likewise, the sync state screen is websiteUgcPreferences.mIsUnreadNotificationsEnabled
        // cast to ScreenPreference.
        ScreenPreference notificationsScreen = (ScreenPreference) websiteUgcPreferences.mIsUnreadNotificationsEnabled;
        notificationsScreen.mHidingStrategy = new AnimatedHidingStrategy(0);
        notificationsScreen.addOnVisibilityChangeListener(visibilityChangeListener);
        this.mSyncStatePreference = notificationsScreen;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mMasterPasswordStorageController.removeObserver(this.mMasterPasswordObserver);
    }
}
