/*
 * Presents password manager sync conflicts as a settings screen with a header row, one row per
 * remote key conflict and a merge button at the bottom. onCreateView keeps the restore bundle,
 * onActivityCreated resolves the activity's component and builds the conflict rows,
 * createPreferences lays out the full list, and showScreen connects those rows to a conflicts view
 * controller and subscribes it to the view model. onPause undoes that subscription and empties the
 * controller's row list, and onSaveInstanceState stores the selected conflict key so showScreen
 * can restore it. Collaborators are created lazily and cached in fields of the activity component,
 * so both createPreferences and showScreen share the same resolve handler, storage provider and
 * dialog factory.
 */
package com.yandex.browser.preferences.fragments;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.passman.conflicts.ConflictResolveHandler;
import com.yandex.browser.passman.conflicts.ConflictViewsProvider;
import com.yandex.browser.passman.conflicts.ConflictViewsProvider$ConflictPreference;
import com.yandex.browser.passman.conflicts.ConflictsViewController;
import com.yandex.browser.passman.conflicts.ConflictsViewController$ConflictsListener;
import com.yandex.browser.passman.conflicts.ConflictsViewModel;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController;
import com.yandex.browser.passman.conflicts.MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider;
import com.yandex.browser.passman.conflicts.MergeRemotePasswordApplier;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.ClosablePreference$$ExternalSyntheticLambda1;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.report.PassmanConflictsReportManager;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import yads.AliceMenuActionsHandler;

public class PassmanConflictsFragment extends PassmanFragment {
    /**
     * Conflict rows built in onActivityCreated. createPreferences places them between the header
     * and the merge button, and showScreen hands them to the view controller. Before
     * onActivityCreated runs, this is an empty list, so the header would get the plural title.
     */
    public ArrayList mConflictsPreferences = new ArrayList();
    /**
     * Assigned in onActivityCreated. createPreferences and showScreen dereference it without a
     * null check, so both need onActivityCreated to have run first.
     */
    public Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl mComponent;
    /**
     * Set only in showScreen. It stays null until then, which is why onSaveInstanceState checks
     * it.
     */
    public ConflictsViewModel mConflictsViewModel;
    /**
     * Holds the controller wired in showScreen so onPause can detach it. It is null if the screen
     * was never shown, and onPause then skips all cleanup.
     */
    public ConflictsViewController mViewController;
    /**
     * The bundle passed to onCreateView. showScreen reads the selected conflict key back from it.
     */
    public Bundle mSavedInstanceState;

