/*
 * Builds the search query parameter map on each invocation. Unlike ParamsSupplier it always adds
 * the language and takes the content filtration level from the mode config, so the family entry
 * depends on that config.
 */
package com.yandex.smartcamera.search2.di

import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcamera.search2.SearchV2Deps
import com.yandex.smartcamera.search2.SearchV2ModeConfig
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

class QueryParamsSupplier(
    private val deps: SearchV2Deps,
    private val userInfoProvider: UserInfoProviderImpl,
    private val config: SearchV2ModeConfig,
) : () -> Map<String, String?> {
    override fun invoke(): Map<String, String?> {
        val builder = QueryParamsBuilder().apply {
            appInfo(deps.appInfoProvider)
            userInfo(userInfoProvider)
            param("uil", deps.appInfoProvider.lang)
            // Setting this before the map is built is what lets the family entry appear, and a
            // null searchContentFiltration leaves family out.
            contentFiltrationParam = config.searchContentFiltration
        }
        return buildMap {
            putAll(builder.appInfoParams)
            putAll(builder.userInfoParams)
            // The family filter is only sent when a content filtration level is set.
            builder.contentFiltrationParam?.let { put("family", it.toString()) }
            put("platform", "android")
            // Extras go last, so one whose key matches an earlier entry, such as platform,
            // replaces that value.
            putAll(builder.extraParams)
        }
    }
}
