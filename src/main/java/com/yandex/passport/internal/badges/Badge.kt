package com.yandex.passport.internal.badges

import java.util.Locale

/**
 * An object for displaying the badge, whose image and text
 * are controlled by server configs
 */
internal class Badge(
    val id: String,
    private val titles: Map<String, String>,
    val lightIconUrls: Map<String, String>,
    val darkIconUrls: Map<String, String>
) {

    /**
     * Only the language part of the locale is used, so regional variants such as en-GB and en-US
     * resolve to the same title.
     */
    fun localizedString(locale: Locale = Locale.getDefault()): String {
        val language = locale.language
        return titles.getLocalizedValue(language)
    }

    companion object {
        /**
         * @return the value for a specific [language], or English,
         * or if there is no English, then any other language
         */
        fun Map<String, String>.getLocalizedValue(language: String): String {
            // An empty string comes back only when the map holds no titles at all.
            return this[language] ?: get(Locale.ENGLISH.language) ?: values.firstOrNull().orEmpty()
        }
    }
}
