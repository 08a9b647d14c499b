/*
 * Assembles query parameters from app info and user info on each invocation, adding the language
 * unless the variant is 1, then merges the builder's groups into one map. Entries go in the order
 * app info, user info, family, platform, extras.
 */
package com.yandex.smartcamera.search2.di

import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcamera.search2.SearchV2Deps
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

class ParamsSupplier(
    private val deps: SearchV2Deps,
    private val userInfoProvider: UserInfoProviderImpl,
    private val variant: Int,
) : () -> Map<String, String?> {
    override fun invoke(): Map<String, String?> {
        val builder = QueryParamsBuilder().apply {
            appInfo(deps.appInfoProvider)
            userInfo(userInfoProvider)
            // Variant 1 leaves out the interface language.
            if (variant != 1) {
                param("uil", deps.appInfoProvider.lang)
            }
        }
        return buildMap {
            putAll(builder.appInfoParams)
            putAll(builder.userInfoParams)
            // The family filter is only sent when a content filtration level is set.
            builder.contentFiltrationParam?.let { put("family", it.toString()) }
            // Added after family but before extras, so an extra param with the same key wins. For
            // example, an extra platform entry replaces android.
            put("platform", "android")
            putAll(builder.extraParams)
        }
    }
}
