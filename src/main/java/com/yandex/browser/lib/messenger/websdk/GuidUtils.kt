/*
 * Recognizes messenger chat URLs and extracts a chat GUID from them with a case-insensitive regex
 * search over the URI's decoded fragment and path.
 */
package com.yandex.browser.lib.messenger.websdk

import android.net.Uri
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal val GUID_REGEX = "(?i)[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}".toRegex()

val MESSENGER_GUID_URL_REGEX = "^https://yandex\\.ru/chat(?:/)?#/user/.*".toRegex()

fun extractChatGuid(uri: Uri): String? =
    buildString {
        // The fragment goes first, followed by '/', then the path. For example, "#/user/<guid>" on
        // path "/chat" gives "/user/<guid>//chat", and the first match found is returned.
        uri.encodedFragment?.let {
            append(it)
            append('/')
        }
        uri.encodedPath?.let { append(it) }
    }.takeIf { it.isNotEmpty() }?.let(Uri::decode)?.let { GUID_REGEX.find(it)?.value }

fun isMessengerWebSdkGuidUrl(uri: Uri) =
    MESSENGER_GUID_URL_REGEX.matches(uri.toString()) && extractChatGuid(uri) != null
