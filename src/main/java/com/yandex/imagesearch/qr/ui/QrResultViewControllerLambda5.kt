/*
 * Bundles several unrelated callbacks into one class that can stand in for any of the interfaces
 * it implements. Each method reads its inputs by casting the three stored constructor values arg0,
 * arg1 and arg2 to the types that callback needs, so an instance only works for the method it was
 * built for; any other call fails with a ClassCastException. The methods build social login
 * intents, forward serialized JS promise results, assemble a fully configured ExoPlayerDelegate,
 * report card parsing errors, reorder permission grants, dispatch window insets, and handle
 * authenticator, WebAuthn, download progress and promo-choice results. The only state they share
 * with their callers is what the stored values reference, such as the Ref holders and the
 * capability list.
 */
package com.yandex.imagesearch.qr.ui

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.galraro.cookies.concept.Either
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.mediacodec.YandexMediaCodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.config.CodecInitializationConfiguration
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.browser.base.utils.Callback.WithOneArg
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.tabs.books.BooksLibBridgeSpecifiedBooksDelegatesLambda1
import com.yandex.divpro.core.ScreenViewControllerShow1
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.web.di.WebModule
import com.yandex.iot.web.domain.JsApiLambda1
import com.yandex.lib.morda.common.log.MordaCardsEventReporterImpl
import com.yandex.passport.internal.ui.social.authenticators.AuthSocialViewModel
import com.yandex.passport.internal.ui.social.authenticators.BindingSocialViewModel
import com.yandex.passport.internal.ui.social.authenticators.SocialViewModel
import com.yandex.passport.legacy.lx.Func1
import com.yandex.quark.alice.impl.AliceImplLambda1
import com.yandex.quark.auth.AccountInfo
import com.yandex.quark.auth.AuthenticatorActionCompletionListener
import com.yandex.quark.auth.impl.JniAuthenticatorObservable
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.permissions.Permission
import com.yandex.quark.permissions.PermissionCallback
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.quark.speechmode.internal.view.SpeechModeViewControllerImplLambda9
import com.yandex.quark.utils.Result
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.d0
import io.appmetrica.analytics.screenshot.impl.g0
import io.appmetrica.analytics.screenshot.impl.n
import io.noties.markwon.MarkwonSpansFactoryImpl
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import okio.PriorityQueue
import org.chromium.base.FeatureMap
import org.chromium.blink.mojom.WebAuthnClientCapability
import org.chromium.components.webauthn.AuthenticatorImpl
import org.chromium.components.webauthn.IsUvpaaResponseCallback
import org.chromium.device.DeviceFeatureMap
import org.chromium.device.mojom.`Nfc_Internal$NfcPushResponseParamsProxyToResponder` as NfcPushResponseParamsProxyToResponder
import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.json.BaseHomeParser
import ru.yandex.json.HomeLayoutElement
import ru.yandex.searchplugin.morda.MordaLib
import ru.yandex.searchplugin.morda.data.report.ParsingCardsError
import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.settings.config.ConfigSaver
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.video.first_frame.ThumbHash
import ru.yandex.video.model.config.delegate.DrmDelegateConfig
import ru.yandex.video.model.config.delegate.ExoPlayerDelegateConfig
import ru.yandex.video.model.config.delegate.SupplementalDelegateProperties
import ru.yandex.video.model.config.loadcontrol.LoadControlConfig
import ru.yandex.video.model.config.mediasource.LoadErrorHandlingConfig
import ru.yandex.video.model.config.mediasource.MediaSourceConfig
import ru.yandex.video.offline.ExoDownloaderFactory
import ru.yandex.video.player.BandwidthMeterFactory
import ru.yandex.video.player.ExoPlayerDelegateFactory
import ru.yandex.video.player.feature.FeatureConfigurator
import ru.yandex.video.player.impl.BandwidthMeterWithProxyTransferListener
import ru.yandex.video.player.impl.ExoPlayerDelegate
import ru.yandex.video.player.impl.ExoPlayerDelegatePrepare2
import ru.yandex.video.player.impl.ExoVideoComponent
import ru.yandex.video.player.impl.TrackSelectorImpl
import ru.yandex.video.player.impl.bandwidth.BandwidthEstimateObserver
import ru.yandex.video.player.impl.bandwidth.InitialBandwidthLastValueProvider
import ru.yandex.video.player.impl.bandwidth.InitialBandwidthValueProviderImpl
import ru.yandex.video.player.impl.drm.WidevineDrmSessionManagerFactory
import ru.yandex.video.player.impl.load_control.BufferGoalManagerAdapter
import ru.yandex.video.player.impl.managers.AllowInitCodecManagerImpl
import ru.yandex.video.player.impl.renderer.ExoRenderersFactory
import ru.yandex.video.player.impl.utils.MemoryDependsLoadControl
import ru.yandex.video.player.lowlatency.InitialBandwidthValueProvider
import ru.yandex.video.player.parameters.PlayerDelegateParameters
import ru.yandex.video.player.provider.Supplier
import ru.yandex.video.player.report.CodecReportEventLogger
import ru.yandex.video.player.report.aggregator.LatestRecordsAggregator
import ru.yandex.video.player.report.logger.NoOpRecordLogger
import ru.yandex.video.player.report.logger.RecordLogger
import ru.yandex.video.player.tracking.StrmEventLogger
import ru.yandex.video.preload_manager.TrackDownload
import ru.yandex.video.source.chunk.DataSpecFormatter
import ru.yandex.videoplayer.multiplatform.bgm.BufferGoalRule
import ru.yandex.videoplayer.multiplatform.bgm.rules.AndroidSkipsRule
import yads.LivePlaybackSpeedControl