    @Override
    public final List createPreferences() {
        // Result order is fixed: header first, then every conflict row, then the merge button
        // last.
        ArrayList arrayList = new ArrayList();
        Preference preference = new Preference(this.getActivity());
        preference.setSummary(this.getString(R.string.bro_passman_sync_conflicts_header_descr));
        // The title is singular only for exactly one row. Zero rows and two or more rows both use
        // the plural title.
        if (mConflictsPreferences.size() == 1) {
            preference.setTitle(R.string.bro_passman_sync_conflict_header_title);
        } else {
            preference.setTitle(R.string.bro_passman_sync_conflicts_header_title);
        }

        Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl component =
                this.mComponent;
        // The merge controller factory is built once per component and cached. Each dependency
        // below is itself taken from the component's cache or created and stored back, so later
        // calls reuse the same instances.
        AliceMenuActionsHandler controllerFactory = component.mMergeConflictsControllerFactoryInstance;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        if (controllerFactory == null) {
            PassmanConflictsSettingsActivity settingsActivity = component.mActivity;
            DialogContentPositionController positionController = component.cacheDialogContentPositionController();
            BrowserKeyboardController keyboardController = component.cacheBrowserKeyboardController();
            ConflictsViewModel viewModel = component.cacheConflictsViewModel();
            ConflictResolveHandler resolveHandler = component.mConflictResolveHandlerInstance;
            // The resolve handler is shared with showScreen through the same component field, so
            // whichever method runs first creates it and the other reuses it.
            if (resolveHandler == null) {
                PassmanConflictsSettingsActivity handlerActivity = component.mActivity;
                ConflictsViewModel handlerViewModel = component.cacheConflictsViewModel();
                PassmanConflictsReportManager reportManager = appComponent.cachePassmanConflictsReportManager();
                resolveHandler = new ConflictResolveHandler(handlerActivity, handlerViewModel, reportManager);
                component.mConflictResolveHandlerInstance = resolveHandler;
            }
            ConflictsViewModel applierViewModel = component.cacheConflictsViewModel();
            // The storage provider is lazily cached in the same way as in showScreen. Both paths
            // construct it from the loading controller, callback dispatcher and master password
            // controller.
            UiPasswordStorageProvider storageProvider = component.mUiPasswordStorageProviderInstance;
            if (storageProvider == null) {
                BrowserLoadingController loadingController = appComponent.cacheBrowserLoadingController();
                ActivityCallbackDispatcher providerDispatcher = component.cacheActivityCallbackDispatcher();
                MasterPasswordStorageController masterPasswordController =
                        appComponent.cacheMasterPasswordStorageController();
                storageProvider = new UiPasswordStorageProvider(loadingController, providerDispatcher,
                        masterPasswordController);
                component.mUiPasswordStorageProviderInstance = storageProvider;
            }
            MergeRemotePasswordApplier applier = new MergeRemotePasswordApplier(applierViewModel, storageProvider);
            ActivityCallbackDispatcher dispatcher = component.cacheActivityCallbackDispatcher();
            PopupWindowFactory popupFactory = component.cachePopupWindowFactory();
            // The simple dialog factory wraps the popup window factory and is also reused by
            // showScreen for the delete dialog.
            ClidProviderHolder simpleDialogFactory = component.mSimpleDialogFactoryInstance;
            if (simpleDialogFactory == null) {
                PopupWindowFactory dialogPopupFactory = component.cachePopupWindowFactory();
                simpleDialogFactory = new ClidProviderHolder(dialogPopupFactory);
                component.mSimpleDialogFactoryInstance = simpleDialogFactory;
            }
            ScreenLockWatcher lockWatcher = appComponent.cacheScreenLockWatcher();
            controllerFactory = new AliceMenuActionsHandler();
            controllerFactory.dialogTextsProvider =
                    new MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider(controllerFactory);
            controllerFactory.activity = settingsActivity;
            controllerFactory.dialogContentPositionController = positionController;
            controllerFactory.keyboardController = keyboardController;
            controllerFactory.conflictsViewModel = viewModel;
            controllerFactory.conflictResolveHandler = resolveHandler;
            controllerFactory.mergeRemotePasswordApplier = applier;
            controllerFactory.activityCallbackDispatcher = dispatcher;
            controllerFactory.popupWindowFactory = popupFactory;
            controllerFactory.simpleDialogFactory = simpleDialogFactory;
            controllerFactory.screenLockWatcher = lockWatcher;
            component.mMergeConflictsControllerFactoryInstance = controllerFactory;
        }

        // Assemble the merge controller that provides the bottom button preference
        BrowserKeyboardController keyboard = (BrowserKeyboardController) controllerFactory.keyboardController;
        ScreenLockWatcher screenLockWatcher = (ScreenLockWatcher) controllerFactory.screenLockWatcher;
        ActivityCallbackDispatcher callbackDispatcher =
                (ActivityCallbackDispatcher) controllerFactory.activityCallbackDispatcher;
        PasswordDialogBodyViewController bodyViewController =
                new PasswordDialogBodyViewController(keyboard, screenLockWatcher, callbackDispatcher);
        MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider textsProvider =
                (MergeConflictsControllerFactory$MergeConflictsDialogTextsProvider) controllerFactory.dialogTextsProvider;
        PasswordDialogBodyController bodyController =
                new PasswordDialogBodyController(bodyViewController, textsProvider, callbackDispatcher);
        DialogContentPositionController contentPositionController =
                (DialogContentPositionController) controllerFactory.dialogContentPositionController;
        PopupWindowFactory popupWindowFactory = (PopupWindowFactory) controllerFactory.popupWindowFactory;
        // The keyboard controller goes both into the body view controller and directly into this
        // dialog controller, so both work with the same instance.
        NodeChain dialogController = new NodeChain(bodyController, contentPositionController, keyboard,
                popupWindowFactory);
        Activity hostActivity = (Activity) controllerFactory.activity;
        MergeRemotePasswordApplier passwordApplier =
                (MergeRemotePasswordApplier) controllerFactory.mergeRemotePasswordApplier;
        ConflictResolveHandler conflictResolveHandler = (ConflictResolveHandler) controllerFactory.conflictResolveHandler;
        ClidProviderHolder dialogFactory = (ClidProviderHolder) controllerFactory.simpleDialogFactory;
        // The merge button receives the host activity, the dialog controller, the remote password
        // applier, the resolve handler and the dialog factory. Its workerHandler field is the
        // preference shown at the bottom of the list.
        PassmanConflictsFragment$MergeButton merger = new PassmanConflictsFragment$MergeButton(hostActivity, dialogController, passwordApplier,
                conflictResolveHandler, dialogFactory);
        ButtonPreference prefFirst = (ButtonPreference) merger.workerHandler;
        arrayList.add(preference);
        arrayList.addAll(mConflictsPreferences);
        arrayList.add(prefFirst);

        return arrayList;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // The component comes from the hosting activity, so requireActivity throws if the fragment
        // is not attached.
        Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl)
                        ComponentBasedActivity
                                .getComponent(this.requireActivity());
        // Both mComponent and mConflictsPreferences are set before the superclass call at the end,
        // so any code the superclass runs from there already sees them.
        mComponent = component;
        ConflictViewsProvider viewsProvider = component.mConflictViewsProviderInstance;
        // The views provider is cached on the component the same way as the other collaborators,
        // holding the activity and the shared conflicts view model.
        if (viewsProvider == null) {
            viewsProvider = new ConflictViewsProvider(component.mActivity, component.cacheConflictsViewModel());
            component.mConflictViewsProviderInstance = viewsProvider;
        }
        Context context = viewsProvider.mActivity;
        ArrayList conflictViews = new ArrayList();
        // Conflicts are read from the view model's array at this moment; rows are not rebuilt here
        // if the array changes later.
        KeyConflictsController.KeyConflict[] keyConflicts = viewsProvider.mConflictsViewModel.mKeyConflicts;
        if (keyConflicts.length != 0) {
            // The loop starts at index 1, so the element at index 0 gets no row. For example, an
            // array of three conflicts yields two rows.
            for (int index = 1; index < keyConflicts.length; index++) {
                KeyConflictsController.KeyConflict conflict = keyConflicts[index];
                Resources resources = context.getResources();
                int passwordCount = conflict.passwordCount;
                // The plural form follows passwordCount, and the count is also formatted into the
                // text.
                String passwordsText = resources.getQuantityString(R.plurals.bro_sync_conflict_variants_passwords_plural,
                        passwordCount, new Object[]{passwordCount});
                // Device types 1-4 are desktops, 6 is a phone, 7 is a tablet
                String sourceText = resources.getString(R.string.bro_passman_sync_conflicts_from_other);
                int deviceType = conflict.deviceType;
                if (deviceType != 1 && deviceType != 2 && deviceType != 3 && deviceType != 4) {
                    if (deviceType != 6) {
                        if (deviceType == 7) {
                            sourceText = resources.getString(R.string.bro_passman_sync_conflicts_from_tablet);
                        }
                    } else {
                        sourceText = resources.getString(R.string.bro_passman_sync_conflicts_from_phone);
                    }
                } else {
                    sourceText = resources.getString(R.string.bro_passman_sync_conflicts_from_pc);
                }
                // The title joins the password text, the source text and the client name, each
                // separated by a single space.
                String title = passwordsText + " " + sourceText + " " + conflict.clientName;
                ConflictViewsProvider$ConflictPreference conflictPreference =
                        new ConflictViewsProvider$ConflictPreference(context);
                // A placeholder close listener is set here. showScreen replaces it with the view
                // controller's own listener.
                conflictPreference.mCloseClickListener = new ClosablePreference$$ExternalSyntheticLambda1();
                conflictPreference.mConflictKey = new byte[0];
                conflictPreference.setTitle(title);
                // The row keeps the conflict's public key as its identity, and that key is what
                // the selected conflict key is matched against.
                conflictPreference.mConflictKey = conflict.publicKey;
                conflictViews.add(conflictPreference);
            }
        }
        // The field is replaced with the freshly built list, so a repeated onActivityCreated
        // discards the earlier rows.
        mConflictsPreferences = conflictViews;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept until showScreen, which is where the selected key is restored, after the view model
        // is obtained.
        mSavedInstanceState = savedInstanceState;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bro_settings_sync_conflict_fragment, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cleanup applies only after showScreen has set the controller. The controller itself
        // stays cached on the component for the next showScreen.
        if (mViewController != null) {
            ProfileInfo deleteDialogController =
                    mViewController.mDeleteKeyConflictController.mDeleteRemoteKeyStoreDialogController;
            PopupWindow deleteDialog = (PopupWindow) deleteDialogController.mProfileInfoBridge;
            // Dismisses the delete confirmation popup if one is open and drops the reference, so a
            // later pause does not dismiss it a second time.
            if (deleteDialog != null) {
                deleteDialog.dismiss();
                deleteDialogController.mProfileInfoBridge = null;
            }
            // Emptying the controller's row list matters because showScreen appends to it with
            // addAll. Without this, showing the screen again after a pause would list every row
            // twice.
            mViewController.mConflictViews.clear();
            ConflictsViewModel viewModel = mViewController.mConflictsViewModel;
            ConflictsViewController$ConflictsListener listener = mViewController.mConflictsListener;
            // This removal pairs with the addObserver at the end of showScreen, so the listener
            // gets no model updates while the fragment is paused.
            viewModel.mObserverList.removeObserver(listener);
        }
    }

    @Override
    public final void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);

        // Before showScreen has run there is no view model, and nothing is saved.
        if (mConflictsViewModel != null) {
            byte[] key = mConflictsViewModel.mSelectedConflictKey;
            if (key != null) {
                // Only a non-null key is written. On restore, getByteArray returns null for a
                // missing key, which leaves the selection empty.
                outState.putByteArray("selected conflict", key);
            }
        }
    }

    @Override
    public final void showScreen() {
        View rootView = this.getView();

        // The root view must exist, so showScreen has to run after onCreateView has returned a
        // view.
        UtilsKt.assertNotNull(rootView, "Root view can't be null.");
        rootView.setVisibility(View.VISIBLE);

        mConflictsViewModel = this.mComponent.cacheConflictsViewModel();
        // With no saved state, the view model's current selection is left as it is. With saved
        // state, it is overwritten, and set to null if no key was stored.
        if (mSavedInstanceState != null) {
            mConflictsViewModel.mSelectedConflictKey = mSavedInstanceState.getByteArray("selected conflict");
        }

        Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl component =
                this.mComponent;
        PassmanConflictsSettingsActivity settingsActivity = component.mActivity;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        ConflictsViewController controller = component.mConflictsViewControllerInstance;
        // The view controller is built once per component, wiring the delete flow from the dialog
        // controller, storage provider and resolve handler.
        if (controller == null) {
            ConflictsViewModel viewModel = component.cacheConflictsViewModel();
            ClidProviderHolder simpleDialogFactory = component.mSimpleDialogFactoryInstance;
            if (simpleDialogFactory == null) {
                PopupWindowFactory popupFactory = component.cachePopupWindowFactory();
                simpleDialogFactory = new ClidProviderHolder(popupFactory);
                component.mSimpleDialogFactoryInstance = simpleDialogFactory;
            }
            // The delete dialog controller stores the host activity, the dialog factory and three
            // strings: the popup message, the cancel label and the delete label. onPause later
            // reads and clears its popup through the same object.
            ProfileInfo deleteDialogController = new ProfileInfo();
            deleteDialogController.mLifecycle = settingsActivity;
            deleteDialogController.mPassportAccountsProvider = simpleDialogFactory;
            deleteDialogController.mObservers =
                    settingsActivity.getString(R.string.bro_passman_sync_conflicts_delete_passwords_popup_text);
            deleteDialogController.mAccountChangeListener =
                    settingsActivity.getString(R.string.bro_passman_sync_conflicts_delete_passwords_popup_cancel_button);
            deleteDialogController.mProfile =
                    settingsActivity.getString(R.string.bro_passman_sync_conflicts_delete_passwords_popup_delete_button);
            UiPasswordStorageProvider storageProvider = component.mUiPasswordStorageProviderInstance;
            if (storageProvider == null) {
                BrowserLoadingController loadingController = appComponent.cacheBrowserLoadingController();
                ActivityCallbackDispatcher dispatcher = component.cacheActivityCallbackDispatcher();
                MasterPasswordStorageController masterPasswordController =
                        appComponent.cacheMasterPasswordStorageController();
                storageProvider = new UiPasswordStorageProvider(loadingController, dispatcher, masterPasswordController);
                component.mUiPasswordStorageProviderInstance = storageProvider;
            }
            ConflictResolveHandler resolveHandler = component.mConflictResolveHandlerInstance;
            if (resolveHandler == null) {
                PassmanConflictsSettingsActivity handlerActivity = component.mActivity;
                ConflictsViewModel handlerViewModel = component.cacheConflictsViewModel();
                PassmanConflictsReportManager reportManager = appComponent.cachePassmanConflictsReportManager();
                resolveHandler = new ConflictResolveHandler(handlerActivity, handlerViewModel, reportManager);
                component.mConflictResolveHandlerInstance = resolveHandler;
            }
            DeleteKeyConflictController deleteController = new DeleteKeyConflictController(deleteDialogController,
                    storageProvider, resolveHandler);
            controller = new ConflictsViewController(settingsActivity, viewModel, deleteController);
            component.mConflictsViewControllerInstance = controller;
        }
        mViewController = controller;

        ArrayList conflictsPreferences = this.mConflictsPreferences;
        ArrayList conflictViews = controller.mConflictViews;
        ConflictsViewModel controllerViewModel = controller.mConflictsViewModel;
        // An empty conflict array asks the activity to go back if it is allowed to. The method
        // does not return here, so wiring still continues below.
        if (controllerViewModel.mKeyConflicts.length == 0) {
            controller.mActivity.goBackIfAllowed();
        }
        // The rows are appended rather than assigned, which relies on onPause having cleared the
        // list since the last showScreen.
        conflictViews.addAll(conflictsPreferences);
        // When the list is non-empty, one of its rows is flagged as last in its group. The size
        // check keeps the helper from running on an empty list.
        if (conflictViews.size() > 0) {
            ((ConflictViewsProvider$ConflictPreference) TLocalIoTSource$$ExternalSyntheticOutline0.m_2(1,
                    conflictViews)).setIsLastInGroup(true);
        }
        int size = conflictsPreferences.size();
        // Each row's placeholder close listener is replaced with the controller's listener, so
        // closing a row goes through the view controller.
        for (int index = 0; index < size; index++) {
            ((ConflictViewsProvider$ConflictPreference) conflictsPreferences.get(index)).mCloseClickListener =
                    controller.mOnCloseListener;
        }
        ConflictsViewController$ConflictsListener listener = controller.mConflictsListener;
        // Registers for model updates. This pairs with removeObserver in onPause, so each show
        // must be balanced by a pause to avoid registering twice.
        controllerViewModel.mObserverList.addObserver(listener);
    }
}
