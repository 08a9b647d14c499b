/*
 * Rebuilds an outgoing MAPI POST request for the flex new tab page by merging data from a request
 * made by the morda component's request creator. modify first creates that request, then waits for
 * the browser process if it is not ready. It merges the morda payload into the JSON body under
 * "payload.morda", optionally derives feed query parameters from the body's sections, and appends
 * query parameters read from config. Query and header maps are joined with Map plus, so later
 * sources replace earlier ones on equal keys.
 */
package com.yandex.browser.flexntp.network

import com.yandex.alice.quark.impl.InitErrors.StartError
import com.yandex.yatagan.Lazy
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.util.PerfTestsUtilsKt.QUERY_PARAM_FEED_REQUEST_TRUE_VALUE
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.divpro.FailReason
import core.network.mapi.model.MapiPostRequest
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Locale
import org.chromium.base.CommandLine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import ru.yandex.searchplugin.SearchAppMordaUriProvider
import ru.yandex.searchplugin.morda.MordaComponentProvider
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder.BodyType

/**
 * Combines morda request data, flex headers and config values into a copy of a MAPI request.
 */
internal class FlexNtpRequestModifier(
    private val flexHeadersProvider: FlexHeadersProvider,
    private val browserLoadingController: BrowserLoadingController,
    private val mordaComponent: Lazy<*>,
    private val mordaUriProvider: SearchAppMordaUriProvider,
    defaultQueryParamsProvider: FlexDefaultQueryParamsProvider,
) {

    private companion object {
        /**
         * Charset name in the String form that URLDecoder.decode(String, String) expects.
         */
        private val CHARSET_UTF8 = StandardCharsets.UTF_8.name()
    }

    /**
     * Returns a new request with the same path and content type; only the body, query and headers
     * change.
     */
    suspend fun modify(request: MapiPostRequest): MapiPostRequest? {
        // getOrThrow makes modify throw if the morda request cannot be created, before any waiting
        // happens.
        val todoRequest = (mordaComponent.get() as MordaComponentProvider).mordaComponent
            .accessRequestCreator()
            .createRequest(
                mordaUriProvider,
                BodyType.UrlEncoded
            )
            .getOrThrow()
        if (!browserLoadingController.isBrowserProcessReady) {
            FailReason.awaitBrowserProcessReady(browserLoadingController)
        }
        if (request is MapiPostRequest) {
            val requestBody = request.body
            val todoPayload = todoRequest.payload
            // A body that is not a JSON object gives null, so the body is sent unchanged and no
            // feed parameters are derived.
            val parsedDivParams = try {
                JSONObject(requestBody)
            } catch (e: JSONException) {
                null
            }
            // The morda payload is merged in under "payload.morda"; without it the original body is sent as is.
            val newDivParams = parsedDivParams?.let { json ->
                var todoPayloadBytesUtf8 = try {
                    // The payload is written into memory and read back as UTF-8 text; an
                    // IOException drops the morda data.
                    val out = ByteArrayOutputStream()
                    todoPayload.write(out)
                    val bytes = out.toByteArray()
                    String(bytes, StandardCharsets.UTF_8)
                } catch (e: IOException) {
                    null
                }
                val todoParams = if (todoPayloadBytesUtf8 != null) {
                    val contentType = todoPayload.contentType
                    // Only JSON and form-encoded payloads are used; any other content type leaves
                    // the body unmerged.
                    if (contentType.contains("application/json")) {
                        try {
                            JSONObject(todoPayloadBytesUtf8)
                        } catch (e: JSONException) {
                            null
                        }
                    } else if (contentType.contains("application/x-www-form-urlencoded")) {
                        // A pair without '=' uses the whole pair as both key and value, so
                        // "a=1&flag" gives {"a":"1","flag":"flag"}; for a repeated key, the last
                        // value is kept.
                        val paramsSet = todoPayloadBytesUtf8.split('&').associate {
                            it.substringBefore('=', it) to it.substringAfter('=')
                        }
                        val newParamsJson = JSONObject()
                        for ((key, value) in paramsSet) {
                            val decoded = try {
                                URLDecoder.decode(value, CHARSET_UTF8)
                            } catch (e: UnsupportedEncodingException) {
                                null
                            }

                            // Objects and arrays are stored as JSON, other non-null values as the
                            // decoded text, so "5" is stored as the string "5"; JSON null, decode
                            // failure or parse failure drops the key.
                            val parsed = if (decoded == null) {
                                null
                            } else {
                                try {
                                    val tokener = JSONTokener(decoded)
                                    val res = tokener.nextValue()
                                    when {
                                        res is JSONObject || res is JSONArray -> res
                                        res != null && res != JSONObject.NULL -> decoded
                                        else -> null
                                    }
                                } catch (e: JSONException) {
                                    null
                                }
                            }
                            parsed?.let { newParamsJson.put(key, it) }
                        }
                        newParamsJson
                    } else {
                        null
                    }
                } else {
                    null
                }

                // An existing "payload" object is reused; otherwise an empty one is added to the
                // body first.
                if (todoParams != null) {
                    val payloadVal = json
                        .takeIf { it.has("payload") }
                        ?.getJSONObject("payload")
                        ?: JSONObject().also {
                            json.put("payload", it)
                        }
                    payloadVal.put("morda", todoParams)
                    json
                } else {
                    null
                }
            }

            // Feed parameters are derived only when the morda data was merged and the
            // "flex-add-extra-query-params" switch is on.
            val isFeedCase = if (newDivParams != null && CommandLine.getInstance().hasSwitch("flex-add-extra-query-params")) {
                buildMap<String, List<String?>> {
                    val sections = newDivParams.optJSONArray("sections")
                    if (sections != null && sections.length() > 0) {
                        for (section in 0 until sections.length()) {
                            try {
                                val sectionJson = sections.getJSONObject(section)
                                val refreshParams = sectionJson.optJSONObject("refreshParams")
                                if (refreshParams != null) {
                                    // Only the first section whose refreshParams has feed_request
                                    // 1 is used, because of the break below, even if its id is
                                    // empty. For example {feed_request:1,id:"f",nextPageToken:3}
                                    // gives feed_id ["f"] and feed_page ["3"], and a missing token
                                    // gives page "1".
                                    if (refreshParams.optInt("feed_request") == 1) {
                                        this["feed_request"] = QUERY_PARAM_FEED_REQUEST_TRUE_VALUE
                                        val feedId = refreshParams.optString("id")
                                        if (feedId.isNotEmpty()) {
                                            val nextPageToken = refreshParams.optInt("nextPageToken", 1)
                                            this["feed_id"] = Collections.singletonList(feedId)
                                            this["feed_page"] = Collections.singletonList(nextPageToken.toString())
                                        }
                                        break
                                    }
                                }
                            } catch (e: JSONException) {
                                /* nop */
                            }
                        }
                    }
                }
            } else {
                emptyMap()
            }

            // On equal keys, morda parameters replace the request's own, and feed parameters
            // replace both.
            val newQuery = request.query + todoRequest.queryParams + isFeedCase

            // Empty entries and entries with an empty key, such as "=x", are dropped; the set
            // removes exact duplicates.
            val providerQueryString = ConfigCore.getParam(Features.FLEX_NTP, "query", "")
            val defaultQueryParams = providerQueryString.split('&', ignoreCase = false)
                .filterTo(mutableSetOf()) {
                    it.isNotEmpty() && it.substringBefore('=', it).isNotEmpty()
                }
            val feature = Features.BROMAPI
            // One srcrwr entry is added per comma-separated mapi_nodes value, in the form
            // node:fqdn:port:timeout.
            feature.fqdn.takeIf { it != null }?.let { fqdn ->
                val port = ConfigCore.getParam(feature, "port", 0)
                val timeout = ConfigCore.getParam(feature, "timeout", 0)
                ConfigCore.getParam(feature, "mapi_nodes", "").split(',').forEach {
                    defaultQueryParams += "srcrwr=$it:$fqdn:$port:$timeout"
                }
            }
            val cmadmSet = ConfigCore.getParam(feature, "cmadm_set", "")
            if (cmadmSet.isNotEmpty()) defaultQueryParams += "cmadm_set=$cmadmSet"
            val mockId = ConfigCore.getParam(feature, "mock_id", "")
            if (mockId.isNotEmpty()) defaultQueryParams += "useproto=$mockId"
            val abFlags = ConfigCore.getParam(feature, "ab_flags", "")
            if (abFlags.isNotEmpty()) defaultQueryParams += "ab_flags=$abFlags"

            // Entries are grouped by key, keeping their order, so "a=1", "a=2", "b" gives
            // {a:[1,2], b:["b"]}.
            val newDefaultQueryParams = defaultQueryParams
                .groupBy(
                    keySelector = { it.substringBefore('=', it) },
                    valueTransform = { it.substringAfter('=') },
                )

            // Config-derived parameters replace any earlier value for the same key.
            val newQueryData = newQuery + newDefaultQueryParams
            // Flex headers are added last with lowercased keys, so they replace earlier headers
            // only on an exact key match.
            val newHeaders = request.headers + StartError.toPlainMap(todoRequest.headers) +
                flexHeadersProvider.provideHeaders().mapKeys { (key, _) -> key.lowercase(Locale.US) }
            return MapiPostRequest(
                request.urlPath,
                newHeaders,
                newQueryData,
                request.contentType,
                newDivParams?.toString() ?: requestBody
            )
        }
        return null
    }
}
