/*
 * Packs several unrelated roles into one class: `classId` and the constructor used decide what the
 * untyped `value` and `type` fields hold, and each method casts them back to the types it needs.
 * The roles are a tagged "numeric"/"predefined" div size read from and written to JSON, an AES key
 * with its IV, a lazily computed value, an in-memory copy of preference string sets, a
 * volume-change receiver, an OkHttp callback for a push-token upload, a 3DS web view SSL-error
 * callback, a payment result relay, a WebAuthN sign-in JS command and a chat dialog-load callback.
 * A method only works on an instance built by the matching constructor; any other instance fails
 * the first cast with ClassCastException.
 */
package com.yandex.div

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.webkit.SslErrorHandler
import coil.util.DrawableUtilsApp as DrawableUtils
import com.facebook.internal.BoltsMeasurementEventListener
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.evraro.cookies.concept.Either as SlothEither
import com.evraro.cookies.concept.`Either$Left` as SlothEitherLeft
import com.evraro.cookies.coroutines.Continuations
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatLoadDialogCallback$LoadDialogById_Response` as LoadDialogByIdResponse
import com.yandex.messenger.websdk.internal.DownloadUtil
import com.yandex.messenger.websdk.internal.notification.NotificationImpl
import com.yandex.messenger.websdk.internal.notification.TokenState
import com.yandex.passport.internal.report.`Events$WenAuthN$SignIn`
import com.yandex.passport.internal.report.`Events$WenAuthN$SignInFailed`
import com.yandex.passport.internal.report.`Events$WenAuthN$SignInFinished`
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.WebAuthNReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthNClient
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.impl.InternalPayingProcessing
import com.yandex.payment.sdk.core.utils.Result as PaymentResult
import com.yandex.payment.sdk.model.PaymentCoordinator
import com.yandex.payment.sdk.ui.view.Default3DSWebView
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import ru.talnetro.webview.WebViewSslErrorHandler
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Serialization and deserialization throws an exception in case of invalid json data.
 */
class DivSizeTrait : LoadDialogByIdResponse,
    JSONSerializable, Callback,
    JsExternalCommandPerformer<String>,
    PaymentResult<PaymentApi.Payment, PaymentKitError>, WebViewSslErrorHandler.Callback {

    // Selects which of the behaviours below this instance serves.
    @JvmField
    val classId: Int
    /**
     * Role payload whose runtime type is fixed by the constructor; `type` below is the second
     * slot, which is a string tag, a cache, a map, a receiver or a collaborator depending on the
     * role.
     */
    @JvmField
    val value: Any?
    @JvmField
    var type: Any? = null

    /**
     * The `marker` flag is accepted but not stored.
     */
    constructor(type: Any?, classId: Int, value: Any?, marker: Boolean) {
        this.classId = classId
        this.value = value
        this.type = type
    }

    /**
     * The second argument is dropped and the DrawableUtils instance is kept in `type`.
     */
    constructor(value: Any?, ignored: Any?, utils: DrawableUtils?, classId: Int) {
        this.classId = classId
        this.value = value
        this.type = utils
    }

    constructor(classId: Int, value: Any?, type: Any?) {
        this.classId = classId
        this.value = value
        this.type = type
    }

    /**
     * @param json json data for div2 object creation.
     * @throws JSONException in case of unexpected json data.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, logger: ParsingErrorLogger) {
        // Zero is the id that toString checks before printing the tag and payload.
        classId = 0
        // The "type" string chooses the payload class, for example {"type":"predefined",...} gives
        // a DivPredefinedSize and records the tag "predefined", so asDivPredefinedSize and
        // writeToJSON can recover it later.
        when (val type:String? = LeftSheetDelegate.readNonNullString("type", json)) {
            "numeric" -> {
                value = DivNumericSize(json, logger)
                this.type = "numeric"
            }
            "predefined" -> {
                value = DivPredefinedSize(json)
                this.type = "predefined"
            }
            else -> {
                // Any tag other than the two known ones ends parsing here, and the message carries
                // the unrecognised value.
                throw JSONException("Unknown object type $type passed to DivSizeTrait")
            }
        }
    }

    /**
     * Returns null instead of throwing when the tag differs; a non-String `type` from another role
     * still fails the cast.
     */
    fun asDivNumericSize(): DivNumericSize? =
        if ("numeric" == type as String?) value as DivNumericSize else null

    fun asDivPredefinedSize(): DivPredefinedSize? =
        if ("predefined" == type as String?) value as DivPredefinedSize else null

    // The first 16 bytes are the AES key, the rest is the IV.
    constructor(data: ByteArray) {
        // `classId` is 17 for the key-and-IV holder.
        classId = 17
        // The range 0..15 is inclusive, so the key is exactly 16 bytes; a 32-byte array yields a
        // 16-byte key and an IV from indices 16..31, and an array shorter than 16 bytes makes
        // sliceArray throw.
        value = SecretKeySpec(data.sliceArray(0..15), "AES")
        type = IvParameterSpec(data.sliceArray(16..data.size - 1))
    }

    // Kind 2 (the chat list's filters storage) moved to com.yandex.browser's ChatListRootComponentImpl$FiltersStorage.

    constructor(application: Application?, i: Int) {
        // Only id 16 loads preferences; every other id just keeps the Application, which
        // setVolumeChangeListener later casts back.
        classId = i
        if (i == 16) {
            // A null application throws here for id 16; mode 0 opens the file as private to the
            // app.
            val sharedPreferences = application!!.getSharedPreferences("CARD_ID_COMPONENT_LINKS", 0)
            value = sharedPreferences
            val links = ConcurrentHashMap<String, Set<String>>()
            // Copies each stored string set into a concurrent map that updatePreferences later
            // edits and writes back; keys whose set reads as null are skipped.
            for (key in sharedPreferences.all.keys) {
                val stringSet = sharedPreferences.getStringSet(key, null) ?: continue
                links[key] = stringSet
            }
            type = links
        } else {
            value = application
        }
    }

    // Kind 25 (the payment init constructor) moved to com.yandex.browser.iot.ui.IotPaymentDialogInterface$PaymentFactory.

    // Kind 9 (the camera-permission view constructor) moved to
    // com.yandex.imagesearch.UiStateFactory$CameraPermissionViewController.

    // Kind 29 (the notes calendar scheduler) moved to com.yandex.alice.quark.impl.modules.AliceQuarkNotesModule$CalendarScheduler.

    constructor(callToResolve: Function0<Any?>) {
        // `type` starts null and acts as the cache filled by get().
        classId = 5
        value = callToResolve
    }

    /**
     * The first call runs the stored function and caches its result in `type`, and later calls
     * return the cache; if the function returns null, the cache stays empty, the call throws, and
     * the next call runs the function again.
     */
    fun get(): Any {
        if (type == null) {
            type = (value as Function0<*>).invoke()
        }
        return type ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * Persists only the listed keys from the in-memory map: with keys ["a","b"], a={x} and b
     * empty, "a" is written as {x} while "b" is removed from both the preferences and the map.
     */
    fun updatePreferences(prefsToUpdate: List<String>) {
        val groups = type as ConcurrentHashMap<kotlin.String?, kotlin.collections.MutableSet<kotlin.String?>>
        val editor: SharedPreferences.Editor = (value as SharedPreferences).edit()
        prefsToUpdate.forEach { pref ->
            val grpup = groups[pref]
            if (grpup != null && !grpup.isEmpty())
                editor.putStringSet(pref, grpup)
            else {
                editor.remove(pref)
                groups.remove(pref)
            }
        }
        // One apply() saves every listed change together, in the background.
        editor.apply()
    }

    /**
     * A non-null listener registers a new receiver for volume-change broadcasts and keeps it in
     * `type`; passing null unregisters the kept receiver and clears it.
     */
    fun setVolumeChangeListener(listener: ((Any?) -> Unit)?) {
        val context: Context = value as Application
        if (listener != null) {
            type = BoltsMeasurementEventListener(listener, 18, false)
            val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            context.registerReceiver(type as BoltsMeasurementEventListener, intentFilter)
            return
        }
        // Null when nothing is registered, so a null listener is then a no-op.
        val receiver = type as BoltsMeasurementEventListener?
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            type = null
        }
    }

    /**
     * Adds the "type" tag to the payload's own JSON, giving the shape the JSON constructor reads
     * back.
     */
    override fun writeToJSON(): JSONObject {
        return (value as JSONSerializable).writeToJSON().also { result ->
            LeftSheetDelegate.write(
                result,
                "type",
                type as String?
            )
        }
    }

    /**
     * Id 0 prints as "type=numeric; value=...; "; every other role falls back to the default
     * Object text.
     */
    override fun toString(): String {
        return if (classId == 0) {
            StringBuilder().let { result ->
                result.append("type").append("=").append(type).append("; ")
                result.append("value").append("=").append(value).append("; ")
                result.toString()
            }.toString()
        } else super.toString()
    }

    // Kinds 22 and 23 (create) moved to com.yandex.pay.di.sdk.DaggerSdkComponent$ErrorComponentFactory
    // and com.yandex.pay.token.di.sdk.DaggerSdkComponent$SplitInfoComponentFactory.

    override fun onFailure(call: Call, e: IOException) {
        // A transport failure is reported as "httpError" with the exception message, or an empty
        // string when there is none.
        val target = type as NotificationImpl
        val mainHandler: Handler = target.mainHandler
        target.analytics.sendEvent(
            "wm_push_set_token_to_backend_error",
            mapOf("reason" to "httpError",
                "error" to e.message.orEmpty()
            )
        )
        // The state change is posted to the main handler, so the token manager is updated on that
        // thread.
        mainHandler.post { target.tokenManager.setState(TokenState.PENDING)
        }
    }

    /**
     * Response callback for the token upload; `type` must be the NotificationImpl that issued the
     * request.
     */
    override fun onResponse(call: Call, response: Response) {
        val target = type as NotificationImpl
        val mainHandler: Handler = target.mainHandler
        if (!response.isSuccessful) {
            // The exception is never thrown; it only builds a message holding the HTTP code and
            // the body text.
            val exception = IllegalArgumentException(
                "messenger's backend error, " +
                        "code = ${response.code}, " +
                        "body = ${response.body?.bytes()?.decodeToString()}"
            )
            target.analytics.sendEvent(
                "wm_push_set_token_to_backend_error",
                mapOf("reason" to "backendError",
                    "error" to exception.message.orEmpty()
                )
            )
            // A non-2xx answer returns the token state to PENDING, as a network failure does.
            mainHandler.post { target.tokenManager.setState(TokenState.PENDING)
            }
            return
        }
        // Follows body → "data" → "logout_token"; an empty or blank body gives null, and a
        // non-blank body that is not JSON makes JSONObject throw, so nothing after this runs.
        val logoutToken: String? = response.body
            ?.bytes()
            ?.decodeToString()
            ?.ifBlank { null }
            ?.let(::JSONObject)
            ?.let { DownloadUtil.getJSONObjectOrNull("data", it) }
            ?.let { DownloadUtil.getStringOrNull("logout_token", it) }
        if (logoutToken != null) {
            // The new token is saved under LOGOUT_TOKEN_KEY before the event is sent.
            target.preferences.edit().putString("LOGOUT_TOKEN_KEY", logoutToken).apply()
            target.analytics.sendEvent("wm_push_new_logout_token")
        }
        // Any 2xx answer marks the token RECEIVED, whether or not a logout token came back.
        mainHandler.post { target.tokenManager.setState(TokenState.RECEIVED)
        }
    }

    // Kind 3 (the install referrer state listener) moved to
    // com.yandex.clid.PlayInstallReferrerRequester$ReferrerStateListener.

    // Kind 20 (onAccountAuthorized) moved to
    // com.yandex.passport.internal.ui.social.gimap.BaseGimapViewModel$AuthCallback.

    override fun onCanceled() {
        val target = type as Default3DSWebView
        val handler = value as SslErrorHandler
        // When the web view's debug flag is set, the page loads despite the SSL error; otherwise
        // the load is cancelled.
        if (target.isDebug) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    override fun onProceeded() {
        (value as SslErrorHandler).proceed()
    }

    /**
     * The coordinator gets the payment, its synchronizer and the init flag before the wrapped
     * callback in `type` hears of success; a Payment that is not InternalPayingProcessing fails
     * the cast.
     */
    override fun onSuccess(payment: PaymentApi.Payment) {
        val coordinator = value as PaymentCoordinator
        coordinator.payment = payment
        coordinator.synchronizer = (payment as InternalPayingProcessing).synchronizer
        coordinator.initDone = true
        (type as PaymentResult<PaymentApi.Payment, PaymentKitError>).onSuccess(payment)
    }

    /**
     * Failures go straight to the wrapped callback and leave the coordinator unchanged.
     */
    override fun onFailure(error: PaymentKitError) {
        (type as PaymentResult<PaymentApi.Payment, PaymentKitError>).onFailure(error)
    }

    // The music like-request role (kind 12) was cut: its one creator, ReactTrackUseCase, builds
    // com.yandex.iot.media.control.music.requests.LikeRequestFactory.

    override suspend fun performCommand(
        params: SlothParams,
        data: String
    ): SlothEither<JSONObjectResult, Nothing> {
        // The Sloth params are unused; only the raw data string reaches sign-in.
        return performCommand(data)
    }

    /**
     * Every outcome is returned as a Left holding a status object, since the Right side has type
     * Nothing and can't be built.
     */
    @Throws(JSONException::class)
    suspend fun performCommand(data: String): SlothEither<JSONObjectResult, Nothing> {
        (type as WebAuthNReporter).reportWithoutParams(`Events$WenAuthN$SignIn`.INSTANCE)
        val signInResult = (value as WebAuthNClient).signIn(data)
        val e = signInResult.exceptionOrNull()
        if (e == null) {
            val response = signInResult.getOrNull() as String
            var id = ""
            try {
                // A JSONException from a missing "id" or from a response that is not JSON is
                // caught, so the finished event is reported with an empty id.
                id = JSONObject(response).getString("id")
            } catch (e1: JSONException) {
                // the id stays empty when the response carries none
            }
            (type as WebAuthNReporter).reportWithParams(`Events$WenAuthN$SignInFinished`.INSTANCE, IdParam(id, 0, false))
            val json = JSONObject()
            json.put("status", "ok")
            // The response goes in as a string, not as a parsed object.
            json.put("data", response)
            return SlothEitherLeft(JSONObjectResult(json))
        }
        (type as WebAuthNReporter).reportWithParams(`Events$WenAuthN$SignInFailed`.INSTANCE, UidParam(e), MasterUidParam(e))
        val message = e.message
        val json = JSONObject()
        json.put("status", "error")
        // With no exception message the description is the literal text "null".
        json.put("description", message ?: "null")
        return SlothEitherLeft(JSONObjectResult(json))
    }

    // Kind 11 (process) moved to com.yandex.iot.qr.ui.scanner.TipSlab_Factory$GetCodeRequestProcessor.

    // Kind 13 (requestOpenWindow) moved to com.yandex.iot.web.domain.WebWindowOpener$ExternalUrlStrategy.

    override fun call(result: Boolean) {
        // `value` is the bridge and `type` the continuation this callback was made for.
        val bridge = value as YazekaChatJsApiBridge
        bridge.logEvent()
        // The result is used only while this continuation is still the bridge's pending one; the
        // field is cleared first, so a later call can't resume it again.
        if (bridge.loadDialogByIdContinuation == type) {
            bridge.loadDialogByIdContinuation = null
            Continuations.resumeIfActive(type as CancellableContinuation<Boolean>, result)
        }
    }
    // The studies catalog (kind 7: createReady, getExperimentValues, getStudiesFromCommandLine)
    // moved to com.yandex.experiments.StudiesCatalog, the class its callers now name.
}
