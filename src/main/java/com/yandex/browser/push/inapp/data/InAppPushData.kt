/*
 * Holds one in-app push as an immutable value that kotlinx.serialization can encode and decode,
 * with its texts, link, optional price fields, icon and timing.
 */
package com.yandex.browser.push.inapp.data

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so each one is passed to the constructor, and the generated
 * serializer needs PushKind to be serializable too.
 */
@Serializable
data class InAppPushData(
    val pushId: String,
    val pushKind: PushKind,
    val title: String,
    val description: String?,
    val link: String,
    val priceValue: String?,
    val priceValueDiff: Int?,
    val iconUrl: String,
    val permissionRequired: Boolean,
    val showDurationMilliseconds: Long,
    val receiveTime: Long
)
