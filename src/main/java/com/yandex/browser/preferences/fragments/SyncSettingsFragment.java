/*
 * Builds and runs the sync settings screen, where the user picks which data types are synchronized
 * for the signed-in account. onCreate takes the sync manager, navigation controller and password
 * sync dialog restorer from the dependency components and records the data types the manager
 * reports as available. createPreferences turns that set into an account row, one toggle per
 * available type and a disable-sync button, and remembers each toggle so that updateSyncCheckboxes
 * can later re-read the selection from the sync manager. onResume and onPause switch the manager's
 * setup-in-progress flag on and off, and the restorer's two flags are kept across recreation
 * through the saved-state bundle.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.RemoveForeignSessions$Companion$ForeignSessionsStates;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.PassManSyncDialogRestorer;
import com.yandex.browser.passman.SyncDialogConditionsController;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.browser.preferences.views.AccountPreference;
import com.yandex.browser.preferences.views.BaseBooleanPreference;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.CheckboxPreference;
import com.yandex.browser.preferences.views.DividerPreference;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.preferences.views.SyncButtonPreference;
import com.yandex.browser.preferences.views.SyncTextPreference;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.report.SyncReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.UserSelectableType;
import com.yandex.browser.sync.impl.SynchronizationReporterImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.internal.connection.RouteSelector;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;

/**
 * Settings fragment that also supplies the screen title; its layout depends on whether the
 * tab-group sync UI is enabled.
 */
public class SyncSettingsFragment extends BaseSettingsFragment implements TitleProvider {

    /**
     * Fragment-scoped component, built on the first get() from a supplier holding this fragment;
     * every later get() in this class returns the same object.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new SyncSettingsFragment$ComponentSupplier(this));
    /**
     * Set in onCreate; on the SettingsActivityComponentImpl path it is cached on the activity
     * component, so its flags can outlive this fragment.
     */
    public PassManSyncDialogRestorer mDialogRestorer;
    public RouteSelector mPreferencesNavigationController;
    public SyncManagerImpl mSyncManager;
    public SynchronizationReporterImpl mSynchronizationReporter;
    /**
     * Data types the sync manager reports as available, filled once in onCreate; types outside
     * this set never get a toggle and are dropped from the selection before it is shown.
     */
    public final HashSet mUserTypes = new HashSet();
    /**
     * One entry per toggle built by addCheckBoxInfoIfNeeded, pairing the data type with its
     * preference so checked states can be refreshed without rebuilding the list.
     */
    public final ArrayList mSyncPreferenceCheckboxes = new ArrayList();

    /**
     * Appends a toggle for type only if it is in mUserTypes, so unavailable types add nothing. A
     * switch is used when the tab-group sync UI is on, otherwise a checkbox. dataResId and
     * buttonTextResId use -1 to mean none, and a null buttonClickListener means none; each value
     * that is present is written into the view model and the UI is refreshed. The initial checked
     * state is whether selectedTypes holds type. The pair is also recorded in
     * mSyncPreferenceCheckboxes.
     */
    public final void addCheckBoxInfoIfNeeded(ArrayList preferences, EnumSet selectedTypes, UserSelectableType type, int titleResId, int dataResId, int buttonTextResId, ProgressDialog$$ExternalSyntheticLambda1 buttonClickListener) {
        BaseBooleanPreference checkboxPreference;

        if (!mUserTypes.contains(type)) {
            return;
        }
        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            checkboxPreference = new SwitchPreference(requireActivity(), null);
        } else {
            checkboxPreference = new CheckboxPreference(requireActivity(), false);
        }
        checkboxPreference.setTitle(titleResId);

