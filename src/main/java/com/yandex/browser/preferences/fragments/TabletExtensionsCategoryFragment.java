/*
 * Builds the preference screen for the tablet extensions settings category from behaviors supplied
 * by a component that is obtained lazily. On the first onCreatePreferences call it assembles two
 * or three MultilinePreferenceBehavior entries into a PreferenceScreenFactory bound to the
 * fragment's PreferenceManager, then stores that factory on the component so later calls reuse it.
 * Each behavior pairs a PrivacyClearDataPreferenceAppearance built on the settings activity with
 * an InfoHelpPreferenceController on the activity's tablet settings router; the integer passed to
 * each selects the variant.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.preferences.behavior.privacy.PrivacyClearDataPreferenceAppearance;
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public class TabletExtensionsCategoryFragment extends PreferenceFragmentCompat {

    /**
     * The supplier receives this fragment, and the component comes from it through
     * mComponent.get(), which onCreatePreferences calls before building anything.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new TabletExtensionsCategoryFragment$ComponentSupplier(this));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl tabletExtensionsCategoryComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl) this.mComponent.get();
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activitySubcomponent = tabletExtensionsCategoryComponentImpl.mAppSettingsActivitySubcomponent;
        PreferenceScreenFactory httpFormData = tabletExtensionsCategoryComponentImpl.mPreferenceScreenFactoryInstance;
        // The factory is cached on the component, so the behaviors below are assembled only while
        // no factory exists; later calls skip straight to building the screen from the stored one.
        if (httpFormData == null) {
            PreferenceManager sandboxedPdfLoader = tabletExtensionsCategoryComponentImpl.mFragment.getPreferenceManager();
            AppSettingsActivity appSettingsActivity = activitySubcomponent.mActivity;
            PrivacyClearDataPreferenceAppearance privacyClearDataPreferenceAppearance = new PrivacyClearDataPreferenceAppearance(appSettingsActivity, 3);
            TabletSettingsRouterImpl tabletSettingsRouterImpl = activitySubcomponent.cacheTabletSettingsRouterImpl();
            InfoHelpPreferenceController controller = new InfoHelpPreferenceController(tabletSettingsRouterImpl, 5);
            // This first behavior is created anew whenever the factory is built and is never
            // stored on the component, unlike the developer and Chrome behaviors that follow.
            MultilinePreferenceBehavior extensionsBehavior = new MultilinePreferenceBehavior(privacyClearDataPreferenceAppearance, controller);
            tabletExtensionsCategoryComponentImpl.mYazekaAppMainApplicationComponent.getClass();
            MultilinePreferenceBehavior preferenceBehavior = tabletExtensionsCategoryComponentImpl.mJavaxInjectNamedValueEXTENSIONSDEVELOPERPreferenceBehaviorInstance;
            // The developer behavior has its own field on the component, so an instance already
            // stored there is reused instead of built again.
            if (preferenceBehavior == null) {
                PrivacyClearDataPreferenceAppearance privacyClearDataPreferenceAppearance2 = new PrivacyClearDataPreferenceAppearance(appSettingsActivity, 2);
                TabletSettingsRouterImpl tabletSettingsRouterImpl2 = activitySubcomponent.cacheTabletSettingsRouterImpl();
                InfoHelpPreferenceController controller2 = new InfoHelpPreferenceController(tabletSettingsRouterImpl2, 4);
                preferenceBehavior = tabletExtensionsCategoryComponentImpl.mJavaxInjectNamedValueEXTENSIONSDEVELOPERPreferenceBehaviorInstance = new MultilinePreferenceBehavior(privacyClearDataPreferenceAppearance2, controller2);
            }
            // The Chrome extensions entry is only shown in debug configurations
            Optional chromeOptional;
            if (tabletExtensionsCategoryComponentImpl.mConfigIsDebugEnabled) {
                MultilinePreferenceBehavior chromeBehavior = tabletExtensionsCategoryComponentImpl.mJavaxInjectNamedValueEXTENSIONSCHROMEPreferenceBehaviorInstance;
                // As with the developer entry, a Chrome behavior already held by the component is
                // reused rather than recreated.
                if (chromeBehavior == null) {
                    PrivacyClearDataPreferenceAppearance privacyClearDataPreferenceAppearance3 = new PrivacyClearDataPreferenceAppearance(appSettingsActivity, 1);
                    TabletSettingsRouterImpl tabletSettingsRouterImpl3 = activitySubcomponent.cacheTabletSettingsRouterImpl();
                    InfoHelpPreferenceController controller3 = new InfoHelpPreferenceController(tabletSettingsRouterImpl3, 3);
                    chromeBehavior = tabletExtensionsCategoryComponentImpl.mJavaxInjectNamedValueEXTENSIONSCHROMEPreferenceBehaviorInstance = new MultilinePreferenceBehavior(privacyClearDataPreferenceAppearance3, controller3);
                }
                chromeOptional = new Optional(chromeBehavior);
            } else {
                // Optional.Empty carries a null value, which the check below relies on to leave
                // the Chrome entry out.
                chromeOptional = Optional.Empty;
            }
            // The list is filled in a fixed order: the first behavior, then the developer one,
            // then Chrome only when present, so it holds three entries with debug enabled and two
            // otherwise.
            ArrayList arrayList = new ArrayList();
            arrayList.add(extensionsBehavior);
            arrayList.add(preferenceBehavior);
            Object value = chromeOptional.value;
            if (value != null) {
                arrayList.add((PreferenceBehavior) value);
            }
            httpFormData = new PreferenceScreenFactory(sandboxedPdfLoader, arrayList);
            // Storing the factory here is what makes the null check above skip the whole assembly
            // on later calls.
            tabletExtensionsCategoryComponentImpl.mPreferenceScreenFactoryInstance = httpFormData;
        }
        // The screen is set on every call, whether the factory was just built or taken from the
        // component.
        setPreferenceScreen(httpFormData.buildPreferenceScreen());
    }
}
