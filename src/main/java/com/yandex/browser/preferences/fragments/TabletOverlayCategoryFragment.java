/*
 * Builds a settings screen of switch preferences for overlay windows and video features, and
 * installs it as this fragment's preference screen. Each switch is a SwitchPreferenceBehaviour
 * made from an appearance plus a controller, and it is stored on a lazily obtained component so
 * later calls reuse it. Two overlay-window switches are always built. Up to three more are added
 * only when their feature flags are set. All of them are collected, in a fixed order, into a
 * PreferenceScreenFactory, which is also cached on the component and asked for a new screen on
 * every call.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import coil.util._FileSystems;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.behavior.base.LegacySwitchPreferenceControllerBridge;
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceAppearance;
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController;
import com.yandex.browser.preferences.views.overlaywindow.PermissionGrantedChecker;
import com.yandex.browser.preferences.views.overlaywindow.OpenPermissionsRunnable;
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSettingsController$PipFullscreenDelegate;
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSettingsController$PipPermissionChecker;

import java.util.ArrayList;

import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconAppearance;

public class TabletOverlayCategoryFragment extends PreferenceFragmentCompat {
    /**
     * The field is final, so every onCreatePreferences call reads through the same provider, which
     * is built from a StudyLazySupplier over this fragment. The value it returns is cast to the
     * tablet overlay category component, so the supplier must yield that type.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new StudyLazySupplier(this, 1));

    /**
     * Gets the cached screen factory from the component, or builds and stores one on first use,
     * then sets the screen it builds. The feature flags are read only while the factory is being
     * built.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // If the provider yields any other type, the cast throws ClassCastException before any
        // preference work starts.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl) this.mComponent.get();
        // This is the fragment held by the component, not necessarily this. Its preference manager
        // feeds the factory and its lifecycle feeds the feature switches.
        PreferenceFragmentCompat fragment = component.mFragment;
        Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl = component.mAppSettingsActivitySubcomponent;
        // A non-null factory skips the whole block below. A flag that changes after the first
        // build has no effect until a new component exists.
        PreferenceScreenFactory httpFormData = component.mPreferenceScreenFactoryInstance;
        // The screen factory and its behaviours are built once and cached in the component.
        if (httpFormData == null) {
            // Read before any behaviour is built, and handed unchanged to the factory at the end.
            PreferenceManager sandboxedPdfLoader = fragment.getPreferenceManager();
            SwitchPreferenceBehaviour switchPreferenceBehaviour = component.mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance;
            // Null means the overlay "on change app" switch has not been built for this component
            // yet. After the first build the stored behaviour is reused.
            if (switchPreferenceBehaviour == null) {
                AppSettingsActivity appSettingsActivity = yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity;
                ActivityCallbackDispatcher cacheActivityCallbackDispatcher = yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.cacheActivityCallbackDispatcher();
                PreferencesManager cachePreferencesManager = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager();
                AliceIconAppearance appearance = new AliceIconAppearance(yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity.getResources(), 5);
                // This one checker instance is used twice below: once as the permission check and
                // once wrapped in the fullscreen delegate. Both therefore consult the same object.
                OverlayWindowSettingsController$PipPermissionChecker scaffoldUpdate = new OverlayWindowSettingsController$PipPermissionChecker(appSettingsActivity, cachePreferencesManager);
                // Binds the switch to the pipEnabled holder, with the fullscreen title, summary
                // and view id.
                OverlayWindowSwitchPreference preference = _FileSystems.createOverlayWindowSwitchPref(
                        appSettingsActivity,
                        cacheActivityCallbackDispatcher,
                        R.string.bro_oow_for_fullscreen_preference_title,
                        R.string.bro_oow_for_fullscreen_preference_summary,
                        R.id.bro_settings_preference_oow,
                        cachePreferencesManager.pipEnabled,
                        scaffoldUpdate,
                        new OverlayWindowSettingsController$PipFullscreenDelegate(scaffoldUpdate),
                        new OpenPermissionsRunnable(appSettingsActivity, 1));
                // The bridge pairs the created preference with the activity callback dispatcher.
                LegacySwitchPreferenceControllerBridge controllerBridge = new LegacySwitchPreferenceControllerBridge(cacheActivityCallbackDispatcher, preference);
                // The same bridge object is passed as both the second and third arguments, so it
                // fills both roles.
                SwitchPreferenceBehaviour preferenceBehaviour = new SwitchPreferenceBehaviour(
                        appearance,
                        controllerBridge,
                        controllerBridge);
                // Stored on the component before use, so the next build finds it and skips this
                // branch.
                component.mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance = preferenceBehaviour;
                switchPreferenceBehaviour = preferenceBehaviour;
            }
            SwitchPreferenceBehaviour switchPreferenceBehaviour2 = component.mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance;
            // Built independently of the first switch. Each overlay switch gets its own dispatcher
            // lookup, preference manager lookup and appearance.
            if (switchPreferenceBehaviour2 == null) {
                AppSettingsActivity appSettingsActivity2 = yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity;
                ActivityCallbackDispatcher cacheActivityCallbackDispatcher2 = yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.cacheActivityCallbackDispatcher();
                PreferencesManager cachePreferencesManager2 = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager();
                Resources resources = yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity.getResources();
                AliceIconAppearance aliceIconAppearance = new AliceIconAppearance(resources, 6);
                // Same pattern as the first switch, but bound to pipNonFullscreenEnabled with its
                // own title, summary and id. No permission checker is created for this one.
                OverlayWindowSwitchPreference preference2 = _FileSystems.createOverlayWindowSwitchPref(appSettingsActivity2,
                        cacheActivityCallbackDispatcher2,
                        R.string.bro_oow_for_non_fullscreen_preference_title,
                        R.string.bro_oow_for_non_fullscreen_preference_summary,
                        R.id.bro_settings_preference_oow_non_fullscreen,
                        cachePreferencesManager2.pipNonFullscreenEnabled,
                        new PermissionGrantedChecker(appSettingsActivity2, 0),
                        new RTMLibRTReporter$$ExternalSyntheticLambda0(15),
                        new OpenPermissionsRunnable(appSettingsActivity2, 0));
                // A separate bridge for the second preference, passed twice just like the first
                // one.
                LegacySwitchPreferenceControllerBridge controllerBridge2 = new LegacySwitchPreferenceControllerBridge(cacheActivityCallbackDispatcher2, preference2);
                SwitchPreferenceBehaviour preferenceBehaviour2 = new SwitchPreferenceBehaviour(
                        aliceIconAppearance,
                        controllerBridge2,
                        controllerBridge2);
                component.mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance = preferenceBehaviour2;
                switchPreferenceBehaviour2 = preferenceBehaviour2;
            }
            // Each Optional either wraps a cached behaviour or stays Empty. Only a non-null value
            // reaches the list below.
            Optional optional;
            // This flag is read from the application component, while the next two flags are read
            // from the category component.
            if (yatagan$YazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
                SwitchPreferenceBehaviour summarizationBehaviour = component.mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance;
                if (summarizationBehaviour == null) {
                    SavePasswordsPreferenceAppearance summarizationAppearance = new SavePasswordsPreferenceAppearance(yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity.getResources(), 1);
                    // The fragment lifecycle is fetched once and cached on the component.
                    // Whichever enabled feature branch runs first stores it, and the other
                    // branches reuse it.
                    Lifecycle lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
                    if (lifecycle == null) {
                        lifecycle = fragment.getLifecycle();
                        component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
                    }
                    PreferenceHolder videoSummarizationEnabled = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().videoSummarizationEnabled;
                    // Ties the video summarization holder to the shared lifecycle.
                    SavePasswordsPreferenceController summarizationController = new SavePasswordsPreferenceController(2, lifecycle, videoSummarizationEnabled);
                    // Unlike the overlay switches, this uses the two-argument constructor with a
                    // single controller.
                    summarizationBehaviour = new SwitchPreferenceBehaviour(summarizationAppearance, summarizationController);
                    component.mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance = summarizationBehaviour;
                }
                optional = new Optional(summarizationBehaviour);
            } else {
                optional = Optional.Empty;
            }
            Optional optional2;
            // Same build-once pattern as summarization, bound to videoNeuroQuestionEnabled with a
            // KeyboardPreferenceController.
            if (component.mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled) {
                SwitchPreferenceBehaviour neuroQuestionBehaviour = component.mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance;
                if (neuroQuestionBehaviour == null) {
                    AliceIconAppearance neuroQuestionAppearance = new AliceIconAppearance(yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity.getResources(), 7);
                    Lifecycle lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
                    if (lifecycle == null) {
                        lifecycle = fragment.getLifecycle();
                        component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
                    }
                    PreferenceHolder videoNeuroQuestionEnabled = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().videoNeuroQuestionEnabled;
                    KeyboardPreferenceController neuroQuestionController = new KeyboardPreferenceController(27, lifecycle, videoNeuroQuestionEnabled);
                    neuroQuestionBehaviour = new SwitchPreferenceBehaviour(neuroQuestionAppearance, neuroQuestionController);
                    component.mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance = neuroQuestionBehaviour;
                }
                optional2 = new Optional(neuroQuestionBehaviour);
            } else {
                optional2 = Optional.Empty;
            }
            // Starts as Empty and is replaced only inside the branch, so a disabled flag leaves it
            // Empty without an else.
            Optional optional3 = Optional.Empty;
            if (component.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                SwitchPreferenceBehaviour switchPreferenceBehaviour3 = component.mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour3 == null) {
                    InfoDebugPanelNewAppearance infoDebugPanelNewAppearance = new InfoDebugPanelNewAppearance(yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl.mActivity.getResources(), 12);
                    Lifecycle lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
                    if (lifecycle == null) {
                        lifecycle = fragment.getLifecycle();
                        component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
                    }
                    // Binds the slow video notification holder to the shared lifecycle.
                    KeyboardPreferenceController bridge = new KeyboardPreferenceController(26 , lifecycle, yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().slowVideoNotificationEnabled);
                    SwitchPreferenceBehaviour preferenceBehaviour3 = new SwitchPreferenceBehaviour(infoDebugPanelNewAppearance, bridge);
                    component.mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance = preferenceBehaviour3;
                    switchPreferenceBehaviour3 = preferenceBehaviour3;
                }
                optional3 = new Optional(switchPreferenceBehaviour3);
            }
            // The order is fixed: app switch, tab switch, then summarization, neuro question and
            // slow video when present. For example, with only the slow-video flag set the list has
            // three entries (app, tab, slow video). With all flags set it has five.
            ArrayList arrayList = new ArrayList();
            arrayList.add(switchPreferenceBehaviour);
            arrayList.add(switchPreferenceBehaviour2);
            // The casts to PreferenceBehavior hold because each Optional was filled with a
            // SwitchPreferenceBehaviour.
            Object summarizationValue = optional.value;
            if (summarizationValue != null) {
                arrayList.add((PreferenceBehavior) summarizationValue);
            }
            Object neuroQuestionValue = optional2.value;
            if (neuroQuestionValue != null) {
                arrayList.add((PreferenceBehavior) neuroQuestionValue);
            }
            Object slowVideoValue = optional3.value;
            if (slowVideoValue != null) {
                arrayList.add((PreferenceBehavior) slowVideoValue);
            }
            // Cached so that later calls on this component skip the whole build and only ask for a
            // new screen.
            PreferenceScreenFactory screenFactory = new PreferenceScreenFactory(sandboxedPdfLoader, arrayList);
            component.mPreferenceScreenFactoryInstance = screenFactory;
            httpFormData = screenFactory;
        }
        // Runs on every call, whether the factory was just built or reused, so each call installs
        // a freshly built screen on this fragment.
        setPreferenceScreen(httpFormData.buildPreferenceScreen());
    }
}
