/*
 * Builds the settings screen where the user picks a voice assistant from radio buttons and, below
 * them, sees a block of assistant-specific preferences. onAttach takes a per-fragment dependency
 * component from mComponentLazy and builds a VoiceAssistantsFragmentController from many
 * preference controllers and factories, then caches it on that component. Each controller is
 * either stored on the activity-level subcomponent or on the fragment component, so it is reused
 * by later builds. onViewCreated uses the controller to add one RadioButtonPreference per
 * available assistant and then the provider's preference views. It also registers a change
 * listener on the active-assistant preference, which onDestroyView clears and removes again.
 * onAttach has to run before onViewCreated; while mVoiceAssistantsController is still null, the
 * view setup is skipped.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evraro.cookies.PropertyKt;
import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VoiceAssistants;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.navigation.ContentRouter;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.RadioButtonPreference;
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
import com.yandex.browser.speech.preferences.VoiceAssistantsFragmentController;
import com.yandex.browser.speech.preferences.VoiceAssistantsFragmentController$3;
import com.yandex.browser.speech.preferences.VoiceSearchLanguagePreferenceController;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.camera.CameraApi;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import okhttp3.internal.connection.RouteSelector;

import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public class VoiceAssistantsFragment extends BaseFragmentWithReporting implements TitleProvider {
    /**
     * Stays null until onAttach assigns it, so both view callbacks check it before use.
     */
    @Nullable
    public VoiceAssistantsFragmentController mVoiceAssistantsController;
    /**
     * Every use of get() is cast to the fragment's component type, in both lifecycleCallbacks and
     * onAttach; the cached controller instances on that component depend on get() handing back the
     * same object each time.
     */
    @NonNull
    public final LazyProvider mComponentLazy;

    public VoiceAssistantsFragment() {
        mComponentLazy = LazyProvider.lazy(new StudyLazySupplier(this, 7));
    }

    @Override
    @NonNull
    public final String getSettingTitle() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // title can only be read while attached.
        return requireActivity().getString(R.string.bro_settings_voice_assistants_list);
    }

    @Override
    @NonNull
    public final SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        // Hands back the lifecycle callbacks provided by the fragment component instead of
        // building them here.
        return ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl) mComponentLazy.get()).settingsLifecycleCallbacks();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl) mComponentLazy.get();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activityComponent = component.mAppSettingsActivitySubcomponent;
        // When the component already holds a controller from an earlier attach, the whole
        // construction block is skipped and that instance is reused.
        VoiceAssistantsFragmentController controller = component.mVoiceAssistantsFragmentControllerInstance;
        if (controller == null) {
            Object assistantsTitles = VoiceAssistantsFragmentController.ASSISTANTS_TITLES;
            // The activity is read twice, once as AppSettingsActivity and once as
            // AppCompatActivity, because different controllers below take different types.
            AppSettingsActivity activity = activityComponent.mActivity;
            AppCompatActivity compatActivity = activityComponent.mActivity;
            Yatagan$YazekaAppMainApplicationComponent activityApplicationComponent = activityComponent.mYazekaAppMainApplicationComponent;
            PreferencesManager preferencesManager = applicationComponent.cachePreferencesManager();
            Application application = applicationComponent.mApplication;

            // Each "read field, build if null, store back" block below caches the instance on the
            // activity subcomponent, so any later fragment built from that subcomponent shares the
            // same instance.
            VoiceActivationPreferenceController voiceActivationController = activityComponent.mVoiceActivationPreferenceControllerInstance;
            if (voiceActivationController == null) {
                PreferencesManager manager = activityApplicationComponent.cachePreferencesManager();
                // Built with the third argument 0 and cached; a second
                // VoiceActivationPreferenceController is built further down with 1 and is not
                // cached.
                voiceActivationController = new VoiceActivationPreferenceController(compatActivity, manager, 0);
                activityComponent.mVoiceActivationPreferenceControllerInstance = voiceActivationController;
            }
            VoiceSearchLanguagePreferenceController activationPhraseController = activityComponent.mActivationPhrasePreferenceControllerInstance;
            if (activationPhraseController == null) {
                PreferencesManager manager = activityApplicationComponent.cachePreferencesManager();
                activationPhraseController = new VoiceSearchLanguagePreferenceController(compatActivity, manager);
                activityComponent.mActivationPhrasePreferenceControllerInstance = activationPhraseController;
            }
            // The shortcut controller comes already wrapped in an Optional and is passed on as is,
            // whether present or empty.
            Optional shortcutController = activityComponent.optOfShortcutPreferenceController();
            VoiceSearchLanguagePreferenceController voiceSearchLanguageController = activityComponent.mVoiceSearchLanguagePreferenceControllerInstance;
            if (voiceSearchLanguageController == null) {
                Resources resources = compatActivity.getResources();
                PreferencesManager manager = activityApplicationComponent.cachePreferencesManager();
                SpeechApiLanguageResolver resolver = activityComponent.cacheSpeechApiLanguageResolver();
                voiceSearchLanguageController = new VoiceSearchLanguagePreferenceController(resources, manager, resolver);
                activityComponent.mVoiceSearchLanguagePreferenceControllerInstance = voiceSearchLanguageController;
            }
            // The three view-controller factories (standard, switch, string) are cached on the
            // activity subcomponent like the controllers above.
            PaymentKitFactory standardFactory = activityComponent.mStandardPreferenceViewControllerFactoryInstance;
            if (standardFactory == null) {
                standardFactory = new PaymentKitFactory(0);
                activityComponent.mStandardPreferenceViewControllerFactoryInstance = standardFactory;
            }
            MainRoot$3 switchFactory = activityComponent.mSwitchPreferenceViewControllerFactoryInstance;
            if (switchFactory == null) {
                switchFactory = new MainRoot$3();
                activityComponent.mSwitchPreferenceViewControllerFactoryInstance = switchFactory;
            }
            CommonInitPreferences stringFactory = activityComponent.mStringPreferenceViewControllerFactoryInstance;
            if (stringFactory == null) {
                stringFactory = new CommonInitPreferences();
                activityComponent.mStringPreferenceViewControllerFactoryInstance = stringFactory;
            }
            // DefaultSpotterSettings takes the activity's callback dispatcher together with the
            // preferences manager.
            DefaultSpotterSettings spotterSettings = activityComponent.mDefaultSpotterSettingsInstance;
            if (spotterSettings == null) {
                PreferencesManager manager = activityApplicationComponent.cachePreferencesManager();
                ActivityCallbackDispatcher dispatcher = activityComponent.cacheActivityCallbackDispatcher();
                spotterSettings = new DefaultSpotterSettings(manager, dispatcher);
                activityComponent.mDefaultSpotterSettingsInstance = spotterSettings;
            }
            RouteSelector navigationController = activityComponent.cacheBasePreferencesNavigationController();

            Optional fabAliceReaderController;
            // When the reader feature flag is off, the provider receives Optional.Empty and no
            // reader controller is ever created.
            if (applicationComponent.mFeaturesALICE_READER_isEnabled) {
                FabAliceReaderPreferenceVisibilityController fabController = component.mFabAliceReaderPreferenceVisibilityControllerInstance;
                if (fabController == null) {
                    PreferencesManager manager = applicationComponent.cachePreferencesManager();
                    // Cached on the fragment component, not the activity subcomponent, so its
                    // lifetime is scoped to this fragment's component.
                    fabController = new FabAliceReaderPreferenceVisibilityController(activity, manager);
                    component.mFabAliceReaderPreferenceVisibilityControllerInstance = fabController;
                }
                fabAliceReaderController = new Optional(fabController);
            } else {
                fabAliceReaderController = Optional.Empty;
            }

            // Both optionals start empty and are filled only when their feature checks pass below.
            Optional localRemindersController = Optional.Empty;
            Optional lockScreenController = Optional.Empty;
            if (component.mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable) {
                LocalRemindersPreferenceController remindersController = component.mLocalRemindersPreferenceControllerInstance;
                if (remindersController == null) {
                    ActivityHandlerImpl activityHandler = activityComponent.cacheActivityHandlerImpl();
                    // A new SyncRemindersSettingStrategy is only built together with a new
                    // reminders controller; a cached controller keeps the strategy it was built
                    // with.
                    SyncRemindersSettingStrategy strategy = new SyncRemindersSettingStrategy(application, activityHandler);
                    remindersController = new LocalRemindersPreferenceController(activity, strategy);
                    component.mLocalRemindersPreferenceControllerInstance = remindersController;
                }
                localRemindersController = new Optional(remindersController);
            }

            SilentModePreferenceController silentModeController = component.mSilentModePreferenceControllerInstance;
            if (silentModeController == null) {
                PreferencesManager manager = applicationComponent.cachePreferencesManager();
                silentModeController = new SilentModePreferenceController(activity, manager);
                component.mSilentModePreferenceControllerInstance = silentModeController;
            }
            // Unlike the reader and reminder controllers, the silent-mode controller is always
            // present, so this Optional is never empty.
            Optional silentModeOptional = new Optional(silentModeController);

            PreferencesManager activationManager = applicationComponent.cachePreferencesManager();
            // A fresh instance is made on every build of the fragment controller; it is not stored
            // on any component.
            VoiceActivationPreferenceController activationController = new VoiceActivationPreferenceController(activity, activationManager, 1);
            PreferencesManager aliceManager = applicationComponent.cachePreferencesManager();
            Config.isBrowser();
            // The router comes from switch$$access with index 0 and is cast to ContentRouter, so
            // that index has to keep yielding a ContentRouter.
            ContentRouter router = (ContentRouter) activityComponent.switch$$access(0);
            AlicePreferencesController aliceController = new AlicePreferencesController(activity, aliceManager, router);

            // The lock-screen controller is created only when both STANDALONE_CLOUD and
            // STANDALONE_CLOUD_UNLOCKING_SUPPORT are enabled. The second flag is queried at most
            // once per component and afterwards read from the cached byte.
            if (applicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled) {
                // Cached tri-state: 0 = not computed yet, 1 = enabled, 2 = disabled.
                if (component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled == 0) {
                    component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled = (byte) (Features.STANDALONE_CLOUD_UNLOCKING_SUPPORT.isEnabled() ? 1 : 2);
                }
                if (component.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled == 1) {
                    InteractionOnLockScreenPreferenceController interactionController = component.mInteractionOnLockScreenPreferenceControllerInstance;
                    if (interactionController == null) {
                        PreferencesManager manager = applicationComponent.cachePreferencesManager();
                        AppPreferencesManagerImpl appPreferencesManager = applicationComponent.mApplicationStartComponent.cacheAppPreferencesManager();
                        PipVideoOverlayHolderImpl$1 appPreferences = new PipVideoOverlayHolderImpl$1(appPreferencesManager);
                        // QrActivityModule is built with the application and the constant 11 and
                        // handed to the lock-screen controller.
                        QrActivityModule module = new QrActivityModule(application, 11);
                        interactionController = new InteractionOnLockScreenPreferenceController(activity, manager, appPreferences, module);
                        component.mInteractionOnLockScreenPreferenceControllerInstance = interactionController;
                    }
                    lockScreenController = new Optional(interactionController);
                }
            }

            AliceRequestParamsProviderImpl requestParamsProvider = applicationComponent.cacheAliceRequestParamsProviderImpl();
            // All sixteen dependencies are passed positionally, so their order has to match the
            // CameraApi constructor exactly; the three feature-dependent optionals may be empty
            // here.
            CameraApi voicePreferencesProvider = new CameraApi(voiceActivationController,
                    activationPhraseController, shortcutController,
                    voiceSearchLanguageController, standardFactory,
                    switchFactory, stringFactory,
                    spotterSettings, navigationController, fabAliceReaderController, localRemindersController,
                    silentModeOptional, activationController, aliceController,
                    lockScreenController, requestParamsProvider);
            controller = new VoiceAssistantsFragmentController(activity, preferencesManager, voicePreferencesProvider);
            // Storing the controller on the fragment component is what lets a later onAttach take
            // the early path above.
            component.mVoiceAssistantsFragmentControllerInstance = controller;
        }
        // Assigned on both paths, the freshly built one and the cached one.
        mVoiceAssistantsController = controller;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.bro_settings_voice_assistent_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        VoiceAssistantsFragmentController controller = mVoiceAssistantsController;
        if (controller != null) {
            // Emptying the view list prevents the next onViewCreated from adding new radio buttons
            // on top of stale ones from the destroyed view.
            controller.mAssitantsViews.clear();
            // Removing the listener stops the observer, which holds the old options container,
            // from firing after that view is gone.
            controller.mPreferencesManager.activeVoiceAssistant.removeChangeListener(controller.mVoiceAssistantChangeListener);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        VoiceAssistantsFragmentController controller = mVoiceAssistantsController;
        if (controller != null) {
            // Radio buttons are added to this container in the order returned by
            // getAvailableAssistants.
            ViewGroup radioButtonContainer = (ViewGroup) ViewUtils.findViewById(R.id.bro_assistants_radio_group, view);
            ArrayList assistantViews = controller.mAssitantsViews;
            PreferencesManager preferencesManager = controller.mPreferencesManager;
            // The active assistant is read once here and compared with each id in the loop, so
            // exactly the matching radio button starts checked.
            int activeAssistant = preferencesManager.getActiveVoiceAssistant();
            Integer[] availableAssistants = VoiceAssistants.getAvailableAssistants();
            for (Integer assistant : availableAssistants) {
                int assistantId = assistant;
                Context activity = controller.mActivity;
                RadioButtonPreference preference = new RadioButtonPreference(activity, null);
                PreferenceViewModel viewModel = preference.mViewModel;
                // The view model id is the assistant id; the check listener and the id-1 unlock
                // below both rely on it.
                viewModel.mId = assistantId;
                // Titles are looked up by assistant id, so every available id needs an entry in
                // ASSISTANTS_TITLES.
                preference.setTitle(VoiceAssistantsFragmentController.ASSISTANTS_TITLES.get(assistantId));
                // Id 0 gets a title only, without a summary; every other id needs a description
                // resource in ASSISTANTS_DESCRIPTIONS.
                if (assistantId != 0) {
                    String description = activity.getString(VoiceAssistantsFragmentController.ASSISTANTS_DESCRIPTIONS.get(assistantId));
                    // When shouldReplaceSummaryIfLocked(false) is true, the admin message is shown
                    // instead of the assistant's description.
                    if (PropertyKt.shouldReplaceSummaryIfLocked(false)) {
                        preference.setSummary(preference.mAppContext.getString(R.string.bro_controlled_by_admin_message));
                    } else {
                        preference.setSummary(description);
                    }
                }
                // Each preference gets its own listener holding the controller, the shared view
                // list and the preference itself.
                preference.mCheckListener = new QrStreamController(controller, assistantViews, preference, false);
                if (activeAssistant == assistantId) {
                    preference.setChecked(true);
                }
                // The preference with id 1 is always set unlocked, and updateUI refreshes its view
                // after that change.
                if (viewModel.mId == 1) {
                    viewModel.mIsLocked = false;
                    preference.updateUI();
                }
                // The preference is put into the controller's list before its view goes into the
                // container; onDestroyView clears this same list.
                assistantViews.add(preference);
                radioButtonContainer.addView(preference.getView(radioButtonContainer));
            }
            ViewUtils.findViewById(R.id.group_divider, view).setVisibility(View.VISIBLE);
            ViewGroup optionsContainer = (ViewGroup) ViewUtils.findViewById(R.id.bro_assistant_preferences, view);
            // The provider's mWindowUtil is cast to an ArrayList whose elements are used as
            // BasePreference, and its views are added in list order.
            ArrayList preferences = (ArrayList) controller.mVoicePreferencesProvider.mWindowUtil;
            int size = preferences.size();
            for (int index = 0; index < size; index++) {
                optionsContainer.addView(((BasePreference) preferences.get(index)).getView(optionsContainer));
            }
            // Initial visibility comes from a fresh read: active assistant 0 hides the options
            // block (GONE), any other value shows it. For example, with id 2 active, the block is
            // visible.
            optionsContainer.setVisibility(preferencesManager.getActiveVoiceAssistant() == 0 ? View.GONE : View.VISIBLE);
            // The observer receives the options container so it can update it when the active
            // assistant changes; it is also stored on the controller so onDestroyView can remove
            // it.
            VoiceAssistantsFragmentController$3 observer = new VoiceAssistantsFragmentController$3(controller, optionsContainer);
            controller.mVoiceAssistantChangeListener = observer;
            preferencesManager.activeVoiceAssistant.addChangeListener(observer);
        }
    }
}
