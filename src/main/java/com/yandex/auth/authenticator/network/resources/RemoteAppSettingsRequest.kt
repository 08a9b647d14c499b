/*
 * Typed Ktor resource for fetching app settings for one platform.
 */
package com.yandex.auth.authenticator.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * The platform value fills the {platform} segment of this path.
 */
@Resource("/1/yakey/settings/{platform}")
@Serializable
class RemoteAppSettingsRequest(
    val platform: String,
)
