/*
 * Serves as one adapter for many unrelated callback and factory interfaces, where the integer
 * classId set by the constructor decides which role an instance plays. Each constructor stores
 * that role's collaborators in the two untyped fields, popupsShownState and resets, and the
 * matching override later casts them back to the types it expects. Only onFailure(PaymentKitError)
 * and onSuccess branch on classId; every other method assumes the instance came from the
 * constructor for its role and fails with ClassCastException otherwise. The continuation-based
 * roles carry results from OkHttp callbacks, payment callbacks and error handlers back into
 * suspended coroutines through resumeWith.
 */
package com.yandex.onboarding

import com.evraro.cookies.concept.`Either$Left`
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.room.util.performSuspending
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.galraro.time.create
import com.google.crypto.tink.shaded.protobuf.Utf8.SafeProcessor
import com.evraro.cookies.concept.Either
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.div.DivContainerBlock.Frame
import com.yandex.div.state.DivStateCache
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.ImageSearchOkHttpClientFactory
import com.yandex.iot.qr.core.toEntity
import com.yandex.iot.qr.core.toModel
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.iot.web.domain.WebWindowOpener
import com.yandex.lib.the.feed.extension.blur.AbstractBlurRenderer
import com.yandex.lib.the.feed.extension.blur.BlurRendererFactory
import com.yandex.lib.the.feed.extension.blur.BlurRendererRenderScript
import com.yandex.messenger.websdk.api.MessengerParams
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl
import com.yandex.messenger.websdk.internal.web.JsExecutorFacade
import com.yandex.messenger.websdk.internal.webview.MessengerWebView
import com.yandex.music.view.MusicBarSwitch
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEvent
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender
import com.yandex.passport.internal.usecase.ui.ChangePasswordUseCase
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.`SplitInfoComponent$Factory` as SplitInfoComponentFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SessionComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplitInfoComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$SelectMethods`
import com.yandex.payment.sdk.core.data.CardBindingVerification
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.ui.payment.select.SelectViewModel
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.sync.internal.storage.NoteDao_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteDatabase
import com.yandex.quark.notes.sync.internal.storage.NoteDatabase_Impl
import com.yandex.quasar.net.data.LastErrorResponse
import com.yandex.report.AbstractReporter
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.view.ZoomingFrameLayout
import com.yandex.smartcam.zoom.ZoomControllerImpl
import com.yandex.smartcamera.docscanner.RootViewBottomSpaceProvider
import com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackForm
import com.yandex.smartcamera.multiplatform.feedback.repository.FormSendData
import com.yandex.smartcamera.multiplatform.networking.client.FormRequestBody
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrl
import dagger.internal.InstanceFactory
import flex.parser.JsonParser
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import ru.rustore.sdk.appupdate.K
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.widgets.promo.WidgetPromoPersistence
import yads.yj3

class PopupReset : DivStateCache,
    WebWindowOpener.WindowOpenStrategy, BlurRendererFactory, JsExecutorFacade, JsExternalCommandPerformer<Unit>,
    SplitInfoComponentFactory, Result<Any, PaymentKitError>, Callback, RootViewBottomSpaceProvider {

    // Selects which of the shared callbacks this instance carries out.
    @JvmField
    val classId: Int

    /**
     * First collaborator slot; depending on classId it holds a Context, a synchronized map, a
     * continuation wrapper, a SelectViewModel, a KtorClient, a URL string or similar, so its type
     * is known only from the constructor that set it.
     */
    @JvmField
    var popupsShownState: Any? = null

    /**
     * Second collaborator slot, such as a Handler, a note DAO, a continuation wrapper, a mapping
     * function or a wrapped Result callback; it stays null when a constructor does not assign it.
     */
    @JvmField
    var resets: Any? = null

    /**
     * Turns an OkHttp transport failure into a failed resumption of the continuation held in
     * resets, so the suspended caller sees the IOException thrown.
     */
    override fun onFailure(call: Call, tr: IOException) {
        val resets = this.resets as SafeCancellableContinuationWrapper<Any?>
        if (KLog.delegate.isEnabled()) KLog.print(5, null, "Failure on request execution.", tr)
        resets.resumeWith(kotlin.Result.failure(tr))
    }

    /**
     * Requires the Context in popupsShownState and the AbstractReporter in resets, for example as
     * set by the three-argument constructor.
     */
    override fun create(): AbstractBlurRenderer {
        return BlurRendererRenderScript(popupsShownState as Context, resets as AbstractReporter)
    }

    /**
     * Sets only the first slot, so resets stays null; getBottomSpace relies on that null to fall
     * back to popupsShownState.
     */
    constructor(value: Any?, id: Int) {
        this.classId = id
        this.popupsShownState = value
    }

    /**
     * With id 4 the slots get a plain lock-style object and a LinkedHashSet with initial capacity
     * 1000; every other id gets two synchronized insertion-ordered maps backing the DivStateCache
     * methods, so concurrent get and put calls do not corrupt them.
     */
    constructor(id: Int) {
        this.classId = id
        when (id) {
            4 -> {
                popupsShownState = Any()
                resets = LinkedHashSet<Any?>(1000)
            }
            else -> {
                popupsShownState = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                resets = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Generic form with no role-specific setup; create_2 uses it to build a classId 16 instance
     * from two providers.
     */
    constructor(id: Int, primary: Any?, secondary: Any?) {
        this.classId = id
        this.popupsShownState = primary
        this.resets = secondary
    }

    /**
     * Besides storing the zoom controller and logs provider, it installs on the layout a scale
     * listener built from a fresh FloatRef and this instance, so scale events reach this object.
     */
    constructor(layout: ZoomingFrameLayout, popupsShownState: ZoomControllerImpl, resets: LogsProviderImpl) {
        this.classId = 27
        this.popupsShownState = popupsShownState
        this.resets = resets
        val ref = Ref.FloatRef()
        layout.scaleListener = JsonParser(ref, this)
    }

    /**
     * The cast to List throws ClassCastException during construction if nucErrorHandler holds
     * anything else.
     */
    constructor(popupsShownState: DefaultPopupsShownState, impl: NucErrorHandlerImpl) {
        this.classId = 0
        this.popupsShownState = popupsShownState
        this.resets = impl.nucErrorHandler as List<*>
    }

    /**
     * The Handler is bound to the main looper so execute can post JavaScript to the WebView on the
     * UI thread; impl and params are not kept.
     */
    constructor(popupsShownState: MessengerWebView, impl: AuthenticationImpl, params: MessengerParams) {
        this.classId = 11
        this.popupsShownState = popupsShownState
        this.resets = Handler(Looper.getMainLooper())
    }

    constructor(resets: () -> Unit) {
        this.classId = 22
        this.resets = resets
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor throws
     * when called on a thread without one.
     */
    constructor(popupsShownState: yj3) {
        this.classId = 5
        this.resets = Handler()
        this.popupsShownState = popupsShownState
    }

    /**
     * The client is created at once through factory.create(), so each instance built here owns its
     * own client alongside the intent parameters.
     */
    constructor(resets: ImageSearchIntentParameters, factory: ImageSearchOkHttpClientFactory) {
        this.classId = 6
        this.popupsShownState = factory.create()
        this.resets = resets
    }

    /**
     * For classId 7, onSuccess passes each item through action before resuming this continuation.
     */
    constructor(popupsShownState: SafeCancellableContinuationWrapper<*>, action: (Any?) -> Any?) {
        this.classId = 7
        this.popupsShownState = popupsShownState
        this.resets = action
    }

    /**
     * requestOpenWindow later hands this string to the opener's external URL handler.
     */
    constructor(resets: WebWindowOpener, popupsShownState: String) {
        this.classId = 9
        this.resets = resets
        this.popupsShownState = popupsShownState
    }

    /**
     * impl is accepted but not stored; create_2 needs only the SDK component and the activity
     * component.
     */
    constructor(
        popupsShownState: `DaggerSdkComponent$SdkComponentImpl`,
        impl: `DaggerSdkComponent$SessionComponentImpl`,
        resets: `DaggerSdkComponent$YPayActivityComponentImplImpl`
    ) {
        this.classId = 17
        this.popupsShownState = popupsShownState
        this.resets = resets
    }

    /**
     * The Unit data argument carries nothing, so the call goes straight to the one-argument
     * overload.
     */
    override suspend fun performCommand(params: SlothParams, data: Unit): Either<NoResult, Nothing> {
        return performCommand(params)
    }

    /**
     * With id 26 it keeps the Context and builds a relative path made of the pictures directory
     * name and a timestamped "smart-camera_" name; any other id opens the note database and keeps
     * its DAO for add and getAll.
     */
    constructor(context: Context, id: Int) {
        this.classId = id

        when (id) {
            26 -> {
                this.popupsShownState = context
                // The pattern does not zero-pad, so single-digit day, month, hour, minute and
                // second fields stay one digit; the timestamp is taken once here and shared by
                // every later use of this instance.
                val format: DateFormat = SimpleDateFormat("d-M-y_H.m.s", Locale.US)
                resets =
                    Environment.DIRECTORY_PICTURES + File.separator + "smart-camera_" + format.format(Date())
            }
            else -> {
                val db: NoteDatabase = create(context)
                popupsShownState = db
                resets = db.notesDao()
            }
        }
    }

    /**
     * Converts the note to its entity and inserts it through the DAO inside performSuspending on
     * the DAO's database; runCatching maps any exception, including a failed cast of resets, to
     * false.
     */
    suspend fun add(note: Note): Boolean {
        return runCatching {
            val resets = this.resets as NoteDao_Impl
            val entity = note.toEntity()
            performSuspending(resets.__db as NoteDatabase_Impl, false, true) { connection ->
                resets.insert(connection, entity)
            }
            Unit
        }.isSuccess
    }

    /**
     * Needs the classId 17 constructor; the router provider and store config provider are wrapped
     * in a new classId 16 instance, which becomes the dependency of the SplitInfoViewModel factory
     * installed on the new component.
     */
    override fun create_2(): Any {
        val popupsShownState = this.popupsShownState as `DaggerSdkComponent$SdkComponentImpl`
        val resets = this.resets as `DaggerSdkComponent$YPayActivityComponentImplImpl`
        val impl = `DaggerSdkComponent$SplitInfoComponentImpl`(0)
        val provideFullscreenRouterProvider = resets.provideFullscreenRouterProvider
        val getStoreConfigProvider =
            popupsShownState.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
        val reset = PopupReset(16, provideFullscreenRouterProvider, getStoreConfigProvider)
        impl.factoryProvider = InstanceFactory.create(SplitInfoViewModel_Factory_Impl(reset))
        return impl
    }

    // The music unlike-request role (classId 8, createRequest) was cut: its one creator,
    // UnreactTrackUseCase, builds com.yandex.iot.media.control.music.requests.UnlikeRequestFactory.

    // The filter's "or" node (classId 3, evaluate) moved to com.yandex.experiments.filter.grammar.Or.

    override fun execute(value: String) {
        (resets as Handler).post {
            (popupsShownState as MessengerWebView).evaluateJavascript(value, null)
        }
    }

    /**
     * Reads every row through the DAO and maps each entity to a Note; unlike add, exceptions
     * propagate to the caller.
     */
    suspend fun getAll(): List<Note> {
        val resets = this.resets as NoteDao_Impl
        val entities = performSuspending(resets.__db as NoteDatabase_Impl, true, false) { connection ->
            resets.selectAll(connection)
        }
        return entities.map { it.toModel() }
    }

    /**
     * Prefers the camera facade's controlsHeight and asks the WidgetPromoPersistence in
     * popupsShownState only when resets is null.
     */
    override fun getBottomSpace(): Int {
        val resets = this.resets as CameraUiFacadeImplV2?
        if (resets != null) {
            return resets.controlsHeight
        }
        return (popupsShownState as WidgetPromoPersistence).getBottomSpace()
    }

    /**
     * Returns null when no root state was stored for the key.
     */
    override fun getRootState(value: String?): String? {
        return (resets as Map<String?, String?>)[value]
    }

    /**
     * The lookup key is the pair of both strings, so only the exact key and newValue pair given to
     * putState finds a stored value.
     */
    override fun getState(key: String?, newValue: String?): String? {
        return (popupsShownState as Map<Pair<String?, String?>, String?>)[Pair(key, newValue)]
    }

    /**
     * Resumes only while the continuation is active, so an error that arrives after cancellation
     * or completion is dropped.
     */
    fun onError(e: Exception) {
        val popupsShownState = this.popupsShownState as SafeCancellableContinuationWrapper<Any?>
        val result = kotlin.Result.failure<Any?>(e)
        if (popupsShownState.isActive) {
            popupsShownState.resumeWith(result)
        }
    }

    /**
     * classId 20 forwards the error to the wrapped Result callback; other roles recover by showing
     * the select screen with the local list held in resets.
     */
    override fun onFailure(error: PaymentKitError) {
        when (classId) {
            20 -> (resets as Result<Any, PaymentKitError>).onFailure(error)
            else -> (popupsShownState as SelectViewModel).showSelectScreenWithLocalData(resets as List<Nothing>)
        }
    }

    /**
     * Reports results to the continuation held in resets; a non-2xx response is logged and sent as
     * a failure, after which the body is still parsed.
     */
    override fun onResponse(call: Call, response: Response) {
        val resets = this.resets as SafeCancellableContinuationWrapper<Any?>
        if (!response.isSuccessful) {
            // For example, a 404 with message Not Found produces "Unsuccessful request: 404 Not
            // Found".
            val tr = IOException("Unsuccessful request: " + response.code + " " + response.message)
            if (KLog.delegate.isEnabled()) KLog.print(5, null, "", tr)
            resets.resumeWith(kotlin.Result.failure(tr))
        }
        // The body string is decoded into LastErrorResponse; malformed JSON raises
        // SerializationException, while a decoded value that is not a valid instance raises
        // IllegalArgumentException, and both resume the caller with a failure.
        try {
            val json = Json.Default
            val lastErrorResponse = response.body.string()
            val content = json.decodeFromString(LastErrorResponse.serializer(), lastErrorResponse)
            if (KLog.delegate.isEnabled()) KLog.print(2, null, "Response: $content")
            resets.resumeWith(kotlin.Result.success(content))
        } catch (tr: SerializationException) {
            if (KLog.delegate.isEnabled()) KLog.print(5, null, "Failure on parsing the response.", tr)
            resets.resumeWith(kotlin.Result.failure(tr))
        } catch (tr: IllegalArgumentException) {
            if (KLog.delegate.isEnabled()) KLog.print(5, null, "Failure on validating the output.", tr)
            resets.resumeWith(kotlin.Result.failure(tr))
        }
    }

    /**
     * Dispatches on classId: 7 maps and resumes a continuation, 20 routes card-binding outcomes,
     * and any other id refreshes the payment method selection screen.
     */
    override fun onSuccess(item: Any) {
        when (classId) {
            7 -> {
                val popupsShownState = this.popupsShownState as SafeCancellableContinuationWrapper<Any?>
                // The mapping function's output is wrapped by SafeProcessor.asSuccessResult before
                // it becomes the success value.
                val value = SafeProcessor.asSuccessResult((resets as (Any?) -> Any?).invoke(item))
                val result = kotlin.Result.success(value)
                if (popupsShownState.isActive) {
                    popupsShownState.resumeWith(result)
                }
            }
            20 -> {
                val bindingResult = item as CardBindingVerification
                val callbacks = popupsShownState as PaymentCallbacks
                // A 3DS challenge opens the parsed URL together with its trusted URLs, HIDE_3DS
                // closes it, and NONE hands the bound card to the wrapped Result callback.
                when (bindingResult) {
                    is CardBindingVerification.CHALLENGE_3DS -> callbacks.show3ds(
                        Uri.parse(bindingResult.url),
                        bindingResult.trustedUrls
                    )
                    CardBindingVerification.HIDE_3DS -> callbacks.hide3ds()
                    is CardBindingVerification.NONE -> (resets as Result<Any, PaymentKitError>)
                        .onSuccess(bindingResult.boundCard)
                }
            }
            else -> {
                val list = item as List<Nothing>
                val popupsShownState = this.popupsShownState as SelectViewModel
                // Keeping the mediator's current selectedIndex stops the new method list from
                // resetting the user's choice; validateScreen then re-checks the screen against
                // the new state.
                val selectedIndex = popupsShownState.mediator.selectedIndex
                popupsShownState.screenStateLiveData.value = `SelectScreenState$SelectMethods`(list, selectedIndex)
                popupsShownState.validateScreen()
            }
        }
    }

    /**
     * Only the WebUrlPush variant runs the change-password use case for that variant's uid and
     * emits BeginChangePassword with its result; every variant returns Left(NoResult).
     */
    suspend fun performCommand(params: SlothParams): Either<NoResult, Nothing> {
        val variant = params.variant
        if (variant is SlothVariant.WebUrlPush) {
            val result = (resets as ChangePasswordUseCase)
                .execute(ChangePasswordUseCase.Params(variant.uid))
            (popupsShownState as WebCardEventSender).events.emit(WebCardEvent.BeginChangePassword(result))
        }
        return `Either$Left`(NoResult)
    }

    /**
     * The base URL is the style of the Frame built by request(), so this depends on the same
     * dispatcher and environment fields.
     */
    fun post(function: (com.yandex.passport.common.network.PostRequestBuilder) -> Unit): Request {
        val style = request().style as String
        val builder = com.yandex.passport.common.network.PostRequestBuilder(style)
        function.invoke(builder)
        return builder.build()
    }

    /**
     * Stores into the map read by getRootState; a repeated key replaces its earlier value.
     */
    override fun putRootState(value: String?, exported: String?) {
        (resets as MutableMap<String?, String?>).put(
            value,
            exported
        )
    }

    /**
     * The pair of key and value forms the map key, matching the pair getState builds for lookups.
     */
    override fun putState(key: String?, value: String?, parcelable: String?) {
        (popupsShownState as MutableMap<Pair<String?, String?>, String?>)
            .put(
                Pair(
                    key,
                    value
                ),
                parcelable
            )
    }

    /**
     * Resolves the backend URL for the stored environment through the dispatcher and wraps it in a
     * Frame whose style post reads back.
     */
    fun request(): Frame {
        val resets = this.resets as BaseUrlDispatcher
        val environment = popupsShownState as com.yandex.passport.common.core.Environment
        val url = (resets as BaseUrlDispatcherImpl).backendUrl(environment, 0L)
        return Frame(url)
    }

    /**
     * Forwards the stored URL to the external handler and returns false; onOpened is not called
     * here.
     */
    override fun requestOpenWindow(onOpened: GdprPopupFactoryLambda0): Boolean {
        (resets as WebWindowOpener).externalUrlHandler.handleUrl(popupsShownState as String)
        return false
    }

    /**
     * Reads its inputs from fields of the MusicBarSwitch held in resets: controllers supplies the
     * form, currentController the cookie, listener the user agent, and supportedControllers a
     * value whose a and b fields give app and user info.
     */
    suspend fun sendFeedbackForm(formData: FormSendData): kotlin.Result<Unit> {
        val controllers = resets as MusicBarSwitch

        val params = LinkedHashMap<String, String>()
        val url = ArrayList<String>()
        val headers = LinkedHashMap<String, String>()

        // The path segments are the form id followed by "form/".
        url.addAll(arrayOf((controllers.controllers as FeedbackForm).id, "form/").toList())
        val cookies = (controllers.currentController as () -> String?).invoke()
        // The Cookie header is added only when the supplier returns a value, and User-Agent below
        // follows the same rule.
        if (cookies != null) {
            headers.put("Cookie", cookies)
        }
        val userAgent = (controllers.listener as () -> String?).invoke()
        if (userAgent != null) {
            headers.put("User-Agent", userAgent)
        }
        val providers = (controllers.supportedControllers as () -> K).invoke()
        // With a results URL the field becomes "URL: " plus that URL and a newline; without one it
        // is empty.
        val urlText = formData.resultsUrl?.let { "URL: $it\n" } ?: ""
        val appInfo = providers.a as ApplicationInfoProviderImpl
        // A null uuid is sent as an empty string in the form body.
        val uuid = (providers.b as UserInfoProviderImpl).uuid

        val body = FormRequestBody(
            mapOf(
                "answer_long_text_51843485" to formData.feedbackText,
                "answer_non_profile_email_51843484" to formData.feedbackEmail,
                "app_name" to appInfo._appId,
                "app_version" to appInfo._appVersionName,
                "app_build_number" to appInfo._appVersionCode,
                "device_manufacturer" to Build.MANUFACTURER,
                "device_model" to Build.MODEL,
                "device_os" to Build.VERSION.RELEASE,
                "uuid" to (uuid ?: ""),
                "other" to urlText
            )
        )

        // The query map stays empty; the body is sent form-urlencoded, with its Kotlin type passed
        // so the client can serialize it.
        val request = KmpRequest(
            KmpUrl("https://forms.example/v1/surveys", params, url),
            2,
            headers,
            body,
            typeOf<FormRequestBody>(),
            "application/x-www-form-urlencoded"
        )
        // The request is executed by the KtorClient held in popupsShownState.
        val result = (popupsShownState as KtorClient).request(request)
        // Success is reduced to Unit; a failure keeps its exception, or an "Unknown error"
        // exception when none is present.
        if (result.isSuccess) {
            return kotlin.Result.success(Unit)
        }
        return kotlin.Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
    }
}
