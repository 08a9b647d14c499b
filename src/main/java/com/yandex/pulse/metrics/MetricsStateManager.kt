/*
 * Implements several unrelated callback interfaces in one class: the integer classId picks which
 * behaviour a call takes, and the untyped metricsState field holds the object that behaviour acts
 * on. The constructors set both fields. Most methods cast metricsState to the type they expect, so
 * calling a method that doesn't match the constructed object throws ClassCastException. The
 * behaviours cover payment result and 3DS challenge callbacks, building EMV terminal values,
 * handling search responses for uploaded images, analytics event reporting, and click and anchor
 * handlers. Some methods branch on classId, while others ignore it and rely on metricsState alone.
 */
package com.yandex.pulse.metrics

import android.content.Context
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import coil.util.DrawableUtilsApp as DrawableUtils
import coil.util._Lifecycles
import com.google.zxing.client.result.AddressBookParsedResult
import com.yandex.browser.books.data.BooksRepositoryBooksLibrary2
import com.yandex.divpro.DivPro
import com.yandex.smartcamera.search.`SearchCameraModeFacade$DetectionLoader`
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.methods.MethodRef
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.CurrencyEnum
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.EmvTags
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.TagAndLength
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.ArrayUtils
import com.yandex.payment.common.license.LicenseCallbacks
import com.yandex.payment.divkit.di.DivKitDeps
import com.yandex.payment.divkit.verify.DKVerifyCardViewModel
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.PassportUtilsLambda1
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.core.utils.YBUtils
import com.yandex.payment.sdk.databinding.PaymentsdkActivityBindBinding
import com.yandex.payment.sdk.datasource.bind.CardInputMediator
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State$SuccessPay` as SuccessPay
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Hidden` as Hidden
import com.yandex.payment.sdk.datasource.payment.NewCardPaymentMediatorLive
import com.yandex.payment.sdk.di.android.HasComponentDispatcher
import com.yandex.payment.sdk.ui.bind.AdditionalVerifyCardActivity
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel.SbpPaymentState.BindSuccess
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel.SbpPaymentState.Error
import com.yandex.payment.sdk.ui.preselect.PreselectActivity
import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory
import com.yandex.payment.sdk.ui.view.Default3DSWebView
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl
import com.yandex.qrscanner.model.`QrDataModel$Location` as Location
import com.yandex.quark.alice.impl.AliceImplLambda1
import com.yandex.quark.audio.RecordingRunnableLambda0
import com.yandex.quark.utils.jni.IoCleanerLambda0
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.screen.thermal.`QThermalStatusObserver$Listener`
import com.yandex.smartcam.screen.thermal.ThermalStatusLogger
import com.yandex.smartcam.tracking.AnchorListener
import com.yandex.smartcamera.divpro.wrapper.DivProHelper
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.detection.DetectionResultLoader.Request
import com.yandex.smartcamera.search.detection.DetectionResultLoader.State.Error as LoaderError
import com.yandex.smartcamera.search.detection.DetectionResultLoader.State.Uploaded
import com.yandex.smartcamera.search.detection.DetectionResultLoader.State.Uploading
import com.yandex.smartcamera.search.view.DetectionResultViewControllerImpl
import com.yandex.smartcamera.search.view.balloon.`BalloonViewHolder$ClickListener` as ClickListener
import com.yandex.smartcamera.search.view.layers.SearchBalloonLayer
import com.yandex.smartcamera.textcore.TextCoreModeFacade
import com.yandex.xplat.common.DefaultNetworkLambda0
import com.yandex.xplat.payment.sdk.Challenge3ds
import com.yandex.xplat.payment.sdk.MobileChallengeCallback
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge
import com.yandex.xplat.xflags.FlagsLogger
import flex.network.cache.model.Headers
import io.appmetrica.analytics.IReporterYandex
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKtMergeFlatMapConcatMap1
import kotlinx.coroutines.flow.FlowKtZipCombineUnsafeFlow1
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okio.Path

class MetricsStateManager : MobileChallengeCallback, Result<Any, PaymentKitError>, LicenseCallbacks, Card3DSWebViewDelegateFactory, Location, ClickListener, AnchorListener {
    // Selects which of the shared behaviours this instance provides.
    @JvmField
    val classId: Int

    /**
     * Typed Any? so one field can hold a MetricsState, a SecureRandom, a view model, an activity
     * and more; each method casts it on use, and the classId 24 constructor leaves it null.
     */
    @JvmField
    var metricsState: Any? = null

