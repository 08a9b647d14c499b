/*
 * Builds the widget settings screen when the preference fragment creates its preferences. It links
 * a new component to the settings and application components. It then takes a
 * PreferenceScreenFactory from that component, or creates and stores one from the three widget
 * behaviors plus a multiline behavior, and installs the screen it builds. Next it gets or creates
 * a WidgetPreferencesScreen from the same three behaviors, the fragment and its lifecycle, stores
 * it and registers it as a lifecycle observer. The title comes from a string resource.
 */
package ru.yandex.searchplugin.modernsettings.fragments

import android.os.Bundle
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer
import com.yandex.alice.storage.DateFormatter
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.yazeka.R
import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackController
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.Widget4x4PreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.WidgetPreferencesScreen
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter

class WidgetsSettingsFragment : PreferenceFragmentCompat(), TitleProvider {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The host must be a SettingsActivity; any other activity makes this cast throw.
        val settingsComponent = (requireActivity() as SettingsActivity).component()
        val applicationComponent = settingsComponent.mYazekaAppMainApplicationComponent
        // Component of this fragment; it keeps the screen builder and the widget screen once created.
        val fragmentComponent = DateFormatter()
        fragmentComponent.mToday = settingsComponent
        fragmentComponent.mYesterday = applicationComponent
        // A factory already stored in the component is reused; null means one is built and stored
        // below.
        var screenBuilder = fragmentComponent.mFullDateFormat as PreferenceScreenFactory?
        if (screenBuilder == null) {
            val widget2x1Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET2X1PreferenceBehavior()
            val widget4x1Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET4X1PreferenceBehavior()
            val widget4x4Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET4X4PreferenceBehavior()
            val settingsActivity: AppCompatActivity = settingsComponent.mActivity
            val activityResources: Resources = settingsActivity.resources
            val appearance = Widget4x4PreferenceAppearance(settingsActivity, activityResources)
            val router: SearchAppSettingsRouter = settingsComponent.cacheSearchAppSettingsRouter()
            val controller = FeedbackController(router, 17)
            // The factory gets the behaviors in this order: the three widget behaviors, then the
            // multiline one built from the 4x4 appearance and the feedback controller.
            val behaviors = listOf<PreferenceBehavior>(
                widget2x1Behavior,
                widget4x1Behavior,
                widget4x4Behavior,
                MultilinePreferenceBehavior(appearance, controller)
            )
            screenBuilder = PreferenceScreenFactory(preferenceManager, behaviors)
            fragmentComponent.mFullDateFormat = screenBuilder
        }
        setPreferenceScreen(screenBuilder.buildPreferenceScreen())
        // This follows the same get-or-create pattern as the factory: a stored widget screen is
        // reused, otherwise one is built and kept in the component.
        var widgetScreen = fragmentComponent.mTimeFormat as WidgetPreferencesScreen?
        if (widgetScreen == null) {
            val content = PreferenceFragmentInitializer(this)
            val fragmentLifecycle: Lifecycle = lifecycle
            // The behaviors are fetched again from the component because the ones from the factory
            // branch are out of scope here, and that branch may not have run.
            val widget2x1Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET2X1PreferenceBehavior()
            val widget4x1Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET4X1PreferenceBehavior()
            val widget4x4Behavior: PreferenceBehavior =
                fragmentComponent.cacheJavaxInjectNamedValueSEARCHAPPWIDGET4X4PreferenceBehavior()
            widgetScreen = WidgetPreferencesScreen(
                content,
                fragmentLifecycle,
                widget2x1Behavior,
                widget4x1Behavior,
                widget4x4Behavior
            )
            fragmentComponent.mTimeFormat = widgetScreen
        }
        // Registering the screen lets it receive lifecycle events; no branch skips this, so it
        // runs on every call.
        widgetScreen.lifecycle.addObserver(widgetScreen)
    }

    /**
     * This supplies the title for TitleProvider; requireActivity throws if the fragment is not
     * attached.
     */
    override fun getSettingTitle(): String = requireActivity().getString(R.string.settings_widgets_title)
}
