/*
 * Builds the voice-assistants settings page from controllers supplied by a per-fragment dependency
 * component. onAttach fetches that component, assembles or reuses a CameraApi bundle of voice and
 * Alice preference controllers, and wraps it with the activity, a two-argument
 * AlicePreferencesController and a MainRoot$3 in a VoiceAssistantsFragmentV2$Controller.
 * createPreferences later unpacks that controller by casting its fields and returns, in order: a
 * voice-search header, the language preference, an Alice header, an optional Alice preference,
 * then every preference held in the bundle's mWindowUtil list. onAttach must run before
 * createPreferences, otherwise the page comes out empty.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.settings.PreferencesFactory$$ExternalSyntheticLambda2;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.navigation.ContentRouter;
import com.yandex.browser.preferences.next.BoundPreference;
import com.yandex.browser.preferences.views.CategoryPreference;
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.speech.alice.DefaultSpotterSettings;
import com.yandex.browser.speech.alice.preferences.FabAliceReaderPreferenceVisibilityController;
import com.yandex.browser.speech.alice.preferences.InteractionOnLockScreenPreferenceController;
import com.yandex.browser.speech.alice.preferences.LocalRemindersPreferenceController;
import com.yandex.browser.speech.alice.preferences.SilentModePreferenceController;
import com.yandex.browser.speech.alice.preferences.VoiceActivationPreferenceController;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.speech.preferences.AlicePreferencesController;
import com.yandex.browser.speech.preferences.VoiceSearchLanguagePreferenceController;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.camera.CameraApi;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.internal.connection.RouteSelector;

import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * Preference page for setting up your voice assistants
 *
 */
public class VoiceAssistantsFragmentV2 extends LegacySimpleSettingsFragment implements TitleProvider {

