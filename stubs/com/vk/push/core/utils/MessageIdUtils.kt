// Stand-in for the VK push SDK's id helpers: a push id joins a message id and its owner id; tokens are masked for logs.
@file:JvmName("MessageIdUtilsKt")

package com.vk.push.core.utils

fun formPushId(messageId: String, ownerId: String): String = "$ownerId:$messageId"

/** Keeps the first four characters and masks the rest. */
fun String.hideSensitive(): String = take(4) + "*".repeat((length - 4).coerceAtLeast(0))
