package com.yandex.iot.qr.core

import android.net.Uri
import com.galraro.url.CommonUrl

/**
 * The url's query parameters by name, decoded, in the order they first appear; a repeated name
 * keeps its first value. Throws UnsupportedOperationException for a url that is not hierarchical.
 */
fun String.getAllQueryParameters(): Map<String, String> {
    val uri = Uri.parse(this)
    return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
}

internal fun CommonUrl.getAllQueryParameters(): Map<String, String> = urlString.getAllQueryParameters()

/** The url's query as written, between '?' and '#'; null when it has none. */
internal val CommonUrl.encodedQuery: String? get() = Uri.parse(urlString).encodedQuery
