/*
 * Immutable value holding one request's URL, headers and payload, and its query parameters, where
 * one name can carry several values.
 */
package ru.yandex.searchplugin.morda.net

import android.net.Uri
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.Payload

data class Request(
    val url: Uri,
    val queryParams: Map<String, List<String>>,
    val headers: HttpHeaders,
    val payload: Payload
)
