/*
 * A single adapter class whose integer kind, fixed by the chosen constructor, decides which of its
 * many interface behaviours applies, while one untyped handler field holds the collaborator for
 * that behaviour. Every interface method casts handler to the type it expects and delegates to it.
 * Payment success and failure results are routed into SBP or card-verification view models, 3DS
 * web views are built for activities or fragments, button state is forwarded, NFC commands are
 * exchanged and backend responses are decoded. A nested main-looper handler averages frame-rate
 * samples and reports them in windows. A method called on an instance whose handler has a
 * different type fails with a ClassCastException.
 */
package com.yandex.smartcam.camera

import android.animation.AnimatorSet
import android.content.Context
import android.net.ConnectivityManager
import android.nfc.tech.IsoDep
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda7`
import coil.util.DrawableUtilsApp as DrawableUtils
import com.yandex.passport.common.Clock
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.models.UserInfoData
import com.yandex.passport.data.network.RegisterPhonishRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.payment.common.exit.ExitCallbacks
import com.yandex.payment.common.interfaces.NfcCallbacks
import com.yandex.payment.divkit.bind.DKBindCardViewModel
import com.yandex.payment.divkit.di.DivKitDeps
import com.yandex.payment.divkit.sbp.DKSbpViewModel
import com.yandex.payment.divkit.sbp.DKSbpViewModel.SbpPaymentState.BindSuccess
import com.yandex.payment.divkit.sbp.DKSbpViewModel.SbpPaymentState.Error as DKSbpError
import com.yandex.payment.divkit.verify.DKVerifyCardViewModel
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State` as State
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen.State.Error as CardScreenError
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State$SuccessBind` as SuccessBind
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Hidden` as Hidden
import com.yandex.payment.sdk.datasource.payment.NewCardPaymentMediatorLive
import com.yandex.payment.sdk.di.android.HasComponentDispatcher
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import com.yandex.payment.sdk.ui.common.WebViewFragment
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel.SbpPaymentState.Error as SbpError
import com.yandex.payment.sdk.ui.preselect.PreselectActivity
import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory
import com.yandex.payment.sdk.ui.view.Default3DSWebView
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl
import com.yandex.quark.alice.impl.ConfigLambda
import com.yandex.quark.audio.WebViewCreatedCallback
import com.yandex.quark.card.CardOriginHelpers
import com.yandex.quark.config.internal.InternalConfigProvider
import com.yandex.quark.features.Callback
import com.yandex.quark.utils.jni.ButtonClickListener
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.view.ListenableHorizontalScrollView.ScrollChangedListener
import com.yandex.xplat.common.YSDate
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.passport.data.network.core.extractResponseBodyString
import kotlinx.serialization.json.Json
import okhttp3.Response
import okhttp3.internal.concurrent.`TaskRunner$runnable$1`
import com.yandex.payment.common.exit.ExitResIdProvider
import org.chromium.base.MultiFunctionAdapter
import yads.TransceiveException

