/*
 * Picks the speech-recognition locale and builds the lists of locales on offer. The lists come
 * from a fixed SpeechKit set, extra locales in a remote config parameter, a feature-gated settings
 * list and a platform list. guessLocale tries preference, UI-language and system hints in priority
 * order. It returns the first one found in a known list, else "en-EN". The locale lists and
 * mSystemLocale are mutable, and guessLocale reads them at call time, so a later call can pick
 * differently than the one made at construction.
 */
package com.yandex.browser.speech.api.internal

import android.app.Activity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings
import com.yandex.browser.startup.CallbackHolder
import com.yandex.yazeka.R
import java.util.stream.Collectors

class SpeechApiLanguageResolver(
        @JvmField val mRecognitionLanguagePreferences: CallbackHolder,
        @JvmField val mSpeechKitSettings: SpeechKitSettings,
) {

    /**
     * Splits the comma-separated config value and drops empty pieces, so "" gives an empty list
     * and "de-DE,,fr-FR" gives [de-DE, fr-FR].
     */
    private val mAdditionalSpeechkitLocales = ConfigCore.getParam(Features.VOICE_SEARCH_LANGUAGE, "additional_voice_search_locales", "")
            .split(',')
            .filter(String::isNotEmpty)
            .toCollection(java.util.ArrayList())

    @JvmField val mLocalesFromSettings =
            LocalesFromSettingsSet().apply {
                // With VOICE_SEARCH_2024 on, the settings list holds only that feature's locales;
                // otherwise it holds the defaults plus the config extras. The defaults use
                // "en-US", not "en-EN".
                if (Features.VOICE_SEARCH_2024.isEnabled) {
                    addAll(Features.VOICE_SEARCH_2024.supportedLocales)
                } else {
                    addAll(DEFAULT_LOCALES_FROM_SETTINGS)
                    addAll(mAdditionalSpeechkitLocales)
                }
            }

    @JvmField var mLanguageSettingsListener: PushTokenHistograms? = null

    @JvmField var mSelectedLocale = "en-EN"

    @JvmField var mSpeechkitLocales: List<String> = PREDEFINED_SPEECHKIT_LOCALES

    @JvmField var mPlatformLocales: List<String> = emptyList()

    @JvmField var mRequestLanguagesTaskCompleted = false
    @JvmField val mRequestLanguagesTask = `SpeechApiLanguageResolver$RequestLanguagesIdleTask`(this)

    @JvmField var mSystemLocale: String? = null

    /**
     * Runs after every field initializer above. So this first guess sees the predefined SpeechKit
     * list, an empty platform list and a null mSystemLocale.
     */
    init {
        mSelectedLocale = guessLocale()
    }

    /**
     * Rebuilt on each read: SpeechKit locales first, then config extras, with duplicates removed
     * and the first one kept. For example, [ru-RU, uk-UA, en-EN, tr-TR] plus [de-DE, ru-RU] gives
     * [ru-RU, uk-UA, en-EN, tr-TR, de-DE].
     */
    val availableLanguages: List<String>
        get() = mutableListOf<String>().run {
            addAll(mSpeechkitLocales)
            addAll(mAdditionalSpeechkitLocales)
            stream()
                    .distinct().collect(Collectors.toList())
        }

    /**
     * Candidates in priority order: the saved voice-search language, the UI language mapped
     * through LANGUAGE_TO_LOCALE (null if unmapped), mSystemLocale, then the stored
     * "resolved_voice_locale". The casts require the holder's other to be a PreferencesManager and
     * its callback an Activity; any other type throws ClassCastException. Example: no saved
     * language and UI language "kk" map to ru-RU, which is in the predefined list, so ru-RU is
     * returned.
     */
    fun guessLocale(): String {
        val candidates = listOf(
                (mRecognitionLanguagePreferences.other as PreferencesManager)
                        .voiceSearchLanguage.retrieve() as String?,
                (((mRecognitionLanguagePreferences.callback as Activity).getString(R.string.bro_common_lang))
                        .let(LANGUAGE_TO_LOCALE::get)),
                mSystemLocale,
                CommonPreferences.getStringImpl("resolved_voice_locale", null))
        // en-US is treated as en-EN
        return candidates.map { if (it == "en-US") "en-EN" else it }.firstOrNull {
            // A candidate wins only if it is non-empty and appears in the SpeechKit, config-extra
            // or platform list; mLocalesFromSettings is not checked here.
            !it.isNullOrEmpty() &&
                    (it in mSpeechkitLocales || it in mAdditionalSpeechkitLocales || it in mPlatformLocales)
        } ?: "en-EN"
    }

    companion object {
        /**
         * Maps a UI language code to a recognition locale; many codes share "ru-RU". Codes not
         * listed give null, and that candidate is skipped.
         */
        @JvmField internal val LANGUAGE_TO_LOCALE = HashMap<String, String>()

        init {
            LANGUAGE_TO_LOCALE["ru"] = "ru-RU"
            LANGUAGE_TO_LOCALE["ab"] = "ru-RU"
            LANGUAGE_TO_LOCALE["az"] = "ru-RU"
            LANGUAGE_TO_LOCALE["be"] = "ru-RU"
            LANGUAGE_TO_LOCALE["et"] = "ru-RU"
            LANGUAGE_TO_LOCALE["ka"] = "ru-RU"
            LANGUAGE_TO_LOCALE["kk"] = "ru-RU"
            LANGUAGE_TO_LOCALE["ky"] = "ru-RU"
            LANGUAGE_TO_LOCALE["lv"] = "ru-RU"
            LANGUAGE_TO_LOCALE["os"] = "ru-RU"
            LANGUAGE_TO_LOCALE["tg"] = "ru-RU"
            LANGUAGE_TO_LOCALE["tk"] = "ru-RU"
            LANGUAGE_TO_LOCALE["uz"] = "ru-RU"

            // English maps to "en-EN", the same form guessLocale turns "en-US" into.
            LANGUAGE_TO_LOCALE["en"] = "en-EN"
            LANGUAGE_TO_LOCALE["tr"] = "tr-TR"
            LANGUAGE_TO_LOCALE["uk"] = "uk-UA"

            LANGUAGE_TO_LOCALE["af"] = "af-ZA"
            LANGUAGE_TO_LOCALE["ar"] = "ar-SA"
            LANGUAGE_TO_LOCALE["bg"] = "bg-BG"
            LANGUAGE_TO_LOCALE["ca"] = "ca-ES"
            LANGUAGE_TO_LOCALE["cs"] = "cs-CZ"
            LANGUAGE_TO_LOCALE["da"] = "da-DK"
            LANGUAGE_TO_LOCALE["de"] = "de-DE"
            LANGUAGE_TO_LOCALE["el"] = "el-GR"
            LANGUAGE_TO_LOCALE["es"] = "es-ES"
            LANGUAGE_TO_LOCALE["eu"] = "eu-ES"
            LANGUAGE_TO_LOCALE["fa"] = "fa-IR"
            LANGUAGE_TO_LOCALE["fi"] = "fi-FI"
            LANGUAGE_TO_LOCALE["fil"] = "fil-PH"
            LANGUAGE_TO_LOCALE["fr"] = "fr-FR"
            LANGUAGE_TO_LOCALE["gl"] = "gl-ES"
            LANGUAGE_TO_LOCALE["he"] = "he-IL"
            LANGUAGE_TO_LOCALE["hi"] = "hi-IN"
            LANGUAGE_TO_LOCALE["hr"] = "hr-HR"
            LANGUAGE_TO_LOCALE["hu"] = "hu-HU"
            LANGUAGE_TO_LOCALE["is"] = "is-IS"
            LANGUAGE_TO_LOCALE["it"] = "it-IT"
            LANGUAGE_TO_LOCALE["ja"] = "ja-JP"
            LANGUAGE_TO_LOCALE["ko"] = "ko-KR"
            LANGUAGE_TO_LOCALE["lt"] = "lt-LT"
            LANGUAGE_TO_LOCALE["ms"] = "ms-MY"
            LANGUAGE_TO_LOCALE["nb"] = "nb-NO"
            LANGUAGE_TO_LOCALE["nl"] = "nl-NL"
            LANGUAGE_TO_LOCALE["pl"] = "pl-PL"
            LANGUAGE_TO_LOCALE["pt"] = "pt-PT"
            LANGUAGE_TO_LOCALE["ro"] = "ro-RO"
            LANGUAGE_TO_LOCALE["sk"] = "sk-SK"
            LANGUAGE_TO_LOCALE["sl"] = "sl-SI"
            LANGUAGE_TO_LOCALE["sr"] = "sr-RS"
            LANGUAGE_TO_LOCALE["sv"] = "sv-SE"
            LANGUAGE_TO_LOCALE["th"] = "th-TH"
            LANGUAGE_TO_LOCALE["vi"] = "vi-VN"
            LANGUAGE_TO_LOCALE["zh"] = "cmn-Hans-CN"
            LANGUAGE_TO_LOCALE["zu"] = "zu-ZA"
        }


        // Locales offered in settings when VOICE_SEARCH_2024 is disabled.
        private val DEFAULT_LOCALES_FROM_SETTINGS = arrayListOf(
                "ru-RU",
                "uk-UA",
                "en-US",
                "tr-TR")


        // Initial value of mSpeechkitLocales.
        @JvmField val PREDEFINED_SPEECHKIT_LOCALES = arrayListOf("ru-RU", "uk-UA", "en-EN", "tr-TR")
    }

}