    /**
     * Ensures a client id exists: a random UUID is written and notifyStateUpdated is called only
     * when none is stored, so an existing id is never replaced and no update is signalled
     * needlessly.
     */
    constructor(metricsState: MetricsState) {
        classId = 0
        this.metricsState = metricsState
        val state = metricsState.state
        if (!state.hasClientId()) {
            state.setClientId(UUID.randomUUID().toString())
            metricsState.notifyStateUpdated()
        }
    }

    /**
     * Accepts any target with a caller-chosen classId without checking that they agree; a mismatch
     * only surfaces later as a failed cast in the method that uses it.
     */
    constructor(metricsState: Any?, classId: Int) {
        this.classId = classId
        this.metricsState = metricsState
    }

    /**
     * Fixes classId at 21 and wraps the logger in a QThermalStatusObserver.Listener as the stored
     * target.
     */
    constructor(logger: ThermalStatusLogger) {
        classId = 21
        metricsState = `QThermalStatusObserver$Listener`(logger)
    }

    /**
     * Supplies a default target per id: 15 gets an empty SimpleArrayMap, 17 a Json built on
     * Json.Default, 19 a MutableStateFlow starting at true, and 24 stays null; every other id gets
     * the SecureRandom that constructValue needs for UNPREDICTABLE_NUMBER.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            15 -> metricsState = SimpleArrayMap<Any, Any>(0)
            17 -> metricsState = Json(Json.Default, AliceImplLambda1(13))
            19 -> metricsState = MutableStateFlow(true)
            24 -> {}
            else -> metricsState = SecureRandom()
        }
    }

    override val description: String
        get() =
            ""

    /**
     * Reads index 1 of geo while latitude reads index 0, so the stored AddressBookParsedResult
     * needs at least two geo entries.
     */
    override val longitude: Double
        get() =
            (metricsState as AddressBookParsedResult).geo[1].toDouble()

    override val query: String?
        get() =
            null

    override val latitude: Double
        get() =
            (metricsState as AddressBookParsedResult).geo[0].toDouble()

    override val licenseResIdProvider: Path.Companion
        get() =
            Path.Companion(5)

    /**
     * For classId 9 the mediator hides the 3DS web view and moves the card screen to SuccessPay;
     * either view is skipped when null. Any other id treats the target as an SbpViewModel and
     * requires value to be a BoundSbpToken.
     */
    override fun onSuccess(value: Any) {
        when (classId) {
            9 -> {
                val mediator: CardInputMediator = metricsState as NewCardPaymentMediatorLive
                mediator.web3dsView?.setState(Hidden.INSTANCE)
                mediator.screen?.setState(SuccessPay())
            }
            else -> (metricsState as SbpViewModel).setState(BindSuccess(value as BoundSbpToken))
        }
    }

    /**
     * Mirrors onSuccess: id 9 delegates the failure to the mediator, and every other id wraps it
     * in an SBP Error state.
     */
    override fun onFailure(error: PaymentKitError) {
        when (classId) {
            9 -> (metricsState as NewCardPaymentMediatorLive).setFailureState(error)
            else -> (metricsState as SbpViewModel).setState(Error(error))
        }
    }

    /**
     * Id 7 uses postValue, so Hidden is delivered through LiveData even when called off the main
     * thread; id 8 and all others hand their work to different onMain helpers with lambdas bound
     * to this instance.
     */
    override fun hideChallenge(reason: String?) {
        when (classId) {
            7 -> (metricsState as DKVerifyCardViewModel).webViewStateInternal.postValue(Hidden.INSTANCE)
            8 -> _Lifecycles.onMain(IoCleanerLambda0(this, 15))
            else -> _Lifecycles.onMain(PassportUtilsLambda1(24, reason, this))
        }
    }

    /**
     * For id 7 only a Challenge3ds is forwarded, as its redirect URL; other challenge types, or a
     * null webChallengeCallback, are silently ignored.
     */
    override fun showChallenge(challenge: MobilePaymentChallenge) {
        when (classId) {
            7 -> {
                val challenge3ds = challenge as? Challenge3ds
                if (challenge3ds != null) {
                    (metricsState as DKVerifyCardViewModel).webChallengeCallback?.invoke(challenge3ds.redirectUrl)
                }
            }
            8 -> _Lifecycles.onMain(PassportUtilsLambda1(18, this, challenge))
            else -> _Lifecycles.onMain(PassportUtilsLambda1(25, challenge, this))
        }
    }

    /**
     * Hands the new web view to the callback instead of returning it; the event reporter comes
     * from the PreselectActivity's base component.
     */
    override fun create(context: Context, callback: RecordingRunnableLambda0) {
        callback.invoke(Default3DSWebView(context, (metricsState as PreselectActivity).baseComponent.eventReporter()))
    }

