package com.yandex.browser.tabs.components.tab

import J.N
import com.yandex.browser.config.Config
import kotlin.reflect.buildProductSuffix
import org.chromium.content_public.browser.UserAgentOverrideInfo
import org.chromium.content_public.browser.UserAgentOverrideParams
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider

/**
 * Builds a tab's user-agent override from its params (the user-agent role of the merged
 * com.yandex.music.MusicLogger, moved here with its body unchanged): [metricaReporter] holds the
 * SearchAppUaOverrideProductProvider that names the product components.
 */
class `UserAgentOverrideManagerImpl$InfoFactory`(@JvmField var metricaReporter: Any?) {

    /**
     * Null params give null. The result of Config.isBrowser() is not used by any branch.
     */
    fun fromParams(params: UserAgentOverrideParams?): UserAgentOverrideInfo? {
        if (params == null) {
            return null
        }
        val productSuffix = buildProductSuffix(
            params.productComponents,
            metricaReporter as SearchAppUaOverrideProductProvider
        )
        val userAgent: String
        when (params.baseType) {
            1 -> {
                Config.isBrowser()
                userAgent = N.`MID2o$Kd`(productSuffix) as String
            }
            2 -> {
                Config.isBrowser()
                userAgent = N.Md5NG5ot(productSuffix) as String
            }
            else -> {
                Config.isBrowser()
                userAgent = N.Md5NG5ot(productSuffix) as String
            }
        }
        return UserAgentOverrideInfo(params, userAgent)
    }
}
