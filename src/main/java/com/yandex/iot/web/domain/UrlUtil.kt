/*
 * Rebuilds a url so its query carries every QueryParameterKey. Keys already present keep their
 * values; missing ones are filled from device, app and settings data in WebParamsProvider. The url
 * is copied part by part into a UrlBuilder, each Part paired with the NOT_CACHED marker on the
 * side not supplied. The query is then rewritten from the merged map, and the built string is
 * decoded before return.
 */
package com.yandex.iot.web.domain

import com.galraro.url.CommonUrl
import com.galraro.url.builder.UrlBuilder
import com.galraro.url.internal.UrlEncoder
import com.galraro.url.internal.part.Part
import com.galraro.url.internal.part.PathPart
import com.galraro.url.internal.part.getAuthorityPart
import com.yandex.iot.qr.core.getAllQueryParameters
import com.yandex.iot.qr.core.encodedQuery
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Маркер ещё не вычисленной части url
private const val NOT_CACHED = "NOT CACHED"

/** The url part written as [encoded] and read as [decoded]: null in either is no part, "" an empty one. */
private fun partFrom(encoded: String?, decoded: String?): Part = when {
    encoded == null || decoded == null -> Part.NULL
    // With NOT_CACHED on one side, only the other side matters: partFrom(NOT_CACHED, null) is
    // Part.NULL and partFrom(NOT_CACHED, "") is Part.EMPTY.
    encoded.isEmpty() || decoded.isEmpty() -> Part.EMPTY
    else -> Part(decoded, encoded)
}

val ALL_QUERY_PARAMETERS = QueryParameterKey.entries.map { it.key }.toSet()

/**
 * Добавляет к [url] отсутствующие в нём параметры запроса и возвращает декодированную строку.
 */
fun WebParamsProvider.addQueryParams(
    url: CommonUrl,
    fcmToken: String,
): String {
    val webParamsProvider = this
    val context = webParamsProvider.context

    // Presence is checked by key string, so a key present with an empty value counts as declared
    // and is not replaced.
    val keysNotDeclared = QueryParameterKey.entries.filterNot { key ->
        url.getAllQueryParameters().containsKey(key.key)
    }

    // A null value from any source becomes "" through orEmpty.
    val notDeclaredParams = keysNotDeclared.associate { key ->
        val value = when (key) {
            QueryParameterKey.DEVICE_ID -> "252220333"
            QueryParameterKey.APP_ID -> webParamsProvider.iotSdkSettings.appId
            QueryParameterKey.PLATFORM -> "android"
            QueryParameterKey.APP_VERSION_CODE -> "25222033"
            QueryParameterKey.APP_VERSION_NAME -> "25.22.2.arm64"
            QueryParameterKey.DEVICE_DENSITY -> context.resources.displayMetrics.density.toString()
            QueryParameterKey.DEVICE_LANGUAGE -> context.resources.configuration.locales.get(0).language
            QueryParameterKey.DEVICE_MANUFACTURER -> webParamsProvider.manufacturer
            QueryParameterKey.DEVICE_MODEL -> webParamsProvider.model
            QueryParameterKey.DEVICE_OS -> webParamsProvider.osVersion
            // Width and height in pixels joined by a comma, e.g. 1080 and 2400 give "1080,2400".
            QueryParameterKey.SCREEN_RESOLUTION -> {
                val displayMetrics = context.resources.displayMetrics
                "${displayMetrics.widthPixels},${displayMetrics.heightPixels}"
            }
            QueryParameterKey.INSTANCE_ID -> webParamsProvider.appMetricaIdProvider.uuidProvider.getUuid()
            QueryParameterKey.FCM_TOKEN -> fcmToken
        }.orEmpty()

        key.key to value
    }
    val oldParamsMap = url.getAllQueryParameters()

    // notDeclaredParams holds only absent keys, so the plus adds entries without overwriting any
    // value.
    val finalParamMap = oldParamsMap + notDeclaredParams

    val urlValue = url.urlString

    // Копируем исходный url без параметров запроса
    val builder = UrlBuilder()
    builder.scheme = url.scheme
    builder.opaquePartPart = null
    builder.authorityPart = null
    builder.pathPart = null
    builder.queryPart = null
    builder.fragmentPart = null
    if (url.isHierarchical) {
        builder.authorityPart = partFrom(NOT_CACHED, getAuthorityPart(urlValue).getDecoded())
        builder.pathPart = PathPart(NOT_CACHED, url.path)
        builder.queryPart = partFrom(url.encodedQuery, NOT_CACHED)
    } else {
        // For an opaque url the part is the text between the first ':' and the next '#', so
        // "mailto:a@b#x" gives "a@b".
        val schemeSeparator = urlValue.indexOf(':')
        val fragmentSeparator = urlValue.indexOf('#', urlValue.indexOf(':'))
        val opaquePart = if (fragmentSeparator == -1) {
            urlValue.substring(schemeSeparator + 1)
        } else {
            urlValue.substring(schemeSeparator + 1, fragmentSeparator)
        }
        builder.opaquePartPart = partFrom(
            NOT_CACHED,
            partFrom(opaquePart, NOT_CACHED).getDecoded(),
        )
    }
    // Searching from the first ':' keeps a '#' before the scheme separator out of the fragment;
    // with no '#' the fragment is null.
    val fragmentSeparator = urlValue.indexOf('#', urlValue.indexOf(':'))
    val fragment = if (fragmentSeparator == -1) null else urlValue.substring(fragmentSeparator + 1)
    builder.fragmentPart = partFrom(NOT_CACHED, partFrom(fragment, NOT_CACHED).getDecoded())
    // The query is cleared so the loop rebuilds it entirely from finalParamMap, which already
    // holds the original parameters.
    builder.queryPart = null

    // Each pair is encoded and joined with '&': a=1 then b=2 give "a=1&b=2", and an empty query
    // gets no leading '&'.
    for ((key, value) in finalParamMap) {
        builder.opaquePartPart = partFrom(NOT_CACHED, null)
        val preparedParamString =
            UrlEncoder.encode(key, null) + "=" + UrlEncoder.encode(value.orEmpty(), null)

        val queryPart = builder.queryPart
        builder.queryPart = if (queryPart == null) {
            partFrom(preparedParamString, NOT_CACHED)
        } else {
            val encoded = queryPart.getEncoded()
            if (!encoded.isNullOrEmpty()) {
                partFrom("$encoded&$preparedParamString", NOT_CACHED)
            } else {
                partFrom(preparedParamString, NOT_CACHED)
            }
        }
    }
    // Decoding as UTF-8 turns escapes such as %20, and also '+', into spaces in the returned
    // string.
    return URLDecoder.decode(builder.build().urlString, StandardCharsets.UTF_8.name())
}
