/*
 * Packs four unrelated deferred jobs into one zero-argument function object, with the integer kind
 * choosing the job when it is invoked. Kind 0 resets an ExoPlayerDelegate's per-source listener
 * state, then builds the DRM session manager and media source, hands them to the ExoPlayer,
 * prepares it and tells observers about the source. Kinds 1 and 2 run Div action handling on a
 * view, and any other kind builds and returns a new ExoPlayer from a factory's configuration. The
 * six untyped slots mean different things per kind and are cast on use, so the caller must fill
 * each slot with the type its kind expects.
 */
package ru.yandex.video.player.impl

import android.os.Handler
import android.util.Base64
import android.view.View
import coil.util._FileSystems
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Clock
import com.yandex.bubbles.PopupBubbleClickListener
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.internal.Log
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.onboarding.PopupReset
import java.util.UUID
import kotlin.jvm.internal.Lambda
import ru.yandex.video.data.DataSourceParameters
import ru.yandex.video.data.DelegatePrepareParams
import ru.yandex.video.ott.ott.OttMediaDrmCallbackDelegate
import ru.yandex.video.player.ExoPlayerDelegateFactory
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.drm.DefaultMediaDrmCallbackDelegate
import ru.yandex.video.player.drm.DrmSessionManagerMode
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.player.drm.MediaDrmCallbackDelegate
import ru.yandex.video.player.drm.MediaDrmCallbackDelegateV2
import ru.yandex.video.player.impl.drm.ExoDummyDrmSessionManager
import ru.yandex.video.player.impl.source.NetPerfMediaSource
import ru.yandex.video.player.impl.utils.LoadErrorHandlingPolicyImpl
import ru.yandex.video.player.impl.utils.MemoryDependsLoadControl
import ru.yandex.video.player.parameters.PlayerDelegateParameters
import ru.yandex.video.player.scaling.ScalingMode
import timber.log.Timber
import yads.he0

/**
 * Each invocation returns Unit for kinds 0 to 2 and the built player for any other kind; a wrongly
 * typed slot fails at its cast with ClassCastException.
 */
