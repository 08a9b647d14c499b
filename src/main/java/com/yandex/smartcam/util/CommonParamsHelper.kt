package com.yandex.smartcam.util

import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.network.UserAgentProvider
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

internal class CommonParamsHelper(
    val appInfoProvider: ApplicationInfoProviderImpl,
    val userInfoProvider: UserInfoProviderImpl,
    val userAgentProvider: UserAgentProvider
) {

    fun getQueryParams(): Map<String, String> {
        val builder =
            QueryParamsBuilder().apply {
                appInfo(appInfoProvider)
                userInfo(userInfoProvider)
                param("lang", appInfoProvider.lang)
            }
        // Later puts overwrite earlier ones with the same key, so extra params such as "lang" win
        // over app, user and platform values.
        return buildMap {
            putAll(builder.appInfoParams)
            putAll(builder.userInfoParams)
            builder.contentFiltrationParam?.let { put("family", it.toString()) }
            // Overrides any "platform" key from app or user params.
            put("platform", "android")
            putAll(builder.extraParams)
        }
    }
}

/**
 * Puts the params the block builds into this map. Later puts overwrite earlier ones with the same
 * key, so extra params such as "lang" win over app, user and platform values.
 */
internal fun MutableMap<String, in String>.addCommonParams(block: QueryParamsBuilder.() -> Unit) {
    val builder = QueryParamsBuilder().apply(block)
    putAll(builder.appInfoParams)
    putAll(builder.userInfoParams)
    builder.contentFiltrationParam?.let { put("family", it.toString()) }
    // Overrides any "platform" key from app or user params.
    put("platform", "android")
    putAll(builder.extraParams)
}
