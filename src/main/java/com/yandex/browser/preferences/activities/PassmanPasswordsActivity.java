/*
 * Shows the password manager's password list and routes its back button and options menu through a
 * list controller. Two static helpers start it: one with a launch source and a back-forwarding
 * flag, the other with a prefilled new-password form. The controller is created lazily from the
 * activity's component on first use. onCreate restores an unlock flag into the unlock controller,
 * together with a shortcut-logged flag. onResume reports a shortcut click once per intent while
 * that flag is false; onNewIntent clears the flag, and onSaveInstanceState saves both flags for
 * recreation.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.room.RoomDatabaseAppKt;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activator.sessionness.SessionnessInterceptor;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.passman.passwordlist.PasswordsListActivityController;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.report.ReportManager;

public class PassmanPasswordsActivity extends PassmanBaseActivity
                                            implements SessionnessInterceptor,
                                                       MasterPasswordFlowDelegate$Dependencies$Holder,
                                                       MasterPasswordStorageController$Dependencies$Holder {

    /**
     * Set lazily by getController and null until its first call.
     */
    public PasswordsListActivityController mController;
    /**
     * True once the shortcut check for the current intent has run; saved and restored across
     * recreation.
     */
    public boolean mIsShortcutLogged;
    /**
     * Assigned in onCreate; onSaveInstanceState still copes with it being null.
     */
    public PasswordsUnlockController mUnlockController;

    public static void startActivityWithSource(Context context, int source, boolean forwardToSettingsOnBack) {
        Intent intent = new Intent(context, PassmanPasswordsActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(131072);
        Config.isBrowser();
        // This entry point always sends false for the access request extra.
        intent.putExtra("required_access_request", false);
        intent.putExtra("forward_to_setting_on_back", forwardToSettingsOnBack);
        // A source of 0 adds no source extra; any other value, for example 3, is stored under the
        // webapp source key.
        if (source != 0) {
            intent.putExtra("com.yandex.browser.shortcuts.webapp_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * Sets none of the source or back-forwarding extras that startActivityWithSource adds.
     */
    public static void startForNewPassword(Context context, String initialOrigin, boolean standaloneEditMode) {
        Intent intent = new Intent(context, PassmanPasswordsActivity.class);
        intent.setFlags(131072);
        intent.putExtra("open_new_password_form", true);
        intent.putExtra("initial_origin", initialOrigin);
        intent.putExtra("standalone_edit_mode", standaloneEditMode);
        context.startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Calling getClass throws a NullPointerException when the root has no component yet.
        component.getClass();
        return new Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl(component, this);
    }

    /**
     * Memoizes the controller in mController, so later calls return the same instance even if the
     * component's mode flag changes afterwards.
     */
    public final PasswordsListActivityController getController() {
        if (mController == null) {
            Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) getComponent();
            PasswordsListActivityController controller;
            // The component caches one controller per mode.
            if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                controller = component.mPersonalDataPasswordsListActivityControllerInstance;
                if (controller == null) {
                    // In personal data mode the controller is built from the activity and the
                    // search controller.
                    TabMovingDelegate personalDataController = new TabMovingDelegate(component.mActivity,
                            component.cacheSearchController());
                    controller = personalDataController;
                    component.mPersonalDataPasswordsListActivityControllerInstance = personalDataController;
                }
            } else {
                controller = component.mSettingsPasswordsListActivityControllerInstance;
                if (controller == null) {
                    // Otherwise it is built from the passwords action bar controller and the
                    // search controller.
                    CallbackHolder settingsController = new CallbackHolder(3, component.cachePasswordsActionBarController(),
                            component.cacheSearchController());
                    controller = settingsController;
                    component.mSettingsPasswordsListActivityControllerInstance = settingsController;
                }
            }
            mController = controller;
        }
        return mController;
    }

    @Override
    public final boolean interceptSessionness() {
        return true;
    }

    @Override
    public final void onBackPressed() {
        // A controller result of 0 means it did not handle back, so the default back behaviour
        // runs; any other value consumes the press.
        if (getController().onBackPressed() == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean z = false;
        // Defaults to locked on a fresh start; only a saved state can carry an unlocked flag over.
        boolean unlocked = false;
        if (savedInstanceState != null) {
            unlocked = savedInstanceState.getBoolean("com.yandex.browser.preferences.activities.PassmanPasswordsActivity.unlocked", false);
        }
        mUnlockController = ((Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) getComponent()).cachePasswordsUnlockController();
        // Restores the unlock state written by onSaveInstanceState, so a recreated activity stays
        // unlocked if it was unlocked before.
        mUnlockController.mIsUnlocked = unlocked;
        ((Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl) getComponent()).cacheCorporatePoliciesApiFacadeHelper();
        // A saved state takes precedence over the intent extra, so a recreated activity does not
        // report the shortcut again.
        if (savedInstanceState != null) {
            z = savedInstanceState.getBoolean("com.yandex.browser.preferences.activities.PassmanPasswordsActivity.shortcut_logged", false);
        } else {
            boolean z2 = false;
            if (intent != null) {
                // Reading extras can throw while unparcelling them; catching here keeps onCreate
                // from failing on a bad intent.
                try {
                   z2 = intent.getBooleanExtra("com.yandex.browser.preferences.activities.PassmanPasswordsActivity.shortcut_logged", false);
                } catch (RuntimeException e2) {
                    // Unreadable extras: keep the default value.
                }
            }
            z = z2;
        }
        mIsShortcutLogged = z;
    }

    @Override
    public final void onCreateBeforeFragmentsRestored(Bundle savedInstanceState) {
        super.onCreateBeforeFragmentsRestored(savedInstanceState);
        // Runs the controller's hook after the base implementation, in the same step before
        // fragments are restored.
        getController().onCreateBeforeFragmentsRestored();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Uses a three-way result: 0 falls back to the default menu, 1 returns true, and any other
        // value, such as 2, returns false.
        int controllerResult = getController().onCreateOptionsMenu(menu, getMenuInflater());
        if (controllerResult == 0) {
            return super.onCreateOptionsMenu(menu);
        }
        return controllerResult == 1;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new launch, and clears
        // the flag so the new launch's shortcut click can be reported on the next onResume.
        setIntent(intent);
        mIsShortcutLogged = false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same mapping as the options menu: 0 defers to super, 1 means handled, and any other
        // value returns false.
        int controllerResult = getController().onOptionsItemSelected(item);
        if (controllerResult == 0) {
            return super.onOptionsItemSelected(item);
        }
        return controllerResult == 1;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs at most once per intent, because the flag becomes true whether or not the launch
        // came from a shortcut.
        if (!mIsShortcutLogged) {
            if (RoomDatabaseAppKt.getShortcutSource(getResumeIntent()) != 0) {
                ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cachePassmanShortcutReporter();
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                // A non-zero shortcut source logs the shortcut click event on the main reporter.
                ReportManager.getReporter("main").logEvent("password manager shortcut click");
            }
            mIsShortcutLogged = true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        PasswordsUnlockController passwordsUnlockController = mUnlockController;
        boolean isEnabled = false;
        // A null unlock controller is saved as locked.
        if (passwordsUnlockController != null && passwordsUnlockController.mIsUnlocked) {
            isEnabled = true;
        }
        outState.putBoolean("com.yandex.browser.preferences.activities.PassmanPasswordsActivity.unlocked", isEnabled);
        outState.putBoolean("com.yandex.browser.preferences.activities.PassmanPasswordsActivity.shortcut_logged", mIsShortcutLogged);
        // Both flags are written before the base call, into the same bundle that onCreate reads
        // back.
        super.onSaveInstanceState(outState);
    }
}
