/*
 * Builds the tablet feeds settings screen, which holds a single switch preference. On the first
 * onCreatePreferences call it takes the switch behavior from the component or creates it from a
 * CachePagesPreferenceAppearance over the activity's resources and a KeyboardPreferenceController
 * bound to the fragment's lifecycle and the feedEnabledInSettings holder. It then wraps that
 * behavior in a PreferenceScreenFactory, stores the factory on the component, and builds the
 * screen from it.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;

import java.util.ArrayList;

public class TabletFeedsCategoryFragment extends PreferenceFragmentCompat {

    /**
     * The component is obtained through a supplier that receives this fragment, and
     * onCreatePreferences fetches it with get().
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new TabletFeedsCategoryFragment$ComponentSupplier(this));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl tabletFeedsCategoryComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl) this.mComponent.get();
        PreferenceFragmentCompat preferenceFragmentCompat = tabletFeedsCategoryComponentImpl.mFragment;
        PreferenceScreenFactory httpFormData = tabletFeedsCategoryComponentImpl.mPreferenceScreenFactoryInstance;
        // A factory already stored on the component is reused, so the behavior and factory are
        // assembled only while none exists.
        if (httpFormData == null) {
            PreferenceManager sandboxedPdfLoader = preferenceFragmentCompat.getPreferenceManager();
            Yatagan$YazekaAppMainApplicationComponent applicationComponent = tabletFeedsCategoryComponentImpl.mYazekaAppMainApplicationComponent;
            applicationComponent.getClass();
            SwitchPreferenceBehaviour preferenceBehaviour = tabletFeedsCategoryComponentImpl.mJavaxInjectNamedValueFEEDSENABLEDPreferenceBehaviorInstance;
            // The switch behavior is cached in its own component field, so an existing instance is
            // reused rather than rebuilt.
            if (preferenceBehaviour == null) {
                Resources resources = tabletFeedsCategoryComponentImpl.mAppSettingsActivitySubcomponent.mActivity.getResources();
                CachePagesPreferenceAppearance cachePagesPreferenceAppearance = new CachePagesPreferenceAppearance(resources, 1);
                // The controller is tied to the lifecycle of the fragment held by the component,
                // not to one passed in as an argument.
                Lifecycle lifecycle = preferenceFragmentCompat.getLifecycle();
                // The switch's value holder comes from the preferences manager held by the
                // application component, not from this screen's PreferenceManager.
                PreferenceHolder feedEnabledInSettings = applicationComponent.cachePreferencesManager().feedEnabledInSettings;
                KeyboardPreferenceController keyboardPreferenceController = new KeyboardPreferenceController(4, lifecycle, feedEnabledInSettings);
                preferenceBehaviour = tabletFeedsCategoryComponentImpl.mJavaxInjectNamedValueFEEDSENABLEDPreferenceBehaviorInstance = new SwitchPreferenceBehaviour(cachePagesPreferenceAppearance, keyboardPreferenceController);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(preferenceBehaviour);
            // The factory receives a one-entry list, so the built screen contains only the feeds
            // switch.
            httpFormData = new PreferenceScreenFactory(sandboxedPdfLoader, arrayList);
            tabletFeedsCategoryComponentImpl.mPreferenceScreenFactoryInstance = httpFormData;
        }
        // Runs on every call, using either the freshly built factory or the one already cached on
        // the component.
        setPreferenceScreen(httpFormData.buildPreferenceScreen());
    }
}
