package com.yandex.div

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Handler
import android.os.RemoteException
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.widget.Button
import coil.util.DrawableUtilsApp as DrawableUtils
import coil.util._Collections
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.galraro.cookies.concept.Either
import com.facebook.internal.BoltsMeasurementEventListener
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.evraro.cookies.concept.Either as SlothEither
import com.evraro.cookies.concept.`Either$Left` as SlothEitherLeft
import com.evraro.cookies.coroutines.Continuations
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.report.reporter.ReferrerReporter
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatLoadDialogCallback$LoadDialogById_Response` as LoadDialogByIdResponse
import com.yandex.clid.PlayInstallReferrerRequester
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.processing.AuthorizationRequestProcessor
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.iot.web.domain.WebWindowOpener
import com.yandex.iot.web.state.ExternalUrlRequest
import com.yandex.messenger.websdk.internal.DownloadUtil
import com.yandex.messenger.websdk.internal.notification.NotificationImpl
import com.yandex.messenger.websdk.internal.notification.TokenState
import com.yandex.onboarding.PopupReset
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.report.`Events$WenAuthN$SignIn`
import com.yandex.passport.internal.report.`Events$WenAuthN$SignInFailed`
import com.yandex.passport.internal.report.`Events$WenAuthN$SignInFinished`
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.WebAuthNReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthNClient
import com.yandex.passport.internal.stash.StashCell
import com.yandex.passport.internal.ui.social.gimap.GimapServerSettings
import com.yandex.passport.internal.ui.social.gimap.GimapTrack
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory_Impl
import com.yandex.pay.base.presentation.features.error.split.di.`ErrorComponent$Factory` as ErrorComponentFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.`SplitInfoComponent$Factory` as SplitInfoComponentFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl
import com.yandex.pay.di.sdk.`DaggerSdkComponent$ErrorComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplitInfoComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl` as TokenActivityComponentImpl
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl` as TokenSdkComponentImpl
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.PaymentInitFactory
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.impl.InternalPayingProcessing
import com.yandex.payment.sdk.core.utils.Result as PaymentResult
import com.yandex.payment.sdk.model.PaymentCoordinator
import com.yandex.payment.sdk.ui.view.Default3DSWebView
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.calendar.SystemCalendarSchedulerError
import com.yandex.quark.utils.Result
import com.yandex.yazeka.R
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.zaldaren.compound.launchNamed
import ru.talnetro.webview.WebViewSslErrorHandler
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Serialization and deserialization throws an exception in case of invalid json data.
 */
