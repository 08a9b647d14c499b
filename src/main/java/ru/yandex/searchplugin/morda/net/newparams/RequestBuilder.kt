/*
 * Collects query parameters, headers and body values from concurrent coroutines and turns them
 * into a Request. Each collection has its own Mutex, so adders that touch different collections do
 * not block each other. build takes all three locks in the fixed order query, headers, payload,
 * then encodes the body as URL-encoded, JSON or multipart depending on BodyType. Body values keep
 * their insertion order, which the two private payload builders at the end walk to produce the
 * body.
 */
package ru.yandex.searchplugin.morda.net.newparams

import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.NetUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.morda.net.params.BaseRequestParams
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.android.websearch.net.ByteArrayBody
import com.yandex.android.websearch.net.`MultipartPayload$Builder`
import com.yandex.android.websearch.net.`MultipartPayload$Builder$Item`
import com.yandex.android.websearch.net.MultipartPayload
import com.yandex.android.websearch.net.UrlEncodedPayload

class RequestBuilder {

    enum class BodyType {
        UrlEncoded, Json, Multipart
    }

    /**
     * Each name maps to every value added for it, in order, so a repeated query name yields
     * several entries instead of replacing the first.
     */
    private val queryParameters = mutableMapOf<String, MutableList<String>>()
    private val headers = `HttpHeaders$Mutable`()
    /**
     * LinkedHashMap keeps insertion order, which the URL-encoded and multipart encoders reproduce
     * in the body; values may be null here.
     */
    private val payload = LinkedHashMap<String, Any?>()

    /**
     * A Mutex is not reentrant, so no adder may be called from inside build, which already holds
     * all three locks.
     */
    private val queryLock = Mutex()
    private val headersLock = Mutex()
    private val payloadLock = Mutex()

    /**
     * Booleans are sent as "1" for true and "0" for false.
     */
    suspend fun addQueryParameter(name: String, value: Boolean) = addQueryParameter(name,
            if (value) "1" else "0")

    /**
     * Numbers use their own toString, so 2.5 is sent as "2.5".
     */
    suspend fun addQueryParameter(name: String, value: Number) = addQueryParameter(name, value.toString())

    suspend fun addBodyParameter(name: String, value: Any?) {
        payloadLock.withLock {
            // The first value for a name is kept; a repeated name is reported
            if (payload.containsKey(name)) {
                DBUtilApp.assertsAreIgnored()
            } else {
                payload.put(name, value)
            }
        }
    }

    /**
     * Payload params go to the body, the others to the query.
     */
    suspend fun addParam(param: BaseRequestParams.Param) {
        if (param.isPayload) addBodyParameter(param.key, param.value) else addQueryParameter(param.key, param.value)
    }

    suspend fun addHeader(name: String, value: String) {
        headersLock.withLock {
            headers.add(name, value)
        }
    }

    suspend fun addQueryParameter(name: String, value: String) {
        queryLock.withLock {
            // The list for a name is created on its first value; later values are appended to it.
            queryParameters.getOrPut(name, { mutableListOf() }).add(value)
        }
    }

    /**
     * The locks are nested in the same order on every call, so the request sees only what was
     * added before all three were acquired.
     */
    internal suspend fun build(uri: Uri, type: BodyType) = queryLock.withLock {
        headersLock.withLock {
            payloadLock.withLock {
                Request(
                        url = uri,
                        queryParams = queryParameters,
                        headers = headers,
                        payload = when (type) {
                            BodyType.UrlEncoded -> asUrlEncodedPayload(payload as LinkedHashMap<String, Any>)
                            BodyType.Json -> NetUtils.StringPayload(JSONObject(payload).toString())
                            BodyType.Multipart -> asMultipartPayload(payload as LinkedHashMap<String, Any>)
                        }
                )
            }
        }
    }
}

// The two payload builders below moved here, bodies unchanged, from org.chromium.ui.util.XrUtils:
// this class is their only caller.
private fun asMultipartPayload(params: LinkedHashMap<String, Any>): MultipartPayload {
    val payloadBuilder = `MultipartPayload$Builder`()
    val items = payloadBuilder.mItems
    // Values that already hold bytes are added unchanged; any other value becomes its toString
    // text encoded as UTF-8.
    for ((key, value) in params) {
        when (value) {
            is ByteArrayBody -> items.add(`MultipartPayload$Builder$Item`(key, value))
            else ->
                items.add(
                    `MultipartPayload$Builder$Item`(
                        key,
                        ByteArrayBody(1, value.toString().toByteArray(`MultipartPayload$Builder`.UTF8)),
                    )
                )
        }
    }
    return MultipartPayload(items)
}

private fun asUrlEncodedPayload(params: LinkedHashMap<String, Any>): UrlEncodedPayload {
    // Builds a flat list that alternates name and value, so {a=1, b=x} becomes [a, 1, b, x]; 32 is
    // only the starting capacity.
    val values = ArrayList<String>(32)
    for ((key, value) in params) {
        values += key
        values += value.toString()
    }
    return UrlEncodedPayload(values)
}
