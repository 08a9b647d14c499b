/*
 * Builds the preference list for the personal data settings screen and the dependency component it
 * is built from. buildComponent asks the hosting activity for a factory and makes one of two
 * fragment component variants, depending on whether the host is the browser settings activity or
 * the app settings activity. createPreferences reads that variant back and resolves three helpers:
 * a CameraApi preferences factory, a master password buttons controller and a passman shortcut
 * controller. Each helper is built on first use and stored in an instance field on the fragment or
 * activity component, so later calls reuse it. It then adds switches and buttons to one list in a
 * fixed order, leaving out those whose feature, flag or helper is absent.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;

import com.google.crypto.tink.Registry$$ExternalSyntheticBUOutline0;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.SettingsProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.autofill.service.preferences.AutofillServicePreferenceProvider;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.devtools.DevToolsDelegate$$ExternalSyntheticLambda4;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.MasterPasswordAwareButtonsController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.passman.shortcut.PassmanShortcutController;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.views.BaseBooleanPreference;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.report.reporter.PassmanShortcutReporter;
import com.yandex.browser.report.reporter.ShortcutReporter;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.website.WebsiteUGCPreferences;
import com.yandex.camera.CameraApi;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.media.MediaDrmBridge$5;

import ru.yandex.searchplugin.modernsettings.SettingsActivity;

/**
 * Settings fragment whose preferences are bound to PreferencesManager holders and to controllers
 * taken from the injected component; it overrides only the component factory hook and the
 * preference list hook.
 */
public class PersonalDataManagerSettingsFragment extends BaseSettingsFragmentWithNavigation {