    /**
     * 8 is View.GONE, so the bind button is removed from layout rather than merely made invisible.
     */
    override fun setButtonVisibility() {
        ((metricsState as AdditionalVerifyCardActivity).binding as PaymentsdkActivityBindBinding).bindButton.setVisibility(8)
    }

    override fun setFooterVisibility(visible: Boolean) {
    }

    override fun activityViewModel(): BaseViewModelImpl =
        (metricsState as AdditionalVerifyCardActivity).activityViewModel

    /**
     * Walks from the fragment to its HasComponentDispatcher and always requests the DivKitDeps
     * component.
     */
    override fun requireComponent(fragment: Fragment, componentClass: Class<*>): Any =
        (DrawableUtils.find(fragment) as HasComponentDispatcher).componentDispatcher().requireComponent(DivKitDeps::class.java)

    /**
     * Returns exactly tagAndLength.length bytes: known tags get a fixed or computed source that is
     * copied in, and unknown tags come back all zero. For example, TERMINAL_COUNTRY_CODE with
     * length 2 left-pads "250" to "0250" before ArrayUtils.fromString converts it.
     */
    fun constructValue(tagAndLength: TagAndLength): ByteArray {
        val length = tagAndLength.length
        val value = ByteArray(length)
        val tag = tagAndLength.tag
        val source: ByteArray?
        if (tag == EmvTags.TERMINAL_TRANSACTION_QUALIFIERS) {
            val qualifiers = ByteArray(4)
            // The array starts zeroed, so OR-ing 0x20 and 0x08 makes byte 0 equal 0x28 and leaves
            // the other three bytes zero.
            qualifiers[0] = (qualifiers[0].toInt() or 0x20 or 0x08).toByte()
            source = qualifiers.copyOf(4)
        } else if (tag == EmvTags.TERMINAL_COUNTRY_CODE) {
            source = ArrayUtils.fromString(ArrayUtils.leftPad(250.toString(), length * 2, '0'))
        } else if (tag == EmvTags.TRANSACTION_CURRENCY_CODE) {
            source = ArrayUtils.fromString(ArrayUtils.leftPad(CurrencyEnum.EUR.key.toString(), length * 2, '0'))
        } else if (tag == EmvTags.TRANSACTION_DATE) {
            // Uses the device clock and default time zone, giving six digits such as "240131".
            source = ArrayUtils.fromString(SimpleDateFormat("yyMMdd").format(Date()))
        } else if (tag == EmvTags.TRANSACTION_TYPE) {
            source = byteArrayOf(0)
        } else if (tag == EmvTags.AMOUNT_AUTHORISED_NUMERIC) {
            source = ArrayUtils.fromString("00")
        } else if (tag == EmvTags.TERMINAL_TYPE) {
            source = byteArrayOf(34)
        } else if (tag == EmvTags.TERMINAL_CAPABILITIES) {
            source = byteArrayOf(-32, -96, 0)
        } else if (tag == EmvTags.ADDITIONAL_TERMINAL_CAPABILITIES) {
            source = byteArrayOf(-114, 0, -80, 80, 5)
        } else if (tag == EmvTags.DS_REQUESTED_OPERATOR_ID) {
            source = ArrayUtils.fromString("7345123215904501")
        } else {
            // UNPREDICTABLE_NUMBER fills value directly with random bytes and leaves source null,
            // so the copy below doesn't overwrite them; this needs metricsState to be the
            // SecureRandom from the default constructor.
            if (tag == EmvTags.UNPREDICTABLE_NUMBER) {
                (metricsState as SecureRandom).nextBytes(value)
            }
            source = null
        }
        // Values longer than the requested length are truncated; shorter ones stay zero-padded.
        if (source != null) {
            // For example, the five ADDITIONAL_TERMINAL_CAPABILITIES bytes requested at length 3
            // keep only the first three, and at length 7 the last two stay zero.
            System.arraycopy(source, 0, value, 0, minOf(source.size, length))
        }
        return value
    }

    /**
     * The widgets are read only after requestData succeeds; a failed request passes through as the
     * Result's failure and no flow is built.
     */
    suspend fun getFeaturesFeed(): kotlin.Result<Flow<Any?>> {
        val divPro = metricsState as DivPro
        return DivProHelper.requestData(divPro).map {
            val widgetsX2 = divPro.getWidgets("smartcam_feature_feed_widgets_x2")
            val widgets = divPro.getWidgets("smartcam_feature_feed_widgets")
            FlowKtZipCombineUnsafeFlow1(widgetsX2, widgets, BooksRepositoryBooksLibrary2(3, null, 1), 0)
        }
    }

