/*
 * Builds the privacy settings screen from a list of preference behaviours, each pairing an
 * appearance object with a controller. onCreatePreferences gets a per-fragment component from
 * mComponent. On the first call it assembles a PreferenceScreenFactory from up to five behaviours
 * and stores that factory on the component. Passcode and auto-incognito are included only when
 * their gates pass, while autofill, history and clear data are always included. Later calls on the
 * same component reuse the stored factory, and the fragment lifecycle is fetched once and shared
 * by every controller that takes it.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPreferenceAppearance;
import com.yandex.browser.preferences.behavior.feeds.FeedsPromoPreferenceAppearance;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;
import com.yandex.browser.preferences.behavior.privacy.PrivacyAutoIncognitoPreferenceController;
import com.yandex.browser.preferences.behavior.privacy.PrivacyClearDataPreferenceAppearance;
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController;

/**
 * Keeps no state of its own besides mComponent; the screen factory and the reusable behaviours it
 * builds are stored on the component that provider returns.
 */
public class TabletPrivacyCategoryFragment extends PreferenceFragmentCompat {

    /**
     * onCreatePreferences reads this with get() and casts the result to the privacy category
     * component type, so the supplier must yield that type.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new StudyLazySupplier(this, 3));


    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Any other component type fails here with a ClassCastException before a single preference
        // is built.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl) this.mComponent.get();
        PreferenceFragmentCompat fragment = component.mFragment;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsComponent = component.mAppSettingsActivitySubcomponent;
        // A non-null factory means an earlier call already assembled the behaviours for this
        // component, so the whole block below is skipped and only the screen is rebuilt.
        PreferenceScreenFactory screenFactory = component.mPreferenceScreenFactoryInstance;
        if (screenFactory == null) {
            PreferenceManager screenLoader = fragment.getPreferenceManager();
            AppCompatActivity activity = settingsComponent.mActivity;
            // Both optionals start empty and are replaced only when their gates pass; the list
            // step below appends an entry only when its value is non-null.
            Optional passcodeBehaviour = Optional.Empty;
            Optional autoIncognitoBehaviour = Optional.Empty;

            // The passcode setting is only offered in the corporate (managed) browser.
            if (settingsComponent.mManagedBrowserFeatureHelperIsCorporate) {
                // Cached feature flag: 0 = not checked yet, 1 = enabled, 2 = disabled.
                if (component.mFeaturesPASSCODE_FEATURE_isEnabled == 0) {
                    // The feature is queried at most once per component; later calls read the
                    // stored byte instead of calling isEnabled again.
                    component.mFeaturesPASSCODE_FEATURE_isEnabled = (byte) (Features.PASSCODE_FEATURE.isEnabled() ? 1 : 2);
                }
                if (component.mFeaturesPASSCODE_FEATURE_isEnabled == 1) {
                    // Reused from the component when already built, so repeated builds share one
                    // passcode behaviour rather than creating a new one each time.
                    MultilinePreferenceBehavior passcode = component.mJavaxInjectNamedValuePASSCODEPreferenceBehaviorInstance;
                    if (passcode == null) {
                        Resources resources = activity.getResources();
                        EcomSplitPreferenceAppearance passcodeAppearance = new EcomSplitPreferenceAppearance(resources, 7);
                        TabletSettingsRouterImpl router = settingsComponent.cacheTabletSettingsRouterImpl();
                        InfoHelpPreferenceController passcodeController = new InfoHelpPreferenceController(router, 15);
                        passcode = component.mJavaxInjectNamedValuePASSCODEPreferenceBehaviorInstance =
                                new MultilinePreferenceBehavior(passcodeAppearance, passcodeController);
                    }
                    passcodeBehaviour = new Optional(passcode);
                }
            }

            // Autofill, history and clear data are unconditional: they join the list whatever the
            // corporate and feature flags are.
            PrivacyClearDataPreferenceAppearance autofillAppearance = new PrivacyClearDataPreferenceAppearance(activity, 4);
            // The fragment lifecycle is fetched once and stored on the component; this null check
            // is repeated before each controller that needs it, so all of them get the identical
            // object whichever branch ran first.
            Lifecycle lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
            if (lifecycle == null) {
                lifecycle = fragment.getLifecycle();
                component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
            }
            // The autofill switch is bound to the enableAutofillProfile holder taken from the
            // application component's preferences manager.
            PreferenceHolder enableAutofillProfile = appComponent.cachePreferencesManager().enableAutofillProfile;
            KeyboardPreferenceController autofillController = new KeyboardPreferenceController(29,
                    lifecycle, enableAutofillProfile);
            SwitchPreferenceBehaviour autofillBehaviour = new SwitchPreferenceBehaviour(autofillAppearance, autofillController);

            PrivacyClearDataPreferenceAppearance historyAppearance = new PrivacyClearDataPreferenceAppearance(activity, 5);
            // After the autofill step this field is already set, so this branch is skipped and the
            // cached lifecycle is reused.
            lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
            if (lifecycle == null) {
                lifecycle = fragment.getLifecycle();
                component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
            }
            PreferenceHolder saveHistory = appComponent.cachePreferencesManager().saveHistory;
            CheaperPreferenceController historyController = new CheaperPreferenceController(1,
                    lifecycle, saveHistory);
            SwitchPreferenceBehaviour historyBehaviour = new SwitchPreferenceBehaviour(historyAppearance, historyController);

            // Unlike passcode and auto-incognito, this behaviour has no field of its own on the
            // component; it is kept only inside the factory built below.
            PrivacyClearDataPreferenceAppearance clearDataAppearance = new PrivacyClearDataPreferenceAppearance(activity, 0);
            TabletSettingsRouterImpl router = settingsComponent.cacheTabletSettingsRouterImpl();
            InfoHelpPreferenceController clearDataController = new InfoHelpPreferenceController(router, 14);
            MultilinePreferenceBehavior clearDataBehavior = new MultilinePreferenceBehavior(clearDataAppearance, clearDataController);

            // A plain boolean read from the component, not the lazily computed tri-state byte used
            // for the passcode gate.
            if (component.mFeaturesAUTO_INCOGNITO_isEnabled) {
                SwitchPreferenceBehaviour autoIncognito = component.mJavaxInjectNamedValuePRIVACYAUTOINCOGNITOPreferenceBehaviorInstance;
                if (autoIncognito == null) {
                    // The kids-mode optional is handed to the appearance as is, whether or not it
                    // holds a value.
                    Optional kidsModeFacade = appComponent.optOfKidsModeFacade();
                    FeedsPromoPreferenceAppearance autoIncognitoAppearance = new FeedsPromoPreferenceAppearance(1, activity,
                            kidsModeFacade);
                    lifecycle = component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance;
                    if (lifecycle == null) {
                        lifecycle = fragment.getLifecycle();
                        component.mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle;
                    }
                    // The auto-incognito controller receives two holders, the always-enabled flag
                    // and the show-bubbles flag, along with the shared lifecycle.
                    PreferenceHolder autoIncognitoAlwaysEnabled = appComponent.cachePreferencesManager().autoIncognitoAlwaysEnabled;
                    PreferenceHolder autoIncognitoShowBubbles = appComponent.cachePreferencesManager().autoIncognitoShowBubbles;
                    PrivacyAutoIncognitoPreferenceController autoIncognitoController = new PrivacyAutoIncognitoPreferenceController(lifecycle,
                            autoIncognitoAlwaysEnabled, autoIncognitoShowBubbles);
                    autoIncognito = component.mJavaxInjectNamedValuePRIVACYAUTOINCOGNITOPreferenceBehaviorInstance =
                            new SwitchPreferenceBehaviour(autoIncognitoAppearance, autoIncognitoController);
                }
                autoIncognitoBehaviour = new Optional(autoIncognito);
            }

            // Entries are added in a fixed order: passcode if present, autofill, history, clear
            // data, then auto-incognito if present. For example, a non-corporate setup with
            // auto-incognito on yields four entries: autofill, history, clear data,
            // auto-incognito.
            ArrayList<PreferenceBehavior> behaviours = new ArrayList<>();
            Object passcodeValue = passcodeBehaviour.value;
            if (passcodeValue != null) {
                behaviours.add((PreferenceBehavior) passcodeValue);
            }
            behaviours.add(autofillBehaviour);
            behaviours.add(historyBehaviour);
            behaviours.add(clearDataBehavior);
            Object autoIncognitoValue = autoIncognitoBehaviour.value;
            if (autoIncognitoValue != null) {
                behaviours.add((PreferenceBehavior) autoIncognitoValue);
            }
            screenFactory = new PreferenceScreenFactory(screenLoader, behaviours);
            // Stored so any later call on this component skips the whole construction block.
            component.mPreferenceScreenFactoryInstance = screenFactory;
        }
        // buildPreferenceScreen is called on every invocation, including those that reuse the
        // cached factory.
        setPreferenceScreen(screenFactory.buildPreferenceScreen());

    }

}
