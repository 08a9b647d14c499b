/*
 * Abstract base for a language tied to a Locale, plus a helper that always builds locales with an
 * empty variant.
 */
package com.yandex.passport.common.ui.lang

import java.util.Locale

public abstract class UiLanguage {

    /** The locale that the language stands for. */
    public abstract val locale: Locale

    public companion object {

        init {
            createLocale("en", "US")
        }

        @JvmStatic
        public fun createLocale(language: String, country: String = ""): Locale {
            // Country defaults to empty, so createLocale("ru") gives a locale with language only.
            return Locale(language, country, "")
        }
    }
}
