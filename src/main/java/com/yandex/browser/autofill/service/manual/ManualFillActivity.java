/*
 * Hosts the manual password-fill screen. When the views are set up, it asks the master-password
 * storage whether passwords are protected and locked, and runs the unlock continuation only after
 * that answer arrives; the pending callback is held by the controller. Its dependency component is
 * built from the application component, and two controllers are lazily taken from it and cached.
 * The manual-fill controller drives the lock check, the activity result and the saved flags. The
 * passwords-list controller is asked first about back presses, menu creation and menu item
 * selection. The unlocked and show-reported flags are written to saved state under the same keys
 * the controller reads back when the activity is created.
 */
package com.yandex.browser.autofill.service.manual;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.passwordlist.PasswordsListActivityController;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.yatagan.Optional;

public class ManualFillActivity extends PassmanBaseActivity implements MasterPasswordFlowDelegate$Dependencies$Holder {
    public ManualFillActivityController mManualFillController;

    public PasswordsListActivityController mPasswordsListController;

    /**
     * The context is wrapped before the superclass stores it, and then SplitCompat is installed so
     * that code and resources from dynamically delivered splits can be reached from this activity.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override
    public final void configureViews() {
        super.configureViews();
        ManualFillActivityController manualFillController = getManualFillController();
        LogoAnimator$$ExternalSyntheticLambda0 onUnlocked = new LogoAnimator$$ExternalSyntheticLambda0(this, 12);
        // A pending check from an earlier configureViews call is canceled and cleared first, so a
        // stale result cannot run the continuation a second time.
        CancelableCallback cancelableCallback = manualFillController.mAsyncCallback;
        if (cancelableCallback != null) {
            cancelableCallback.cancel();
            manualFillController.mAsyncCallback = null;
        }
        // Checks whether the password storage is locked by a master password before going on.
        CancelableCallback cancelableCallback2 = new CancelableCallback(new ManualFillCallback(manualFillController, onUnlocked, 0), null);
        // The callback is stored on the controller before the check starts, so onActivityDestroy
        // can cancel it if the activity goes away before the answer comes back.
        manualFillController.mAsyncCallback = cancelableCallback2;
        manualFillController.mMasterPasswordStorageController.checkIsProtectedAndLocked(cancelableCallback2);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        Optional autofillServiceComponent;
        // The component factory is wrapped in an Optional only when the autofill service feature
        // flag is on; its application component is then handed to the activity component together
        // with this activity.
        if (yazekaAppMainApplicationComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$ComponentFactoryImpl factory = new Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$ComponentFactoryImpl();
            factory.fYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent;
            autofillServiceComponent = new Optional(factory);
        } else {
            autofillServiceComponent = Optional.Empty;
        }
        Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$ComponentFactoryImpl factory = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$ComponentFactoryImpl) autofillServiceComponent.get();
        return new Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl(
                factory.fYazekaAppMainApplicationComponent, this);
    }

    /**
     * The controller is fetched once from the component's cached instance and kept in this field,
     * so configureViews, goBackIfAllowed and onSaveInstanceState all work on the same controller.
     */
    public final ManualFillActivityController getManualFillController() {
        if (this.mManualFillController == null) {
            this.mManualFillController = ((Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl) getComponent()).cacheManualFillActivityController();
        }
        return this.mManualFillController;
    }

    public final PasswordsListActivityController getPasswordsListController() {
        if (mPasswordsListController == null) {
            Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl) getComponent();
            PasswordsListActivityController controller;
            // The controller instance depends on whether the personal data manager is enabled.
            if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                controller = component.mPersonalDataPasswordsListActivityControllerInstance;
                if (controller == null) {
                    TabMovingDelegate personalDataController = new TabMovingDelegate(component.mActivity,
                            component.cacheSearchController());
                    controller = personalDataController;
                    component.mPersonalDataPasswordsListActivityControllerInstance = personalDataController;
                }
            } else {
                controller = component.mSettingsPasswordsListActivityControllerInstance;
                if (controller == null) {
                    CallbackHolder settingsController = new CallbackHolder(3, component.cachePasswordsActionBarController(),
                            component.cacheSearchController());
                    controller = settingsController;
                    component.mSettingsPasswordsListActivityControllerInstance = settingsController;
                }
            }
            mPasswordsListController = controller;
        }
        return mPasswordsListController;
    }

    @Override
    public final void goBackIfAllowed() {
        // finish(null) sets result code 0, which is Activity.RESULT_CANCELED, and closes the
        // activity.
        getManualFillController().finish(null);
    }

    @Override
    public final void onBackPressed() {
        // The list controller returns 0 when it did not consume the back press; only then does the
        // default back behavior run.
        if (getPasswordsListController().onBackPressed() == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreateBeforeFragmentsRestored(Bundle bundle) {
        super.onCreateBeforeFragmentsRestored(bundle);
        getPasswordsListController().onCreateBeforeFragmentsRestored();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        int i = getPasswordsListController().onCreateOptionsMenu(menu, getMenuInflater());
        // The controller's answer has three states: 0 defers to the superclass, 1 returns true,
        // and any other value returns false. For example, 2 gives false without calling the
        // superclass.
        return i == 0 ? super.onCreateOptionsMenu(menu) : i == 1;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = getPasswordsListController().onOptionsItemSelected(item);
        return i == 0 ? super.onOptionsItemSelected(item) : i == 1;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ManualFillActivityController manualFillController = getManualFillController();
        // These keys must match those read in onActivityCreate. The unlocked flag is restored into
        // the unlock controller, and show_reported stops onActivityResume from reporting the list
        // again after the activity is recreated.
        bundle.putBoolean("com.yandex.browser.autofill.service.manual.ManualFillActivityController.unlocked", manualFillController.mPasswordsUnlockController.mIsUnlocked);
        bundle.putBoolean("com.yandex.browser.autofill.service.manual.ManualFillActivityController.show_reported", manualFillController.mIsShowReported);
        super.onSaveInstanceState(bundle);
    }
}
