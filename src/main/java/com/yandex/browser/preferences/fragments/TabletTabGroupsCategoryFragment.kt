/*
 * Shows a preference screen for tablet tab groups, with one switch bound to the cached
 * tabGroupNewCloudyByDefault preference. Dependencies come from a component obtained lazily on the
 * first onCreatePreferences call. The PreferenceScreenFactory is assembled from an appearance, a
 * lifecycle-aware controller and a switch behaviour, then stored on the component so later calls
 * reuse it instead of rebuilding it.
 */
package com.yandex.browser.preferences.fragments

import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat

import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`.AppSettingsActivitySubcomponentImpl.TabletTabGroupsCategoryComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.behavior.other.TabGroupNewCloudyPreferenceAppearance
import com.yandex.experiments.StudyLazySupplier

import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController

class TabletTabGroupsCategoryFragment : PreferenceFragmentCompat() {

    /**
     * The component is resolved only when onCreatePreferences first calls get(), and the same
     * instance is returned afterwards.
     */
    val mComponent: LazyProvider = LazyProvider.lazy(StudyLazySupplier(this, 5))

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The cast assumes the lazy provider yields a TabletTabGroupsCategoryComponentImpl, and it
        // throws otherwise.
        val component = mComponent.get() as TabletTabGroupsCategoryComponentImpl
        val applicationComponent: `Yatagan$YazekaAppMainApplicationComponent` = component.mYazekaAppMainApplicationComponent
        // The preference manager and lifecycle used below come from the component's fragment
        // reference, not from this directly.
        val fragment: PreferenceFragmentCompat = component.mFragment
        var localPreferencesDataFactoryInstance: PreferenceScreenFactory? = component.mPreferenceScreenFactoryInstance
        // The screen factory is built once and cached on the component.
        if (localPreferencesDataFactoryInstance == null) {
            val loader = fragment.preferenceManager
            val resources: Resources = component.mAppSettingsActivitySubcomponent.mActivity.resources
            val provider = ProviderImpl(applicationComponent, 10, 0)
            val appearance = TabGroupNewCloudyPreferenceAppearance(resources, provider, 0)
            val lifecycle: Lifecycle = fragment.lifecycle
            val tabGroupNewCloudyByDefault: PreferenceHolder = applicationComponent.cachePreferencesManager().tabGroupNewCloudyByDefault
            // The controller receives the fragment lifecycle and the tabGroupNewCloudyByDefault
            // holder that the switch is bound to.
            val controller = CheaperPreferenceController(3, lifecycle, tabGroupNewCloudyByDefault)
            val behaviour = SwitchPreferenceBehaviour(appearance, controller)
            val behaviours = ArrayList<SwitchPreferenceBehaviour>()
            behaviours.add(behaviour)
            // The factory gets a list holding only this one switch behaviour.
            localPreferencesDataFactoryInstance = PreferenceScreenFactory(loader, behaviours)
            component.mPreferenceScreenFactoryInstance = localPreferencesDataFactoryInstance
        }
        // The screen is rebuilt on every onCreatePreferences call, even when the cached factory is
        // reused.
        preferenceScreen = localPreferencesDataFactoryInstance.buildPreferenceScreen()
    }

}
