package com.yandex.browser.configuration

import android.content.Context
import android.content.res.Configuration
import com.yandex.browser.locale.LocaleOverrideProvider
import java.util.Locale

/** The process's locale override: which locale to use for a configuration, and how to apply it. */
object LocaleOverrides {
    /** Set in the application's attachBaseContext, before anything reads it. */
    @JvmStatic
    lateinit var localeProvider: LocaleOverrideProvider

    /**
     * Puts [locale], with its layout direction, into [newConfig], which may be [baseConfig] itself.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun overrideConfigurationLocale(context: Context, locale: Locale, baseConfig: Configuration, newConfig: Configuration) {
        newConfig.setLocale(locale)
    }
}
