/*
 * Carries an app's display and launch data; clientId, rating and reviewsCount may be null.
 */
package com.yandex.browser.turboapps.api

import java.util.HashMap

data class HyperStoreTurboAppMetadata(
    val name: HashMap<String, String>,
    val iconUrl: String,
    val startUrl: String,
    val appId: Long,
    val clientId: String?,
    val rating: Double?,
    val reviewsCount: Int?
)