    /**
     * Called to create this fragment's component. requireActivity throws if the fragment is not
     * attached, and the cast fails if the host activity does not implement
     * SettingsActivityFragmentComponentBuilders. The factory's classId decides which parent
     * component type fSettingsActivityComponent is cast to. The matching 0 or 1 is passed as the
     * last constructor argument, and createPreferences later switches on the component's own
     * classId with the same 0 versus default split.
     */
    @Override
    public final BaseSettingsFragmentWithNavigationComponent buildComponent() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl factory = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl) ((SettingsActivityFragmentComponentBuilders) this.requireActivity())
                .personalDataManagerSettingsFragmentBuilder().get();
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl component;
        // The generated factory is shared by the browser settings activity (0) and the app settings activity (1).
        switch (factory.$r8$classId) {
            case 0:
                component = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) factory.fSettingsActivityComponent,
                        factory.fYazekaAppMainApplicationComponent, 0);
                break;
            // Any classId other than 0 lands here, not only 1, so a new variant added to the
            // factory would be treated as the app settings activity.
            default:
                component = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) factory.fSettingsActivityComponent,
                        factory.fYazekaAppMainApplicationComponent, 1);
                break;
        }
        return component;
    }

    /**
     * Returns the preferences in the order they are added. The three helper lookups below must run
     * before the list is built, because the list reads the activity, PreferencesManager,
     * dispatcher and autofill Optional out of the preferences factory and reads its button and
     * shortcut preferences out of the controllers.
     */
    @Override
    public final List createPreferences() {
        // getContext is null while the fragment is detached. In that case an immutable empty list
        // comes back, so callers must not add to it.
        if (this.getContext() == null) {
            return Collections.emptyList();
        }

        // Resolve the (cached) preferences factory.
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl factoryComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl) this.getComponent();
        CameraApi preferencesFactory;
        // mPreferencesFactoryInstance is filled only on the first call for this fragment
        // component. Every later createPreferences call reuses the same CameraApi, so the autofill
        // decision made here is fixed for the component's lifetime.
        switch (factoryComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) factoryComponent.mSettingsActivityComponent;
                preferencesFactory = factoryComponent.mPreferencesFactoryInstance;
                if (preferencesFactory == null) {
                    SettingsActivity settingsActivity = activityComponent.mActivity;
                    PreferencesManager manager = factoryComponent.mYazekaAppMainApplicationComponent.cachePreferencesManager();
                    activityComponent.cacheUnlockStateController();
                    Optional autofillProvider;
                    // The autofill provider is wrapped only when the service is supported and the
                    // AUTOFILL_SERVICE feature is enabled. If either is false, Optional.Empty is
                    // stored and the autofill switch is never added to the list.
                    if (activityComponent.mAutofillServiceStateHelperIsServiceSupported
                            && activityComponent.mYazekaAppMainApplicationComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
                        // In this branch, creating and caching the provider is delegated to the
                        // activity component's cacheAutofillServicePreferenceProvider.
                        AutofillServicePreferenceProvider provider = activityComponent.cacheAutofillServicePreferenceProvider();
                        autofillProvider = new Optional(provider);
                    } else {
                        autofillProvider = Optional.Empty;
                    }
                    ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    // The constructor takes the activity, manager, autofill Optional and
                    // dispatcher. The list-building code reads them back, cast to these same
                    // types, from mWindowUtil, mCameraCaptureSessionMarshaller, mCameraParams and
                    // mCameraTypeChecker.
                    preferencesFactory = new CameraApi(settingsActivity, manager, autofillProvider, dispatcher, 3);
                    factoryComponent.mPreferencesFactoryInstance = preferencesFactory;
                }
                break;
            }
            default: {
                // App settings variant. The host here is an AppSettingsActivity, and the helpers
                // are cast to AppSettingsActivitySubcomponentImpl.
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) factoryComponent.mSettingsActivityComponent;
                Yatagan$YazekaAppMainApplicationComponent appComponent = activityComponent.mYazekaAppMainApplicationComponent;
                AppSettingsActivity settingsActivity = activityComponent.mActivity;
                preferencesFactory = factoryComponent.mPreferencesFactoryInstance;
                if (preferencesFactory == null) {
                    PreferencesManager manager = factoryComponent.mYazekaAppMainApplicationComponent.cachePreferencesManager();
                    activityComponent.cacheUnlockStateController();
                    Optional autofillProvider;
                    if (activityComponent.mAutofillServiceStateHelperIsServiceSupported
                            && appComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
                        // This branch caches the provider inline in
                        // mAutofillServicePreferenceProviderInstance on the activity component.
                        // Every fragment of the same activity therefore shares one provider, and
                        // through it one cached autofill switch.
                        AutofillServicePreferenceProvider provider = activityComponent.mAutofillServicePreferenceProviderInstance;
                        if (provider == null) {
                            ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                            AutofillActivityReporter activityReporter = activityComponent.mAutofillActivityReporterInstance;
                            // The activity reporter is also created at most once per activity
                            // component, wrapping the application-wide
                            // PersonalDataManagerEventReporter.
                            if (activityReporter == null) {
                                PersonalDataManagerEventReporter eventReporter = appComponent.cachePersonalDataManagerEventReporter();
                                activityReporter = new AutofillActivityReporter(eventReporter);
                                activityComponent.mAutofillActivityReporterInstance = activityReporter;
                            }
                            provider = new AutofillServicePreferenceProvider(settingsActivity, dispatcher, activityReporter);
                            activityComponent.mAutofillServicePreferenceProviderInstance = provider;
                        }
                        autofillProvider = new Optional(provider);
                    } else {
                        autofillProvider = Optional.Empty;
                    }
                    ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    preferencesFactory = new CameraApi(settingsActivity, manager, autofillProvider, dispatcher, 3);
                    factoryComponent.mPreferencesFactoryInstance = preferencesFactory;
                }
                break;
            }
        }

        // Resolve the (cached) master password buttons controller.
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl buttonsComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl) this.getComponent();
        Optional buttonsControllerOptional;
        switch (buttonsComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) buttonsComponent.mSettingsActivityComponent;
                SettingsActivity settingsActivity = activityComponent.mActivity;
                Yatagan$YazekaAppMainApplicationComponent appComponent = activityComponent.mYazekaAppMainApplicationComponent;
                // The buttons controller is stored on the activity component rather than the
                // fragment component, so its preference objects are shared by every fragment of
                // that activity. It is always non-null after this block, so the Optional built
                // from it never wraps null.
                MasterPasswordAwareButtonsController controllerInstance = activityComponent.mMasterPasswordAwareButtonsControllerInstance;
                if (controllerInstance == null) {
                    SettingsActivity controllerActivity = activityComponent.mActivity;
                    PassmanReportManager reportManager = activityComponent.cachePassmanReportManager();
                    // The password sync state provider is cached on the activity component as
                    // well. It is built from the app-level sync manager, the unlock state
                    // controller and the callback dispatcher.
                    WebsiteUGCPreferences syncStateProvider = activityComponent.mPasswordSyncStatePreferenceProviderInstance;
                    if (syncStateProvider == null) {
                        SyncManagerImpl syncManager = appComponent.cacheSyncManagerImpl();
                        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController unlockStateController = activityComponent.cacheUnlockStateController();
                        ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                        syncStateProvider = new WebsiteUGCPreferences(settingsActivity, syncManager, unlockStateController, dispatcher);
                        activityComponent.mPasswordSyncStatePreferenceProviderInstance = syncStateProvider;
                    }
                    // In this branch the unlock manager provider is made fresh each time the
                    // controller is built. Because the controller itself is cached, this happens
                    // once per activity component.
                    SplitInstallReporter unlockManagerProvider = new SplitInstallReporter(settingsActivity);
                    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController unlockStateController = activityComponent.cacheUnlockStateController();
                    MasterPasswordStorageController storageController = appComponent.cacheMasterPasswordStorageController();
                    ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    // The chained assignment stores the new controller on the activity component
                    // and keeps it in the local variable in one step.
                    controllerInstance = activityComponent.mMasterPasswordAwareButtonsControllerInstance = new MasterPasswordAwareButtonsController(controllerActivity,
                            reportManager, syncStateProvider, unlockManagerProvider, unlockStateController, storageController,
                            dispatcher);
                }
                buttonsControllerOptional = new Optional(controllerInstance);
                break;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) buttonsComponent.mSettingsActivityComponent;
                AppSettingsActivity settingsActivity = activityComponent.mActivity;
                Yatagan$YazekaAppMainApplicationComponent appComponent = activityComponent.mYazekaAppMainApplicationComponent;
                MasterPasswordAwareButtonsController controllerInstance = activityComponent.mMasterPasswordAwareButtonsControllerInstance;
                if (controllerInstance == null) {
                    AppSettingsActivity controllerActivity = activityComponent.mActivity;
                    PassmanReportManager reportManager = activityComponent.cachePassmanReportManager();
                    WebsiteUGCPreferences syncStateProvider = activityComponent.mPasswordSyncStatePreferenceProviderInstance;
                    if (syncStateProvider == null) {
                        SyncManagerImpl syncManager = appComponent.cacheSyncManagerImpl();
                        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController unlockStateController = activityComponent.cacheUnlockStateController();
                        ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                        syncStateProvider = new WebsiteUGCPreferences(settingsActivity, syncManager, unlockStateController, dispatcher);
                        activityComponent.mPasswordSyncStatePreferenceProviderInstance = syncStateProvider;
                    }
                    // The app settings branch keeps the unlock manager provider in
                    // mUnlockManagerPreferenceProviderInstance on the activity component, so it is
                    // created at most once.
                    SplitInstallReporter unlockManagerProvider = activityComponent.mUnlockManagerPreferenceProviderInstance;
                    if (unlockManagerProvider == null) {
                        unlockManagerProvider = new SplitInstallReporter(settingsActivity);
                        activityComponent.mUnlockManagerPreferenceProviderInstance = unlockManagerProvider;
                    }
                    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController unlockStateController = activityComponent.cacheUnlockStateController();
                    MasterPasswordStorageController storageController = appComponent.cacheMasterPasswordStorageController();
                    ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                    controllerInstance = activityComponent.mMasterPasswordAwareButtonsControllerInstance = new MasterPasswordAwareButtonsController(controllerActivity,
                            reportManager, syncStateProvider, unlockManagerProvider, unlockStateController, storageController,
                            dispatcher);
                }
                buttonsControllerOptional = new Optional(controllerInstance);
                break;
            }
        }
        MasterPasswordAwareButtonsController buttonsController = (MasterPasswordAwareButtonsController) buttonsControllerOptional.value;

        // Resolve the (cached) passman shortcut controller.
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl shortcutComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl) this.getComponent();
        Optional shortcutControllerOptional;
        switch (shortcutComponent.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) shortcutComponent.mSettingsActivityComponent;
                Yatagan$YazekaAppMainApplicationComponent appComponent = activityComponent.mYazekaAppMainApplicationComponent;
                // The shortcut controller is cached on the activity component. The
                // ShortcutControllerModern and SettingsProviderImpl it wraps are made only on that
                // first build.
                PassmanShortcutController controllerInstance = activityComponent.mPassmanShortcutControllerInstance;
                if (controllerInstance == null) {
                    SettingsActivity settingsActivity = activityComponent.mActivity;
                    PassmanShortcutReporter passmanShortcutReporter = appComponent.cachePassmanShortcutReporter();
                    SettingsActivity shortcutActivity = activityComponent.mActivity;
                    ShortcutReporter shortcutReporter = appComponent.cacheShortcutReporter();
                    // Whatever link override delegate the application component offers, possibly
                    // none, is handed to ShortcutControllerModern unchanged.
                    Optional linkOverrideDelegate = appComponent.optOfSearchAppShortcutLinkOverrideDelegate();
                    ShortcutControllerModern shortcutControllerModern = new ShortcutControllerModern(shortcutActivity, shortcutReporter, linkOverrideDelegate);
                    Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider = new SettingsProviderImpl(activityComponent,
                            13, 26);
                    ExecutorsProvider executorsProvider = appComponent.cacheExecutorsProvider();
                    controllerInstance = activityComponent.mPassmanShortcutControllerInstance = new PassmanShortcutController(settingsActivity,
                            passmanShortcutReporter, shortcutControllerModern, provider, executorsProvider);
                }
                shortcutControllerOptional = new Optional(controllerInstance);
                break;
            }
            default:
                // The app settings branch takes its Optional from the activity component. Its
                // value is cast without a presence check, and when that value is null the shortcut
                // button is left out of the list.
                shortcutControllerOptional = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) shortcutComponent.mSettingsActivityComponent)
                        .optOfPassmanShortcutController();
                break;
        }
        PassmanShortcutController shortcutController = (PassmanShortcutController) shortcutControllerOptional.value;

        // The list order is the insertion order below: passwords switch, credit card switch,
        // optional promo switch, master password buttons, optional autofill switch and optional
        // shortcut button.
        ArrayList list = new ArrayList<>();
        Activity activity = (Activity) preferencesFactory.mWindowUtil;
        SwitchPreference autofillServicePreference = null;

        // Password saving switch. Its state is bound to the savePasswords holder of the factory's
        // PreferencesManager, and it carries a check listener.
        SwitchPreference passwordManagerPreference = new SwitchPreference(activity, null);
        PreferencesManager preferencesManager = (PreferencesManager) preferencesFactory.mCameraCaptureSessionMarshaller;
        passwordManagerPreference.mPreferenceHolder = preferencesManager.savePasswords;
        passwordManagerPreference.setTitle(R.string.bro_settings_main_password_manager);
        passwordManagerPreference.mCheckListener = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(26);
        // A listener built from the factory and this outline object is registered on the activity
        // callback dispatcher taken from the factory.
        Registry$$ExternalSyntheticBUOutline0 outline = new Registry$$ExternalSyntheticBUOutline0(27);
        ((ActivityCallbackDispatcher) preferencesFactory.mCameraTypeChecker)
                .addListener(new DevToolsDelegate$$ExternalSyntheticLambda4(preferencesFactory, outline));
        list.add(passwordManagerPreference);

        Config.isBrowser();
        // The credit card switch is always added. It is bound to enableCreditCardsAutofill and has
        // no check listener of its own.
        Preference creditCardPreference = new SwitchPreference(activity, null);
        creditCardPreference.mPreferenceHolder = preferencesManager.enableCreditCardsAutofill;
        creditCardPreference.setTitle(R.string.bro_settings_main_credit_card_manager);
        list.add(creditCardPreference);

        FabTabFeature feature = Features.ECOM_BROWSER;
        // The promo switch appears only when the ECOM_BROWSER feature parameter
        // "ecom_split_always_show_promo" is true; false is passed as the default.
        if (ConfigCore.getParam_gJ3kvFI(feature, "ecom_split_always_show_promo", false)) {
            Preference promoPreference = new SwitchPreference(activity, null);
            promoPreference.mPreferenceHolder = preferencesManager.enableAutofillCorpPromoCard;
            promoPreference.setTitle(R.string.bro_settings_enable_always_show_autofill_ecom_split_promo);
            list.add(promoPreference);
        }

        // The four master password preferences are fields of the cached controller, so the same
        // instances are returned on every call. The protection check receives a callback object
        // built around the controller, and the buttons are added after it is started.
        if (buttonsController != null) {
            ArrayList buttonPreferences = new ArrayList<>();
            buttonPreferences.add(buttonsController.mCreateMasterPasswordPreference);
            buttonPreferences.add(buttonsController.mPasswordManagerUnlockSettingsPreference);
            buttonPreferences.add(buttonsController.mRemoveMasterPasswordPreference);
            buttonPreferences.add(buttonsController.mSyncStatePreference);
            buttonsController.mMasterPasswordStorageController.checkIsProtectedByMasterPassword(new MediaDrmBridge$5(buttonsController, 4));
            list.addAll(buttonPreferences);
        }

        Optional autofillProviderOptional = (Optional) preferencesFactory.mCameraParams;
        // The autofill switch is added only when the provider was wrapped at factory creation.
        if (autofillProviderOptional.isPresent()) {
            AutofillServicePreferenceProvider provider = (AutofillServicePreferenceProvider) autofillProviderOptional.get();
            Activity providerActivity = provider.mActivity;
            // The switch is created once per provider and cached in mCachedPreference. Its checked
            // state is read from AutofillServiceStateHelper.isServiceEnabled only at creation;
            // later calls return the cached switch with whatever state it then has.
            if (provider.mCachedPreference == null) {
                (provider.mCachedPreference = new SwitchPreference(providerActivity, null))
                        .setTitle(R.string.bro_autofill_service_enable_preference_title);
                BaseBooleanPreference cachedPreference = provider.mCachedPreference;
                // Toggling the switch is handled by a listener that holds the provider.
                cachedPreference.mCheckListener = new PersonalDataManagerSettingsFragment$AutofillServiceCheckListener(provider);
                if (cachedPreference != null) {
                    cachedPreference.setChecked(AutofillServiceStateHelper.isServiceEnabled(providerActivity));
                }
            }
            autofillServicePreference = provider.mCachedPreference;
        }
        // autofillServicePreference stays null when the Optional was empty, which keeps the
        // autofill row out of the list.
        if (autofillServicePreference != null) {
            list.add(autofillServicePreference);
        }

        if (shortcutController != null) {
            // The shortcut button is added only when a shortcut controller was resolved. The
            // description string is written into the isRedesignEnabled field before updateUI, so
            // the refresh already sees the text.
            ButtonPreference shortcutPreference = new ButtonPreference(activity, 1);
            shortcutPreference.setTitle(R.string.bro_settings_passman_create_shortcut_preference);
            shortcutPreference.isRedesignEnabled = activity.getString(R.string.bro_settings_passman_create_shortcut_preference_description);
            shortcutPreference.updateUI();
            // Clicks go to a PreferenceClickDispatcher that holds the shortcut controller.
            shortcutPreference.addOnClickListener(new PreferenceClickDispatcher(shortcutController, 0));
            list.add(shortcutPreference);
        }
        // A mutable ArrayList is returned here, unlike the immutable empty list used when the
        // fragment is detached.
        return list;
    }
}