        Context mAppContext = checkboxPreference.mAppContext;
        PreferenceViewModel mViewModel = checkboxPreference.mViewModel;
        if (dataResId != -1) {
            mViewModel.mData = mAppContext.getString(dataResId);
            checkboxPreference.updateUI();
        }
        if (buttonTextResId != -1) {
            mViewModel.mButtonText = mAppContext.getString(buttonTextResId);
            checkboxPreference.updateUI();
        }
        if (buttonClickListener != null) {
            mViewModel.mButtonClickListener = buttonClickListener;
            checkboxPreference.updateUI();
        }

        // The check listener captures this fragment, the selectedTypes set shared by every toggle
        // from the same createPreferences call, and this toggle's type.
        checkboxPreference.mCheckListener = new PreviewView$1$$ExternalSyntheticLambda2(this, selectedTypes, type, 21);
        checkboxPreference.setChecked(selectedTypes.contains(type));
        // Recorded before the row is returned so that updateSyncCheckboxes in onResume can set
        // this toggle again.
        SyncSettingsFragment$BaseBooleanPreferenceInfo info = new SyncSettingsFragment$BaseBooleanPreferenceInfo(type, checkboxPreference);
        mSyncPreferenceCheckboxes.add(info);

        preferences.add(checkboxPreference);
    }

    /**
     * Builds the screen's rows in display order. It reads mSyncManager and mUserTypes, so onCreate
     * must have set them first, or mSyncManager is still null. With the tab-group UI on, the order
     * is account, divider, type toggles, divider, explanatory text, then the disable button.
     * Otherwise it is account, type toggles, the disable button, then the text below it.
     */
    @Override
    public final List createPreferences() {
        Preference preference;
        ArrayList resultList = new ArrayList();
        FragmentActivity context = requireActivity();

        // The fragment component is shared by both settings activities; $r8$classId tells which one hosts it.
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl fragmentComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get();
        ProfileInfo profileInfo;
        switch (fragmentComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl settingsActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) fragmentComponent.mSettingsActivityComponent;
                profileInfo = settingsActivityComponent.mProfileInfoInstance;
                // The ProfileInfo is made only once per activity component, from the Passport
                // accounts provider and the host activity's lifecycle, and reused by later calls.
                if (profileInfo == null) {
                    PassportAccountsProviderJavaImpl accountsProvider = settingsActivityComponent.mYazekaAppMainApplicationComponent.cachePassportAccountsProviderJavaImpl();
                    Lifecycle lifecycle = settingsActivityComponent.mActivity.getLifecycle();
                    profileInfo = new ProfileInfo(accountsProvider, lifecycle);
                    settingsActivityComponent.mProfileInfoInstance = profileInfo;
                }
                break;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) fragmentComponent.mSettingsActivityComponent;
                profileInfo = settingsActivityComponent.mProfileInfoInstance;
                if (profileInfo == null) {
                    PassportAccountsProviderJavaImpl accountsProvider = settingsActivityComponent.mYazekaAppMainApplicationComponent.cachePassportAccountsProviderJavaImpl();
                    Lifecycle lifecycle = settingsActivityComponent.mActivity.getLifecycle();
                    profileInfo = new ProfileInfo(accountsProvider, lifecycle);
                    settingsActivityComponent.mProfileInfoInstance = profileInfo;
                }
                break;
            }
        }

        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl checkerComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get();
        SyncSettingsFragment$AccountAvatarLoader checker;
        // Unlike the ProfileInfo, a new avatar loader is built on every call.
        switch (checkerComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent appComponent = checkerComponent.mYazekaAppMainApplicationComponent;
                Application application = appComponent.mApplication;
                Yatagan$YazekaAppMainApplicationComponent$ProviderImpl providerImpl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 21, 0);
                InternalPassportEnvironmentProvider environmentProvider = appComponent.cacheInternalPassportEnvironmentProvider();
                checker = new SyncSettingsFragment$AccountAvatarLoader(application, providerImpl, environmentProvider);
                break;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent appComponent = checkerComponent.mYazekaAppMainApplicationComponent;
                Application application = appComponent.mApplication;
                Yatagan$YazekaAppMainApplicationComponent$ProviderImpl providerImpl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 21, 0);
                InternalPassportEnvironmentProvider environmentProvider = appComponent.cacheInternalPassportEnvironmentProvider();
                checker = new SyncSettingsFragment$AccountAvatarLoader(application, providerImpl, environmentProvider);
                break;
            }
        }

        // The account row pairs the cached ProfileInfo with the freshly built avatar loader.
        AccountPreference accountPreference = new AccountPreference(context, profileInfo, checker);

        resultList.add(accountPreference);

        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            resultList.add(new DividerPreference(context));
        }

        // Only types that are both selected and available count. For example, selected {BOOKMARK,
        // PASSWORD, TYPED_URL} with available {BOOKMARK, TYPED_URL} leaves {BOOKMARK, TYPED_URL},
        // so no row here shows PASSWORD as checked.
        EnumSet selectedDataTypes = mSyncManager.getSelectedDataTypes();
        selectedDataTypes.retainAll(mUserTypes);

        // The calls below fix the order of the type toggles; each one still adds nothing when its
        // type is unavailable.
        addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.BOOKMARK, R.string.bro_thank_you_sync_bookmarks, -1, -1, null);
        addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.PASSWORD, R.string.bro_thank_you_sync_passwords, -1, -1, null);

        addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.AUTOFILL, R.string.bro_thank_you_sync_forms, -1, -1, null);

        // The synced-tabs toggle is offered only while the foreign-sessions feature state is
        // OLD_FOREIGN_SESSIONS or PROMO_FOREIGN_SESSIONS; any other state hides it even if
        // PROXY_TABS is available.
        if ((Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState() == RemoveForeignSessions$Companion$ForeignSessionsStates.OLD_FOREIGN_SESSIONS) || (Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState() == RemoveForeignSessions$Companion$ForeignSessionsStates.PROMO_FOREIGN_SESSIONS)) {
            addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.PROXY_TABS, R.string.bro_thank_you_sync_tabs, -1, -1, null);
        }

        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            Config.isBrowser();
            ProgressDialog$$ExternalSyntheticLambda1 buttonClickListener = new ProgressDialog$$ExternalSyntheticLambda1(this, 22);
            // This is the only toggle given a description, a button label and a button click
            // listener; the others pass -1, -1 and null.
            addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.TABS_AND_GROUPS, R.string.bro_settings_sync_cloud_sync, R.string.bro_settings_sync_cloud_sync_description, R.string.bro_settings_sync_cloud_sync_button, buttonClickListener);
        }

        addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.TYPED_URL, R.string.bro_thank_you_sync_history, -1, -1, null);

        // The neuro editor toggle also needs its feature flag on, in addition to being among the
        // available types.
        if (Features.NEURO_EDITOR_HISTORY_SYNC.isEnabled()) {
            addCheckBoxInfoIfNeeded(resultList, selectedDataTypes, UserSelectableType.NEUROEDIT_DATA, R.string.bro_thank_you_sync_neuroeditor, -1, -1, null);
        }

        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            resultList.add(new DividerPreference(context));
            SyncTextPreference syncTextPreference = new SyncTextPreference(context);
            syncTextPreference.setTitle(R.string.bro_settings_above_sync_text);
            resultList.add(syncTextPreference);
        }

        // The disable button's class and label both depend on the tab-group UI flag; either way it
        // gets the same click dispatcher once it is in the list.
        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            preference = new SyncButtonPreference(context, 0);
            preference.setTitle(R.string.bro_settings_sync_disable_button_text);
        } else {
            preference = new ButtonPreference(context, 0);
            preference.setTitle(R.string.bro_settings_main_disable_sync);
        }

        resultList.add(preference);
        preference.addOnClickListener(new PreferenceClickDispatcher(this, 6));

        // In the layout without the tab-group UI the explanatory text sits under the disable
        // button, whereas the other layout puts its text above the button.
        if (!CompositeConditions.isTabGroupSyncUiEnabled()) {
            SyncTextPreference syncTextPreference = new SyncTextPreference(context);
            syncTextPreference.setTitle(R.string.alias_settings_main_under_sync_text);
            resultList.add(syncTextPreference);
        }

        return resultList;
    }

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_main_sync);
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        return ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get()).settingsLifecycleCallbacks();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl navigationComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get();
        RouteSelector navigationController;
        // The navigation controller comes from whichever activity component hosts the fragment.
        switch (navigationComponent.$r8$classId) {
            case 0:
                navigationController = ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) navigationComponent.mSettingsActivityComponent).cacheBasePreferencesNavigationController();
                break;
            default:
                navigationController = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) navigationComponent.mSettingsActivityComponent).cacheBasePreferencesNavigationController();
                break;
        }
        mPreferencesNavigationController = navigationController;

        // The sync manager and reporter come from the application-wide component reached through
        // MainRoot, not from the fragment component.
        Yatagan$YazekaAppMainApplicationComponent rootComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        mSyncManager = rootComponent.cacheSyncManagerImpl();
        mSynchronizationReporter = rootComponent.cacheSynchronizationReporterImpl();

        // Copying into the HashSet makes mUserTypes a fixed snapshot of availability taken when
        // the fragment is created.
        EnumSet availableDataTypes = mSyncManager.getAvailableDataTypes();
        mUserTypes.addAll(availableDataTypes);

        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl restorerComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get();
        PassManSyncDialogRestorer dialogRestorer;
        switch (restorerComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl settingsActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) restorerComponent.mSettingsActivityComponent;
                Yatagan$YazekaAppMainApplicationComponent appComponent = settingsActivityComponent.mYazekaAppMainApplicationComponent;
                // The restorer is built only once per SettingsActivityComponentImpl and cached on
                // it.
                dialogRestorer = settingsActivityComponent.mPassManSyncDialogRestorerInstance;
                if (dialogRestorer == null) {
                    SettingsActivity activity = settingsActivityComponent.mActivity;
                    PassmanReportManager reportManager = settingsActivityComponent.cachePassmanReportManager();
                    DialogContentPositionController positionController = settingsActivityComponent.cacheDialogContentPositionController();
                    SyncDialogConditionsController conditionsController = settingsActivityComponent.mSyncDialogConditionsControllerInstance;
                    // The conditions controller is cached on the same activity component, so the
                    // second lookup just below finds the instance stored here, and the dialog
                    // controller and the restorer share it.
                    if (conditionsController == null) {
                        PreferencesManager preferencesManager = appComponent.cachePreferencesManager();
                        SyncManagerImpl syncManager = appComponent.cacheSyncManagerImpl();
                        ActivityCallbackDispatcher dispatcher = settingsActivityComponent.cacheActivityCallbackDispatcher();
                        conditionsController = new SyncDialogConditionsController(preferencesManager, syncManager, dispatcher);
                        settingsActivityComponent.mSyncDialogConditionsControllerInstance = conditionsController;
                    }
                    PopupWindowFactory popupWindowFactory = settingsActivityComponent.cachePopupWindowFactory();
                    d syncDialogController = new d(activity, reportManager, positionController, conditionsController, popupWindowFactory);
                    PassmanReportManager restorerReportManager = settingsActivityComponent.cachePassmanReportManager();
                    SyncDialogConditionsController restorerConditionsController = settingsActivityComponent.mSyncDialogConditionsControllerInstance;
                    if (restorerConditionsController == null) {
                        PreferencesManager preferencesManager = appComponent.cachePreferencesManager();
                        SyncManagerImpl syncManager = appComponent.cacheSyncManagerImpl();
                        ActivityCallbackDispatcher dispatcher = settingsActivityComponent.cacheActivityCallbackDispatcher();
                        restorerConditionsController = new SyncDialogConditionsController(preferencesManager, syncManager, dispatcher);
                        settingsActivityComponent.mSyncDialogConditionsControllerInstance = restorerConditionsController;
                    }
                    dialogRestorer = new PassManSyncDialogRestorer(activity, syncDialogController, restorerReportManager, restorerConditionsController);
                    settingsActivityComponent.mPassManSyncDialogRestorerInstance = dialogRestorer;
                }
                break;
            }
            default:
                dialogRestorer = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) restorerComponent.mSettingsActivityComponent).cachePassManSyncDialogRestorer();
                break;
        }
        mDialogRestorer = dialogRestorer;

        // The sync-state listener and the restored dialog flags apply only when key conflicts
        // exist; otherwise the restorer keeps its current flag values.
        if (KeyConflictsController.get().hasKeyConflicts()) {
            mSyncManager.addSyncChangedStateListener(new SyncReporter$$ExternalSyntheticLambda0(this, 3));

            PassManSyncDialogRestorer mDialogRestorer = this.mDialogRestorer;
            // The keys must match those written in onSaveInstanceState; a bundle without them sets
            // both flags to false.
            if (bundle != null) {
                mDialogRestorer.mIsDismissedByUser = bundle.getBoolean("dialog dismissed by user", false);
                mDialogRestorer.mIsLogged = bundle.getBoolean("show dialog already logged", false);
            }
            if (!mDialogRestorer.mIsDismissedByUser) {
                mDialogRestorer.mSyncDialogConditionsController.getClass();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get()).getClass();
    }

    /**
     * isRemoving is true when the fragment is leaving its activity for good, not being recreated.
     * In that case both flags on the longer-lived restorer are cleared so the next time the screen
     * opens starts fresh, while recreation keeps them through the bundle.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (mDialogRestorer != null && isRemoving()) {
            mDialogRestorer.mIsDismissedByUser = false;
            mDialogRestorer.mIsLogged = false;
        }
    }

    @Override
    public final void onPause() {
        mSyncManager.setSetupInProgress(false);
        PassManSyncDialogRestorer passManSyncDialogRestorer = mDialogRestorer;
        if (passManSyncDialogRestorer != null) {
            if (((PopupWindow) passManSyncDialogRestorer.mSyncDialogController.f) != null) {
                passManSyncDialogRestorer.mSyncDialogController.dismiss();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mSyncManager.setSetupInProgress(true);
        updateSyncCheckboxes();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        PassManSyncDialogRestorer passManSyncDialogRestorer = mDialogRestorer;
        if (passManSyncDialogRestorer != null) {
            bundle.putBoolean("dialog dismissed by user", passManSyncDialogRestorer.mIsDismissedByUser);
            bundle.putBoolean("show dialog already logged", passManSyncDialogRestorer.mIsLogged);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl) mComponentLazy.get()).getClass();
    }

    /**
     * Resets every recorded toggle to whether its type is both selected and available. For
     * example, if the selection becomes {BOOKMARK} and toggles exist for BOOKMARK and TYPED_URL,
     * BOOKMARK is checked and TYPED_URL unchecked. Rows are not added or removed here, so a type
     * that becomes available after createPreferences gets no toggle.
     */
    public final void updateSyncCheckboxes() {
        Set selectedDataTypes = mSyncManager.getSelectedDataTypes();
        selectedDataTypes.retainAll(mUserTypes);
        ArrayList checkboxes = mSyncPreferenceCheckboxes;
        int size = checkboxes.size();
        for (int i = 0; i < size; i++) {
            SyncSettingsFragment$BaseBooleanPreferenceInfo info = (SyncSettingsFragment$BaseBooleanPreferenceInfo) checkboxes.get(i);
            boolean contains = selectedDataTypes.contains(info.type);
            info.preference.setChecked(contains);
        }
    }
}
