/*
 * Builds the tablet content-blocking settings screen from one or two preference behaviors. The
 * fragment's lazily created component caches the screen factory and each behavior, so later calls
 * on the same fragment only rebuild the screen from the cached factory. The ad-blocking behavior
 * is added only when the ad-hide feature flag is on. The extensions behavior is always added, and
 * when both are present the ad-blocking entry comes first.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.preferences.behavior.blocking.BlockingExtensionsPreferenceAppearance;
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.preferences.behavior.passman.PasswordsListPreferenceController;
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public class TabletContentBlockingCategoryFragment extends PreferenceFragmentCompat {
    /**
     * Created on first get() and kept for this fragment instance; the factory cache lives inside
     * it.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new TabletContentBlockingCategoryFragment$ComponentSupplier(this));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl componentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl) mComponent.get();
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activitySubcomponent = componentImpl.mAppSettingsActivitySubcomponent;
        PreferenceScreenFactory preferenceScreenFactory = componentImpl.mPreferenceScreenFactoryInstance;
        // Only the first call builds the factory and stores it in the component; later calls skip
        // straight to building the screen.
        if (preferenceScreenFactory == null) {
            PreferenceManager loader = componentImpl.mFragment.getPreferenceManager();
            Optional adBlockingBehaviorOptional;
            // The feature flag decides whether the ad-blocking entry exists at all.
            if (componentImpl.mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                MultilinePreferenceBehavior adBlockingBehavior = componentImpl.mJavaxInjectNamedValueCONTENTBLOCKINGADDBLOCKINGPreferenceBehaviorInstance;
                // Cached in the component separately from the factory, so it is created at most
                // once per component.
                if (adBlockingBehavior == null) {
                    Resources resources = activitySubcomponent.mActivity.getResources();
                    // The appearance and controller variants (1 here) are passed through as given.
                    InfoDebugPanelNewAppearance appearance = new InfoDebugPanelNewAppearance(resources, 1);
                    TabletSettingsRouterImpl router = activitySubcomponent.cacheTabletSettingsRouterImpl();
                    InfoHelpPreferenceController controller = new InfoHelpPreferenceController(router, 1);
                    adBlockingBehavior = componentImpl.mJavaxInjectNamedValueCONTENTBLOCKINGADDBLOCKINGPreferenceBehaviorInstance = new MultilinePreferenceBehavior(appearance, controller);
                }
                adBlockingBehaviorOptional = new Optional(adBlockingBehavior);
            } else {
                // An empty Optional adds nothing to the list below.
                adBlockingBehaviorOptional = Optional.Empty;
            }
            // getClass() fails fast with NullPointerException if the application component is
            // null.
            componentImpl.mYazekaAppMainApplicationComponent.getClass();
            MultilinePreferenceBehavior extensionsBehavior = componentImpl.mJavaxInjectNamedValueCONTENTBLOCKINGEXTENSIONSPreferenceBehaviorInstance;
            if (extensionsBehavior == null) {
                Resources resources = activitySubcomponent.mActivity.getResources();
                HttpHeaders$Mutable policiesHelper = activitySubcomponent.cacheCorporatePoliciesApiFacadeHelper();
                BlockingExtensionsPreferenceAppearance appearance = new BlockingExtensionsPreferenceAppearance(resources, policiesHelper);
                TabletSettingsRouterImpl router = activitySubcomponent.cacheTabletSettingsRouterImpl();
                PasswordsListPreferenceController controller = new PasswordsListPreferenceController(router, 1);
                // Stored in the component's cache field in the same statement that creates it.
                extensionsBehavior = componentImpl.mJavaxInjectNamedValueCONTENTBLOCKINGEXTENSIONSPreferenceBehaviorInstance = new MultilinePreferenceBehavior(appearance, controller);
            }
            // Sets the entry order: with the flag on the list is [ad blocking, extensions], with
            // it off only [extensions].
            ArrayList arrayList = new ArrayList();
            Object obj = adBlockingBehaviorOptional.value;
            if (obj != null) {
                arrayList.add((PreferenceBehavior) obj);
            }
            arrayList.add(extensionsBehavior);
            preferenceScreenFactory = new PreferenceScreenFactory(loader, arrayList);
            componentImpl.mPreferenceScreenFactoryInstance = preferenceScreenFactory;
        }
        // A new screen is built on every call, even when the factory comes from the cache.
        setPreferenceScreen(preferenceScreenFactory.buildPreferenceScreen());
    }
}
