/*
 * Shows a settings screen of radio buttons, one for each response language that the request params
 * provider supports and that has a title resource in the converter map. buildComponent creates the
 * dependency component from a factory supplied by the hosting activity. createPreferences casts
 * getComponent() to that component type to reach the language applier and the params provider. The
 * stored manual language, or Russian when it is blank, decides which button starts checked. Each
 * button gets a listener bound to its language info, the preferences, the applier and the shared
 * list of buttons.
 */
package com.yandex.browser.preferences.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.`PreviewView$1$$ExternalSyntheticLambda2`
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl` as AppSettingsActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl` as SettingsActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl` as AliceResponseLanguageSettingsFragmentComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl` as ComponentFactoryImpl
import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.preferences.views.PreferenceViewParams
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.browser.speech.alice.responselanguage.AliceResponseLanguageConverter
import com.yandex.browser.speech.alice.responselanguage.AliceResponseLanguageRadioButtonInfo
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.speechkit.Language

class AliceResponseLanguageSettingsFragment :
    BaseSettingsFragmentWithNavigation(), TitleProvider {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The event is logged every time the view is created, including on recreation, and before
        // the layout is inflated.
        ReportManager.getReporter("main")
            .logEvent("alice language settings", "value", "opened")
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bro_settings_fragment, container, false)
    }

    override fun buildComponent(): BaseSettingsFragmentWithNavigationComponent {
        // requireActivity throws if the fragment is not attached, and the cast requires the
        // hosting activity to implement SettingsActivityFragmentComponentBuilders.
        val factory = (requireActivity() as SettingsActivityFragmentComponentBuilders)
            .aliceResponseLanguageFragmentBuilder()
            .get() as ComponentFactoryImpl
        // The factory's classId decides which parent component type the cast expects. 0
        // means SettingsActivityComponentImpl and anything else means
        // AppSettingsActivitySubcomponentImpl. A wrong pairing throws ClassCastException.
        return when (factory.classId) {
            // The trailing 0 or 1 passed to the component matches the factory's classId; the !!
            // throws NullPointerException if the application component is null.
            0 -> AliceResponseLanguageSettingsFragmentComponentImpl(
                factory.fSettingsActivityComponent as SettingsActivityComponentImpl,
                factory.fYazekaAppMainApplicationComponent!!,
                0
            )
            else -> AliceResponseLanguageSettingsFragmentComponentImpl(
                factory.fSettingsActivityComponent as AppSettingsActivitySubcomponentImpl,
                factory.fYazekaAppMainApplicationComponent!!,
                1
            )
        }
    }

    override fun createPreferences(): List<RadioButtonPreference> {
        val alicePreferences = DefaultAlicePreferences(requireActivity())
        val component = getComponent() as AliceResponseLanguageSettingsFragmentComponentImpl
        // The language applier is created once and cached in the component.
        val aliceLanguageApplier = component.mAliceLanguageApplierInstance
            ?: AliceLib.getInstance(component.mYazekaAppMainApplicationComponent.mApplication)
                .getApplicationComponent()
                .cacheIOAliceLanguageApplier()
                .also { component.mAliceLanguageApplierInstance = it }
        // The same provider instance supplies the supported language list and every button's
        // language listener.
        val aliceRequestParamsProvider =
            (getComponent() as AliceResponseLanguageSettingsFragmentComponentImpl).getAliceRequestParamsProvider()
        val supportedLanguages = aliceRequestParamsProvider.getSupportedLanguages()
        // Each language code is looked up in the converter map for its title resource; a code
        // missing from the map yields a null stringId, and that language is dropped later.
        val supportedLanguageInfoList = supportedLanguages.map { language ->
            AliceResponseLanguageRadioButtonInfo(
                language.value,
                AliceResponseLanguageConverter.codeToStringConverterMap[language.value]
            )
        }
        // If the stored string is blank, currentLang becomes Language.RUSSIAN.value, and only the
        // button whose code equals it starts checked; a stored code that matches no button leaves
        // every button unchecked.
        var currentLang = alicePreferences.mPreferencesProvider.getString("manual_language")
        if (currentLang.isBlank()) {
            currentLang = Language.RUSSIAN.value
        }

        val preferences = ArrayList<RadioButtonPreference>()
        for (languageInfo in supportedLanguageInfoList) {
            // Languages without a title resource are skipped, so there can be fewer buttons than
            // supported languages.
            val stringId = languageInfo.stringId ?: continue
            val preference = RadioButtonPreference(requireActivity(), PreferenceViewParams(0))
            preference.setTitle(requireActivity().getString(stringId))
            preference.setChecked(currentLang == languageInfo.code)
            val languageChosenListener = PopupQueueManagerLambda(
                aliceRequestParamsProvider,
                languageInfo,
                alicePreferences,
                aliceLanguageApplier,
                6
            )
            // The check listener gets the live preferences list, which keeps growing as the loop
            // adds later buttons, along with this button and its language listener.
            preference.mCheckListener =
                `PreviewView$1$$ExternalSyntheticLambda2`(preferences, preference, languageChosenListener, 19)
            preferences.add(preference)
        }
        // A copy is returned, so the caller's list is separate from the one the check listeners
        // hold.
        return ArrayList(preferences)
    }

    /**
     * The title is read from resources through requireActivity, which throws if the fragment is
     * not attached.
     */
    override fun getSettingTitle(): String = requireActivity().getString(R.string.settings_alice_response_language_title)
}
