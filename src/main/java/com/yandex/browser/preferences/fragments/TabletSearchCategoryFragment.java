/*
 * Builds the search settings screen by collecting preference behaviours into a
 * PreferenceScreenFactory and installing the screen that factory builds. onCreatePreferences takes
 * a per-fragment component from mComponent. On the first call it creates the search engine and
 * search region behaviours, plus two optional switch behaviours gated by separate feature
 * booleans. The factory is then stored on the component, so later calls only rebuild the screen
 * from it. Lifecycle, router, engine manager and preference holders all come from the component
 * hierarchy rather than being created here.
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
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;
import com.yandex.browser.preferences.behavior.other.SiteReviewsCountPreferenceAppearance;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceAppearance;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController;
import com.yandex.browser.preferences.behavior.search.SearchRegionPreferenceAppearance;
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Optional;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds no state besides mComponent; the factory and the gated switch behaviours are stored on the
 * component it supplies.
 */
public class TabletSearchCategoryFragment extends PreferenceFragmentCompat {

    /**
     * The value from get() is cast to the search category component type below, so the supplier
     * must produce that type.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new StudyLazySupplier(this, 4));


    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl) this.mComponent.get();
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsComponent = component.mAppSettingsActivitySubcomponent;
        // When this is already set, every behaviour was built on an earlier call and the block
        // below is skipped.
        PreferenceScreenFactory screenFactory = component.mPreferenceScreenFactoryInstance;
        if (screenFactory == null) {
            PreferenceManager screenLoader = component.mFragment.getPreferenceManager();
            AppCompatActivity activity = settingsComponent.mActivity;

            Resources regionResources = activity.getResources();
            // Lifecycle comes from a method on the component instead of the inline
            // null-check-and-store steps used by the privacy fragment.
            Lifecycle regionLifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
            CacheRequestsQueue countryProvider = settingsComponent.cacheCountryProvider();
            // The region appearance gets resources, the lifecycle and the country provider; its
            // controller only gets the router.
            SearchRegionPreferenceAppearance regionAppearance = new SearchRegionPreferenceAppearance(regionResources, regionLifecycle,
                    countryProvider);
            TabletSettingsRouterImpl regionRouter = settingsComponent.cacheTabletSettingsRouterImpl();
            InfoHelpPreferenceController regionController = new InfoHelpPreferenceController(regionRouter, 17);
            MultilinePreferenceBehavior regionBehavior = new MultilinePreferenceBehavior(regionAppearance, regionController);

            Resources engineResources = activity.getResources();
            Lifecycle engineAppearanceLifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
            // Appearance and controller each read the engines wrapper, router and lifecycle
            // through their own calls on the components instead of sharing local variables.
            SearchEnginesManagerWrapper appearanceEngines = appComponent.cacheSearchEnginesManagerWrapper();
            SearchEnginePreferenceAppearance engineAppearance = new SearchEnginePreferenceAppearance(engineResources, engineAppearanceLifecycle,
                    appearanceEngines);
            TabletSettingsRouterImpl engineRouter = settingsComponent.cacheTabletSettingsRouterImpl();
            ColdStartStateHolder coldStartStateHolder = appComponent.cacheColdStartStateHolder();
            SearchEnginesManagerWrapper controllerEngines = appComponent.cacheSearchEnginesManagerWrapper();
            Lifecycle engineControllerLifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
            SearchEnginePreferenceController engineController = new SearchEnginePreferenceController(engineRouter, coldStartStateHolder, controllerEngines,
                    engineControllerLifecycle);
            MultilinePreferenceBehavior engineBehavior = new MultilinePreferenceBehavior(engineAppearance, engineController);

            // Both start empty, so with both feature booleans false the list holds only the engine
            // and region entries.
            Optional autoPriorityBehaviour = Optional.Empty;
            Optional historyBehaviour = Optional.Empty;
            // This gate and the history gate below are checked independently, so either switch can
            // appear without the other.
            if (component.mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerAwytForceEnabled) {
                // Cached on the component, so a second build reuses this behaviour instead of
                // constructing a new appearance and controller.
                SwitchPreferenceBehaviour autoPriority = component.mJavaxInjectNamedValueALICEINBROSUGGESTOMNIBOXAUTOPRIORITYPreferenceBehaviorInstance;
                if (autoPriority == null) {
                    SiteReviewsCountPreferenceAppearance autoPriorityAppearance = new SiteReviewsCountPreferenceAppearance(activity,
                            2);
                    Lifecycle lifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    // The switch is bound to the aliceInBroSuggestOmniboxAutoPriority holder from
                    // the application component's preferences manager.
                    PreferenceHolder aliceInBroSuggestOmniboxAutoPriority = appComponent.cachePreferencesManager().aliceInBroSuggestOmniboxAutoPriority;
                    KeyboardPreferenceController autoPriorityController = new KeyboardPreferenceController(9, lifecycle,
                            aliceInBroSuggestOmniboxAutoPriority);
                    autoPriority = component.mJavaxInjectNamedValueALICEINBROSUGGESTOMNIBOXAUTOPRIORITYPreferenceBehaviorInstance =
                            new SwitchPreferenceBehaviour(autoPriorityAppearance, autoPriorityController);
                }
                autoPriorityBehaviour = new Optional(autoPriority);
            }
            if (component.mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerHistoryEnabled) {
                SwitchPreferenceBehaviour history = component.mJavaxInjectNamedValueALICEHISTORYINSUGGESTPreferenceBehaviorInstance;
                if (history == null) {
                    SiteReviewsCountPreferenceAppearance historyAppearance = new SiteReviewsCountPreferenceAppearance(activity,
                            1);
                    Lifecycle lifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    // Bound to the aliceHistoryInSuggest holder; its appearance and controller
                    // take different integer arguments from the auto-priority pair above.
                    PreferenceHolder aliceHistoryInSuggest = appComponent.cachePreferencesManager().aliceHistoryInSuggest;
                    KeyboardPreferenceController historyController = new KeyboardPreferenceController(8, lifecycle,
                            aliceHistoryInSuggest);
                    history = component.mJavaxInjectNamedValueALICEHISTORYINSUGGESTPreferenceBehaviorInstance =
                            new SwitchPreferenceBehaviour(historyAppearance, historyController);
                }
                historyBehaviour = new Optional(history);
            }

            // The engine entry goes first and region second, the reverse of the order they were
            // constructed in; the optional entries follow. For example, with only the history flag
            // on the list is engine, region, history.
            List behaviours = CollectionsKt.createListBuilder();
            behaviours.add(engineBehavior);
            behaviours.add(regionBehavior);
            Object autoPriorityValue = autoPriorityBehaviour.value;
            if (autoPriorityValue != null) {
                behaviours.add((PreferenceBehavior) autoPriorityValue);
            }
            Object historyValue = historyBehaviour.value;
            if (historyValue != null) {
                behaviours.add((PreferenceBehavior) historyValue);
            }
            // build() seals the builder and returns a read-only list; the builder must not be
            // added to after this point.
            List builtBehaviours = CollectionsKt.build(behaviours);
            screenFactory = new PreferenceScreenFactory(screenLoader, builtBehaviours);
            // Stored so later calls on this component skip construction entirely.
            component.mPreferenceScreenFactoryInstance = screenFactory;
        }
        // Called on every invocation, whether the factory was just built or reused.
        setPreferenceScreen(screenFactory.buildPreferenceScreen());

    }

}