    /**
     * Calls getBankAdapter first, then concat-maps each event from a newly created shared flow
     * through a BankEventReportLambda transform bound to this instance.
     */
    suspend fun observe(): Flow<Any?> {
        YBUtils.getBankAdapter()
        val events: Flow<Any?> = MutableSharedFlow()
        return FlowKtMergeFlatMapConcatMap1(14, events, BankEventReportLambda(this, null))
    }

    /**
     * Moves the loader to an error state that pairs the error with whatever state onReportEvent
     * held at that moment.
     */
    fun onError(error: Throwable) {
        val dependencies = metricsState as `SearchCameraModeFacade$DetectionLoader`
        dependencies.setState(LoaderError(error, dependencies.onReportEvent as DetectionResultLoader.State))
    }

    /**
     * Any anchor change invalidates the tracking results so they are redrawn against the new
     * position.
     */
    override fun onAnchorUpdated() {
        (metricsState as TextCoreModeFacade).trackingResultsController.invalidate()
    }

    /**
     * Completes an image upload. A null response or a state other than Uploading is routed to
     * onError and returns early, so nothing else changes. Otherwise the state becomes Uploaded
     * before any listener sees the result, and results are loaded only if no listener intercepts
     * them.
     */
    fun onSuccess(logger: FlagsLogger, urlsProvider: DetectedObject, response: SearchApiResponse?) {
        val dependencies = metricsState as `SearchCameraModeFacade$DetectionLoader`
        if (response == null) {
            onError(IllegalArgumentException("Search api response is null"))
            return
        }
        val state = dependencies.onReportEvent as DetectionResultLoader.State
        if (state !is Uploading) {
            onError(IllegalStateException("Upload search image finished in not Uploading state. Current state: ${state::class.simpleName}"))
            return
        }
        val request: Request = state.request
        val image = request.image
        // Copies the uploading request but swaps in the new urlsProvider as its first field; all
        // other fields carry over unchanged.
        val updatedRequest = Request(
            urlsProvider,
            image,
            request.text,
            request.webQueryParams,
            request.forceWeb,
            request.customCbirId
        )
        // The cbirId is written onto urlsProvider before it is stored on the dependencies and
        // passed to getObjectInfo below.
        urlsProvider.cbirId = logger.registeredFlags as String
        dependencies.setState(Uploaded(updatedRequest, logger, response))
        dependencies.urlsProvider = urlsProvider
        val aliceLanguage = dependencies.aliceLanguage as MetricsServiceLambda1?
        var intercepted = false
        if (aliceLanguage != null) {
            val controller = aliceLanguage.f0 as DetectionResultViewControllerImpl
            // Only full images from the gallery or a photo feed the tracking controller; crops are
            // excluded.
            if (!urlsProvider.isCrop && (image.source == ImageSource.GALLERY || image.source == ImageSource.PHOTO)) {
                controller.trackingResultsController.setDetectionResult(response.detectionResult)
            }
            // The multimodal controller gets the first chance to take the result. A homework
            // redirect is tried only when it is enabled, the image isn't a crop, no multimodal
            // type is set and homework mode is true; intercepted then reflects whether navigation
            // actually happened.
            if (controller.multimodalFeatureController.interceptSearchResult(updatedRequest, response)) {
                intercepted = true
            } else if (controller.homeworkRedirectEnabled && image.source != ImageSource.CROP && response.multimodalType == null && response.isHomeworkMode == true) {
                intercepted = controller.modeAutoNavigationHandler.navigateWithBitmap(
                    "homework",
                    response.cbirId,
                    response.reqId,
                    response.isHomeworkMode,
                    DefaultNetworkLambda0(image, 10)
                )
            }
        }

        // Results load when there is no listener or nothing intercepted, so every non-intercepted
        // response ends up in loadResults.
        if (!intercepted) {
            dependencies.loadResults(
                logger,
                request.obj,
                (dependencies.authorizationApi as Headers).getObjectInfo(urlsProvider)
            )
        }
    }

    /**
     * LinkedHashMap keeps method_name ahead of exception; the exception key appears only for a
     * non-null error, and its value may still be null when the error has no message.
     */
    fun reportMethodEvent(ref: MethodRef, error: Throwable?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["method_name"] = ref.name
        if (error != null) {
            params["exception"] = error.message
        }
        (metricsState as IReporterYandex).reportEvent(
            AnalyticsTrackerEvent.Local.BUNDLE_IS_NULL_IN_CALL_PROVIDER_CLIENT.a,
            params
        )
    }

    /**
     * Clicks with no current selection are ignored, and a null balloonClicked callback also makes
     * the click a no-op.
     */
    override fun onClicked() {
        val layer = metricsState as SearchBalloonLayer
        val currentSelection = layer.currentSelection
        if (currentSelection != null) {
            layer.balloonClicked?.invoke(currentSelection)
        }
    }

}
