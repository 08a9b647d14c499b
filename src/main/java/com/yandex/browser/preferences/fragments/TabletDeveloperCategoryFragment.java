/*
 * Builds the tablet developer settings screen with a single switch bound to the usbWebDebug
 * preference. The fragment's lazily created component caches the screen factory, so the switch
 * behavior and factory are made only on the first call for that component. The switch's controller
 * gets the fragment's lifecycle and the preference holder, and the screen is rebuilt from the
 * factory on each call.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance;
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController;

import java.util.ArrayList;

public class TabletDeveloperCategoryFragment extends PreferenceFragmentCompat {
    /**
     * Created on first get() for this fragment instance and holds the cached factory.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new TabletDeveloperCategoryFragment$ComponentSupplier(this));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl componentImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl) mComponent.get();
        PreferenceFragmentCompat fragment = componentImpl.mFragment;
        PreferenceScreenFactory preferenceScreenFactory = componentImpl.mPreferenceScreenFactoryInstance;
        // Only the first call builds the factory; later calls reuse the cached one.
        if (preferenceScreenFactory == null) {
            PreferenceManager loader = fragment.getPreferenceManager();
            Resources resources = componentImpl.mAppSettingsActivitySubcomponent.mActivity.getResources();
            InfoDebugPanelNewAppearance appearance = new InfoDebugPanelNewAppearance(resources, 2);
            Lifecycle lifecycle = fragment.getLifecycle();
            PreferenceHolder usbWebDebug = componentImpl.mYazekaAppMainApplicationComponent.cachePreferencesManager().usbWebDebug;
            // The controller receives the fragment's lifecycle together with the holder; the
            // leading 3 is passed through as given.
            KeyboardPreferenceController controller = new KeyboardPreferenceController(3, lifecycle, usbWebDebug);
            SwitchPreferenceBehaviour behaviour = new SwitchPreferenceBehaviour(appearance, controller);
            ArrayList arrayList = new ArrayList();
            arrayList.add(behaviour);
            preferenceScreenFactory = new PreferenceScreenFactory(loader, arrayList);
            componentImpl.mPreferenceScreenFactoryInstance = preferenceScreenFactory;
        }
        // Builds a new screen from the cached or newly made factory on every call.
        setPreferenceScreen(preferenceScreenFactory.buildPreferenceScreen());
    }
}
