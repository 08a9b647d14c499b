package com.yandex.io.all

import android.util.Log
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.recyclerview.widget.RecyclerView
import androidx.room.isGranted
import coil.util.withEffect
import coil.util.withEffects
import coil.util.withNoEffect
import com.galraro.logging.KLog
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.tabs.books.BooksUriHandler
import com.yandex.onboarding.PRODUCT_CRITICAL_POPUPS
import com.yandex.onboarding.PopupPromoLimiter
import com.yandex.passport.internal.`ModernAccount$$ExternalSyntheticOutline0`
import com.yandex.passport.internal.analytics.DomikScreenSuccessMessages
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel
import com.yandex.paymentsdk.opentelemetry.OpenTelemetryTracerImpl
import com.yandex.paymentsdk.opentelemetry.Span
import com.yandex.paymentsdk.opentelemetry.extensions.toByteString
import com.yandex.paymentsdk.opentelemetry.sender.SpanDataSource
import com.yandex.pulse.histogram.HistogramBase
import com.yandex.pulse.histogram.HistogramSamples
import com.yandex.pulse.metrics.MetricsService
import com.yandex.quasar.ble.QuasarDiscoveryController
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import com.yandex.smartcam.analytics.`BaseLogsProvider$$ExternalSyntheticLambda1`
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.screen.controller.tca.Action
import com.yandex.smartcam.screen.controller.tca.CameraPermissionAction
import com.yandex.smartcam.screen.controller.tca.CameraPermissionRequest
import com.yandex.smartcam.screen.controller.tca.CameraPermissionState
import com.yandex.smartcam.screen.controller.tca.EducationOnboarding
import com.yandex.smartcam.screen.controller.tca.Main
import com.yandex.smartcam.screen.controller.tca.Onboarding
import com.yandex.smartcam.screen.controller.tca.SplashScreen
import com.yandex.smartcam.screen.controller.tca.State
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer
import com.yandex.smartcam.screen.controller.tca.`TcaControllerReducer$WhenMappings`
import com.yandex.smartcam.screen.controller.tca.`TcaControllerReducer$reduce$1`
import com.yandex.smartcam.screen.controller.tca.`TcaControllerReducer$reduce$6`
import com.yandex.smartcam.screen.controller.tca.`TcaControllerReducer$reduce$effect$1`
import com.yandex.smartcam.screen.controller.tca.UiState
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcamera.camera.CameraFeature
import com.yandex.smartcamera.camera.`CameraFeature$stopPreview$1`
import com.yandex.smartcamera.compliments.arch.ComplimentsFeature
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.homework.`HomeworkModeFacade$15`
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.`SwitchStore$3`
import com.yandex.smartcamera.onboarding.OnboardingType
import com.yandex.smartcamera.promo.impl.`PromoEngineImpl$onStart$1`
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.`BindingService$$ExternalSyntheticLambda12`
import com.yandex.xplat.payment.sdk.CardField
import io.opentelemetry.proto.common.v1.AnyValue
import io.opentelemetry.proto.common.v1.KeyValue
import io.opentelemetry.proto.trace.v1.ResourceSpans
import io.opentelemetry.proto.trace.v1.ScopeSpans
import io.opentelemetry.proto.trace.v1.TracesData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import yads.`bl0$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.onboarding.`OnboardingType$DivStories`
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionState$Result`
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionState$Request`
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionState$Initial`
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionAction$Resume`
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionAction$RequestPermission`
import com.yandex.smartcam.screen.controller.tca.`SplashScreenAction$Completed`
import com.yandex.smartcam.screen.controller.tca.`OnboardingAction$Completed`
import com.yandex.smartcam.screen.controller.tca.`EducationOnboardingAction$Completed`

/**
 * Bound function reference that routes to one of many targets by classId. The bound receiver and
 * both arguments are cast to the types that id expects, so a mismatched receiver or argument
 * throws ClassCastException.
 */
