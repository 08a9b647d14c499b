/*
 * Talks over HTTP to a device's setup endpoint. Each public call appends one path such as info,
 * ssid or connect to the given base URL, sends it through suspendCancellableRequest, and turns the
 * body into a typed value, null, a default or a Boolean. connect first fetches info to get the
 * device's PEM public key, RSA-encrypts the password and xtoken with it, and posts them as JSON
 * with the network settings. The request* methods and stopApDevice adapt these calls for callers
 * that want domain objects or pass JSON params, throwing RequestCommandException where a value is
 * required. No state is kept between calls, and each request builds its own OkHttpClient.
 */
package com.yandex.quasar.net

import android.net.Uri
import android.util.Base64
import android.util.Log
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.yandex.iot.quasar.domain.js.dto.ApDeviceInfo
import com.yandex.iot.quasar.domain.js.dto.ApWifiSsid
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.quasar.net.data.InfoResponse
import com.yandex.quasar.net.data.WifiListResponse
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import org.json.JSONObject

/**
 * Has no fields, so one instance can serve any number of devices; every method takes the endpoint
 * URL as a parameter.
 */
class QuasarCommunicator {

    /**
     * Returns false without posting when info can't be fetched, info has no cryptoKey, or a hidden
     * network has an unrecognised wifiType. Otherwise it returns whether the connect POST got a
     * response or ended in a socket error or timeout. Errors from key parsing or encryption are
     * thrown rather than turned into false.
     */
    suspend fun connect(
        iotEndpointUrl: String,
        ssid: String,
        password: String?,
        isHidden: Boolean,
        wifiType: String?,
        accessPointMode: AccessPointMode,
        xtoken: String?,
        rsaTransformation: String?,
    ): Boolean {
        if (KLog.delegate.isEnabled()) {
            KLog.print(
                Log.VERBOSE,
                null,
                "connect(host = $iotEndpointUrl, ssid = $ssid, accessPointMode = $accessPointMode)"
            )
        }

        // The public key comes only from the info call, so every connect that gets as far as
        // posting makes two requests.
        val getInfoResponse = getInfo(iotEndpointUrl) ?: return false
        val cryptoKey = getInfoResponse.cryptoKey ?: return false

        // Make sure the PRNG fixes are in place before the cipher is created
        PRNGFixes.apply()
        // kStr pairs the initialised cipher with the transformation name actually used, so the log
        // below can report it; a null rsaTransformation falls back to RSA/NONE/OAEPPadding.
        val kStr = (rsaTransformation ?: "RSA/NONE/OAEPPadding")
            .let { Cipher.getInstance(it) to it }
            .also {
                // The key arrives as PEM text. Stripping the BEGIN and END lines and the newlines
                // leaves the base64 of a DER SubjectPublicKeyInfo, which is the form
                // X509EncodedKeySpec expects.
                it.first.init(
                    Cipher.ENCRYPT_MODE,
                    KeyFactory.getInstance("RSA").generatePublic(
                        X509EncodedKeySpec(
                            Base64.decode(
                                cryptoKey
                                    .replace("-----BEGIN PUBLIC KEY-----", "")
                                    .replace("-----END PUBLIC KEY-----", "")
                                    .replace("\n", ""),
                                Base64.DEFAULT
                            )
                        )
                    )
                )
            }

        // The same cipher encrypts both values: after doFinal a Cipher returns to its initialised
        // state, so the second call needs no new init. RSA caps the plaintext at a size set by the
        // key length and padding, and a longer value makes doFinal throw.
        val encodedPassword =
            if (password != null) {
                Base64.encodeToString(kStr.first.doFinal(password.toByteArray()), Base64.NO_WRAP)
            } else {
                null
            }

        val encodedXTokenCode =
            if (xtoken != null) {
                Base64.encodeToString(kStr.first.doFinal(xtoken.toByteArray()), Base64.NO_WRAP)
            } else {
                null
            }

        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "connect request effective transformation: ${kStr.second}")
        }

        // This check runs after the info request and encryption, and it applies only to hidden
        // networks; a visible network accepts any wifiType here.
        if (isHidden) {
            when (wifiType) {
                "wep",
                "wpa",
                "none",
                "open" -> {
                }

                else -> return false // invalid value
            }
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("connect")
                    .build()
                    .toString()
            )
            .method(
                "POST",
                object : RequestBody() {
                    override fun contentType(): MediaType? = "application/json;charset=UTF-8".toMediaTypeOrNull()
                    // -1 marks the length as unknown, so OkHttp streams the body instead of sizing
                    // it first.
                    override fun contentLength(): Long = -1L
                    // The JSON is built only when OkHttp writes the body, from the values captured
                    // when the request was built.
                    override fun writeTo(sink: BufferedSink) {
                        val writer = OutputStreamWriter(sink.outputStream(), "UTF-8")
                        val jsonBuilder = JSONObject().put("ssid", ssid)
                        if (encodedPassword != null) {
                            jsonBuilder.put("password", encodedPassword)
                        }
                        // With no xtoken, encodedXTokenCode is null, and put with a null value
                        // leaves xtoken_code out of the body.
                        jsonBuilder.put("xtoken_code", encodedXTokenCode)
                        jsonBuilder.put("hidden_ssid", isHidden)

                        // The network type is only sent for hidden networks or explicitly unencrypted ones
                        if (isHidden || wifiType == "none") {
                            // For example, a hidden network with wpa sends WPA, a visible one with
                            // none sends NONE, and a visible one with wpa sends no wifi_type.
                            jsonBuilder.put(
                                "wifi_type",
                                when (wifiType) {
                                    "wep" -> "WEP"
                                    "wpa" -> "WPA"
                                    "none" -> "NONE"
                                    "open" -> "OPEN"
                                    else -> "UNKNOWN"
                                }
                            )
                        }

                        // SKIP adds no stop_access_point field, and every other mode sends its
                        // stopAccessPoint flag.
                        when (accessPointMode) {
                            AccessPointMode.SKIP -> {
                            }

                            else -> {
                                jsonBuilder.put("stop_access_point", accessPointMode.stopAccessPoint)
                            }
                        }

                        // The writer buffers, so flush is what pushes the JSON into the sink. The
                        // writer is left open, so OkHttp still owns the sink.
                        writer.write(jsonBuilder.toString())
                        writer.flush()
                    }
                }
            )
            .build()

        // A socket error or timeout is handed to parse as a missing body, and since parse ignores
        // it, it counts as success. So does any HTTP response, whatever its status code.
        return suspendCancellableRequest(
            request,
            setOf(SocketException::class, SocketTimeoutException::class)
        ) { _ -> Unit }.isSuccess
    }

    /**
     * Returns null when the request fails or InfoResponse.fromJson throws. A missing body is
     * passed to the parser as an empty string.
     */
    suspend fun getInfo(iotEndpointUrl: String): InfoResponse? {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "getInfo()")
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("info")
                    .build()
                    .toString()
            )
            .build()

        return suspendCancellableRequest(
            request,
            emptySet()
        ) { body -> InfoResponse.fromJson(body.orEmpty()) }.getOrNull()
    }

    /**
     * As with getInfo, a failed request or a body ApReportedError.fromJson can't parse gives null.
     */
    suspend fun getLastError(iotEndpointUrl: String): ApReportedError? {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "getLastError()")
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("get_last_error")
                    .build()
                    .toString()
            )
            .build()

        return suspendCancellableRequest(
            request,
            emptySet()
        ) { body -> ApReportedError.fromJson(body.orEmpty()) }.getOrNull()
    }

    /**
     * Never returns null: a failed request or parse yields a default WifiListResponse().
     */
    suspend fun getWifiList(iotEndpointUrl: String): WifiListResponse {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "getWifiList(host = $iotEndpointUrl)")
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("ssid")
                    .build()
                    .toString()
            )
            .build()

        return suspendCancellableRequest(
            request,
            emptySet()
        ) { body -> WifiListResponse.fromJson(body.orEmpty()) }
            .getOrDefault(WifiListResponse())
    }

    /**
     * For example, durationMs 30000 requests .../pause_access_point?duration=30000. The Result is
     * discarded, so the caller can't tell whether the device paused.
     */
    suspend fun pauseAccessPoint(
        iotEndpointUrl: String,
        durationMs: Int,
    ) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "pauseAccessPoint(host = $iotEndpointUrl, duration = $durationMs)")
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("pause_access_point")
                    .appendQueryParameter("duration", durationMs.toString())
                    .build()
                    .toString()
            ).build()

        suspendCancellableRequest(
            request,
            emptySet()
        ) { _ -> Unit }
    }

    /**
     * As in pauseAccessPoint, the outcome of the request is discarded.
     */
    suspend fun stopAccessPoint(iotEndpointUrl: String) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "stopAccessPoint(host = $iotEndpointUrl)")
        }

        val request = Request.Builder()
            .url(
                Uri.parse(iotEndpointUrl)
                    .buildUpon()
                    .appendPath("stop_access_point")
                    .build()
                    .toString()
            ).build()

        suspendCancellableRequest(
            request,
            emptySet()
        ) { _ -> Unit }
    }

    /** The device's info and the error it reports for its last connect attempt. */
    suspend fun requestApDeviceInfo(iotEndpointUrl: String): ApDeviceInfo {
        // Info is required and its failure throws, but the last-error lookup is optional: if it
        // fails, the code and message are null.
        val info = getInfo(iotEndpointUrl) ?: throw RequestCommandException(QuasarError.REQUEST_FAILED)
        val error = getLastError(iotEndpointUrl)
        return ApDeviceInfo(info.mac, info.uuid, info.version, error?.code, error?.message)
    }

    /** The networks the device sees; a failed request throws. */
    suspend fun requestApDeviceWifiList(iotEndpointUrl: String): List<ApWifiSsid> {
        val response = getWifiList(iotEndpointUrl)
        // getWifiList returns a default response instead of failing, so a null ssid list is the
        // only failure this method can detect.
        val ssids = response.ssid ?: throw RequestCommandException(QuasarError.REQUEST_FAILED)
        return ssids.map { ApWifiSsid(signalLevel = it.level, hasPassword = it.secure, ssid = it.ssid) }
    }

    /** Stops the access point of the device whose url the page sends, alone or as deviceUrl. */
    suspend fun stopApDevice(params: JsonElement?) {
        val url = (params as? JsonObject)?.get("deviceUrl") ?: params ?: return
        stopAccessPoint(url.jsonPrimitive.content)
    }

    /**
     * Sends [request] and parses the response body with [parse].
     * Failures of the types in [expectedExceptions] are treated as a response without a body.
     */
    private suspend inline fun <T> suspendCancellableRequest(
        request: Request,
        expectedExceptions: Set<KClass<out Throwable>>,
        crossinline parse: (String?) -> T,
    ): Result<T> {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, null, "Request: $request")
        }
        return try {
            // The coroutine suspends until an OkHttp callback resumes it. Each callback path
            // resumes with a Result, so exceptions from parse become failures instead of being
            // thrown.
            suspendCancellableCoroutine<Result<T>> { continuation ->
                val wrapper = SafeCancellableContinuationWrapper(continuation)
                OkHttpClient().newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // An IOException counts as expected only if its class is listed. connect
                        // lists SocketException and SocketTimeoutException, while the other
                        // callers list none, so their failures all become Result.failure.
                        if (expectedExceptions.any { it.isInstance(e) }) {
                            wrapper.resume(runCatching { parse(null) })
                        } else {
                            wrapper.resume(Result.failure(e))
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // use closes the response after the body is read, even if parse throws.
                        // Both the read and parse run on OkHttp's callback thread.
                        response.use {
                            wrapper.resume(runCatching { parse(it.body?.string()) })
                        }
                    }
                })
            }
        } catch (e: IOException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.WARN, null, "Send request failed", e)
            }
            Result.failure(e)
        }
    }
}