class FpsLogger : BackendResponseTransformer<RegisterPhonishRequest.RegisterPhonishResult, ResponseError.DefaultErrorResponse>, NfcCallbacks, Result, CardActionButton,
    Card3DSWebViewDelegateFactory, ExitCallbacks,
    ScrollChangedListener {

    // Selects which of the behaviours below this instance provides
    @JvmField
    val classId: Int

    /**
     * The collaborator for this instance's kind, set by the constructor or later through this
     * public field; each method casts it to its own expected type.
     */
    @JvmField
    var handler: Any? = null

    // create(overlay, ...) (kind 25) moved to com.yandex.smartcamera.homework.tracking.BlockSelectionBootstrapper$DetectionsLayerFactory.

    // Kind 20 (the speech-mode scene texture uniform) moved to
    // com.yandex.quark.speechmode.internal.animations.render.buffers.Screen$Uniforms.

    constructor(provider: InternalConfigProvider) {
        // Kind 19: handler becomes a Json instance derived from Json.Default.
        classId = 19
        handler = Json(Json.Default, ConfigLambda(18))
        // The subscription is made last, so handler is already assigned if the provider calls back
        // into this instance straight away.
        provider.subscribe("vocalizer_config", Callback(this, 1))
    }

    constructor(handler: Any?, classId: Int) {
        // Generic form: the caller picks both the kind and the collaborator.
        this.classId = classId
        this.handler = handler
    }

    constructor(logsProvider: LogsProviderImpl, histogramRecorder: HistogramRecorder) {
        classId = 0
        // Kind 0: handler is an FpsHandler, so frame-rate messages for it are processed on the
        // main thread.
        handler = FpsHandler(logsProvider, histogramRecorder)
    }

    constructor(context: Context) {
        classId = 17
        // Kind 17: the cast fails if the system returns no connectivity service.
        handler = context.getSystemService("connectivity") as ConnectivityManager
    }

    constructor(handler: AnimatorSet, set: AnimatorSet) {
        // Kind 5: only the first AnimatorSet becomes the handler.
        classId = 5
        this.handler = handler
    }

    // The byte argument only distinguishes this constructor from the (Any?, Int) one
    constructor(marker: Byte, classId: Int) {
        this.classId = classId
        // The when has no branches, so this constructor only sets the kind and handler stays null
        // until the field is assigned.
        when (classId) {
            // Kind 3 (the bank selection bridge) moved to com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor$BankSelectionBridge.
            // Kind 21 (the OkHttp client) moved to com.yandex.quasar.share.QuasarShareActivity$HttpClientHolder.
        }
    }

    override fun activityViewModel(): BaseViewModelImpl {
        // Requires handler to be a PreselectActivity and returns that activity's view model.
        return (handler as PreselectActivity).activityViewModel
    }

    // convert (kind 4, the cashback converter) moved to com.yandex.pay.data.metrica.BoltTypeHolder_Factory$CashbackConverter.

    override fun create(context: Context, callback: WebViewCreatedCallback) {
        // Kind 13 takes the event reporter from a BindCardActivity's base component, and every
        // other kind expects a WebViewFragment. The callback is invoked synchronously with a newly
        // created view.
        when (classId) {
            13 -> {
                callback.invoke(
                    Default3DSWebView(
                        context,
                        (handler as BindCardActivity).baseComponent.eventReporter()
                    )
                )
            }
            else -> {
                callback.invoke(Default3DSWebView(context, (handler as WebViewFragment).eventReporter))
            }
        }
    }

    override fun getEventReporter(): ExtendedEventReporter {
        // Requires handler to be a DKBindCardViewModel.
        return (handler as DKBindCardViewModel).eventReporter
    }

    override fun getExitResIdProvider(): ExitResIdProvider {
        // A new provider is created on every call.
        return ExitResIdProvider()
    }

    override fun onFailure(error: Any) {
        // The kind decides which view model receives the failure: 8 for DKSbpViewModel, 9 for
        // DKVerifyCardViewModel and any other kind for SbpViewModel.
        when (classId) {
            8 -> {
                val e = error as PaymentKitError
                val handler = this.handler as DKSbpViewModel
                // If the bank app is not due to be opened, the failure is dropped and the state
                // stays unchanged.
                if (handler.sbpAppOpener.shouldOpenBank) {
                    handler.setState(DKSbpError(e))
                }
            }
            9 -> {
                val e = error as PaymentKitError
                val handler = this.handler as DKVerifyCardViewModel
                // The web view is hidden before the error screen state is posted; both values
                // reach observers through LiveData's main-thread dispatch.
                handler.webViewStateInternal.postValue(Hidden)
                handler.screenStateInternal.postValue(CardScreenError(e))
                val mainLooper = Looper.getMainLooper()
                // The follow-up runnable runs on the main thread no sooner than 1500 ms later,
                // after the posted states.
                Handler(mainLooper).postDelayed(`TaskRunner$runnable$1`(handler, 18), 1500L)
            }
            else -> {
                val e = error as PaymentKitError
                val handler = this.handler as SbpViewModel
                // This branch sets a freshly built bank-not-found error rather than the received
                // one, so every failure reaching SbpViewModel looks the same.
                val notFoundError = PaymentKitError(23, 4, 0, null, null, "Bank applications not found")
                handler.setState(SbpError(notFoundError))
            }
        }
    }

    fun onScroll(scrolling: Boolean) {}

    override fun onSuccess(value: Any) {
        when (classId) {
            8 -> {
                val token = value as BoundSbpToken
                val handler = this.handler as DKSbpViewModel
                // As on failure, the result only updates state while the bank app is due to be
                // opened.
                if (handler.sbpAppOpener.shouldOpenBank) {
                    // Fails if textProvider has not been initialized yet
                    handler.textProvider
                    handler.setState(BindSuccess(token))
                }
            }
            9 -> {
                val card = value as BoundCard
                val handler = this.handler as DKVerifyCardViewModel
                // Success posts the screen state before hiding the web view, the reverse of the
                // failure path, and then schedules the same delayed runnable.
                handler.screenStateInternal.postValue(SuccessBind(card))
                handler.webViewStateInternal.postValue(Hidden)
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).postDelayed(`TaskRunner$runnable$1`(handler, 18), 1500L)
            }
            else -> {
                // Any other kind receives the list of bank apps. An empty list is turned into the
                // same bank-not-found error that onFailure uses.
                val list = value as List<*>
                val empty = list.isEmpty()
                val handler = this.handler as SbpViewModel
                if (empty) {
                    val error = PaymentKitError(23, 4, 0, null, null, "Bank applications not found")
                    handler.setState(SbpError(error))
                } else {
                    // A non-empty list resets the list state, clears the last used index and
                    // preselects the default bank before the analytics event is built.
                    handler.bankListState = 3
                    handler.lastUsedIndex = null
                    handler.selectedBankInList = handler.defaultSelectedBank()
                    val eventReporter = handler.eventReporter
                    // Only for analytics, the chosen scheme falls back to the default bank when
                    // none was picked; it can still be null.
                    var selectedBankScheme = handler.selectedBankScheme
                    if (selectedBankScheme == null) {
                        selectedBankScheme = handler.defaultSelectedBank()
                    }
                    // The bank scheme is appended to the description only when one is known.
                    val description = if (selectedBankScheme != null)
                        "\u0421\u043f\u0438\u0441\u043e\u043a \u0432\u0441\u0435\u0445 \u0431\u0430\u043d\u043a\u043e\u0432 \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d, \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0431\u0430\u043d\u043a: " +
                            selectedBankScheme
                    else
                        "\u0421\u043f\u0438\u0441\u043e\u043a \u0432\u0441\u0435\u0445 \u0431\u0430\u043d\u043a\u043e\u0432 \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d"
                    // LinkedHashMap keeps insertion order, so selected_bank, when present, comes
                    // before description in the event values.
                    val map = LinkedHashMap<String, Any>()
                    if (selectedBankScheme != null) {
                        CardOriginHelpers.putString(selectedBankScheme, map, "selected_bank")
                    }
                    val builder: ValueMapBuilder = CardOriginHelpers.putStringAndBuild(description, map, "description", map)
                    val eventIdProvider: YSDate = EventusRegistry.eventIdProvider
                    // A shared counter in the registry is advanced and stored back for each event,
                    // so events built in the same millisecond still get different ids.
                    eventIdProvider.value = CardOriginHelpers.add(1, eventIdProvider.value)
                    // The id is the current time plus the counter. For example, time 1_000_000 ms
                    // with counter 7 gives eventus_id 1_000_007.
                    builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                    builder.setEventName("sbp_other_bank_list-shown")
                    val event = EventusEvent("sbp_other_bank_list-shown", builder)
                    (eventReporter as Analytics).reportEvent(event)
                    // The list is passed on only after the event is reported, with false as the
                    // flag.
                    handler.setBankAppsStateOrStartPayIfNeeded(list, false)
                }
            }
        }
    }

    // Kind 23 (the mode's capture-button controller: pulse, returnToDefaultState, setClickable, setContentDescription,
    // setLoadingVisible, setVisible) moved to com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler\$ModeCaptureButtonController.

    override fun requireComponent(fragment: Fragment, componentClass: Class<*>): Any {
        // Returns the DivKitDeps component from the fragment's dispatcher, whatever componentClass
        // asks for.
        return (DrawableUtils.find(fragment) as HasComponentDispatcher).componentDispatcher()
            .requireComponent(DivKitDeps::class.java)
    }

    /**
     * Both button methods require handler to be a NewCardPaymentMediatorLive and store the value
     * on it.
     */
    override fun setOnClick(buttonClickListener: ButtonClickListener) {
        (handler as NewCardPaymentMediatorLive).buttonClickListener = buttonClickListener
    }

    override fun setState(state: State) {
        (handler as NewCardPaymentMediatorLive).buttonState.value = state
    }

    @Throws(TransceiveException::class)
    fun transceive(command: ByteArray): ByteArray {
        val response: ByteArray
        try {
            // The cast is inside the try, so a wrong handler type is also rethrown as a
            // TransceiveException. Only the message is kept, not the original exception.
            response = (handler as IsoDep).transceive(command)
        } catch (e: Exception) {
            throw TransceiveException(e.message)
        }
        if (response.size > 2) {
            val data = ByteArray(response.size - 2)
            val length = response.size - 2
            for (index in 0 until length) {
                data[index] = 0
            }
            System.arraycopy(response, 0, data, 0, response.size - 2)
        }
        return response
    }

    override fun transformResponse(response: Response): BackendResult<RegisterPhonishRequest.RegisterPhonishResult, ResponseError.DefaultErrorResponse> {
        // The body is read once and used both for decoding and for building UserInfoData.
        val body = extractResponseBodyString(response)
        val result = jsonFormat.decodeFromString(
            BackendResult.serializer(
                RegisterPhonishRequest.Result.serializer(),
                ResponseError.DefaultErrorResponse.serializer()
            ),
            body
        )
        return when (result) {
            is BackendResult.Ok -> {
                // The Ok case is rebuilt with UserInfoData made from the clock's common time, the
                // raw body and the ETag header, which OkHttp gives as null when the header is
                // absent. The clock is handler, cast to Clock.
                val phonishResult = result.response
                val status = phonishResult.status
                val masterToken = phonishResult.masterToken
                val clientToken = phonishResult.clientToken
                val eTag = response.header("ETag")
                val currentCommonTime = (handler as Clock).currentCommonTime
                val data = UserInfoData.from(currentCommonTime, body, eTag)
                val registerResult = RegisterPhonishRequest.RegisterPhonishResult(status, masterToken, clientToken, data)
                BackendResult.Ok(registerResult)
            }
            is BackendResult.Error -> {
                // The error response is rewrapped unchanged.
                val errorResponse = result.errorResponse
                BackendResult.Error(errorResponse)
            }
        }
    }

    /**
     * Keeps a running mean of frame-rate samples and reports it once per measurement window, on
     * the main looper.
     */
    class FpsHandler(
        val logsProvider: LogsProviderImpl,
        val histogramRecorder: HistogramRecorder
    ) : Handler(Looper.getMainLooper()) {

        /**
         * Integer running mean of the samples in the current window.
         */
        var fps = 0
        /**
         * The number of samples in the current window; 0 means the next sample starts a new
         * window.
         */
        var counts = 0
        /**
         * The timestamp of the window's first sample.
         */
        var firstCountedTime = 0L
        /**
         * True until the first sample has been reported.
         */
        var isFirstFps = true

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_FPS -> {
                    val currentFps = msg.arg1
                    // The timestamp must be a boxed Long in msg.obj, or the cast fails.
                    val timestamp = msg.obj as Long

                    histogramRecorder.recordCustomCountHistogram(currentFps)

                    if (counts == 0) {
                        fps = currentFps
                        firstCountedTime = timestamp
                    } else {
                        // An incremental integer mean that truncates. For example, a mean of 30
                        // over 2 samples plus a new sample of 24 gives (60 + 24) / 3 = 28.
                        fps = (fps * counts + currentFps) / (counts + 1)
                    }

                    counts++

                    when {
                        // The first sample ever is reported at once, as a single-sample window.
                        isFirstFps -> {
                            logFps()
                            isFirstFps = false
                        }
                        // After that, a report is made once the window reaches
                        // FPS_MEASUREMENT_PERIOD in timestamp units. A window whose first
                        // timestamp is 0 never triggers this branch and waits for MESSAGE_LOG_FPS.
                        counts > 0 && firstCountedTime > 0 && (timestamp - firstCountedTime >= FPS_MEASUREMENT_PERIOD) -> {
                            logFps()
                        }
                    }
                }
                MESSAGE_LOG_FPS -> {
                    // An explicit flush reports only when samples are pending, so empty windows
                    // are not logged.
                    if (counts != 0) {
                        logFps()
                    }
                }
            }
        }

        fun logFps() {
            // The mean is copied before it is reset, so the reported value is the window's mean
            // and not 0.
            val fps = this.fps
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_FPS", `SandboxedPdfDocument$$ExternalSyntheticLambda7`(fps, 11))
            this.fps = 0
            counts = 0
            firstCountedTime = 0L
        }

        companion object {
            private const val MESSAGE_FPS = 1
            private const val MESSAGE_LOG_FPS = 2
            /**
             * A Long constant, compared with differences between the timestamps sent in msg.obj.
             */
            private const val FPS_MEASUREMENT_PERIOD = 4000000000
        }
    }
}
