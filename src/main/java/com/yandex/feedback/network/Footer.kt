/*
 * Holds device, account, locale, autofill, link and chat values as one JSON object, where each
 * property is read and written under the header-style key in its @Json annotation instead of its
 * Kotlin name. Nested values of ProductChannel and AutofillStats go through their own Moshi
 * adapters.
 */
package com.yandex.feedback.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, and parsing throws JsonDataException when any
 * non-nullable key is missing or null. Only X-Star-Count and the two autofill keys may be absent.
 * Some flags, such as X-Talkback, are typed String, so they travel as JSON strings rather than
 * booleans.
 */
@JsonClass(generateAdapter = true)
data class Footer(
    @Json(name = "X-Platform") val platform: String,
    @Json(name = "X-UUID") val uuid: String,
    @Json(name = "X-DeviceID") val deviceId: String,
    @Json(name = "X-Device-Model") val deviceModel: String,
    @Json(name = "X-Device-Manufacturer") val deviceManufacturer: String,
    @Json(name = "X-Locale") val locale: String,
    @Json(name = "X-Is-Tablet") val isTablet: Boolean,
    @Json(name = "X-Is-Staff") val isStaff: Boolean,
    @Json(name = "X-Child-Account") val isChildAccount: String,
    @Json(name = "X-Is-Corporate") val isCorporate: String,
    @Json(name = "X-Talkback") val isTalkbackEnabled: String,
    @Json(name = "X-CacheOnSdCard") val isCacheOnSdCard: String,
    @Json(name = "X-Star-Count") val startCount: Int?,
    @Json(name = "X-Channel") val channel: ProductChannel,
    @Json(name = "X-Autofill-Problems") val autofillProblems: List<String>?,
    @Json(name = "X-Autofill-Statistics") val autofillStatistics: AutofillStats?,
    @Json(name = "X-NotPhishing") val notPhishing: Boolean,
    @Json(name = "X-Link-URL") val lastActiveUrl: String,
    @Json(name = "X-Dialog-Id") val dialogId: String,
    @Json(name = "X-Feed-Req-Id") val feedRequestId: String,
    @Json(name = "X-Fullscreen-Video-Req-Id") val fullscreenVideoRequestId: String,
    @Json(name = "X-Report-Reason") val reportReason: String,
    @Json(name = "X-Screen-Source") val screenSource: String,
    @Json(name = "X-Chat-Last-Message") val chatLastMessage: String,
    @Json(name = "X-Chat-Last-Message-Req-Id") val chatLastMessageReqId: String,
    @Json(name = "X-Chat-RN") val chatRn: String,
    @Json(name = "X-Chat-YP") val chatYp: String,
    @Json(name = "X-Chat-Req-Id") val chatReqId: String,
    @Json(name = "X-Listplayer-VsId") val listPlayerVsid: String
)
