/*
 * Returns a LocaleSpan for a language tag and caches each new span in a shared map keyed by the
 * raw tag; a null tag or one that parses to the undetermined locale gives null and is not cached.
 */
@file:JvmName("LocaleSpanHelper")

package ru.yandex.mt.ui.a11y

import android.text.style.LocaleSpan
import androidx.collection.ArrayMap
import java.util.Locale

@JvmField
val localeSpanCache = ArrayMap<String, LocaleSpan>(0)

fun getLocaleSpanOrNull(languageTag: String?): LocaleSpan? {
    if (languageTag == null) return null

    val cacheValue = localeSpanCache[languageTag]
    if (cacheValue != null) return cacheValue

    val locale = Locale.forLanguageTag(languageTag)
    if (locale.toLanguageTag() == "und") return null

    return LocaleSpan(locale).also {
        localeSpanCache[languageTag] = it
    }
}
