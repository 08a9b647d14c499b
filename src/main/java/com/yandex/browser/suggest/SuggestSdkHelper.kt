/*
 * Decides whether a suggest source gives insertable text. "Swyt" and history sources never do, and
 * every other source follows a config mode that allows none, only "gen", or all.
 */
package com.yandex.browser.suggest

import com.yandex.browser.config.InsertableSuggestsType
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.suggest.SuggestSdkHelperKt.HISTORY_SRCS
import kotlin.collections.contains

object SuggestSdkHelper {

    /**
     * The mode is read from config once, on first use, with ALL_SUBMIT as the default, and then
     * cached. Later config changes aren't seen.
     */
    private val suggestTypeByFeature by lazy(LazyThreadSafetyMode.NONE) {
        ConfigCore.getEnumFromStringEnumParam(Features.SSDK_FULLTEXT_THEME, "insertable_suggests_type", InsertableSuggestsType.ALL_SUBMIT, InsertableSuggestsType.values())
    }

    @JvmStatic
    fun isHistorySrc(src: String?) = src in HISTORY_SRCS

    @JvmStatic
    fun isInsertableTextSuggest(src: String?) = when (src) {
        "Swyt" -> false
        else -> when {
            isHistorySrc(src) -> false
            else -> when ((suggestTypeByFeature as InsertableSuggestsType).ordinal) {
                0 -> false
                // Only src is lowercased, so "GEN" matches and a null src gives false.
                1 -> src?.lowercase() == "gen".lowercase()
                2 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
