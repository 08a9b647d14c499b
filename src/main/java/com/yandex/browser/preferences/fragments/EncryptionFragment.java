/*
 * Builds the password manager encryption settings screen and keeps an enable-keyguard dialog alive
 * across pause and recreation. onActivityCreated first restores the dialog state into a restorer
 * shared through the activity component and reshows the dialog if needed. It then asks a lazily
 * cached factory for one to three unlock-type controllers, mounts them as radio options, and wires
 * them into an UnlockTypesController that observes the master password storage. The lifecycle
 * methods work in a fixed order: onPause captures and closes the open dialog, onSaveInstanceState
 * writes what onPause captured, and onDestroyView unregisters the storage observer added during
 * setup.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.FingerprintValidator;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.browser.passman.StoreLockController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.passman.settings.AbstractUnlockTypeController;
import com.yandex.browser.passman.settings.PasswordPreferenceController;
import com.yandex.browser.passman.settings.PinPreferenceController;
import com.yandex.browser.passman.settings.UnlockTypeControllerFactory;
import com.yandex.browser.passman.settings.UnlockTypeObserver;
import com.yandex.browser.passman.settings.UnlockTypesController;
import com.yandex.browser.passman.settings.UnlockTypeCheckedListener;
import com.yandex.browser.passman.unlock.ConfirmCredentialController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;

public class EncryptionFragment extends BaseFragmentWithReporting {
    /**
     * Holds whether the dialog was showing plus its title and description, and refers to the
     * dialog owner through entry. There is one instance per activity component.
     */
    public EnableKeyguardDialogRestorer mFingerprintEnrollDialogRestorer;
    public UnlockTypesController mUnlockTypesController;
    public Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl mComponent;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_fragment_encryption, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes the hosting activity exposes a
        // PassmanEncryptionSettingsActivityComponentImpl.
        mComponent = (Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl) ComponentBasedActivity.getComponent(requireActivity());

        // The restorer is created lazily and cached on the component, so every fragment using that
        // component shares one instance.
        EnableKeyguardDialogRestorer restorer = mComponent.mEnableKeyguardDialogRestorerInstance;
        if (restorer == null) {
            YandexTabImpl tab = mComponent.cacheEnableDeviceProtectionDialog();
            restorer = new EnableKeyguardDialogRestorer();
            restorer.entry = tab;
            mComponent.mEnableKeyguardDialogRestorerInstance = restorer;
        }

        mFingerprintEnrollDialogRestorer = restorer;

        // Saved state overwrites the restorer's fields, using the keys written in
        // onSaveInstanceState. On a first start the fields keep their current values.
        if (savedInstanceState != null) {
            restorer.closed = savedInstanceState.getBoolean("ENABLE_KEYGUARD_DIALOG_SHOWN");
            restorer.written = savedInstanceState.getString("ENABLE_KEYGUARD_DIALOG_TITLE");
            restorer.this$0 = savedInstanceState.getString("ENABLE_KEYGUARD_DIALOG_DESCRIPTION");
        }

        restorer = mFingerprintEnrollDialogRestorer;
        // If the dialog was open when the state was captured, it is shown again with the stored
        // title and description.
        if (restorer.closed) {
            String title = (String) restorer.written;
            String description = (String) restorer.this$0;
            YandexTabImpl tab = (YandexTabImpl) restorer.entry;
            tab.showDialog(title, description);
        }

        View fragmentView = getView();
        // With no view, the unlock-type controllers and the timeout listener are never set up, and
        // mUnlockTypesController stays null, which the later null checks allow for.
        if (fragmentView == null) {
            return;
        }

        RadioGroup group = (RadioGroup) ViewUtils.findViewById(R.id.bro_unlock_types, fragmentView);
        Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl component = mComponent;
        // The factory is built once per component from its cached dependencies, and reused after
        // that.
        UnlockTypeControllerFactory factory = component.mUnlockTypeControllerFactoryInstance;
        if (factory == null) {
            PassmanEncryptionSettingsActivity activity = component.mActivity;
            Optional fingerprintValidator = new Optional(component.cacheFingerprintValidator());
            YandexTabImpl tab = component.cacheEnableDeviceProtectionDialog();
            Optional confirmCredentialController = new Optional(component.cacheConfirmCredentialController());
            PassmanReportManager reportManager = component.cachePassmanReportManager();
            Optional fingerprintAutoActivator = new Optional(component.cacheFingerprintAutoActivator());
            PassmanEncryptionSettingsActivity activity2 = component.mActivity;
            MasterPasswordStorageController storageController = component.mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController();
            factory = new UnlockTypeControllerFactory(activity, fingerprintValidator, tab, confirmCredentialController, reportManager, fingerprintAutoActivator, activity2, storageController);
            component.mUnlockTypeControllerFactoryInstance = factory;
        }

        YandexTabImpl dialogTab = (YandexTabImpl) factory.outerCoordinator;
        Object head = factory.head;
        Optional current = (Optional) factory.current;
        ArrayList controllers = new ArrayList<>();
        // The password controller is always added first, so the list holds at least one element
        // and get(size - 1) below stays in range.
        controllers.add(new PasswordPreferenceController((Activity) factory.layoutNode, group, (MasterPasswordStorageController) factory.buffer));

        FingerprintValidator fingerprintValidator = (FingerprintValidator) ((Optional) factory.innerCoordinator).value;
        // The fingerprint PIN option is added only when a validator is present and reports itself
        // available.
        if (fingerprintValidator != null && fingerprintValidator.isAvailable()) {
            PinPreferenceController pinPreferenceController = new PinPreferenceController((Activity) factory.layoutNode, group, fingerprintValidator, dialogTab, (MasterPasswordStorageController) factory.buffer);
            controllers.add(pinPreferenceController);
        }

        ConfirmCredentialController confirmCredentialController = (ConfirmCredentialController) ((Optional) factory.tail).value;
        // The device-credential PIN option needs a controller whose keyguard manager controller is
        // available. Both PIN options can be added, giving up to three controllers.
        if (confirmCredentialController != null && confirmCredentialController.mKeyguardManagerController.isAvailable()) {
            PinPreferenceController pinPreferenceController = new PinPreferenceController((Activity) factory.layoutNode, group, dialogTab, confirmCredentialController, (MasterPasswordStorageController) factory.buffer);
            controllers.add(pinPreferenceController);
        }

        MasterPasswordStorageController storageController2 = (MasterPasswordStorageController) factory.buffer;
        PassmanBaseActivity activity3 = (PassmanBaseActivity) factory.cachedDiffer;
        // The controller is assembled through direct field assignments, and the observers below
        // are bound to it before any controller reports changes.
        UnlockTypesController tabComponent = new UnlockTypesController();
        tabComponent.mFingerprintInvoker = new OneShotInvoker(tabComponent, 18, (byte) 0);
        tabComponent.observer = new UnlockTypeObserver(tabComponent);
        tabComponent.policiesObserver = new MasterPasswordSwitchObserver(tabComponent, 8);
        tabComponent.mIsBound = true;
        tabComponent.radioGroup = group;
        tabComponent.mFingerprintAutoActivator = current;
        tabComponent.mControllers = controllers;
        // Each controller registers the shared observer and adds its view in list order, so the
        // radio options appear as password, fingerprint, credential.
        for (AbstractUnlockTypeController abstractController : (Iterable<AbstractUnlockTypeController>) controllers) {
            UnlockTypeObserver unlockTypesController1 = (UnlockTypeObserver) tabComponent.observer;
            abstractController.mListeners.addObserver(unlockTypesController1);
            group.addView(abstractController.getView());
        }
        ((AbstractUnlockTypeController) controllers.get(controllers.size() - 1)).setLastPreferenceBackground();
        UnlockTypeCheckedListener unlockTypesController3 = new UnlockTypeCheckedListener(tabComponent, 0);
        group.setOnCheckedChangeListener(unlockTypesController3);
        tabComponent.storageController = storageController2;
        tabComponent.passmanActivity = activity3;
        // This storage observer is removed in onDestroyView, and without that removal the storage
        // controller would keep referencing this controller after the view is gone.
        storageController2.addObserver(((MasterPasswordSwitchObserver) tabComponent.policiesObserver));
        mUnlockTypesController = tabComponent;

        // Activating of timeout view
        boolean hasPassman = Config.isBrowser();
        component = mComponent;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        // The lock controller is created lazily and cached on the component, like the factory
        // above.
        StoreLockController lockController = component.mStoreLockControllerInstance;
        if (lockController == null) {
            PassmanEncryptionSettingsActivity activity4 = component.mActivity;
            BrowserLoadingController loadingController = appComponent.cacheBrowserLoadingController();
            MasterPasswordStorageController storageController3 = appComponent.cacheMasterPasswordStorageController();
            ActivityCallbackDispatcher activityDispatcher = component.cacheActivityCallbackDispatcher();
            lockController = new StoreLockController(activity4, loadingController, storageController3, activityDispatcher);
            component.mStoreLockControllerInstance = lockController;
        }

        // The listener captures this fragment and its view, and is attached to the browser loading
        // controller through the lock controller. The timeout view is made visible right away and
        // does not wait for it.
        Promise$$ExternalSyntheticLambda1 listener = new Promise$$ExternalSyntheticLambda1(21, this, fragmentView);
        lockController.mBrowserLoadingController.addLoadingListener(new StoreLockController$2(0, lockController, listener));
        fragmentView.findViewById(R.id.bro_timeout_settings).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mFingerprintEnrollDialogRestorer != null) {
            EnableKeyguardDialogRestorer restorer = mFingerprintEnrollDialogRestorer;
            // The dialog counts as showing when the owner's PopupWindow reference is non-null, and
            // that result is stored in closed for the save and restore steps.
            PopupWindow popupWindow = (PopupWindow) ((YandexTabImpl) restorer.entry).lifecycle;
            boolean shouldShow = popupWindow != null;
            restorer.closed = shouldShow;
            if (shouldShow) {
                EnableKeyguardDialogRestorer restorer2 = mFingerprintEnrollDialogRestorer;
                String title = (String) ((YandexTabImpl) restorer2.entry).activeWebContentsObservers;
                String desc = (String) ((YandexTabImpl) restorer2.entry).webContentComponent;
                // Null texts are stored as empty strings, so a later reshow and the saved Bundle
                // never carry null for a dialog that was showing.
                restorer2.written = title != null ? title : "";
                restorer2.this$0 = desc != null ? desc : "";
                ((YandexTabImpl) restorer2.entry).notifyDismiss();
                ((YandexTabImpl) restorer2.entry).closeDialog$1();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mUnlockTypesController != null) {
            // The controller is null if onActivityCreated has not run yet or found no view, in
            // which case nothing is restored.
            mUnlockTypesController.restoreUnlockTypeSilently();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values written here are those onPause captured last, or those restored in
        // onActivityCreated if no pause has happened since.
        if (mFingerprintEnrollDialogRestorer != null) {
            EnableKeyguardDialogRestorer restorer = mFingerprintEnrollDialogRestorer;
            outState.putBoolean("ENABLE_KEYGUARD_DIALOG_SHOWN", restorer.closed);
            outState.putString("ENABLE_KEYGUARD_DIALOG_TITLE", (String) restorer.written);
            outState.putString("ENABLE_KEYGUARD_DIALOG_DESCRIPTION", (String) restorer.this$0);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // This undoes the addObserver call from setup, and the null check covers the case where
        // setup stopped early because there was no view.
        if (mUnlockTypesController != null) {
            UnlockTypesController component = mUnlockTypesController;
            MasterPasswordStorageController storageController = (MasterPasswordStorageController) component.storageController;
            storageController.removeObserver((MasterPasswordSwitchObserver) component.policiesObserver);
        }
    }

}