class AllLauncherLaunch2(arity: Int, any: Any?, type: Class<*>, name: String, signature: String, flags: Int, @JvmField
    val classId: Int) :
    FunctionReferenceImpl(arity, any, type, name, signature, flags), Function2<Any?, Any?, Any?> {

    // Suspending targets are started with the caller's continuation, so the result is either the value
    // or COROUTINE_SUSPENDED.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 28 have their own branches. Any other id falls through to the
        // ComplimentsFeature reducer at the bottom.
        return when (this.classId) {
            0 -> {
                // The generic parameters are erased, so this cast checks only that p2 is a
                // Function1. It does not check its parameter or return types.
                val function = p2 as Function1<Any?, Unit>
                (receiver as AllLauncher).launch(function, p1 as Boolean)
                Unit
            }
            1 -> {
                // p1 may be null; openBook receives it as a nullable Long. The branch returns
                // whatever openBook returns.
                p2 as String
                (receiver as BooksUriHandler).openBook(p2, p1 as Long?)
            }
            // Makes the same call as id 1.
            2 -> {
                p2 as String
                (receiver as BooksUriHandler).openBook(p2, p1 as Long?)
            }
            // Numeric arguments are narrowed with toInt(), so a Long or Double is truncated first,
            // for example 2.9 becomes 2.
            3 -> {
                (receiver as RecyclerView).`smoothScrollBy$1`((p1 as Number).toInt(), (p2 as Number).toInt(), false)
                Unit
            }
            4 -> {
                (receiver as RecyclerView).scrollBy((p1 as Number).toInt(), (p2 as Number).toInt())
                Unit
            }
            // Non-POPUP promo types are never blocked. A POPUP is blocked only when its id is in
            // neither PRODUCT_CRITICAL_POPUPS nor the limiter's white list.
            5 -> {
                p1 as String
                p2 as PromoType
                val limiter = receiver as PopupPromoLimiter
                // Returns the reason the popup is blocked, or null when it may be shown.
                if (p2 != PromoType.POPUP || PRODUCT_CRITICAL_POPUPS.contains(p1)
                    || limiter.popupsWhiteList.contains(p1)) null else "Promo popups are disabled by feature!"
            }
            // Ids 6, 7 and 8 behave identically. p2 is the caller's continuation, and emit runs
            // without a dispatcher hop. When the shared flow's buffer is full, the emit suspends
            // and COROUTINE_SUSPENDED is returned.
            6 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            7 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            8 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            9 -> {
                // p1 and p2 are cast only to check their types; their values do not affect this
                // branch.
                p1 as AuthTrack
                p2 as EventError
                val reloginViewModel = receiver as ReloginViewModel
                // Progress is hidden before the error is reported and the router moves to
                // registration.
                reloginViewModel.showProgressData.postValue(false)
                reloginViewModel.statefulReporter.reportScreenSuccess(DomikScreenSuccessMessages.Relogin.error)
                reloginViewModel.domikRouter.showRegistration()
                Unit
            }
            10 -> {
                // The track may be null. The mailing-list event is then skipped, but
                // validateFinishRegistrationRequired below still runs.
                val track = p1 as AuthTrack?
                val result = p2 as DomikResult
                val authBySmsViewModel = receiver as AuthBySmsViewModel
                authBySmsViewModel.statefulReporter.reportScreenSuccess(
                    DomikScreenSuccessMessages.AuthBySms.authSuccessBySms
                )
                val domikRouter = authBySmsViewModel.domikRouter
                if (track != null) {
                    val unsubscribeMailing = track.unsubscribeMailing
                    // A zero unsubscribeMailing sends no event. Any other value is reported
                    // against the reporter's current screen.
                    if (unsubscribeMailing != 0) {
                        val statefulReporter = domikRouter.statefulReporter
                        val currentScreen = statefulReporter.currentScreen
                        val analyticStatus =
                            `ModernAccount$$ExternalSyntheticOutline0`.getAnalyticStatus(unsubscribeMailing)
                        statefulReporter.reportEvent(
                            mapOf("unsubscribe_from_maillists" to analyticStatus), currentScreen, 15
                        )
                    }
                }
                // Runs after the optional mailing event, so that event is reported while the
                // current screen is still unchanged.
                domikRouter.validateFinishRegistrationRequired(result, track)
                Unit
            }
            11 -> {
                // The second argument must be a Number; its value plays no further part in this
                // branch.
                val bank = p1 as String
                (p2 as Number).toInt()
                val viewModel = receiver as SbpViewModel
                val eventReporter = viewModel.eventReporter
                // The selection is stored before the switch, so it is kept even when the
                // list-state ordinal is 0 and no analytics event is sent.
                viewModel.selectedBankInList = bank
                // Ordinal 1 reports an installed-bank selection and ordinal 2 an other-bank
                // selection. Any other ordinal past 2 returns null instead of Unit.
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(viewModel.bankListState)) {
                    0 -> Unit
                    1 -> {
                        val event = CardField.sbpInstalledBankSelectBank(bank)
                        (eventReporter as Analytics).reportEvent(event)
                    }
                    2 -> {
                        val event = CardField.sbpOtherBankSelectBank(bank)
                        (eventReporter as Analytics).reportEvent(event)
                    }
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                Unit
            }
            12 -> {
                p1 as ByteArray
                val continuation = p2 as Continuation<Any?>
                val openTelemetryTracerImpl = receiver as OpenTelemetryTracerImpl
                // The offer result is dropped. The caller receives Unit, or COROUTINE_SUSPENDED
                // while the offer is still pending.
                val outcome = suspend { openTelemetryTracerImpl.unsentQueue.offer(p1) }
                    .startCoroutineUninterceptedOrReturn(continuation)
                if (outcome !== COROUTINE_SUSPENDED) Unit else outcome
            }
            13 -> {
                // The list is serialized to the OTLP protobuf nesting: Span inside ScopeSpans
                // inside ResourceSpans inside TracesData. An empty list still produces an empty
                // ScopeSpans, and the request is still sent.
                p1 as List<Span>
                val continuation = p2 as Continuation<Any?>
                val source = receiver as SpanDataSource
                val scopeSpans = ScopeSpans.newBuilder().apply {
                    addAllSpans(
                        p1.map { span ->
                            io.opentelemetry.proto.trace.v1.Span.newBuilder().apply {
                                setTraceId(span.traceId.toByteString())
                                setSpanId(span.spanId.toByteString())
                                setName(span.spanName)
                                // Every span is exported as SPAN_KIND_INTERNAL, whatever it
                                // represents.
                                setKind(io.opentelemetry.proto.trace.v1.Span.SpanKind.SPAN_KIND_INTERNAL)
                                setStartTimeUnixNano(span.startTimeNanos)
                                setEndTimeUnixNano(span.endTimeNanos)
                                // Root spans have no parent id, so the field stays unset rather
                                // than being set to empty bytes.
                                span.parentSpanId?.let { id ->
                                    setParentSpanId(id.toByteString())
                                }
                                // Each attribute key and value must be a String; any other type
                                // throws ClassCastException here, before anything is sent.
                                span.attributes.forEach { (key, value) ->
                                    addAttributes(KeyValue.newBuilder().apply {
                                        setKey(key as String)
                                        setValue(AnyValue.newBuilder().apply {
                                            setStringValue(value as String)
                                        })
                                    }.build())
                                }
                            }.build()
                        }
                    )
                    setScope(source.instrumentationScope)
                }.build()
                val resourceSpans = ResourceSpans.newBuilder().apply {
                    addScopeSpans(scopeSpans)
                    setResource(source.resource)
                }.build()
                val bytes = TracesData.newBuilder().apply {
                    addResourceSpans(resourceSpans)
                }.build().toByteArray()
                // The sender's return value is dropped. The caller receives Unit, or
                // COROUTINE_SUSPENDED while the request is in flight.
                val sent = suspend { source.spanHttpSender.sendHttpRequest(bytes) }
                    .startCoroutineUninterceptedOrReturn(continuation)
                if (sent !== COROUTINE_SUSPENDED) Unit else sent
            }
            14 -> {
                p1 as List<Span>
                val continuation = p2 as Continuation<Any?>
                val openTelemetryTracerImpl = receiver as OpenTelemetryTracerImpl
                // Unlike ids 12 and 13, the target's own return value is passed back to the caller
                // unchanged.
                suspend { openTelemetryTracerImpl.sendUnsentSpan(p1) }
                    .startCoroutineUninterceptedOrReturn(continuation)
            }
            15 -> {
                p1 as HistogramBase
                p2 as HistogramSamples
                val metricsService = receiver as MetricsService
                metricsService.recordDelta(p1, p2)
                // The log name is plain concatenation of currentPrefix and histogramName, with no
                // separator added. Id 16 records the same delta without logging.
                Log.i("Pulse", "Histogram recorded: " + metricsService.currentPrefix + p1.histogramName)
                Unit
            }
            16 -> {
                p1 as HistogramBase
                p2 as HistogramSamples
                (receiver as MetricsService).recordDelta(p1, p2)
                Unit
            }
            17 -> {
                p1 as BleConfigurationStatus
                p2 as String
                val quasarDiscoveryController = receiver as QuasarDiscoveryController
                // The isEnabled check means the log call is made only when logging is on.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "process setupStatus")
                }
                // When no setupStatus callback is set, the status and its string are dropped.
                quasarDiscoveryController.setupStatus?.invoke(p1, p2)
                Unit
            }
            18 -> {
                p1 as State
                p2 as Action
                // Returns the incoming state unchanged, whatever the action.
                withNoEffect(p1)
            }
            19 -> {
                // Top-level reducer. Each action returns the next state, optionally with an
                // effect. Any action it does not recognise returns null.
                val state = p1 as State
                val action = p2 as Action
                val uiState = state.uiState
                val controller = receiver as TcaControllerReducer
                val promoViewController = controller.promoViewController
                val cameraPermissionController = controller.cameraPermissionController
                if (action is Action.Init) {
                    val logger = controller.logger
                    val skipSplashScreen = action.skipSplashScreen
                    val skipOnboardings = action.skipOnboardings
                    val withNavigation = action.withNavigation
                    val openedFrom = action.openedFrom
                    val logsProvider = logger.logsProvider
                    logsProvider.reportEvent(
                        "IMAGE_SEARCH_SMARTCAMERA_START",
                        `BaseLogsProvider$$ExternalSyntheticLambda1`(openedFrom, 13)
                    )
                    val divStoriesOnboarding =
                        controller.screenParamsProvider.onboardingType is `OnboardingType$DivStories`
                    // With DivStories onboarding and no splash skip, the state stays SplashScreen
                    // and the choice of screen moves to the splash-completed reducer (id 22).
                    // Otherwise the order is onboarding, then education onboarding, then
                    // permission request or Main. The splash is kept only when it is still needed
                    // and not skipped.
                    var newUiState: UiState = SplashScreen
                    if (!divStoriesOnboarding || skipSplashScreen) {
                        if (controller.canShowOnboarding(skipOnboardings, withNavigation)) {
                            newUiState = Onboarding
                        } else if (controller.canShowEducationOnboarding(state, skipOnboardings, withNavigation)) {
                            newUiState = EducationOnboarding
                        } else if (!controller.smartCameraSplashScreenController.needSplashScreen || skipSplashScreen) {
                            // Navigation starts go straight to Main even without camera
                            // permission. Only a plain start asks for permission first.
                            newUiState = if (!cameraPermissionController.cameraPermission.hasPermission() && !withNavigation) {
                                CameraPermissionRequest
                            } else {
                                Main(
                                    cameraPermissionController.cameraPermission.hasPermission(),
                                    controller.canShowEducationOnboarding(state, skipOnboardings, withNavigation)
                                )
                            }
                        }
                    }
                    // Init never records a denial. Without permission the state is Initial, and
                    // the Resume handling in id 23 later turns it into a Result.
                    val cameraPermissionState = if (cameraPermissionController.cameraPermission.hasPermission()) {
                        `CameraPermissionState$Result`(true)
                    } else {
                        `CameraPermissionState$Initial`.INSTANCE
                    }
                    val promoEngine = promoViewController.promoEngine
                    // Each Init launches a new promo-engine start job on the engine's own scope.
                    // That job is not tied to this reducer's effect.
                    promoEngine.coroutineScope.launch(
                        block = `PromoEngineImpl$onStart$1`(promoEngine, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                    promoEngine.promoDisplayDispatcher.promoObservers.add(promoEngine.automaticPromoController)
                    withNoEffect(state.copy(
                        uiState = newUiState,
                        cameraPermissionState = cameraPermissionState,
                        startWithNavigation = action.withNavigation,
                        skipOnboardings = action.skipOnboardings))
                } else if (action is Action.ImageReceived) {
                    // The image is remapped before the share check, so the check sees the remapped
                    // source.
                    val image = controller.remapMode(action.searchImage)
                    // Shared images allow automatic promos before the image is routed anywhere.
                    if (image.from == SearchImageFrom.SHARE) {
                        promoViewController.promoEngine.automaticPromoController.setShowPromoAllowed()
                    }
                    // Outside Main the image is only parked in searchImage, with no effect, for
                    // later use.
                    if (uiState is Main) {
                        withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 0))
                    } else {
                        withNoEffect(state.copy(searchImage = image))
                    }
                } else if (action is Action.ModeImageReceived) {
                    val searchImage = action.searchImage
                    val image = controller.remapMode(searchImage)
                    // Outside Main the image is parked. In Main, a mode-less image and an image
                    // for the already active mode are handled without changing state. An image for
                    // a different mode is stored in modeSearchImage and handled by its own effect.
                    if (uiState !is Main) {
                        withNoEffect(state.copy(modeSearchImage = image))
                    } else if (searchImage.mode == null) {
                        withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 2))
                    } else {
                        val currentActiveMode = controller.modeSwitcher.getCurrentActiveMode()
                        if (currentActiveMode?.id == image.mode) {
                            withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 3))
                        } else {
                            withEffect(
                                state.copy(modeSearchImage = image),
                                `TcaControllerReducer$reduce$1`(controller, image, null, 4)
                            )
                        }
                    }
                } else if (action is Action.Navigate) {
                    val externalNavigation = action.externalNavigation
                    // Kept in the state only when the fullscreen cannot be opened right away.
                    var pendingFullscreen: ExternalNavigation.DivProFullscreen? = null
                    // The when expression is exhaustive for the listed destinations. Any other
                    // destination returns null from invoke before the state is copied.
                    val effect = when (externalNavigation) {
                        is ExternalNavigation.FeaturesFeed -> Effect(flow(
                            `TcaControllerReducer$reduce$effect$1`(controller, externalNavigation, null, 0)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.Mode -> Effect(flow(
                            `TcaControllerReducer$reduce$effect$1`(controller, externalNavigation, null, 1)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.Multimodal -> Effect(flow(
                            `TcaControllerReducer$reduce$6`(controller, null, 4)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.DivProFullscreen -> if (uiState is Main) {
                            Effect(flow(
                                `HomeworkModeFacade$15`(externalNavigation, null, 7)
                                    as suspend FlowCollector<Any?>.() -> Unit
                            ))
                        } else {
                            pendingFullscreen = externalNavigation
                            // The navigation is not run outside Main. It is only recorded in the
                            // state, with an effect that emits nothing.
                            Effect(emptyFlow<Any?>())
                        }
                        else -> {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                    // currentFullscreenDivProState is overwritten on every navigation. A
                    // navigation to any other destination clears a fullscreen left pending
                    // earlier.
                    withEffects(state.copy(currentFullscreenDivProState = pendingFullscreen), effect)
                } else if (action == Action.Resume) {
                    // Resume leaves the state unchanged and only schedules an effect.
                    withEffect(state, `IOSdk$launch$1`(2, null, 19))
                } else if (action is Action.CameraPermission || action is Action.SplashScreen
                    || action is Action.Onboarding || action is Action.EducationOnboarding
                    || action is Action.DivPro) {
                    // Sub-screen actions are ignored here and return the same state with no
                    // effect.
                    withNoEffect(state)
                } else if (action is Action.ModeChange) {
                    withEffect(
                        state.copy(mode = action.mode),
                        `TcaControllerReducer$reduce$6`(controller, null, 0)
                    )
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            20 -> {
                p1 as State
                p2 as `OnboardingAction$Completed`
                val controller = receiver as TcaControllerReducer
                val completionAction = p2.completionAction
                // The completion action's ordinal is mapped through the switch table. Only mapped
                // value 1 is handled, and every other completion returns null.
                when (`TcaControllerReducer$WhenMappings`.`$EnumSwitchMapping$0`[completionAction.ordinal]) {
                    1 -> {
                        // Permission is read live at completion. Main(true, false) is chosen when
                        // it is granted, and the permission request screen otherwise.
                        withEffect(p1.copy(
                            uiState = if (controller.cameraPermissionController.cameraPermission.hasPermission()) {
                                Main(true, false)
                            } else {
                                CameraPermissionRequest
                            }),
                            `TcaControllerReducer$reduce$6`(controller, null, 3))
                    }
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            21 -> {
                p1 as State
                p2 as `EducationOnboardingAction$Completed`
                val controller = receiver as TcaControllerReducer
                // Only the Completed action is handled; any other value returns null.
                if (p2 == `EducationOnboardingAction$Completed`.INSTANCE) {
                    withEffect(p1.copy(
                        uiState = if (controller.cameraPermissionController.cameraPermission.hasPermission()) {
                            Main(true, false)
                        } else {
                            CameraPermissionRequest
                        }),
                        `TcaControllerReducer$reduce$6`(controller, null, 2))
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            22 -> {
                p1 as State
                p2 as `SplashScreenAction$Completed`
                // Unlike Init, this reads permission from the stored cameraPermissionState, not
                // from a live check. An Initial state counts as not granted.
                val navigation = p1.startWithNavigation
                val cameraPermissionState = p1.cameraPermissionState
                val controller = receiver as TcaControllerReducer
                if (p2 == `SplashScreenAction$Completed`.INSTANCE) {
                    val divStoriesOnboarding =
                        controller.screenParamsProvider.onboardingType is `OnboardingType$DivStories`
                    // The permission request screen is the fallback when nothing else qualifies.
                    // DivStories onboarding adds an onboarding check first; after that, both
                    // branches prefer Main (when permission is granted or the start came with
                    // navigation) over education onboarding.
                    var uiState: UiState = CameraPermissionRequest
                    if (divStoriesOnboarding) {
                        if (controller.canShowOnboarding(p1.skipOnboardings, navigation)) {
                            uiState = Onboarding
                        } else if (isGranted(cameraPermissionState) || navigation) {
                            uiState = Main(isGranted(cameraPermissionState), controller.canShowEducationOnboarding(p1))
                        } else if (controller.canShowEducationOnboarding(p1)) {
                            uiState = EducationOnboarding
                        }
                    } else if (isGranted(cameraPermissionState) || navigation) {
                        uiState = Main(isGranted(cameraPermissionState), controller.canShowEducationOnboarding(p1))
                    } else if (controller.canShowEducationOnboarding(p1)) {
                        uiState = EducationOnboarding
                    }
                    withEffect(p1.copy(uiState = uiState), `TcaControllerReducer$reduce$6`(controller, null, 5))
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            23 -> {
                p1 as State
                p2 as CameraPermissionAction
                var cameraPermissionState = p1.cameraPermissionState
                val controller = receiver as TcaControllerReducer
                val cameraPermissionController = controller.cameraPermissionController
                val request = `CameraPermissionState$Request`.INSTANCE
                // On Resume, an Initial state is refreshed only while Main is on screen. Request
                // and Result states are always refreshed from the live permission. Any other state
                // returns null.
                if (p2 == `CameraPermissionAction$Resume`.INSTANCE) {
                    if (cameraPermissionState == `CameraPermissionState$Initial`.INSTANCE) {
                        if (p1.uiState is Main) {
                            cameraPermissionState =
                                `CameraPermissionState$Result`(cameraPermissionController.cameraPermission.hasPermission())
                        }
                    } else {
                        if (cameraPermissionState != request && cameraPermissionState !is `CameraPermissionState$Result`) {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                        cameraPermissionState =
                            `CameraPermissionState$Result`(cameraPermissionController.cameraPermission.hasPermission())
                    }
                    return withNoEffect(p1.copy(cameraPermissionState = cameraPermissionState))
                }
                if (p2 is `CameraPermissionAction$RequestPermission`) {
                    // The state is set to Request before the permission effect runs, so the next
                    // Resume replaces it with the real result.
                    return withEffect(
                        p1.copy(cameraPermissionState = request),
                        `SwitchStore$3`(p2, controller, null, 5)
                    )
                }
                `bl0$$ExternalSyntheticLambda0`.m()
                null
            }
            24 -> {
                // Ids 24 to 28 form the camera state machine. Each reducer returns its state
                // unchanged and starts an effect for the actions that apply to that state. All
                // other actions are ignored.
                p1 as CameraFeature.State.Closed
                p2 as CameraFeature.Action
                val cameraFeature = receiver as CameraFeature
                when (p2) {
                    CameraFeature.Action.Start -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(cameraFeature, null, 5))
                    }
                    else -> {
                        withNoEffect(p1)
                    }
                }
            }
            25 -> {
                p1 as CameraFeature.State.Starting
                p2 as CameraFeature.Action
                val camera = receiver as CameraFeature
                when (p2) {
                    CameraFeature.Action.Destroy -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 1))
                    }
                    CameraFeature.Action.Pause -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 2))
                    }
                    CameraFeature.Action.Stop -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 0))
                    }
                    // OnCameraReady starts the same effect that Start starts in the Closed and
                    // Error states.
                    CameraFeature.Action.OnCameraReady -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 5))
                    }
                    else -> {
                        withNoEffect(p1)
                    }
                }
            }
            26 -> {
                p1 as CameraFeature.State.Running
                p2 as CameraFeature.Action
                val camera = receiver as CameraFeature
                when (p2) {
                    CameraFeature.Action.Destroy -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 1))
                    }
                    CameraFeature.Action.Pause -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 2))
                    }
                    CameraFeature.Action.Stop -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 0))
                    }
                    // Taking a picture is handled only while Running; in every other state it is
                    // ignored.
                    CameraFeature.Action.TakePicture -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 4))
                    }
                    else -> {
                        withNoEffect(p1)
                    }
                }
            }
            27 -> {
                p1 as CameraFeature.State.Paused
                p2 as CameraFeature.Action
                val camera = receiver as CameraFeature
                when (p2) {
                    CameraFeature.Action.Destroy -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 1))
                    }
                    CameraFeature.Action.Start -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 3))
                    }
                    CameraFeature.Action.Stop -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 0))
                    }
                    else -> {
                        withNoEffect(p1)
                    }
                }
            }
            28 -> {
                p1 as CameraFeature.State.Error
                p2 as CameraFeature.Action
                val camera = receiver as CameraFeature
                when (p2) {
                    CameraFeature.Action.Start -> {
                        withEffect(p1, `CameraFeature$stopPreview$1`(camera, null, 5))
                    }
                    else -> {
                        withNoEffect(p1)
                    }
                }
            }
            else -> {
                // Reducer used for every classId outside 0 to 28. promoState and isPromoAllowed
                // are read before the when, so each branch copies from the pre-action values.
                p1 as ComplimentsFeature.State
                p2 as ComplimentsFeature.Action
                val isPromoAllowed = p1.isPromoAllowed
                val promoState = p1.promoState
                val feature = receiver as ComplimentsFeature
                val analytics = feature.analytics
                when (p2) {
                    is ComplimentsFeature.Action.StartWithImage -> {
                        val image = p2.image
                        // The front-photo flag is set only for a PHOTO-source image taken while
                        // the front camera is active.
                        val isFrontPhoto = p1.isFrontCamera && image.getSource() == ImageSource.PHOTO
                        withNoEffect(p1.copy(resultsScreenState = ResultsScreenFeature.State(image, 2, isFrontPhoto)))
                    }
                    is ComplimentsFeature.Action.Start -> {
                        feature.launchResultsWithLastImage(p1, 3)
                    }
                    is ComplimentsFeature.Action.CameraChanged -> {
                        withNoEffect(p1.copy(isFrontCamera = p2.isFrontCamera))
                    }
                    ComplimentsFeature.Action.BackPressed -> {
                        withNoEffect(p1.copy(resultsScreenState = null))
                    }
                    ComplimentsFeature.Action.CancelLoad -> {
                        // Cancelling clears the results screen and resets promoState to 0 and
                        // isPromoAllowed to true. Back press only clears the results screen.
                        withNoEffect(p1.copy(resultsScreenState = null, promoState = 0, isPromoAllowed = true))
                    }
                    is ComplimentsFeature.Action.BottomSheetVisibilityChanged -> {
                        val visible = p2.visible
                        // Hiding the sheet resets promoState to 0 and re-allows promos. Showing it
                        // keeps the current promo values.
                        withNoEffect(p1.copy(
                            showBottomSheet = visible,
                            promoState = if (!visible) 0 else promoState,
                            isPromoAllowed = if (!visible) true else isPromoAllowed
                        ))
                    }
                    is ComplimentsFeature.Action.ResultsScreen -> {
                        when (p2.action) {
                            is ResultsScreenFeature.Action.Delegated -> {
                                // Only a delegated Close is handled; any other delegated action
                                // returns null. Non-delegated results-screen actions leave the
                                // state unchanged.
                                when ((p2.action as ResultsScreenFeature.Action.Delegated).action) {
                                    ResultsScreenFeature.DelegatedAction.Close -> {
                                        withNoEffect(p1.copy(resultsScreenState = null))
                                    }
                                    else -> {
                                        `bl0$$ExternalSyntheticLambda0`.m()
                                        null
                                    }
                                }
                            }
                            else -> {
                                withNoEffect(p1)
                            }
                        }
                    }
                    ComplimentsFeature.Action.PromoCloseClicked -> {
                        withNoEffect(p1.copy(promoState = 0))
                    }
                    is ComplimentsFeature.Action.ChangePromoVisibility -> {
                        // Visibility is toggled between 2 and 3 only when promoState is already
                        // past 0 and 1. In states 0 and 1 it is ignored.
                        if (promoState != 0 && promoState != 1) {
                            withNoEffect(p1.copy(promoState = if (!p2.isVisible) 3 else 2))
                        } else {
                            withNoEffect(p1)
                        }
                    }
                    is ComplimentsFeature.Action.SearchResultsShown -> {
                        // After search results appear, promos stay off until a cancel or a hidden
                        // sheet re-allows them, and the stored search id is cleared.
                        withNoEffect(p1.copy(promoState = 0, isPromoAllowed = false, searchCbirId = null))
                    }
                    ComplimentsFeature.Action.PromoTryClicked -> {
                        val searchCbirId = p1.searchCbirId
                        // The event carries the searchCbirId from before the relaunch, which may
                        // be null after search results were shown.
                        analytics.logsProvider.reportEvent(
                            "SMARTCAMERA_SEARCH_COMPLIMENT_ONBOARDING_TRY_BTN_TAP",
                            `BindingService$$ExternalSyntheticLambda12`(searchCbirId, 3)
                        )
                        feature.launchResultsWithLastImage(p1, 1)
                    }
                    ComplimentsFeature.Action.OnPromoShown -> {
                        withNoEffect(p1.copy(promoState = 2))
                    }
                    is ComplimentsFeature.Action.MultimodalCapturingActivatedChanged -> {
                        withNoEffect(p1.copy(isMultimodalEnabled = !p2.activated))
                    }
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
        }
    }
}