class DivSizeTrait : LoadDialogByIdResponse, InstallReferrerStateListener,
    JSONSerializable, AuthorizationRequestProcessor<AuthorizationRequest.GetCode>,
    WebWindowOpener.WindowOpenStrategy, Callback,
    JsExternalCommandPerformer<String>, ErrorComponentFactory, SplitInfoComponentFactory,
    PaymentResult<PaymentApi.Payment, PaymentKitError>, WebViewSslErrorHandler.Callback {

    // Selects which of the behaviours below this instance serves.
    @JvmField
    val classId: Int
    @JvmField
    val value: Any?
    @JvmField
    var type: Any? = null

    constructor(type: Any?, classId: Int, value: Any?, marker: Boolean) {
        this.classId = classId
        this.value = value
        this.type = type
    }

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
        classId = 0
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
                throw JSONException("Unknown object type $type passed to DivSizeTrait")
            }
        }
    }

    fun asDivNumericSize(): DivNumericSize? =
        if ("numeric" == type as String?) value as DivNumericSize else null

    fun asDivPredefinedSize(): DivPredefinedSize? =
        if ("predefined" == type as String?) value as DivPredefinedSize else null

    // The first 16 bytes are the AES key, the rest is the IV.
    constructor(data: ByteArray) {
        classId = 17
        value = SecretKeySpec(data.sliceArray(0..15), "AES")
        type = IvParameterSpec(data.sliceArray(16..data.size - 1))
    }

    constructor() {
        classId = 2
        value = MutableStateFlow<Any?>(null)
        type = MutableStateFlow(emptyList<Any>())
    }

    constructor(application: Application?, i: Int) {
        classId = i
        if (i == 16) {
            val sharedPreferences = application!!.getSharedPreferences("CARD_ID_COMPONENT_LINKS", 0)
            value = sharedPreferences
            val links = ConcurrentHashMap<String, Set<String>>()
            for (key in sharedPreferences.all.keys) {
                val stringSet = sharedPreferences.getStringSet(key, null) ?: continue
                links[key] = stringSet
            }
            type = links
        } else {
            value = application
        }
    }

    constructor(context: Context, environment: PaymentSdkEnvironment) {
        classId = 25
        value = context
        type = environment
        PaymentInitFactory(context, environment, ConsoleLoggingMode.AUTOMATIC, 2)
    }

    constructor(view: ViewGroup) {
        classId = 9
        value = view.findViewById<ViewGroup>(R.id.permission_root_view)
        val btnEnableGps = com.yandex.android.websearch.util.Safe.findViewAndCast<View>(
            R.id.permission_request_button,
            value as View
        ) as Button
        (value as View).background = _Collections.createGradientBackground((value as View).context)
        btnEnableGps.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
            (type as? () -> Unit)?.invoke()
        }))
    }

    fun applyCalendarReminderSettingsForNote(eventId: Long) {
        val noteReminderEvent = ContentValues()
        noteReminderEvent.put("minutes", 0)
        noteReminderEvent.put("event_id", eventId)
        noteReminderEvent.put("method", 1)
        (value as Context).getContentResolver()
            .insert(CalendarContract.Reminders.CONTENT_URI, noteReminderEvent)
    }

    fun makeContentNoteValues(note: Note): Result<ContentValues, SystemCalendarSchedulerError> {
        val calendarIdResult: Result<Long, SystemCalendarSchedulerError> = run {
            val cursor: Cursor? = try {
                (value as Context).getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    arrayOf("_id", "visible"),
                    "visible = 1\nAND calendar_access_level\n>= 500",
                    null,
                    "_id ASC"
                )
            } catch (se: SecurityException) {
                return@run Result.Failure(SystemCalendarSchedulerError.PermissionNotGranted)
            }
            val calendar: Result<Long, SystemCalendarSchedulerError> =
                if (cursor != null && cursor.moveToFirst()) {
                    Result.Success(cursor.getLong(0))
                } else {
                    Result.Failure(SystemCalendarSchedulerError.NoCalendarFound)
                }
            cursor?.close()
            calendar
        }
        return when (calendarIdResult) {
            is Result.Success -> {
                val calendarId: Long = (calendarIdResult.obj as Number).toLong()
                val noteSchedule: NoteSchedule? = note.schedule
                if (noteSchedule != null) {
                    val startDate: Time? = noteSchedule.startDate
                    if (startDate != null) {
                        val millis: Long =
                            startDate.timeUnit.toMillis(startDate.time)
                        val noteEvent = ContentValues()
                        noteEvent.put("calendar_id", calendarId)
                        noteEvent.put("title", note.title)
                        noteEvent.put("description", note.text)
                        noteEvent.put("dtstart", millis)
                        noteEvent.put("duration", "PT30M")
                        noteEvent.put("eventTimezone", TimeZone.getDefault().getID())
                        noteEvent.put("hasAlarm", true)
                        noteEvent.put("allDay", noteSchedule.isAllDay)
                        val rRule = noteSchedule.rRule
                        if (rRule != null) {
                            noteEvent.put("rrule", rRule)
                        } else {
                            noteEvent.putNull("rrule")
                        }
                        return Result.Success(noteEvent)
                    }
                }
                Result.Failure(SystemCalendarSchedulerError.NoDTStart)
            }
            is Result.Failure -> Result.Failure(calendarIdResult.error as SystemCalendarSchedulerError)
        }
    }

    constructor(callToResolve: Function0<Any?>) {
        classId = 5
        value = callToResolve
    }

    fun get(): Any {
        if (type == null) {
            type = (value as Function0<*>).invoke()
        }
        return type ?: throw ConcurrentModificationException("Set to null by another thread")
    }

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
        editor.apply()
    }

    fun setVolumeChangeListener(listener: ((Any?) -> Unit)?) {
        val context: Context = value as Application
        if (listener != null) {
            type = BoltsMeasurementEventListener(listener, 18, false)
            val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            context.registerReceiver(type as BoltsMeasurementEventListener, intentFilter)
            return
        }
        val receiver = type as BoltsMeasurementEventListener?
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            type = null
        }
    }

    override fun writeToJSON(): JSONObject {
        return (value as JSONSerializable).writeToJSON().also { result ->
            LeftSheetDelegate.write(
                result,
                "type",
                type as String?
            )
        }
    }

    override fun toString(): String {
        return if (classId == 0) {
            StringBuilder().let { result ->
                result.append("type").append("=").append(type).append("; ")
                result.append("value").append("=").append(value).append("; ")
                result.toString()
            }.toString()
        } else super.toString()
    }

    override fun create(): Any {
        when (classId) {
            22 -> {
                val sdkComponent = value as `DaggerSdkComponent$SdkComponentImpl`
                val activityComponent = type as `DaggerSdkComponent$YPayActivityComponentImplImpl`
                val component = `DaggerSdkComponent$ErrorComponentImpl`(0)
                val storeConfigProvider =
                    sdkComponent.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
                val factory = SplitErrorViewModel_Factory(
                    storeConfigProvider,
                    activityComponent.provideFullscreenRouterProvider,
                    activityComponent.tfaCodeChallengeFailedCacheProvider
                )
                component.factoryProvider = InstanceFactory.create(SplitErrorViewModel_Factory_Impl(factory))
                return component
            }
            else -> {
                val sdkComponent = value as TokenSdkComponentImpl
                val activityComponent = type as TokenActivityComponentImpl
                val component = `DaggerSdkComponent$SplitInfoComponentImpl`(1)
                val storeConfigProvider =
                    sdkComponent.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
                val factory = PopupReset(16, activityComponent.provideFullscreenRouterProvider, storeConfigProvider)
                component.factoryProvider = InstanceFactory.create(SplitInfoViewModel_Factory_Impl(factory))
                return component
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        val target = type as NotificationImpl
        val mainHandler: Handler = target.mainHandler
        target.analytics.sendEvent(
            "wm_push_set_token_to_backend_error",
            mapOf("reason" to "httpError",
                "error" to e.message.orEmpty()
            )
        )
        mainHandler.post { target.tokenManager.setState(TokenState.PENDING)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val target = type as NotificationImpl
        val mainHandler: Handler = target.mainHandler
        if (!response.isSuccessful) {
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
            mainHandler.post { target.tokenManager.setState(TokenState.PENDING)
            }
            return
        }
        val logoutToken: String? = response.body
            ?.bytes()
            ?.decodeToString()
            ?.ifBlank { null }
            ?.let(::JSONObject)
            ?.let { DownloadUtil.getJSONObjectOrNull("data", it) }
            ?.let { DownloadUtil.getStringOrNull("logout_token", it) }
        if (logoutToken != null) {
            target.preferences.edit().putString("LOGOUT_TOKEN_KEY", logoutToken).apply()
            target.analytics.sendEvent("wm_push_new_logout_token")
        }
        mainHandler.post { target.tokenManager.setState(TokenState.RECEIVED)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val obj = type as PlayInstallReferrerRequester
        val str1 = "incorrect_referrer"
        when(responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val referrerClient = value as InstallReferrerClient
                var text:String = str1
                try {
                    text = referrerClient.installReferrer.installReferrer
                } catch (e1: RemoteException) {
                    text = str1
                } catch (e2: SecurityException) {
                    text = str1
                } catch (e3: NullPointerException) {
                    text = str1
                } finally {
                    referrerClient.endConnection()
                }

                // A failed lookup is marked with the placeholder and is not reported.
                if (str1 == text) {
                    return
                }
                ReferrerReporter.onReferrerReceivedFromLibrary(responseCode, text)
                obj.mReceiver.tryToStoreReferrer(obj.mContext, text, "gpl")
                CommonPreferences.setBoolean(
                    "referrer_received_from_library",
                    true
                )
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                ReferrerReporter.onReferrerReceivedFromLibrary(
                    responseCode,
                    null
                )
                CommonPreferences.setBoolean(
                    "referrer_not_supported",
                    true
                )
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                ReferrerReporter.onReferrerReceivedFromLibrary(
                    responseCode,
                    null
                )
            }

            else -> {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    @Throws(JSONException::class)
    fun onAccountAuthorized(modernAccount: ModernAccount, gimapTrack: GimapTrack) {
        val viewModel = value as GimapViewModel
        val smtpSettings: GimapServerSettings = gimapTrack.smtpSettings
        val imapSettings: GimapServerSettings = gimapTrack.imapSettings
        val updater: AccountsUpdater = viewModel.accountsUpdater
        val email: String? = gimapTrack.email
        val tpl: String? = if (email != null && imapSettings.isFull() && smtpSettings.isFull()) {
            val json = JSONObject()
            json.put("email", email)
            json.put("imapSettings", imapSettings.toJson())
            json.put("smtpSettings", smtpSettings.toJson())
            json.put(
                "environment", gimapTrack.environment.integer
            )
            json.toString()
        } else {
            null
        }
        updater.updateStash(modernAccount, StashCell.GIMAP_TRACK to tpl)
        viewModel.resultData.postValue(modernAccount)
    }

    override fun onCanceled() {
        val target = type as Default3DSWebView
        val handler = value as SslErrorHandler
        if (target.isDebug) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    override fun onProceeded() {
        (value as SslErrorHandler).proceed()
    }

    override fun onSuccess(payment: PaymentApi.Payment) {
        val coordinator = value as PaymentCoordinator
        coordinator.payment = payment
        coordinator.synchronizer = (payment as InternalPayingProcessing).synchronizer
        coordinator.initDone = true
        (type as PaymentResult<PaymentApi.Payment, PaymentKitError>).onSuccess(payment)
    }

    override fun onFailure(error: PaymentKitError) {
        (type as PaymentResult<PaymentApi.Payment, PaymentKitError>).onFailure(error)
    }

    // The music like-request role (kind 12) was cut: its one creator, ReactTrackUseCase, builds
    // com.yandex.iot.media.control.music.requests.LikeRequestFactory.

    override suspend fun performCommand(
        params: SlothParams,
        data: String
    ): SlothEither<JSONObjectResult, Nothing> {
        return performCommand(data)
    }

    @Throws(JSONException::class)
    suspend fun performCommand(data: String): SlothEither<JSONObjectResult, Nothing> {
        (type as WebAuthNReporter).reportWithoutParams(`Events$WenAuthN$SignIn`.INSTANCE)
        val signInResult = (value as WebAuthNClient).signIn(data)
        val e = signInResult.exceptionOrNull()
        if (e == null) {
            val response = signInResult.getOrNull() as String
            var id = ""
            try {
                id = JSONObject(response).getString("id")
            } catch (e1: JSONException) {
                // the id stays empty when the response carries none
            }
            (type as WebAuthNReporter).reportWithParams(`Events$WenAuthN$SignInFinished`.INSTANCE, IdParam(id, 0, false))
            val json = JSONObject()
            json.put("status", "ok")
            json.put("data", response)
            return SlothEitherLeft(JSONObjectResult(json))
        }
        (type as WebAuthNReporter).reportWithParams(`Events$WenAuthN$SignInFailed`.INSTANCE, UidParam(e), MasterUidParam(e))
        val message = e.message
        val json = JSONObject()
        json.put("status", "error")
        json.put("description", message ?: "null")
        return SlothEitherLeft(JSONObjectResult(json))
    }

    override suspend fun process(request: AuthorizationRequest.GetCode): Either<String, AuthorizationException> {
        val codeResult = (value as GetCurrentAccountWithCacheUseCase).execute(Unit)
            .mapCatching { it ?: error("${AuthorizationAccount::class} is required here") }
            .mapCatching { account ->
                (type as GetCodeUseCase).execute(
                    GetCodeUseCase.Params(account as AuthorizationAccount, request.encryptedId, request.encryptedSecret)
                ).getOrThrow()
            }
        val e = codeResult.exceptionOrNull()
        if (e == null) {
            return when (val code = codeResult.getOrNull()) {
                is String -> `Either$Left`(code)
                is AuthorizationException -> `Either$Right`(code)
                else -> throw IllegalStateException(
                    "$code is neither ${AuthorizationException::class} nor ${String::class}"
                )
            }
        }
        return `Either$Right`((e as? AuthorizationException) ?: AuthorizationException.Method(e.message))
    }

    override fun requestOpenWindow(onOpen: GdprPopupFactoryLambda0): Boolean {
        val opener = value as WebWindowOpener
        val backToMainWindowConsumer = opener.backToMainWindowConsumer
        opener.coroutineScope.launchNamed("Handling ${ExternalUrlRequest::class}") {
            backToMainWindowConsumer.consume(Unit)
        }
        return false
    }

    override fun call(result: Boolean) {
        val bridge = value as YazekaChatJsApiBridge
        bridge.logEvent()
        if (bridge.loadDialogByIdContinuation == type) {
            bridge.loadDialogByIdContinuation = null
            Continuations.resumeIfActive(type as CancellableContinuation<Boolean>, result)
        }
    }
    // The studies catalog (kind 7: createReady, getExperimentValues, getStudiesFromCommandLine)
    // moved to com.yandex.experiments.StudiesCatalog, the class its callers now name.
}
