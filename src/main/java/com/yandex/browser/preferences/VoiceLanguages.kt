/*
 * Builds the voice-search language choices from a list of locale tags and maps a stored tag back
 * to its display name. The init block parses each tag and names it in its own language. When a
 * later tag repeats a language, the existing entry becomes a group header and the variants go into
 * multipleCountriesLocales, keyed by language. localeNames ends up in this order: the automatic
 * choice, the device-language entry, languages from the auto-default resource array in that
 * array's order, then the rest in input order. getVoiceSearchLanguageSummary reads both
 * collections once construction has filled them.
 */
package com.yandex.browser.preferences

import android.content.res.Resources


import com.yandex.yazeka.R

import java.util.Collections
import java.util.Locale

internal class VoiceLanguages(
    val mResources: Resources,
    acceptableLanguages: ArrayList<String>
) {
    /**
     * Top-level choices; once init finishes, entry 0 is the automatic choice with a null locale.
     */
    val localeNames: ArrayList<LocaleName> = ArrayList()
    /**
     * For each language seen in more than one tag, its country variants, starting with a copy of
     * the first entry made before that entry was renamed.
     */
    val multipleCountriesLocales: HashMap<String, ArrayList<LocaleName>> = HashMap()

    /**
     * multipleCountries marks a top-level entry that has been turned into a group header.
     */
    class LocaleName internal constructor(@JvmField var locale: String?, @JvmField var name: String?, @JvmField val language: String?) {
        @JvmField var multipleCountries: Boolean = false
    }

    init {
        localeNames.clear()
        multipleCountriesLocales.clear()
        val currentLanguage = Locale.getDefault()

        // Languages listed in this resource array are pulled ahead of the others and ordered by
        // their position in it.
        val autoLanguages = ArrayList<String?>()
        Collections.addAll(
            autoLanguages,
            *mResources.getStringArray(R.array.bro_settings_main_voice_search_language_auto_default_languages)
        )

        val sortedLocaleNames = ArrayList<LocaleName>()
        var defaultLanguageAdded = false
        for (locale in acceptableLanguages) {
            // Parsing examples: "zh-Hant-TW" gives language "zh" and country "TW", while "ru"
            // gives no country; a tag starting with "-" has lastIndex 0 and is taken whole as the
            // language.
            val lastIndex = locale.lastIndexOf("-")
            val language: String
            val country: String?
            if (lastIndex > 0) {
                language = locale.substring(0, locale.indexOf("-"))
                country = locale.substring(lastIndex + 1)
            } else {
                language = locale
                country = null
            }

            val countryIdForLocale = if (country == "EN") "US" else country
            val localeForName = if (countryIdForLocale == null) {
                Locale(language)
            } else {
                Locale(language, countryIdForLocale)
            }

            var needAddToList = true

            // A language already present, either among top-level entries or among the pending
            // auto-array entries, makes this tag a variant of that entry instead of a new
            // top-level one.
            for (languageName in localeNames) {
                if (languageName.language == language) {
                    addMultipleCountriesLocale(multipleCountriesLocales, language, localeForName, languageName)
                    needAddToList = false
                    break
                }
            }
            if (needAddToList) {
                for (languageName in sortedLocaleNames) {
                    if (languageName.language == language) {
                        addMultipleCountriesLocale(multipleCountriesLocales, language, localeForName, languageName)
                        needAddToList = false
                        break
                    }
                }
            }

            // With a country, the name fills the format resource with the language and country
            // names as written in that locale; without one, it is the tag with its first character
            // uppercased, so "ru" becomes "Ru".
            val languageName2 = if (country != null) {
                var languageStr = localeForName.getDisplayLanguage(localeForName)
                languageStr = languageStr.replaceFirstChar { it.uppercase(localeForName) }
                var countryStr = localeForName.getDisplayCountry(localeForName)
                if (!countryStr.isEmpty()) {
                    // Capitalize each space-separated word, lowercase the rest
                    val stringBuilder = StringBuilder()
                    // Spaces reset capitalization, so "united states" comes out as "United
                    // States".
                    var capitalize = true
                    var index = 0
                    while (index < countryStr.length) {
                        val cp = countryStr.codePointAt(index)
                        var outCp = cp
                        if (cp == ' '.code) {
                            capitalize = true
                        } else if (capitalize) {
                            outCp = Character.toTitleCase(cp)
                            capitalize = false
                        } else {
                            outCp = Character.toLowerCase(cp)
                        }
                        stringBuilder.appendCodePoint(outCp)

                        index += Character.charCount(outCp)
                    }
                    countryStr = stringBuilder.toString()
                }

                mResources.getString(R.string.bro_settings_main_voice_search_language_locale_name_format, languageStr, countryStr)
            } else {
                locale.replaceFirstChar { it.uppercase(localeForName) }
            }
            val languageName2Obj = LocaleName(locale, languageName2, language)
            if (needAddToList) {
                // Only the first tag of the device language lands at the front, because its later
                // tags were diverted to variants above.
                if (language == currentLanguage.language) {
                    localeNames.add(0, languageName2Obj)
                    defaultLanguageAdded = true
                } else {
                    val index2 = autoLanguages.indexOf(language)
                    if (index2 > -1) {
                        sortedLocaleNames.add(languageName2Obj)
                    } else {
                        localeNames.add(languageName2Obj)
                    }
                }
            } else {
                // The list exists because addMultipleCountriesLocale created it on this language's
                // first repeat.
                multipleCountriesLocales[language]!!.add(languageName2Obj)
            }
        }

        // The comparator puts a larger auto-array index first, so with the array [en, de, fr] the
        // list becomes fr, de, en.
        sortedLocaleNames.sortWith { left, right ->
            if (autoLanguages.indexOf(left.language) > autoLanguages.indexOf(right.language)) {
                -1
            } else 1
        }

        // Inserting each entry at the same slot reverses that order back to en, de, fr, placed
        // just after the device-language entry when there is one.
        for (languageName in sortedLocaleNames) {
            localeNames.add(if (defaultLanguageAdded) 1 else 0, languageName)
        }
        localeNames.add(0, LocaleName(null, mResources.getString(R.string.bro_settings_main_voice_search_language_auto), null))
    }

    /**
     * Searches top-level entries first, which also match the bare-language locale of group
     * headers, then each variant list in HashMap iteration order. If nothing matches, it returns
     * the automatic choice's name.
     */
    fun getVoiceSearchLanguageSummary(currentLanguage: String?): String? {
        var summary = findLocaleName(currentLanguage, localeNames)
        if (summary != null) {
            return summary
        }
        for (countryLanguages in multipleCountriesLocales.values) {
            summary = findLocaleName(currentLanguage, countryLanguages)
            if (summary != null) {
                return summary
            }
        }
        return findLocaleName(null, localeNames)
    }

    /**
     * On the first repeat of a language, a copy of the existing entry seeds the variant list. The
     * entry itself is renamed with the multiple-countries format, using the new tag's display
     * language, and its locale becomes the bare language. Later repeats find multipleCountries set
     * and change nothing.
     */
    fun addMultipleCountriesLocale(
        multipleCountriesLocales: HashMap<String, ArrayList<LocaleName>>,
        language: String,
        locale: Locale,
        localeName: LocaleName?
    ) {
        if (localeName?.multipleCountries != true) {
            val languageName = LocaleName(localeName!!.locale, localeName.name, localeName.language)
            val list = ArrayList<LocaleName>()
            list.add(languageName)
            multipleCountriesLocales[language] = list
            localeName.multipleCountries = true
            var displayLanguage = locale.getDisplayLanguage(locale)
            val format = mResources.getString(R.string.bro_settings_main_voice_search_language_multiple_countries_language_format)
            displayLanguage = String.format(format, displayLanguage)
            displayLanguage = displayLanguage.replaceFirstChar { it.uppercase(locale) }
            localeName.name = displayLanguage
            localeName.locale = language
        }
    }

    companion object {
        /**
         * Returns the name of the first entry whose locale equals the given tag; a null tag
         * matches the automatic entry.
         */
        @JvmStatic
        fun findLocaleName(currentLanguage: String?, localeNames: ArrayList<LocaleName>): String? {
            for (localeName in localeNames) {
                if (localeName.locale == null && currentLanguage == null) {
                    return localeName.name
                }

                if (localeName.locale == currentLanguage) {
                    return localeName.name
                }
            }
            return null
        }
    }
}