    /**
     * Null until onAttach finishes; createPreferences checks for null and returns an empty list in
     * that case.
     */
    public VoiceAssistantsFragmentV2$Controller mVoiceAssistantsController;
    /**
     * Both onAttach and lifecycleCallbacks obtain the fragment component through this provider and
     * cast it to VoiceAssistantsSettingsFragmentV2ComponentImpl.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new StudyLazySupplier(this, 8));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The provider must yield the fragment-level component; a different type makes this cast
        // throw ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl) mComponentLazy.get();
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl appSettingsActivitySubcomponent = component.mAppSettingsActivitySubcomponent;
        AppSettingsActivity activity = appSettingsActivitySubcomponent.mActivity;
        // Two handles to the application component are taken: appPart, reached through the
        // activity subcomponent, serves activity-scoped controllers, while mainPart, held by the
        // fragment component, serves fragment-scoped ones.
        Yatagan$YazekaAppMainApplicationComponent appPart = appSettingsActivitySubcomponent.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent mainPart = component.mYazekaAppMainApplicationComponent;
        // The assembled bundle is cached on the fragment component, so the large block below runs
        // only when the component holds none yet; otherwise only the wrapper Controller further
        // down is rebuilt.
        CameraApi cameraApi = component.mVoicePreferencesProviderInstance;
        if (cameraApi == null) {
            // Each controller follows the same pattern: read the cached field, construct on null,
            // store back. As a result one instance per subcomponent is reused on later attaches.
            VoiceActivationPreferenceController controller = appSettingsActivitySubcomponent.mVoiceActivationPreferenceControllerInstance;
            if (controller == null) {
                PreferencesManager cachePreferencesManager = appPart.cachePreferencesManager();
                controller = new VoiceActivationPreferenceController(activity, cachePreferencesManager, 0);
                appSettingsActivitySubcomponent.mVoiceActivationPreferenceControllerInstance = controller;
            }
            // This field holds a VoiceSearchLanguagePreferenceController built from the activity
            // and preferences, a different instance from the resource-based one built below for
            // mVoiceSearchLanguagePreferenceControllerInstance.
            VoiceSearchLanguagePreferenceController controller2 = appSettingsActivitySubcomponent.mActivationPhrasePreferenceControllerInstance;
            if (controller2 == null) {
                PreferencesManager cachePreferencesManager2 = appPart.cachePreferencesManager();
                controller2 = new VoiceSearchLanguagePreferenceController(activity, cachePreferencesManager2);
                appSettingsActivitySubcomponent.mActivationPhrasePreferenceControllerInstance = controller2;
            }
            Optional optOfShortcutPreferenceController = appSettingsActivitySubcomponent.optOfShortcutPreferenceController();
            VoiceSearchLanguagePreferenceController controller3 = appSettingsActivitySubcomponent.mVoiceSearchLanguagePreferenceControllerInstance;
            if (controller3 == null) {
                Resources resources2 = activity.getResources();
                PreferencesManager cachePreferencesManager3 = appPart.cachePreferencesManager();
                SpeechApiLanguageResolver cacheSpeechApiLanguageResolver = appSettingsActivitySubcomponent.cacheSpeechApiLanguageResolver();
                controller3 = new VoiceSearchLanguagePreferenceController(resources2, cachePreferencesManager3, cacheSpeechApiLanguageResolver);
                appSettingsActivitySubcomponent.mVoiceSearchLanguagePreferenceControllerInstance = controller3;
            }
            // The three view-controller factories are cached on the activity subcomponent rather
            // than the fragment component; the switch factory field is read again after this
            // block.
            PaymentKitFactory standardPreferenceViewControllerFactory = appSettingsActivitySubcomponent.mStandardPreferenceViewControllerFactoryInstance;
            if (standardPreferenceViewControllerFactory == null) {
                standardPreferenceViewControllerFactory = new PaymentKitFactory(0);
                appSettingsActivitySubcomponent.mStandardPreferenceViewControllerFactoryInstance = standardPreferenceViewControllerFactory;
            }
            MainRoot$3 switchPreferenceViewControllerFactory = appSettingsActivitySubcomponent.mSwitchPreferenceViewControllerFactoryInstance;
            if (switchPreferenceViewControllerFactory == null) {
                switchPreferenceViewControllerFactory = new MainRoot$3();
                appSettingsActivitySubcomponent.mSwitchPreferenceViewControllerFactoryInstance = switchPreferenceViewControllerFactory;
            }
            CommonInitPreferences stringPreferenceViewControllerFactory = appSettingsActivitySubcomponent.mStringPreferenceViewControllerFactoryInstance;
            if (stringPreferenceViewControllerFactory == null) {
                stringPreferenceViewControllerFactory = new CommonInitPreferences();
                appSettingsActivitySubcomponent.mStringPreferenceViewControllerFactoryInstance = stringPreferenceViewControllerFactory;
            }
            // DefaultSpotterSettings needs both the preferences manager and the activity callback
            // dispatcher, so it is built with activity-level dependencies.
            DefaultSpotterSettings defaultSpotterSettings = appSettingsActivitySubcomponent.mDefaultSpotterSettingsInstance;
            if (defaultSpotterSettings == null) {
                PreferencesManager cachePreferencesManager4 = appPart.cachePreferencesManager();
                ActivityCallbackDispatcher cacheActivityCallbackDispatcher = appSettingsActivitySubcomponent.cacheActivityCallbackDispatcher();
                defaultSpotterSettings = new DefaultSpotterSettings(cachePreferencesManager4, cacheActivityCallbackDispatcher);
                appSettingsActivitySubcomponent.mDefaultSpotterSettingsInstance = defaultSpotterSettings;
            }
            RouteSelector cacheBasePreferencesNavigationController = appSettingsActivitySubcomponent.cacheBasePreferencesNavigationController();
            // The ALICE_READER flag, read from the application component, decides presence: when
            // it is false the bundle receives Optional.Empty in this slot instead of a reader
            // controller.
            boolean booleanValue = mainPart.mFeaturesALICE_READER_isEnabled;
            Application application = mainPart.mApplication;
            Optional emptyOptional2 = Optional.Empty;

            Optional brandedOrFabAliceReaderPreferenceVisibilityController;
            if (booleanValue) {
                FabAliceReaderPreferenceVisibilityController controller4 = component.mFabAliceReaderPreferenceVisibilityControllerInstance;
                if (controller4 == null) {
                    PreferencesManager cachePreferencesManager5 = mainPart.cachePreferencesManager();
                    controller4 = new FabAliceReaderPreferenceVisibilityController(activity, cachePreferencesManager5);
                    component.mFabAliceReaderPreferenceVisibilityControllerInstance = controller4;
                }
                brandedOrFabAliceReaderPreferenceVisibilityController = new Optional(controller4);
            } else {
                brandedOrFabAliceReaderPreferenceVisibilityController = emptyOptional2;
            }

            Optional optional = emptyOptional2;
            // Local reminders follow the same rule: the controller is created and wrapped only
            // when the fragment component reports local reminders as available.
            if (component.mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable) {
                LocalRemindersPreferenceController controller5 = component.mLocalRemindersPreferenceControllerInstance;
                if (controller5 == null) {
                    ActivityHandlerImpl activityHandlerImpl = appSettingsActivitySubcomponent.cacheActivityHandlerImpl();
                    SyncRemindersSettingStrategy syncRemindersSettingStrategy = new SyncRemindersSettingStrategy(application, activityHandlerImpl);
                    controller5 = new LocalRemindersPreferenceController(activity, syncRemindersSettingStrategy);
                    component.mLocalRemindersPreferenceControllerInstance = controller5;
                }
                optional = new Optional(controller5);
            }
            // The silent-mode controller is always created or reused and is always wrapped in a
            // non-empty Optional.
            SilentModePreferenceController controller6 = component.mSilentModePreferenceControllerInstance;
            if (controller6 == null) {
                PreferencesManager cachePreferencesManager6 = mainPart.cachePreferencesManager();
                controller6 = new SilentModePreferenceController(activity, cachePreferencesManager6);
                component.mSilentModePreferenceControllerInstance = controller6;
            }
            Optional optional2 = new Optional(controller6);
            PreferencesManager cachePreferencesManager7 = mainPart.cachePreferencesManager();
            // Unlike the cached instance built with 0, this one takes 1 as its last argument and
            // is created fresh every time this block runs.
            VoiceActivationPreferenceController controller7 = new VoiceActivationPreferenceController(activity, cachePreferencesManager7, 1);
            PreferencesManager cachePreferencesManager8 = mainPart.cachePreferencesManager();
            Config.isBrowser();
            ContentRouter contentRouter = (ContentRouter) appSettingsActivitySubcomponent.switch$$access(0);
            // The three-argument constructor also takes the ContentRouter; this instance goes into
            // the bundle and is separate from the two-argument one made after the block.
            AlicePreferencesController alicePreferencesController = new AlicePreferencesController(activity, cachePreferencesManager8, contentRouter);
            Optional interactionOnLockScreenPreferenceController = emptyOptional2;
            // The lock-screen controller exists only when both STANDALONE_CLOUD and its
            // unlocking-support flag are on; otherwise the slot stays Optional.Empty.
            if (mainPart.mFeaturesSTANDALONE_CLOUD_isEnabled) {
                // The byte field caches a three-state flag: 0 not yet read, 1 enabled, 2 disabled.
                // For example, on the first attach with the feature on, 0 becomes 1, and later
                // checks see 1 without calling Features again.
                if (component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled == 0) {
                    component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled = (byte) (Features.STANDALONE_CLOUD_UNLOCKING_SUPPORT.isEnabled() ? 1 : 2);
                }
                if (component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled == 1) {
                    InteractionOnLockScreenPreferenceController controller8 = component.mInteractionOnLockScreenPreferenceControllerInstance;
                    if (controller8 == null) {
                        PreferencesManager cachePreferencesManager9 = mainPart.cachePreferencesManager();
                        AppPreferencesManagerImpl cacheAppPreferencesManager2 = mainPart.mApplicationStartComponent.cacheAppPreferencesManager();
                        PipVideoOverlayHolderImpl$1 booleanPreferenceChangeListener = new PipVideoOverlayHolderImpl$1(cacheAppPreferencesManager2);
                        QrActivityModule qrActivityModule = new QrActivityModule(application, 11);
                        controller8 = new InteractionOnLockScreenPreferenceController(activity, cachePreferencesManager9, booleanPreferenceChangeListener, qrActivityModule);
                        component.mInteractionOnLockScreenPreferenceControllerInstance = controller8;
                    }
                    interactionOnLockScreenPreferenceController = new Optional(controller8);
                }
            }
            AliceRequestParamsProviderImpl cacheAliceRequestParamsProviderImpl = mainPart.cacheAliceRequestParamsProviderImpl();
            // createPreferences reads several fields of this object back by cast
            // (mCameraCaptureSessionMarshaller, mCameraParams, mCameraTypeChecker, mWindowUtil),
            // so the types passed here must stay consistent with those casts.
            CameraApi cameraApi2 = new CameraApi(controller, controller2, optOfShortcutPreferenceController, controller3, standardPreferenceViewControllerFactory, switchPreferenceViewControllerFactory, stringPreferenceViewControllerFactory, defaultSpotterSettings, cacheBasePreferencesNavigationController, brandedOrFabAliceReaderPreferenceVisibilityController, optional, optional2, controller7, alicePreferencesController, interactionOnLockScreenPreferenceController, cacheAliceRequestParamsProviderImpl);
            // Caching the bundle here is what lets later attaches skip the whole construction
            // block above.
            component.mVoicePreferencesProviderInstance = cameraApi2;
            cameraApi = cameraApi2;
        }
        PreferencesManager cachePreferencesManager10 = mainPart.cachePreferencesManager();
        // Built on every attach and not cached; this is the controller createPreferences uses for
        // the optional Alice preference.
        AlicePreferencesController alicePreferencesController2 = new AlicePreferencesController(activity, cachePreferencesManager10);
        // Reads the same cached field as the bundle's switch factory, so once it has been set both
        // uses share one MainRoot$3 instance.
        MainRoot$3 switchPreferenceViewControllerFactory2 = appSettingsActivitySubcomponent.mSwitchPreferenceViewControllerFactoryInstance;
        if (switchPreferenceViewControllerFactory2 == null) {
            switchPreferenceViewControllerFactory2 = new MainRoot$3();
            appSettingsActivitySubcomponent.mSwitchPreferenceViewControllerFactoryInstance = switchPreferenceViewControllerFactory2;
        }
        // createPreferences reads these arguments back by casting the controller's fields:
        // workerHandler as the Activity, uiHandler as the CameraApi, cameraInfoManager as this
        // AlicePreferencesController, and context as the MainRoot$3. Changing this order makes
        // those casts throw ClassCastException.
        VoiceAssistantsFragmentV2$Controller preferenceControllerFactory = new VoiceAssistantsFragmentV2$Controller(activity, cameraApi, alicePreferencesController2, switchPreferenceViewControllerFactory2);
        // Assigned as the last step, so createPreferences sees either null or a fully built
        // controller.
        this.mVoiceAssistantsController = preferenceControllerFactory;
    }

    @Override // com.yandex.app.lib.preferences.TitleProvider
    public final String getSettingTitle() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so the title can only be read while attached.
        return requireActivity().getString(R.string.bro_settings_voice_assistants_list);
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        // Lifecycle callbacks come from the same lazily obtained component that onAttach uses.
        return ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl) mComponentLazy.get()).settingsLifecycleCallbacks();
    }

    @Override
    public final List createPreferences() {
        VoiceAssistantsFragmentV2$Controller cameraTypeChecker = this.mVoiceAssistantsController;
        // Before onAttach has run, the page shows nothing; Collections.EMPTY_LIST is immutable, so
        // callers must not add to the returned list.
        if (cameraTypeChecker == null) {
            return Collections.EMPTY_LIST;
        }

        // Insertion order is the display order: voice-search header, language preference, Alice
        // header, optional Alice preference, then the bundle's list.
        ArrayList arrayList = new ArrayList();
        Activity activity = (Activity) cameraTypeChecker.workerHandler;
        CategoryPreference categoryPreference = new CategoryPreference(activity);
        categoryPreference.setTitle(R.string.bro_omnimenu_voice_search);
        // Both category headers set mIsFirstInGroup to true, each marking the start of its own
        // group.
        categoryPreference.mIsFirstInGroup = true;
        arrayList.add(categoryPreference);

        CameraApi cameraApi = (CameraApi) cameraTypeChecker.uiHandler;
        // The casts expect mCameraCaptureSessionMarshaller to hold a
        // VoiceSearchLanguagePreferenceController and mCameraParams to hold a CommonInitPreferences. Other
        // types fail at runtime.
        BoundPreference boundPreference = new BoundPreference((VoiceSearchLanguagePreferenceController) cameraApi.mCameraCaptureSessionMarshaller, (CommonInitPreferences) cameraApi.mCameraParams);
        // Links VoiceLanguageSettingsFragment to this preference as its target fragment.
        boundPreference.mFragment = VoiceLanguageSettingsFragment.class;
        // The bundle's mCameraTypeChecker must hold the RouteSelector passed in at construction;
        // the click listener receives it together with the constant 7.
        RouteSelector controller = (RouteSelector) cameraApi.mCameraTypeChecker;

        boundPreference.addOnClickListener(new PreferencesFactory$$ExternalSyntheticLambda2(controller, 7));
        arrayList.add(boundPreference);

        CategoryPreference categoryPreference2 = new CategoryPreference(activity);
        categoryPreference2.setTitle(R.string.bro_omnimenu_alice);
        categoryPreference2.mIsFirstInGroup = true;
        arrayList.add(categoryPreference2);

        // Unlike the cached unlocking-support flag in onAttach, this feature is checked on every
        // createPreferences call; when it is off, the Alice header is followed directly by the
        // bundle's preferences.
        if (Features.ALLOW_ALICE_DISABLING_SETTING.isEnabled()) {
            BoundPreference boundPreference2 = new BoundPreference((AlicePreferencesController) cameraTypeChecker.cameraInfoManager, (MainRoot$3) cameraTypeChecker.context);
            arrayList.add(boundPreference2);
        }

        // mWindowUtil must be an ArrayList, or this cast throws ClassCastException, and a null
        // value would make addAll throw NullPointerException; its items are appended after the
        // Alice section.
        arrayList.addAll((ArrayList) cameraApi.mWindowUtil);
        return arrayList;
    }
}
