/*
 * Chat context sent with feedback, read and written as JSON by Moshi; every field is a nullable
 * string, and lastMessageReqId uses the key lastMessageReqid.
 */
package com.yandex.feedback.storage.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAdditionalData(
    val text: String?,
    val dialogId: String?,
    @Json(name = "lastMessageReqid") val lastMessageReqId: String?,
    val rn: String?,
    val yp: String?,
    val reqid: String?,
    val classifierId: String?,
    val isTree: String?
)
