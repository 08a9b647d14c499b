/*
 * Reports the UI language as a Locale built from the language that ContextUtils gives.
 */
package com.yandex.passport.internal.ui.lang

import android.content.Context
import com.yandex.passport.common.ui.lang.UiLanguage
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.helper.LocaleHelper
import java.util.Locale

/** The preferred locale's language when the application sets one, else the resources' language. */
class UiLanguageProviderImpl(context: Context, localeHelper: LocaleHelper) : UiLanguageProvider {
    private val contextUtils = ContextUtils(context, localeHelper)

    /**
     * Each call builds a new object, so a changed language shows on the next call. The locale
     * inside an object is computed once, when that object is built.
     */
    override fun getUiLanguage(): UiLanguage = object : UiLanguage() {
        override val locale: Locale = createLocale(contextUtils.uiLanguage)
    }
}