/**
 * Holds three untyped captured values plus classId. Only call_2 and onApplyWindowInsets read
 * classId to pick a branch; every other method ignores it and always casts the captured values the
 * same way.
 */
class `QrResultViewController$$ExternalSyntheticLambda5`(private val arg0: Any?,
                                    private val arg1: Any?,
                                    private val arg2: Any?,
                                    private val classId: Int
): Func1<Any?, Any?>,
    AuthenticatorActionCompletionListener,
    PermissionCallback,
    OnApplyWindowInsetsListener,
    FunctionWithThrowable<Any?, Any?>,
    IsUvpaaResponseCallback,
    ParsingErrorLogger,
    WithOneArg<Any?>,
    Supplier<Any?> {

    /**
     * Passes the three captured values, cast to g0, d0 and n, together with the incoming
     * ActivityManager to d0.a, and returns that call's result unchanged.
     */
    override fun apply(o: Any?): Any? {
        return d0.a(arg0 as g0, arg1 as d0, arg2 as n, o as ActivityManager)
    }

    /**
     * Builds an intent through WebModule.createIntent from a view model's login properties.
     * classId 2 selects the AuthSocialViewModel path, and every other classId value is treated as
     * BindingSocialViewModel. Both paths take the primary environment from loginProperties.filter
     * and the theme from loginProperties.
     */
    override fun call_2(o: Any?): Any? {
        when (classId) {
            2 -> {
                val socialViewModel: SocialViewModel = arg0 as AuthSocialViewModel
                val socialToken = arg1 as String
                val clientId = arg2 as String
                val context = o as Context
                val properties = socialViewModel.loginProperties
                val environment = properties.filter.primaryEnvironment
                val theme = properties.theme
                val configuration = socialViewModel.configuration
                // Packs the provider configuration, the social token and the client id into the
                // arguments bundle, which is passed with the code 4 for this branch.
                val arguments = Bundle()
                arguments.putParcelable("social-provider", configuration)
                arguments.putString("social-token", socialToken)
                arguments.putString("application-client-id", clientId)
                return WebModule.createIntent(environment, context, theme, 4, arguments)
            }
            else -> {
                // Differs from the classId 2 path in three ways: the id goes under
                // "application-id" rather than "application-client-id", the view model's master
                // token is added, and code 8 is passed instead of 4.
                val bindingSocialViewModel = arg0 as BindingSocialViewModel
                val socialToken = arg1 as String
                val applicationId = arg2 as String
                val context = o as Context
                val properties = bindingSocialViewModel.loginProperties
                val environment = properties.filter.primaryEnvironment
                val theme = properties.theme
                val configuration = bindingSocialViewModel.configuration
                val masterToken = bindingSocialViewModel.masterToken
                val arguments = Bundle()
                arguments.putParcelable("social-provider", configuration)
                arguments.putString("social-token", socialToken)
                arguments.putString("application-id", applicationId)
                // Only the raw string of the master token is stored, because Bundle.putString
                // needs a String.
                arguments.putString("master-token", masterToken.rawValue)
                return WebModule.createIntent(environment, context, theme, 8, arguments)
            }
        }
    }

    /**
     * Sends a promise outcome back to JS in two steps. First a Left value is serialized with the
     * handler's resolveSerializer and a Right value with its rejectSerializer, each rewrapped on
     * the same side. Then the Left JSON goes to onResolve and the Right JSON to onReject. For
     * example, Left(x) becomes Left(resolveSerializer.serialize(x)) and then calls onResolve with
     * that JsonElement.
     */
    fun complete(either: Either<*, *>) {
        val handler = arg0 as AbstractPromiseJsHandler
        val onResolve = arg1 as JsApiLambda1
        val onReject = arg2 as JsApiLambda1
        val resolveSerializer = handler.resolveSerializer
        val rejectSerializer = handler.rejectSerializer
        // Any Either subtype other than the two handled here throws NoWhenBranchMatchedException
        // before any callback runs.
        val serialized: Either<*, *> = when (either) {
            is `Either$Left`<*, *> -> `Either$Left`<Any?, Any?>(resolveSerializer.serialize(either.left))
            is `Either$Right`<*, *> -> `Either$Right`<Any?, Any?>(rejectSerializer.serialize(either.right))
            else -> throw NoWhenBranchMatchedException()
        }
        // The serialized payloads are cast to JsonElement, so a serializer that returns anything
        // else fails here with a ClassCastException.
        when (serialized) {
            is `Either$Left` -> onResolve.invoke(serialized.left as JsonElement)
            is `Either$Right` -> onReject.invoke(serialized.right as JsonElement)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Assembles an ExoPlayerDelegate step by step. It sets up a record logger, configures the
     * renderers factory, builds the bandwidth meter and DRM factory, applies the codec options,
     * and builds the track selector and load control. It then creates the player and video
     * component on the looper's thread and passes all of these pieces to the delegate constructor.
     */
    override fun get(): Any? {
        val factory = arg0 as ExoPlayerDelegateFactory
        val parameters = arg1 as PlayerDelegateParameters
        val configurator = arg2 as FeatureConfigurator
        val reportBuilder: ChronoPeriod? = parameters.reportBuilder
        // A codec debug logger is registered only when parameters carry a reportBuilder. Its
        // aggregator keeps codecTelemetryReportLoggerRecordsCount records.
        var logger: RecordLogger? = if (reportBuilder != null) {
            reportBuilder.`registerLogger$video_player_internalRelease`("CodecDebugReporter",
                LatestRecordsAggregator(parameters.codecTelemetryReportLoggerRecordsCount))
        } else {
            null
        }
        // Falls back to NoOpRecordLogger whenever there is no reportBuilder or registration
        // returned null. Later code can then pass the logger to CodecReportEventLogger and
        // ExoPlayerDelegate without a null check.
        if (logger == null) {
            logger = NoOpRecordLogger
        }
        // Decoder fallback and the factory's codec selector are applied only when the config
        // enables it and a renderers factory exists; otherwise both are left untouched.
        if (factory.config.supplementalDelegateProperties.enableDecoderFallback) {
            val defaultRenderersFactory: DefaultRenderersFactory? = factory.renderersFactory
            if (defaultRenderersFactory != null) {
                defaultRenderersFactory.setEnableDecoderFallback(true)
                defaultRenderersFactory.setMediaCodecSelector(factory.mediaCodecSelector)
            }
        }
        val channel = ThumbHash.Channel()
        // The comparison with true makes a null enableUseLastBandwidthEstimate behave like false,
        // which selects InitialBandwidthValueProviderImpl.
        val provider: InitialBandwidthValueProvider = if (parameters.enableUseLastBandwidthEstimate == true) {
            InitialBandwidthLastValueProvider()
        } else {
            InitialBandwidthValueProviderImpl
        }
        // An observer is created only together with InitialBandwidthLastValueProvider. With the
        // default provider, the delegate receives null here.
        val observer: BandwidthEstimateObserver? = if (provider is InitialBandwidthLastValueProvider) {
            BandwidthEstimateObserver(factory.context)
        } else {
            null
        }
        // useMultiplatformBandwidthEstimator swaps the factory's own meter factory for a
        // DataSpecFormatter. The platform-sync flag is passed into it.
        val meterFactory: BandwidthMeterFactory = if (parameters.useMultiplatformBandwidthEstimator) {
            DataSpecFormatter(parameters.useMultiplatformBandwidthEstimatorWithPlatformSync)
        } else {
            factory.bandwidthMeterFactory
        }
        val meter: BandwidthMeter = meterFactory.create(factory.context, provider)
        // The meter is wrapped once, and this same wrapper goes to both the player builder and the
        // delegate, so both use one meter.
        val bandwidthMeterListener = BandwidthMeterWithProxyTransferListener(meter)
        val config: ExoPlayerDelegateConfig = factory.config
        val drmConfig: DrmDelegateConfig = config.drmConfig
        // The DRM session factory takes its retry count and L3 preference from drmConfig. The
        // experimental clear-video session is turned on only when drmConfig requests it.
        val drmSessionManagerFactory = WidevineDrmSessionManagerFactory(factory.drmOkHttpClient,
            drmConfig.minLoadableRetryCount, drmConfig.preferL3DRMSecurityLevel)
        if (drmConfig.experimentalEnableDrmSessionForClearVideo) {
            drmSessionManagerFactory.experimentalEnableDrmSessionForClearVideo = true
        }
        val strmEventLogger: StrmEventLogger? = parameters.strmEventLogger
        if (strmEventLogger != null) {
            // The safe call leaves strmEventLogger unset when the factory has no renderers
            // factory, even if parameters supply a logger.
            factory.renderersFactory?.strmEventLogger = strmEventLogger
        }
        val allowInitCodecManager: AllowInitCodecManagerImpl?
        if (config.supplementalDelegateProperties.experimentalAllowPreloadWithoutInitCodecs) {
            allowInitCodecManager = AllowInitCodecManagerImpl()
            allowInitCodecManager.allowInitCodec = true
            factory.renderersFactory?.allowInitCodecManager = allowInitCodecManager
        } else {
            allowInitCodecManager = null
        }
        val renderersFactory: ExoRenderersFactory? = factory.renderersFactory
        val codecReportLogger: CodecReportEventLogger?
        if (renderersFactory != null) {
            // The codec report logger serves twice: here as the media codec lifecycle observer,
            // and later as an analytics listener on the player. Without a renderers factory it
            // stays null and neither happens.
            if (parameters.enableCodecTelemetryReportLogger) {
                codecReportLogger = CodecReportEventLogger(logger, ExoPlayerDelegateFactory.reportLoggerScope)
                renderersFactory.mediaCodecLifecycleObserverFactory = codecReportLogger
            } else {
                codecReportLogger = null
            }
            renderersFactory.setRecoverType(parameters.codecRecoverStrategy)
            renderersFactory.maxRecoverAttempts = parameters.codecRecoverStrategyAttempts
            // Codec init behaviour comes from four parameters: retry count, whether to retry,
            // timeout in milliseconds, and whether the timeout grows incrementally.
            renderersFactory.codecInitializationConfiguration = CodecInitializationConfiguration(
                parameters.initCodecRetriesCount, parameters.shouldTryInitCodecsWithRetries,
                parameters.initCodecTimeoutMs, parameters.useIncrementalCodecInitTimeout)
            val disableReleaseWorkaround = parameters.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
            // The same workaround flag is written to both the renderers factory and its codec
            // adapter factory so the two stay consistent.
            renderersFactory.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = disableReleaseWorkaround
            renderersFactory.yandexCodecAdapterFactory.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = disableReleaseWorkaround
            val model = Build.MODEL
            // The output-surface workaround is switched on only when the device's Build.MODEL
            // appears in the configured model list. It is never switched off here.
            if (parameters.modelsNeedsSetOutputSurfaceWorkaround.contains(model)) {
                renderersFactory.needsSetOutputSurfaceWorkaround = true
            }
            // Devices reporting model "SK68Y" always get asynchronousMode 2, and
            // enableAsyncDecoderQueue is ignored for them. On other devices true sets 1, false
            // sets 2, and null leaves the adapter factory's current mode as it is.
            if (model == "SK68Y") {
                renderersFactory.yandexCodecAdapterFactory.asynchronousMode = 2
            } else {
                val enableAsyncDecoderQueue: Boolean? = parameters.enableAsyncDecoderQueue
                if (enableAsyncDecoderQueue != null) {
                    val yandexCodecAdapterFactory: YandexMediaCodecAdapterFactory = renderersFactory.yandexCodecAdapterFactory
                    if (enableAsyncDecoderQueue) {
                        yandexCodecAdapterFactory.asynchronousMode = 1
                    } else {
                        yandexCodecAdapterFactory.asynchronousMode = 2
                    }
                }
            }
        } else {
            codecReportLogger = null
        }
        val trackSelector: TrackSelectorImpl = factory.trackSelectorFactory.create(parameters.trackSelectionRestrictionsProvider)
        // These handlers are bound to exoPlayerLooper. Both the player and the video component
        // below are created through runOnProperThread on them, and the same handlers are handed to
        // the delegate.
        val handlers = MordaHandlers(parameters.exoPlayerLooper)
        val loadControlFactory: ExoDownloaderFactory = factory.loadControlFactory
        // The holder built from the load-control factory's two fields supplies the primary
        // LoadControlConfig, a secondary map of buffer-goal rules and a tertiary list, which are
        // read below.
        val loadControlSetup = MultiPurposeHolder(loadControlFactory.cacheDataSourceFactory as Context,
            loadControlFactory.executor as LoadControlConfig)
        @Suppress("UNCHECKED_CAST")
        val rules = (loadControlSetup.secondary as LinkedHashMap<*, BufferGoalRule>).values.toTypedArray()
        val skipsRules = arrayOf<BufferGoalRule>(AndroidSkipsRule(1))
        // The map's rules and a single AndroidSkipsRule go into two separate queues. These are
        // wrapped in turn by TranslateTtsListenerImpl and MarkwonSpansFactoryImpl, and then joined
        // with the tertiary list to form the adapter that the load control uses.
        val queues = arrayOf(PriorityQueue(0, rules, 27), PriorityQueue(100, skipsRules, 27))
        val spansFactory = MarkwonSpansFactoryImpl(TranslateTtsListenerImpl(queues))
        val goalManagerAdapter = BufferGoalManagerAdapter(spansFactory, loadControlSetup.tertiary as ArrayList<*>)
        val loadControlConfig = loadControlSetup.primary as LoadControlConfig
        // Buffer durations, byte limit, memory ratio and back-buffer settings all come from the
        // primary LoadControlConfig. The goal manager adapter is what connects the rule queues to
        // the load control.
        val loadControl = MemoryDependsLoadControl(loadControlConfig.bufferForPlaybackMs,
            loadControlConfig.bufferForPlaybackAfterRebufferMs, goalManagerAdapter, loadControlConfig.maxBufferBytes,
            loadControlConfig.memoryRatio, loadControlConfig.backBufferDurationMs,
            loadControlConfig.retainBackBufferFromKeyframe)
        // Util.msToUs multiplies by 1000, so the live speed control gets bounds of 20000 µs and
        // 500000 µs.
        val minIntervalUs = Util.msToUs(20L)
        val maxIntervalUs = Util.msToUs(500L)
        val speedControl = LivePlaybackSpeedControl(3, minIntervalUs, maxIntervalUs)
        // The result of runOnProperThread is cast to ExoPlayer, so the task passed in must produce
        // the player. The same track selector, load control and meter wrapper built above go into
        // it.
        val player = handlers.runOnProperThread(ExoPlayerDelegatePrepare2(factory, parameters,
            trackSelector, loadControl, bandwidthMeterListener, speedControl, 3)) as ExoPlayer
        // The factory's analytics listener is always attached. The codec report logger is attached
        // only when it was created above.
        player.addAnalyticsListener(factory.analyticsListener)
        if (codecReportLogger != null) {
            player.addAnalyticsListener(codecReportLogger)
        }
        val videoComponent = handlers.runOnProperThread(ScreenViewControllerShow1(player,
            factory, parameters, 5)) as ExoVideoComponent
        val mediaSourceFactory: ConfigSaver? = factory.mediaSourceFactory
        // Without a media source factory, loadErrorHandlingConfig is null. Otherwise it is read
        // from the factory's MediaSourceConfig.
        val loadErrorHandlingConfig: LoadErrorHandlingConfig? = if (mediaSourceFactory != null) {
            (mediaSourceFactory.mCookieManagerProvider as MediaSourceConfig).loadErrorHandlingConfig
        } else {
            null
        }
        val delegateConfig: ExoPlayerDelegateConfig = factory.config
        val supplementalDelegateProperties: SupplementalDelegateProperties = delegateConfig.supplementalDelegateProperties
        val exoPlayerLooper: Looper = parameters.exoPlayerLooper
        // A null ignoreSeekOnSamePosition is treated as false.
        val ignoreSeekOnSamePosition = parameters.ignoreSeekOnSamePosition ?: false
        // The delegate receives the same player, handlers, meter wrapper, load control, logger,
        // init-codec manager and observer built above, plus flags from
        // supplementalDelegateProperties.
        return ExoPlayerDelegate(player, mediaSourceFactory, trackSelector, drmSessionManagerFactory,
            factory.scheduledExecutorService, handlers, bandwidthMeterListener, factory.analyticsListener,
            videoComponent, supplementalDelegateProperties.eventLoggerEnabled, factory.mediaCodecSelector,
            exoPlayerLooper, loadControl, supplementalDelegateProperties.expDoNotRecreateWrapper,
            delegateConfig.preloadPrioritySettings, parameters.drmTypeConsumer, logger,
            supplementalDelegateProperties.shouldHandleZeroStartPositionAsDefault, configurator, channel,
            supplementalDelegateProperties.allowDisabledTrackVariant, supplementalDelegateProperties.monitorFrameDrops,
            loadErrorHandlingConfig, observer, supplementalDelegateProperties.allowDisabledAudioTrackVariant,
            supplementalDelegateProperties.allowPendingAudioTrackDisabling, allowInitCodecManager,
            ignoreSeekOnSamePosition, parameters.stuckStalledConfig)
    }

    /**
     * Reports a card parsing failure. It builds a ParsingCardsError from the layout element, the
     * card type, the current wall-clock time in milliseconds, the parser's request Uri and the
     * exception, and hands it to the parser's event reporter. The result of MordaLib.getInstance()
     * is not used.
     */
    override fun logError(e: Exception) {
        val parser = arg0 as BaseHomeParser
        val element = arg1 as HomeLayoutElement
        val cardType = arg2 as String
        MordaLib.getInstance()
        (parser.mMordaCardsEventReporter as MordaCardsEventReporterImpl)
            .reportError(ParsingCardsError(element, cardType, System.currentTimeMillis(), parser.mRequestUri as Uri, e))
    }

    /**
     * The output follows the order and length of the requested list rather than the received one.
     * For requested [A, B] and received [grant B, grant C], the result is [PermissionGrant(A,
     * false, false), grant B]; C is dropped. If a type is received twice, only its first grant is
     * kept.
     */
    override fun obtainPermissionRequestResult(list: List<PermissionGrant>) {
        val callback = arg0 as PermissionCallback
        val requester = arg1 as LoggingPermissionRequester
        @Suppress("UNCHECKED_CAST")
        val requested = arg2 as List<Permission>
        // Permissions missing from the result are reported as not granted
        val grants = requested.map { permission ->
            list.firstOrNull { it.type == permission } ?: PermissionGrant(permission, false, false)
        }
        // The debug message lists the requested, received and normalized grants before the
        // normalized list is passed on to the wrapped callback.
        val logger = requester.logger as QuarkProxyLogger
        val requestedText = requested.joinToString(transform = AliceImplLambda1(20))
        val receivedText = list.joinToString()
        val resultText = grants.joinToString()
        logger.debug("Permissions",
            "normalize: requestPermissionList([$requestedText], [$receivedText) = [$resultText}]")
        callback.obtainPermissionRequestResult(grants)
    }

    /**
     * classId 6 calls SpeechModeViewControllerImplLambda9. Any other classId calls arg0 as a
     * four-argument function. Both receive the view, the insets and the two captured Insets
     * values, and whatever they return is ignored.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (classId) {
            6 -> (arg0 as SpeechModeViewControllerImplLambda9).invoke(view, compat, arg1 as Insets, arg2 as Insets)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (arg0 as (View, WindowInsetsCompat, Insets, Insets) -> Any?).invoke(view, compat, arg1 as Insets, arg2 as Insets)
            }
        }
        // The incoming insets are returned unchanged, so this listener does not consume them.
        return compat
    }

    override fun onComplete(result: Result) {
        // Forwards the completed result together with the captured listener, observable and
        // account to JniAuthenticatorObservable.onActionComplete.
        JniAuthenticatorObservable.onActionComplete(arg0 as AuthenticatorActionCompletionListener,
            arg1 as JniAuthenticatorObservable, arg2 as AccountInfo, result)
    }

    /**
     * Appends four capabilities to the caller's list and returns all of them through the
     * responder. Every capability requires isAvailable; when it is false, all four report false.
     * conditionalGet also needs conditional mediation support, and
     * userVerifyingPlatformAuthenticator needs UVPAA support.
     */
    override fun onIsUserVerifyingPlatformAuthenticatorAvailableResponse(isAvailable: Boolean) {
        val authenticator = arg0 as AuthenticatorImpl
        @Suppress("UNCHECKED_CAST")
        val capabilities = arg1 as ArrayList<WebAuthnClientCapability>
        val responder = arg2 as NfcPushResponseParamsProxyToResponder
        capabilities.add(AuthenticatorImpl.createWebAuthnClientCapability("conditionalGet",
            authenticator.couldSupportConditionalMediation() && isAvailable))
        capabilities.add(AuthenticatorImpl.createWebAuthnClientCapability("userVerifyingPlatformAuthenticator",
            authenticator.couldSupportUvpaa() && isAvailable))
        // conditionalCreate needs both conditional mediation support and the
        // WebAuthenticationPasskeyUpgrade native feature. immediateGet depends only on its own
        // feature flag and isAvailable.
        val couldSupportConditionalMediation = authenticator.couldSupportConditionalMediation()
        val featureMap: FeatureMap = DeviceFeatureMap.sInstance
        val supportsPasskeyUpgrade = couldSupportConditionalMediation &&
            featureMap.isEnabledInNative("WebAuthenticationPasskeyUpgrade")
        capabilities.add(AuthenticatorImpl.createWebAuthnClientCapability("conditionalCreate",
            isAvailable && supportsPasskeyUpgrade))
        capabilities.add(AuthenticatorImpl.createWebAuthnClientCapability("immediateGet",
            featureMap.isEnabledInNative("WebAuthenticationImmediateGet") && isAvailable))
        responder.call(capabilities.toTypedArray())
    }

    /**
     * The latest byte count is always written to the shared LongRef, so the caller can read
     * progress after the callback returns.
     */
    fun onProgress(downloaded: Long) {
        val progress = arg0 as Ref.LongRef
        val download = arg1 as TrackDownload
        val cancelled = arg2 as Ref.BooleanRef
        progress.element = downloaded
        // Stops the download once the requested amount has arrived
        if (downloaded >= download.requestedSize) {
            cancelled.element = true
            download.downloader.cancel()
        }
    }

    // onSuggestAction moved to com.yandex.suggest.richview.adapters.holders.SsdkCarouselViewHolder$ItemActionListener.

    override fun run(o: Any?) {
        // Records the user's answer to the image-translate promo and passes it on. The header's
        // data is always cleared and onChosen always receives the value, whether or not the choice
        // was saved.
        val header = arg0 as DivBenderHeader
        val shownCount = arg1 as Ref.IntRef
        val onChosen = arg2 as BooksLibBridgeSpecifiedBooksDelegatesLambda1
        val enabled = o as Boolean
        // The prefix increment updates the shared counter before both the save and the check, so
        // the first answer stores 1 and noPopupAnymore sees 1.
        CommonPreferences.setInt(++shownCount.element, "image_translate_promo_shown_count")
        if (DivBenderHeader.noPopupAnymore(shownCount.element)) {
            // The answer is saved under both the promo choice key and the auto-translate key, but
            // only once noPopupAnymore accepts the new count.
            CommonPreferences.setBoolean("image_translate_promo_chosen_value", enabled)
            CommonPreferences.setBoolean("images auto translate enabled", enabled)
        }
        header.data = null
        onChosen.run(enabled)
    }
}
