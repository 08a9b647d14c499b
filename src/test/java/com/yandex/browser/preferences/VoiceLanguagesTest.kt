/*
 * Checks how VoiceLanguages builds the voice search language list from locale tags, and how it
 * names each tag in the setting's summary. The list starts with an automatic entry whose locale is
 * null, followed by the device language, then the remaining tags. Expected names come from the
 * app's format string filled with the language and country in that locale's own language, so the
 * tests build them through named instead of writing the format out.
 */
package com.yandex.browser.preferences

import org.robolectric.RuntimeEnvironment
import com.yandex.yazeka.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class VoiceLanguagesTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    private fun named(language: String, country: String) =
        resources.getString(R.string.bro_settings_main_voice_search_language_locale_name_format, language, country)

    /**
     * The summary expected for a null locale, which is the automatic choice.
     */
    private val auto get() = resources.getString(R.string.bro_settings_main_voice_search_language_auto)

    @Before
    fun englishDevice() {
        // Locale.setDefault is process-wide; setting US English makes en-US the device language in
        // every test.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun theVoiceSearchSettingListsAutoThenTheDeviceLanguageThenTheDefaults() {
        val languages = VoiceLanguages(resources, arrayListOf("de-DE", "ru-RU", "en-US", "fr"))

        // With a US English device, en-US moves up right after the automatic entry. The expected
        // order is en-US, ru-RU, de-DE, fr, even though the input started with de-DE.
        assertEquals(listOf(null, "en-US", "ru-RU", "de-DE", "fr"), languages.localeNames.map { it.locale })
        assertEquals(named("Русский", "Россия"), languages.getVoiceSearchLanguageSummary("ru-RU"))
        assertEquals(named("Deutsch", "Deutschland"), languages.getVoiceSearchLanguageSummary("de-DE"))
        // A tag with no country is not formatted; the expected summary is the tag with its first
        // letter capitalised, so fr gives Fr.
        assertEquals("Fr", languages.getVoiceSearchLanguageSummary("fr"))
        assertEquals(auto, languages.getVoiceSearchLanguageSummary(null))
    }

    @Test
    fun aLanguageOfSeveralCountriesBecomesAGroupAndUnknownCodesFallBackToAuto() {
        val languages = VoiceLanguages(resources, arrayListOf("en-US", "zh-Hant-TW", "en-GB", "es-EN", "en-AU"))

        // en-US, en-GB and en-AU share the language en, so they collapse into one en entry, and
        // the three tags are kept in input order under multipleCountriesLocales.
        assertEquals(listOf(null, "en", "zh-Hant-TW", "es-EN"), languages.localeNames.map { it.locale })
        assertEquals(listOf("en-US", "en-GB", "en-AU"), languages.multipleCountriesLocales["en"]!!.map { it.locale })
        assertEquals(named("English", "United Kingdom"), languages.getVoiceSearchLanguageSummary("en-GB"))
        // A tag with a script subtag is kept whole and is named in its own language.
        assertEquals(named("中文", "台灣"), languages.getVoiceSearchLanguageSummary("zh-Hant-TW"))
        // es-EN is expected to be named with the United States as its country.
        assertEquals(named("Español", "Estados Unidos"), languages.getVoiceSearchLanguageSummary("es-EN"))
        // A tag that isn't in the list falls back to the automatic summary.
        assertEquals(auto, languages.getVoiceSearchLanguageSummary("xx-XX"))
    }
}
