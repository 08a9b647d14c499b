/*
 * Builds the settings screen for this preference fragment from a dependency-injection component
 * that is obtained lazily from the fragment itself. Each entry is a behavior pairing an appearance
 * with a controller. Some behaviors exist only when the autofill service state check or the
 * cardman flag allows them. The named behaviors and the finished PreferenceScreenFactory are
 * stored on the component, so once built they are reused rather than rebuilt. The lifecycle
 * callbacks only touch the lazy component, so it is created by the first of them to run.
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
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController;
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.FabTabPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;
import com.yandex.browser.preferences.behavior.passman.CardsListPreferenceController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import ru.yandex.searchplugin.modernsettings.behaviors.common.FullHistoryPreferenceController;
import ru.yandex.searchplugin.modernsettings.behaviors.common.SaveHistoryPreferenceAppearance;

/**
 * Preference fragment whose whole screen comes from the injected component; it declares no
 * preference XML of its own.
 */
public class TabletPasswordsSettingsCategoryFragment extends PreferenceFragmentCompat {
    /**
     * Lazily resolved holder for the fragment's subcomponent; the supplier receives this fragment,
     * and the value is built on the first get() and cast to the component type in
     * onCreatePreferences.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new StudyLazySupplier(this, 2));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The cast assumes the lazy supplier yields exactly this component type; any other type
        // fails here with a ClassCastException before anything else runs.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl componentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl) mComponent.get();
        boolean isCardmanEnabled = componentImpl.mCardmanFeatureHelperIsCardmanEnabled;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl appSettingsSubcomponent = componentImpl.mAppSettingsActivitySubcomponent;
        PreferenceScreenFactory preferenceScreenFactory = componentImpl.mPreferenceScreenFactoryInstance;
        // A non-null factory means the screen list was already assembled on this component, so the
        // whole construction block is skipped and only the screen is rebuilt below.
        if (preferenceScreenFactory == null) {
            PreferenceManager loader = componentImpl.mFragment.getPreferenceManager();
            boolean isAutofillEnabled = appSettingsSubcomponent.autofillServiceStateHelperShouldRegisterClasses();
            AppCompatActivity activity = appSettingsSubcomponent.mActivity;
            // This Empty value is also copied as the fallback for the reporter, autofill and
            // cards-list optionals before it may be replaced at the credit-card step. Those
            // earlier copies stay empty. If the credit-card assignment were moved above them, the
            // fallbacks would pick up the credit-card behavior instead.
            Optional creditCardsOptional = Optional.Empty;
            Optional autofillOptional;
            // The autofill switch is added only when the subcomponent reports that autofill
            // service classes should be registered; otherwise autofillOptional stays empty and
            // nothing is appended for it.
            if (isAutofillEnabled) {
                // Cached on the component. It is built once from an appearance and a controller
                // and then stored, so repeated builds share the same instance.
                SwitchPreferenceBehaviour autofillBehavior = componentImpl.mJavaxInjectNamedValueAUTOFILLPreferenceBehaviorInstance;
                if (autofillBehavior == null) {
                    Lifecycle lifecycle = componentImpl.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    Resources resources = activity.getResources();
                    SaveHistoryPreferenceAppearance appearance = new SaveHistoryPreferenceAppearance(lifecycle, resources);
                    Yatagan$YazekaAppMainApplicationComponent appComponent = appSettingsSubcomponent.mYazekaAppMainApplicationComponent;
                    Optional reporterOptional;
                    // The controller receives a reporter only when the application-wide autofill
                    // service feature flag is set; otherwise it gets an empty Optional.
                    if (appComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
                        AutofillActivityReporter autofillReporter = appSettingsSubcomponent.mAutofillActivityReporterInstance;
                        // The reporter is cached on the activity subcomponent, not on this
                        // fragment's component, so it can be shared with other users of that
                        // subcomponent.
                        if (autofillReporter == null) {
                            PersonalDataManagerEventReporter reporter = appComponent.cachePersonalDataManagerEventReporter();
                            autofillReporter = new AutofillActivityReporter(reporter);
                            appSettingsSubcomponent.mAutofillActivityReporterInstance = autofillReporter;
                        }
                        reporterOptional = new Optional(autofillReporter);
                    } else {
                        reporterOptional = creditCardsOptional;
                    }
                    FullHistoryPreferenceController controller = new FullHistoryPreferenceController(activity, reporterOptional);
                    // The chained assignment both stores the new behavior in the component's cache
                    // field and keeps it in the local variable used below.
                    autofillBehavior = componentImpl.mJavaxInjectNamedValueAUTOFILLPreferenceBehaviorInstance = new SwitchPreferenceBehaviour(appearance, controller);
                }
                autofillOptional = new Optional(autofillBehavior);
            } else {
                autofillOptional = creditCardsOptional;
            }
            Optional cardsListOptional;
            // The cards list entry exists only when cardman is enabled. The same flag gates the
            // credit-card autofill switch further down, so the two entries appear or disappear
            // together.
            if (isCardmanEnabled) {
                MultilinePreferenceBehavior cardsListBehavior = componentImpl.mJavaxInjectNamedValueCARDSLISTPreferenceBehaviorInstance;
                if (cardsListBehavior == null) {
                    EcomSplitPreferenceAppearance appearance = new EcomSplitPreferenceAppearance(activity, 4);
                    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController checker = appSettingsSubcomponent.cacheUnlockStateController();
                    CardsListPreferenceController controller = new CardsListPreferenceController(checker, 0);
                    cardsListBehavior = componentImpl.mJavaxInjectNamedValueCARDSLISTPreferenceBehaviorInstance = new MultilinePreferenceBehavior(appearance, controller);
                }
                cardsListOptional = new Optional(cardsListBehavior);
            } else {
                cardsListOptional = creditCardsOptional;
            }
            // The providers come in pairs that share the same last argument: index 0 supplies an
            // appearance and index 1 a controller, then 2/3, 4/5 and so on up to 10/11. A provider
            // whose index yields the wrong type fails at the cast on the following lines.
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl appearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 0, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl controllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 1, 3);
            PreferenceAppearance appearance = (PreferenceAppearance) appearanceProvider.get();
            PreferenceController controller = (PreferenceController) controllerProvider.get();
            // Unlike the named behaviors, this one is not stored on the component. A new instance
            // is made each time the construction block runs.
            MultilinePreferenceBehavior behavior = new MultilinePreferenceBehavior(appearance, controller);
            // This replaces creditCardsOptional only now, after it has served as the empty
            // fallback above. With cardman disabled it stays Optional.Empty.
            if (isCardmanEnabled) {
                SwitchPreferenceBehaviour creditCardsBehavior = componentImpl.mJavaxInjectNamedValueCREDITCARDSAUTOFILLPreferenceBehaviorInstance;
                if (creditCardsBehavior == null) {
                    EcomSplitPreferenceAppearance creditCardsAppearance = new EcomSplitPreferenceAppearance(activity, 5);
                    Lifecycle lifecycle = componentImpl.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    PreferenceHolder enableCreditCardsAutofill = componentImpl.mYazekaAppMainApplicationComponent.cachePreferencesManager().enableCreditCardsAutofill;
                    // The switch controller is bound to the enableCreditCardsAutofill preference
                    // holder and to the fragment lifecycle obtained from the component.
                    KeyboardPreferenceController creditCardsController = new KeyboardPreferenceController(28, lifecycle, enableCreditCardsAutofill);
                    creditCardsBehavior = componentImpl.mJavaxInjectNamedValueCREDITCARDSAUTOFILLPreferenceBehaviorInstance = new SwitchPreferenceBehaviour(creditCardsAppearance, creditCardsController);
                }
                creditCardsOptional = new Optional(creditCardsBehavior);
            }
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl secondAppearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 2, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl secondControllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 3, 3);
            PreferenceAppearance secondAppearance = (PreferenceAppearance) secondAppearanceProvider.get();
            PreferenceController secondController = (PreferenceController) secondControllerProvider.get();
            MultilinePreferenceBehavior secondBehavior = new MultilinePreferenceBehavior(secondAppearance, secondController);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl thirdAppearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 4, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl thirdControllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 5, 3);
            PreferenceAppearance thirdAppearance = (PreferenceAppearance) thirdAppearanceProvider.get();
            PreferenceController thirdController = (PreferenceController) thirdControllerProvider.get();
            MultilinePreferenceBehavior thirdBehavior = new MultilinePreferenceBehavior(thirdAppearance, thirdController);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl fourthAppearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 6, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl fourthControllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 7, 3);
            PreferenceAppearance fourthAppearance = (PreferenceAppearance) fourthAppearanceProvider.get();
            PreferenceController fourthController = (PreferenceController) fourthControllerProvider.get();
            MultilinePreferenceBehavior fourthBehavior = new MultilinePreferenceBehavior(fourthAppearance, fourthController);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl fifthAppearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 8, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl fifthControllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 9, 3);
            PreferenceAppearance fifthAppearance = (PreferenceAppearance) fifthAppearanceProvider.get();
            // This controller is cast to TypedPreferenceController rather than
            // PreferenceController because it is handed to a SwitchPreferenceBehaviour rather than
            // a multiline one.
            TypedPreferenceController fifthController = (TypedPreferenceController) fifthControllerProvider.get();
            SwitchPreferenceBehaviour fifthBehaviour = new SwitchPreferenceBehaviour(fifthAppearance, fifthController);
            // The shortcut entry is cached on the component like the other named behaviors. Its
            // controller receives whatever Optional the subcomponent provides for the passman
            // shortcut controller, whether empty or not.
            MultilinePreferenceBehavior shortcutBehavior = componentImpl.mJavaxInjectNamedValueSHORTCUTPreferenceBehaviorInstance;
            if (shortcutBehavior == null) {
                FabTabPreferenceAppearance shortcutAppearance = new FabTabPreferenceAppearance(activity, 1);
                Optional passmanOptional = appSettingsSubcomponent.optOfPassmanShortcutController();
                RegionPreferenceController shortcutController = new RegionPreferenceController(passmanOptional, 4);
                shortcutBehavior = componentImpl.mJavaxInjectNamedValueSHORTCUTPreferenceBehaviorInstance = new MultilinePreferenceBehavior(shortcutAppearance, shortcutController);
            }
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl sixthAppearanceProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 10, 3);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl sixthControllerProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(componentImpl, 11, 3);
            PreferenceAppearance sixthAppearance = (PreferenceAppearance) sixthAppearanceProvider.get();
            PreferenceController sixthController = (PreferenceController) sixthControllerProvider.get();
            MultilinePreferenceBehavior sixthBehavior = new MultilinePreferenceBehavior(sixthAppearance, sixthController);
            // The list order is the order in which behaviors reach the factory. With both checks
            // false it holds 7 entries: fifth, second, behavior, sixth, fourth, third, shortcut.
            // With both true it holds 10: fifth, second, credit cards, cards list, behavior,
            // sixth, fourth, third, shortcut, then autofill last.
            ArrayList list = new ArrayList();
            list.add(fifthBehaviour);
            list.add(secondBehavior);
            // Optional is read through its value field, where null stands for empty. Only present
            // optional behaviors are appended, so absent features leave no placeholder in the
            // list.
            Object value = creditCardsOptional.value;
            if (value != null) {
                list.add((PreferenceBehavior) value);
            }
            Object value1 = cardsListOptional.value;
            if (value1 != null) {
                list.add((PreferenceBehavior) value1);
            }
            list.add(behavior);
            list.add(sixthBehavior);
            list.add(fourthBehavior);
            list.add(thirdBehavior);
            list.add(shortcutBehavior);
            Object value2 = autofillOptional.value;
            if (value2 != null) {
                list.add((PreferenceBehavior) value2);
            }
            // The factory is stored on the component right away. Any later call to
            // onCreatePreferences with the same component skips the construction block above.
            preferenceScreenFactory = new PreferenceScreenFactory(loader, list);
            componentImpl.mPreferenceScreenFactoryInstance = preferenceScreenFactory;
        }
        // buildPreferenceScreen runs on every call, including when the factory was cached, so each
        // call creates a screen from the same behavior list.
        setPreferenceScreen(preferenceScreenFactory.buildPreferenceScreen());
    }


    @Override
    public final void onPause() {
        super.onPause();

        // The returned value is discarded. Its only effect is to create the lazy component if
        // onCreatePreferences has not already done so.
        mComponent.get();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // As in onPause, this forces creation of the lazy component and uses nothing it returns.
        // The super call above must come first, as Android fragments require it.
        mComponent.get();
    }
}
