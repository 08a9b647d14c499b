/*
 * Builds the tablet "other" settings screen. onCreatePreferences reads a component from mComponent
 * and collects an ordered list of preference behaviors, each pairing an appearance with a
 * controller. It hands that list, together with the fragment's
 * preference manager, to PreferenceScreenFactory, and buildPreferenceScreen on that object supplies the screen. Some
 * entries depend on component flags (cache recent pages, FAB switch needed) and on the
 * download-manager and close-unused-tabs feature flags. Most behaviors, and the PreferenceScreenFactory
 * itself, are stored in fields on the component, so a later call on the same component reuses them
 * instead of building them again.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl;
import com.yandex.browser.AppSettingsProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceAppearance;
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController;
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.CloseUnusedTabsPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.ExternalCachePreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.FabTabPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;
import com.yandex.browser.preferences.behavior.other.OtherPreferenceBehaviorsModule;
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceController;
import com.yandex.browser.preferences.behavior.theme.dark.DarkThemePreferenceController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public class TabletOtherCategoryFragment extends PreferenceFragmentCompat {

    /**
     * The lambda is given this fragment, and the component is read through get() in
     * onCreatePreferences. Everything that method caches is stored on that component object, not
     * on the fragment.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new TabletOtherCategoryFragment$ComponentSupplier(this));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The cast requires the provider to yield a TabletOtherCategoryComponentImpl; any other
        // type throws ClassCastException before any preference is built.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl) mComponent.get();
        // This one flag gates two entries further down: the cache-pages switch and the
        // close-unused-tabs multiline entry. Both appear together or neither appears.
        boolean isCacheRecentPagesEnable = component.mCompositeConditionsIsCacheRecentPagesEnable;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsSubcomponent = component.mAppSettingsActivitySubcomponent;
        PreferenceScreenFactory httpFormData = component.mPreferenceScreenFactoryInstance;
        // The preference screen factory is built once and cached on the component
        if (httpFormData == null) {
            // The preference manager of the fragment held by the component, not
            // this.mPreferenceManager read directly. It is passed to PreferenceScreenFactory together with
            // the behavior list.
            PreferenceManager pdfLoader = component.mFragment.getPreferenceManager();
            // Each optional slot starts as Optional.Empty and is replaced only when its condition
            // holds. When the list is filled, each slot's value is checked for null before it is
            // added.
            Optional empty = Optional.Empty;
            Optional optional = empty;
            // The FAB tab switch exists only when the component asks for it. Once built, it is
            // kept in the component's named field, so a second build on the same component wraps
            // the same instance.
            if (component.mOverlayWindowSettingsControllerFabSwitchPrefNeeded) {
                SwitchPreferenceBehaviour switchPreferenceBehaviour = component.mJavaxInjectNamedValueOTHERSFABTABPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour == null) {
                    AppSettingsActivity mActivity = settingsSubcomponent.mActivity;
                    ActivityCallbackDispatcher cache = settingsSubcomponent.cacheActivityCallbackDispatcher();
                    PreferencesManager cachePreferencesManager = appComponent.cachePreferencesManager();
                    AppSettingsActivity mActivity2 = settingsSubcomponent.mActivity;
                    // mActivity and mActivity2 read the same field twice. The module method
                    // receives the activity, its callback dispatcher, the preferences manager and
                    // a FabTabPreferenceAppearance.
                    SwitchPreferenceBehaviour provideFabTab = OtherPreferenceBehaviorsModule.provideFabTab(
                            mActivity,
                            cache,
                            cachePreferencesManager,
                            new FabTabPreferenceAppearance(mActivity2, 0));
                    component.mJavaxInjectNamedValueOTHERSFABTABPreferenceBehaviorInstance = provideFabTab;
                    switchPreferenceBehaviour = provideFabTab;
                }
                optional = new Optional(switchPreferenceBehaviour);
            }
            Lifecycle cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
            // The external cache appearance needs the fragment lifecycle, an Observable and a
            // provider from the app component, the cache-on-SD summary provider and the activity
            // resources. The cast throws if switch$$access does not return an Observable.
            Observable observable = (Observable) appComponent.switch$$access(61);
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 61, 0);
            PreferenceAppearance simplePreferenceAppearance = (PreferenceAppearance) new ExternalCachePreferenceAppearance(
                    cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle,
                    observable,
                    provider,
                    settingsSubcomponent.cacheCacheOnSdCardSummaryProvider(),
                    settingsSubcomponent.mActivity.getResources());
            Lifecycle cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle2 = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
            PreferenceHolder preferenceHolder = appComponent.cachePreferencesManager().storeCacheOnSd;
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider2 = new AppSettingsProviderImpl(settingsSubcomponent, 4, 4);
            // The cache-on-SD switch pairs the appearance above with an
            // AutoUpdatePreferenceController bound to storeCacheOnSd. Unlike most entries it is
            // not stored on the component, so it is only rebuilt when the whole PreferenceScreenFactory is
            // rebuilt.
            SwitchPreferenceBehaviour switchPreferenceBehaviour2 = new SwitchPreferenceBehaviour(
                    simplePreferenceAppearance,
                    (TypedPreferenceController) new AutoUpdatePreferenceController(
                            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle2,
                            preferenceHolder,
                            provider2, 1));
            Optional optional2 = empty;
            // The cache-pages switch binds its controller to the cacheRecentPages preference and
            // is memoized on the component like the FAB switch.
            if (isCacheRecentPagesEnable) {
                SwitchPreferenceBehaviour behaviour = component.mJavaxInjectNamedValueOTHERSCACHEPAGESPreferenceBehaviorInstance;
                if (behaviour == null) {
                    behaviour = new SwitchPreferenceBehaviour(
                            new CachePagesPreferenceAppearance(
                                    settingsSubcomponent.mActivity.getResources(),
                                    0),
                            new KeyboardPreferenceController(
                                    13,
                                    component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                    appComponent.cachePreferencesManager().cacheRecentPages));
                    component.mJavaxInjectNamedValueOTHERSCACHEPAGESPreferenceBehaviorInstance = behaviour;
                }
                optional2 = new Optional(behaviour);
            }
            // The sessionness switch has no condition, so it is always in the list; it too is
            // created once per component.
            SwitchPreferenceBehaviour switchPreferenceBehaviour3 = component.mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance;
            if (switchPreferenceBehaviour3 == null) {
                switchPreferenceBehaviour3 = new SwitchPreferenceBehaviour(
                        new CachePagesPreferenceAppearance(settingsSubcomponent.mActivity.getResources(), 2),
                        new KeyboardPreferenceController(
                                21,
                                component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                appComponent.cachePreferencesManager().sessionness));
                component.mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance = switchPreferenceBehaviour3;
            }
            Optional optional3 = empty;
            // The download confirmation switch appears only when the app component reports the
            // download manager feature as disabled. It is bound to downloadConfirm.
            if (!appComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
                SwitchPreferenceBehaviour behaviour2 = component.mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance;
                if (behaviour2 == null) {
                    behaviour2 = new SwitchPreferenceBehaviour(
                            new AutoUpdatePreferenceAppearance(
                                    settingsSubcomponent.mActivity.getResources(),
                                    1),
                            new KeyboardPreferenceController(
                                    16,
                                    component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                    appComponent.cachePreferencesManager().downloadConfirm));
                    component.mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance = behaviour2;
                }
                optional3 = new Optional(behaviour2);
            }
            Optional optional4 = empty;
            // This tests the same flag as the cache-pages switch. The entry is a
            // MultilinePreferenceBehavior whose controller uses the tablet settings router rather
            // than a stored preference.
            if (isCacheRecentPagesEnable) {
                MultilinePreferenceBehavior behavior = component.mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance;
                if (behavior == null) {
                    behavior = new MultilinePreferenceBehavior(
                            new CloseUnusedTabsPreferenceAppearance(
                                    settingsSubcomponent.mActivity.getResources(),
                                    new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 4, 0),
                                    0),
                            new InfoHelpPreferenceController(
                                    settingsSubcomponent.cacheTabletSettingsRouterImpl(),
                                    12));
                    component.mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance = behavior;
                }
                optional4 = new Optional(behavior);
            }
            Optional closeTabsOnExitOptional = empty;
            // The close-tabs-on-exit switch appears only when the close-unused-tabs feature is
            // off. This flag is read from the tablet component, not from the app component like
            // the download manager flag.
            if (!component.mFeaturesCLOSE_UNUSED_TABS_isEnabled) {
                SwitchPreferenceBehaviour behaviour3 = component.mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance;
                if (behaviour3 == null) {
                    behaviour3 = new SwitchPreferenceBehaviour(
                            new InfoDebugPanelNewAppearance(settingsSubcomponent.mActivity.getResources(), 7),
                            new KeyboardPreferenceController(
                                    14,
                                    component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                    appComponent.cachePreferencesManager().closeTabsOnExit));
                    component.mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance = behaviour3;
                }
                closeTabsOnExitOptional = new Optional(behaviour3);
            }
            // The remaining four behaviors (keyboard on new tab, statistics, theme, and
            // cache-on-SD above) are unconditional. They are created fresh inside this block
            // rather than memoized on the component.
            SwitchPreferenceBehaviour behaviour4 = new SwitchPreferenceBehaviour(
                    new InfoDebugPanelNewAppearance(settingsSubcomponent.mActivity.getResources(), 9),
                    new KeyboardPreferenceController(
                            0,
                            component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                            appComponent.cachePreferencesManager().showKeyboardOnNewTab));
            // The statistics appearance also receives the corporate policies helper. The
            // controller binds sendStatistics and gets the activity plus a provider from the app
            // component.
            SwitchPreferenceBehaviour behaviour5 = new SwitchPreferenceBehaviour(
                    new SendStatisticsPreferenceAppearance(
                            settingsSubcomponent.mActivity.getResources(),
                            settingsSubcomponent.cacheCorporatePoliciesApiFacadeHelper()),
                    new SendStatisticsPreferenceController(
                            appComponent.cachePreferencesManager().sendStatistics,
                            component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                            settingsSubcomponent.mActivity,
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 62, 0)));
            // This entry's controller is given the phone settings router, while the
            // close-unused-tabs entry uses the tablet router.
            MultilinePreferenceBehavior behavior2 = new MultilinePreferenceBehavior(
                    new InfoDebugPanelNewAppearance(settingsSubcomponent.mActivity.getResources(), 11),
                    new DarkThemePreferenceController(
                            settingsSubcomponent.cachePhoneSettingsRouter(),
                            2));
            // Insertion order here is the order PreferenceScreenFactory receives. Five entries are always
            // present, so the list holds between 5 and 10 behaviors. For example, with cache
            // recent pages on, no FAB switch, and both features enabled, the list is: cache pages,
            // sessionness, close unused tabs, keyboard, cache on SD, statistics, theme, which is 7
            // entries.
            ArrayList arrayList = new ArrayList();
            Object cachePagesValue = optional2.value;
            if (cachePagesValue != null) {
                arrayList.add((PreferenceBehavior) cachePagesValue);
            }
            // Sessionness sits second even when the cache-pages slot is empty, in which case it
            // becomes the first entry.
            arrayList.add(switchPreferenceBehaviour3);
            Object fabTabValue = optional.value;
            if (fabTabValue != null) {
                arrayList.add((PreferenceBehavior) fabTabValue);
            }
            Object downloadConfirmValue = optional3.value;
            if (downloadConfirmValue != null) {
                arrayList.add((PreferenceBehavior) downloadConfirmValue);
            }
            Object closeUnusedTabsValue = optional4.value;
            if (closeUnusedTabsValue != null) {
                arrayList.add((PreferenceBehavior) closeUnusedTabsValue);
            }
            Object closeTabsOnExitValue = closeTabsOnExitOptional.value;
            if (closeTabsOnExitValue != null) {
                arrayList.add((PreferenceBehavior) closeTabsOnExitValue);
            }
            arrayList.add(behaviour4);
            // The cache-on-SD switch comes after the keyboard switch, even though it was built
            // first.
            arrayList.add(switchPreferenceBehaviour2);
            arrayList.add(behaviour5);
            arrayList.add(behavior2);
            PreferenceScreenFactory httpFormData2 = new PreferenceScreenFactory(pdfLoader, arrayList);
            // Storing the result makes the next onCreatePreferences on this component skip the
            // whole block. Flag changes after this point do not alter the list until a new
            // component is used.
            component.mPreferenceScreenFactoryInstance = httpFormData2;
            httpFormData = httpFormData2;
        }
        // buildPreferenceScreen runs on every call, including when a cached PreferenceScreenFactory is reused, so the
        // screen is always set from the same list of behaviors.
        setPreferenceScreen(httpFormData.buildPreferenceScreen());
    }
}