class ExoPlayerDelegatePrepareLambda : Lambda<Any?>, () -> Any? {
    /**
     * Untyped slots whose names fit kind 0; kinds 1, 2 and the factory kind reuse them for Div and
     * player-builder values, so the names do not describe those cases.
     */
    @JvmField val owner: Any?
    @JvmField val mediaSourceUriString: Any?
    @JvmField val startPosition: Any?
    @JvmField val manifestDataSourceParameters: Any?
    @JvmField val chunkDataSourceParameters: Any?
    @JvmField val prepareParams: Any?
    @JvmField val kind: Int
    /**
     * The Lambda super call is given arity 0, matching the zero-argument invoke; kind is stored as
     * given.
     */
    constructor(owner: Any?, mediaSourceUriString: Any?, startPosition: Any?, manifestDataSourceParameters: Any?, chunkDataSourceParameters: Any?, prepareParams: Any?, kind: Int) : super(0) {
        this.owner = owner
        this.mediaSourceUriString = mediaSourceUriString
        this.startPosition = startPosition
        this.manifestDataSourceParameters = manifestDataSourceParameters
        this.chunkDataSourceParameters = chunkDataSourceParameters
        this.prepareParams = prepareParams
        this.kind = kind
    }
    /**
     * Maps the Div action arguments onto the generic slots as owner = actions,
     * mediaSourceUriString = actionLogType, startPosition = resolver, manifest slot = binder,
     * chunk slot = divView, prepareParams = view, with kind fixed to 2.
     */
    constructor(actions: List<DivAction>, resolver: ExpressionResolver, actionLogType: String, binder: DivActionBinder, divView: Div2View, view: View) : this(actions, actionLogType, resolver, binder, divView, view, 2) {
    }
    // kind selects which of the captured blocks runs
    override fun invoke(): Any? {
        // An unmatched kind, including any negative value, falls through to the player-building
        // branch.
        when (kind) {
            0 -> {
                val delegate = owner as ExoPlayerDelegate
                val playerEventListener = delegate.playerEventListener
                val index: Int = delegate.sourceIndex
                // State left by the previous source is cleared before any new source is built, so
                // listeners start the new source from a blank slate; these resets sit outside the
                // try and stay in effect even if preparation later fails.
                playerEventListener.isContentPlaying.set(false)
                playerEventListener.isAdPlaying.set(false)
                playerEventListener.actualSourceIndex = index
                delegate.timelineChangeListener.isTriedJumpToLive = false
                val diffListener = delegate.diffServerAndLocalTimeListener
                // Both time values get the same sentinel, Long.MIN_VALUE + 1, so no offset from
                // the previous source is reused.
                diffListener.diffServerAndLocalTime = -9223372036854775807L
                diffListener.diffUpdateElapsedTime = -9223372036854775807L
                val startFromCacheListener = delegate.startFromCacheListener
                startFromCacheListener.preloaderVsid = null
                startFromCacheListener.isManifestFromCache = null
                startFromCacheListener.minVideoFromNetworkPositionMs = null
                startFromCacheListener.minAudioFromNetworkPositionMs = null
                startFromCacheListener.maxVideoFromCachePositionMs = null
                startFromCacheListener.maxAudioFromCachePositionMs = null
                startFromCacheListener.clearMaps()
                // Passing null removes every pending callback and message on this handler, not
                // only those posted by the listener.
                startFromCacheListener.currentExoThreadHandler.removeCallbacksAndMessages(null)
                delegate.adListManager.adsList.clear()
                try {
                    val startPositionValidator = delegate.startPositionValidator
                    // Both casts throw inside the try, so a non-String URI or a non-Long start
                    // position surfaces through toPlayerError; applyPlugins is true only for a
                    // start position of exactly 0.
                    startPositionValidator.plugins = mediaSourceUriString as String
                    startPositionValidator.applyPlugins = (startPosition as Long) == 0L
                    val source = delegate.prepareDrm
                    // Without a DRM configuration a dummy manager is used and the listener's map
                    // is emptied; otherwise the factory creates a manager for the preferred
                    // security level, wired to the same listener.
                    val drmSessionManager: ExoDrmSessionManager = if (source == null) {
                        (delegate.internalDrmSessionListener.taskExecutor as LinkedHashMap<*, *>).clear()
                        ExoDummyDrmSessionManager()
                    }
                    else {
                        delegate.drmSessionManagerFactory.create(source.preferDrmSecurityLevel, delegate.internalDrmSessionListener)
                    }
                    // Every step that reads prepareDrm uses safe calls, so with no DRM
                    // configuration these are no-ops and the default callback delegate is chosen
                    // below.
                    delegate.prepareDrm?.mediaDrmCallbackDelegate?.setVideoSessionIdQueryParam(delegate.videoSessionId)
                    val delegateV2 = delegate.prepareDrm?.mediaDrmCallbackDelegate as? MediaDrmCallbackDelegateV2
                    if (delegateV2 != null) {
                        (delegateV2 as OttMediaDrmCallbackDelegate).sourceIndex = delegate.sourceIndex
                    }
                    // The configured callback delegate is used when present, else a fresh default
                    // one, so the manager always receives a delegate.
                    val callbackDelegate: MediaDrmCallbackDelegate = delegate.prepareDrm?.mediaDrmCallbackDelegate ?: DefaultMediaDrmCallbackDelegate()
                    drmSessionManager.setMediaDrmCallbackDelegate(callbackDelegate)
                    val prepareDrm = delegate.prepareDrm
                    // QUERY mode is chosen only when an offline license key id exists, and that id
                    // is decoded with flag 2, Android's Base64.NO_WRAP; otherwise PLAYBACK mode is
                    // set with a null key.
                    drmSessionManager.setMode(
                        if (prepareDrm == null || prepareDrm.offlineLicenseKeyId == null) DrmSessionManagerMode.PLAYBACK else DrmSessionManagerMode.QUERY,
                        prepareDrm?.offlineLicenseKeyId?.let { keyId -> Base64.decode(keyId, 2) }
                    )
                    // The manifest, chunk and prepare-parameter slots must hold
                    // DataSourceParameters, DataSourceParameters and DelegatePrepareParams here.
                    val mediaSource: NetPerfMediaSource = delegate.mediaSourceFactory.create(mediaSourceUriString as String, drmSessionManager, delegate.bandwidthMeter.proxyTransferListener, delegate, delegate.startFromCacheListener, delegate.playbackFeaturesProvider, manifestDataSourceParameters as DataSourceParameters, chunkDataSourceParameters as DataSourceParameters, prepareParams as DelegatePrepareParams)
                    val config = delegate.loadErrorHandlingConfig
                    // With no load-error configuration no policy object is built and null is
                    // passed to the load event listener.
                    val loadErrorHandlingPolicy: LoadErrorHandlingPolicyImpl? = if (config == null) {
                        null
                    }
                    else {
                        val expDoRetryForStreamResetException: Boolean = delegate.playbackFeaturesProvider.expDoRetryForStreamResetException
                        LoadErrorHandlingPolicyImpl(config.maxRetryDelayMs, config.minLoadableRetryCount).also {
                            it.expDoRetryForStreamResetException = expDoRetryForStreamResetException
                        }
                    }
                    // Load events from the source are delivered on the handler held by the
                    // player's thread runner.
                    mediaSource.addEventListener(delegate.exoPlayerProperThreadRunner.taskExecutor as Handler, `ExoPlayerDelegatePrepareLambda$LoadEventListener`(delegate.observerDispatcher, delegate, loadErrorHandlingPolicy))
                    // When zero is flagged as "default", a start of 0 omits the position so the
                    // player picks the timeline's default position; any other value, or 0 without
                    // the flag, seeks to exactly that millisecond offset.
                    if (delegate.shouldHandleZeroStartPositionAsDefault && (startPosition as Long) == 0L) {
                        delegate.exoPlayer.setMediaSource(mediaSource)
                    }
                    else {
                        delegate.exoPlayer.setMediaSource(mediaSource, (startPosition as Long).toLong())
                    }
                    // prepare comes after setMediaSource so the player loads the source just
                    // attached.
                    delegate.exoPlayer.prepare()
                    // Notify a snapshot of the observers, logging failures of single observers
                    val observerDispatcher = delegate.observerDispatcher
                    // The set is copied under its own lock, so observers can be added or removed
                    // while the copy is being notified.
                    val observers = synchronized(observerDispatcher.observers as LinkedHashSet<*>) {
                        (observerDispatcher.observers as LinkedHashSet<*>).toHashSet()
                    }
                    for (observer in observers) {
                        runCatching {
                            val netPerfEnabled = mediaSource.isNetPerfEnabled
                            (observer as PlayerDelegate.Observer).onNetPerfStatus(mediaSource.className, netPerfEnabled)
                        }.exceptionOrNull()?.let { e ->
                            Timber.e(e, "notifyObservers")
                        }
                    }
                }
                catch (e: Throwable) {
                    // Any failure in DRM setup, source creation or preparation is rethrown as the
                    // value returned by toPlayerError instead of the original throwable.
                    throw e.toPlayerError()
                }
                return Unit
            }
            // Sends the tap beacon, moves input focus to the view when the expression asks for it,
            // then runs a PopupBubbleClickListener built from the PopupReset on the same view.
            1 -> {
                val binder = owner as DivActionBinder
                val context = mediaSourceUriString as BindingContext
                val action = manifestDataSourceParameters as DivAction
                val expressionResolver = context.expressionResolver
                binder.divActionBeaconSender.sendTapActionBeacon(action, expressionResolver)
                val view = startPosition as View
                // The chunk slot must hold a Boolean expression, evaluated with the binding
                // context's resolver.
                _FileSystems.`_access$captureFocusIfNeeded`(view, chunkDataSourceParameters as Expression<Boolean>, context.divView.inputFocusTracker, expressionResolver)
                val popupReset = prepareParams as PopupReset
                PopupBubbleClickListener(popupReset, 11).onClick(view)
                return Unit
            }
            2 -> {
                // One UUID is made per invocation and shared by every action handled in this pass;
                // an empty action list still generates it but does nothing else.
                val actionUid = UUID.randomUUID().toString()
                val actions = owner as List<DivAction>
                val resolver = startPosition as ExpressionResolver
                val actionLogType = mediaSourceUriString as String
                val binder = manifestDataSourceParameters as DivActionBinder
                val logger = binder.logger
                val divView = chunkDataSourceParameters as Div2View
                val view = prepareParams as View
                for (action in actions) {
                    // A disabled action is skipped entirely: no logging, no beacon, no handling.
                    if (action.isEnabled.evaluate(resolver)) {
                        when (actionLogType) {
                            "click" -> logger.logClick(divView, resolver, view, action)
                            // Known log types without a logger call here
                            "long_click", "unhover", "blur", "enter", "focus", "hover", "press", "release", "double_click" -> Unit
                            else -> Log.fail("Please, add new logType")
                        }
                        // The beacon and the handling still run after Log.fail for an unknown log
                        // type, and handleActionWithoutEnableCheck is used because enablement was
                        // already checked above.
                        binder.divActionBeaconSender.sendTapActionBeacon(action, resolver)
                        binder.handleActionWithoutEnableCheck(divView, resolver, action, actionUid)
                    }
                }
                return Unit
            }
            else -> {
                // For this kind the chunk slot holds the bandwidth meter, prepareParams the live
                // speed control, mediaSourceUriString the player parameters, startPosition the
                // track selector and the manifest slot the load control.
                val bandwidthMeter = chunkDataSourceParameters as BandwidthMeterWithProxyTransferListener
                val livePlaybackSpeedControl = prepareParams as he0
                val parameters = mediaSourceUriString as PlayerDelegateParameters
                val videoScalingMode: ScalingMode = parameters.videoScalingMode
                val exoPlayerLooper = parameters.exoPlayerLooper
                val factory = owner as ExoPlayerDelegateFactory
                // A fresh media source factory and analytics collector on the default clock are
                // created for every player built.
                val mediaSourceFactory = DefaultMediaSourceFactory(factory.context, DefaultExtractorsFactory())
                val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
                val config = factory.config
                val useNewExoPlayer: Boolean = config.useNewExoPlayer
                val audioDelegateConfig = config.audioDelegateConfig
                // The older buildSimpleExoPlayer path is taken only when both the factory config
                // and the parameters leave the newer player off; either flag set selects build().
                return if (!useNewExoPlayer && !parameters.useNotDeprecatedExoPlayer) {
                    val builder = ExoPlayer.Builder(factory.context, factory.renderersFactory, mediaSourceFactory, startPosition as DefaultTrackSelector, manifestDataSourceParameters as MemoryDependsLoadControl, bandwidthMeter, analyticsCollector)
                    builder.setLooper(exoPlayerLooper)
                    builder.setLivePlaybackSpeedControl(livePlaybackSpeedControl)
                    // DEFAULT and SCALE_TO_FIT both map to 1 and cropping maps to 2, the values
                    // the ExoPlayer builder uses for its two scaling modes.
                    builder.setVideoScalingMode(when (videoScalingMode) {
                        ScalingMode.DEFAULT, ScalingMode.SCALE_TO_FIT -> 1
                        ScalingMode.SCALE_TO_FIT_WITH_CROPPING -> 2
                    })
                    builder.setHandleAudioBecomingNoisy(audioDelegateConfig.audioBecomingNoisy)
                    if (audioDelegateConfig.automaticallyHandleAudioFocus) {
                        // Audio attributes for media usage and movie content are set, with focus
                        // handling enabled by the second argument, only when the config asks for
                        // automatic audio focus; otherwise the builder's defaults stay.
                        builder.setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build(), true)
                    }
                    builder.buildSimpleExoPlayer()
                }
                else {
                    // Configured step for step like the branch above; only the final build call
                    // differs.
                    val builder = ExoPlayer.Builder(factory.context, factory.renderersFactory, mediaSourceFactory, startPosition as DefaultTrackSelector, manifestDataSourceParameters as MemoryDependsLoadControl, bandwidthMeter, analyticsCollector)
                    builder.setLooper(exoPlayerLooper)
                    builder.setLivePlaybackSpeedControl(livePlaybackSpeedControl)
                    builder.setVideoScalingMode(when (videoScalingMode) {
                        ScalingMode.DEFAULT, ScalingMode.SCALE_TO_FIT -> 1
                        ScalingMode.SCALE_TO_FIT_WITH_CROPPING -> 2
                    })
                    builder.setHandleAudioBecomingNoisy(audioDelegateConfig.audioBecomingNoisy)
                    if (audioDelegateConfig.automaticallyHandleAudioFocus) {
                        builder.setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build(), true)
                    }
                    builder.build()
                }
            }
        }
    }
}
