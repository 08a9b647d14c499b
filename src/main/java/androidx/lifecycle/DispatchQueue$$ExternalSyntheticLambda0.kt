package androidx.lifecycle

import android.content.Context
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log

import androidx.compose.ui.draw.DrawResult
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.`ExoPlayerImpl$$ExternalSyntheticLambda20`
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.analytics.`DefaultAnalyticsCollector$$ExternalSyntheticLambda2`
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.`AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0`
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import androidx.media3.exoplayer.video.DefaultVideoSink
import androidx.media3.exoplayer.video.`VideoSink$Listener$1`
import androidx.media3.extractor.Ac4Util
import androidx.media3.extractor.SeekMap
import androidx.pdf.content.SelectionBoundary
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.`ViewPager$4`

import coil.ComponentRegistry
import coil.memory.RealStrongMemoryCache

import com.facebook.internal.BoltsMeasurementEventListener
import com.yandex.divpro.ShowSource

import java.util.ArrayDeque
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import yads.CameraUiCallback
import yads.ContentUpdate
import yads.`PlayerEvents$$ExternalSyntheticLambda36`
import yads.`StateChecks$$ExternalSyntheticLambda0`
import yads.TelephonyNetworkCallback
import yads.ya0

/** Runs one of several captured tasks, picked by [`$r8$classId`], on the two captured values. */
public final class `DispatchQueue$$ExternalSyntheticLambda0` public constructor(
    @JvmField public val `$r8$classId`: Int,
    @JvmField public val `f$0`: Any?,
    @JvmField public val `f$1`: Any?
) : Runnable {
    /**
     * Each id expects a fixed pair of types in f$0 and f$1; a mismatched pair fails with
     * ClassCastException when run, not when built.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                val tmp = `f$0` as CameraUiCallback
                // drainQueue is called only after offer has accepted the runnable, so a rejected
                // runnable is reported and never drained.
                val offered = (tmp.queue as ArrayDeque<Runnable>).offer(`f$1` as Runnable)
                if (offered) {
                    tmp.drainQueue()
                } else {
                    `StateChecks$$ExternalSyntheticLambda0`.`m$2`("cannot enqueue any more runnables")
                }
            }
            1 -> CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(`f$0` as CredentialManagerCallback<*, *>, `f$1` as Exception)
            2 -> (`f$0` as CredentialManagerCallback<*, Any>).onError(`f$1` as Any)
            3 -> (`f$0` as CredentialManagerCallback<GetCredentialResponse, *>).onResult(`f$1` as GetCredentialResponse)
            4 -> (`f$0` as CredentialProviderBeginSignInController).callback.onResult(`f$1` as GetCredentialResponse)
            // The exception is read from the ObjectRef when this runs, so whatever was stored
            // after capture is what gets reported.
            5 -> (`f$0` as CredentialProviderBeginSignInController).callback.onError(((`f$1` as Ref.ObjectRef<*>).element) as GetCredentialException)
            6 -> (`f$0` as CredentialProviderBeginSignInController).callback.onError(`f$1` as NoCredentialException)
            7 -> {
                val tmp = `f$0` as CredentialProviderCreatePasswordController
                tmp.callback.onResult(`f$1` as CreatePasswordResponse)
            }
            8 -> {
                val tmp = `f$0` as CredentialProviderCreatePublicKeyCredentialController
                tmp.callback.onResult(`f$1` as CreatePublicKeyCredentialResponse)
            }
            9 -> {
                val tmp = `f$0` as CreatePasswordCredentialController
                tmp.callback.onResult(`f$1` as CreateCredentialResponse)
            }
            10 -> (`f$0` as CredentialManagerCallback<CreatePublicKeyCredentialResponse, *>).onResult(`f$1` as CreatePublicKeyCredentialResponse)
            11 -> {
                val tmp = `f$0` as CreatePublicKeyCredentialController
                tmp.callback.onResult(`f$1` as CreateCredentialResponse)
            }
            12 -> (`f$0` as CredentialManagerCallback<*, CreateCredentialException>).onError(`f$1` as CreateCredentialException)
            13 -> (`f$0` as EmojiCompat.InitWithExecutor).mInitCallback.onFailed(`f$1` as Throwable)
            14 -> {
                val tmp = `f$0` as String
                // Logging comes before the throw so the violation is recorded even though the
                // rethrow ends this run on the current thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".plus(tmp), `f$1` as Violation)
                throw (`f$1` as Violation)
            }
            15 -> {
                val tmp = `f$0` as android.content.Context
                @Suppress("DEPRECATION")
                ShowSource.audioManager = tmp.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
                (`f$1` as SelectionBoundary).open()
            }
            16 -> {
                val tmp = `f$0` as ComponentRegistry.Builder
                val old = tmp.fetcherFactories
                tmp.fetcherFactories = `f$1`
                // Setting the same value again sends nothing. A new id first goes to both renderer
                // targets, then to listeners as event 21.
                if (old != `f$1`) {
                    val player = (tmp.keyers as `ExoPlayerImpl$$ExternalSyntheticLambda20`).`f$0`
                    old as Int
                    val audioSessionId = `f$1` as Int
                    // Must run on the player's application thread, before any renderer message is
                    // sent.
                    player.verifyApplicationThread()
                    player.sendRendererMessage(1, 10, audioSessionId)
                    player.sendRendererMessage(2, 10, audioSessionId)
                    player.listeners.sendEvent(
                        21,
                        `PlayerEvents$$ExternalSyntheticLambda36`(audioSessionId, 2) as ListenerSet.Event<Player.Listener>)
                }
            }
            17 -> {
                val tmp = `f$0` as ContentUpdate
                // Registers a receiver for connectivity changes that reports into the captured
                // ContentUpdate.
                val filter = android.content.IntentFilter()
                filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                (`f$1` as android.content.Context).registerReceiver(BoltsMeasurementEventListener(tmp, 2), filter)
            }
            18 -> {
                val tmp = `f$0` as BoltsMeasurementEventListener
                val context = `f$1` as android.content.Context
                val networkStateHolder = tmp.applicationContext as ContentUpdate
                // Maps the active connection to a network type code; 0 when it cannot be read.
                val activeNetworkState = run detect@{
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        ?: return@detect 0
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (exception: SecurityException) {
                        return@detect 0
                    }
                    // No active network, or one that is not connected, gives 1 whatever its type.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@detect 1
                    }
                    // For example, type 0 with subtype 13 gives 5, and subtype 20 gives 9 on SDK
                    // 29 or later but 0 below that. Any unlisted type gives 8.
                    when (activeNetworkInfo.type) {
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (Util.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        else -> 8
                    }
                }
                // On SDK 31 and later, 5 is not reported directly. A telephony callback is
                // registered and then unregistered at once, and 5 is reported only if that throws
                // a RuntimeException.
                if (Util.SDK_INT >= 31 && activeNetworkState == 5) {
                    try {
                        val telephonyManager = context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
                        val networkCallback = TelephonyNetworkCallback(networkStateHolder, 1)
                        telephonyManager.registerTelephonyCallback(networkStateHolder.executor as Executor, networkCallback)
                        telephonyManager.unregisterTelephonyCallback(networkCallback)
                    } catch (exception: RuntimeException) {
                        networkStateHolder.updateNetworkType(5)
                    }
                } else {
                    networkStateHolder.updateNetworkType(activeNetworkState)
                }
            }
            19 -> {
                val tmp = `f$0` as ExoPlayerImpl
                val info = `f$1` as LinearLayoutManager.AnchorInfo
                // Acks arrive in batches. With 3 pending and mPosition 2, 1 remains and no
                // playback update happens until the count reaches 0.
                tmp.pendingOperationAcks -= info.mPosition
                val newPendingOperationAcks = tmp.pendingOperationAcks
                // The discontinuity reason is kept across batches and used only when the last ack
                // arrives.
                if (info.mValid) {
                    tmp.pendingDiscontinuityReason = info.mCoordinate
                    tmp.pendingDiscontinuity = true
                }
                if (newPendingOperationAcks == 0) {
                    val newTimeline = (info.mOrientationHelper as PlaybackInfo).timeline
                    // Going from a non-empty timeline to an empty one drops the masked window
                    // index and position.
                    if (!tmp.playbackInfo.timeline.isEmpty && newTimeline.isEmpty) {
                        tmp.maskingWindowIndex = C.INDEX_UNSET
                        tmp.maskingWindowPositionMs = 0
                    }
                    if (!newTimeline.isEmpty) {
                        val timelines = (newTimeline as PlaylistTimeline).timelines.asList()
                        // There must be exactly one child timeline per holder snapshot; otherwise
                        // checkState throws before any snapshot is changed.
                        androidx.media3.common.util.Log.checkState(timelines.size == tmp.mediaSourceHolderSnapshots.size)
                        for (i in timelines.indices) {
                            (tmp.mediaSourceHolderSnapshots[i] as ExoPlayerImpl.MediaSourceHolderSnapshot).timeline = timelines[i]
                        }
                    }
                    var positionDiscontinuity = false
                    var discontinuityWindowStartPositionUs = C.TIME_UNSET
                    if (tmp.pendingDiscontinuity) {
                        // A discontinuity is reported only if the period changed or the start
                        // position differs from the current position.
                        positionDiscontinuity = (info.mOrientationHelper as PlaybackInfo).periodId != tmp.playbackInfo.periodId || (info.mOrientationHelper as PlaybackInfo).discontinuityStartPositionUs != tmp.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period the start position is used as
                            // is. Otherwise the period's offset is added, e.g. 5_000_000 +
                            // 2_000_000 = 7_000_000 us.
                            discontinuityWindowStartPositionUs = if (newTimeline.isEmpty || (info.mOrientationHelper as PlaybackInfo).periodId.isAd) {
                                (info.mOrientationHelper as PlaybackInfo).discontinuityStartPositionUs
                            } else {
                                (info.mOrientationHelper as PlaybackInfo).discontinuityStartPositionUs + newTimeline.getPeriodByUid((info.mOrientationHelper as PlaybackInfo).periodId.periodUid, tmp.period).positionInWindowUs
                            }
                        }
                    }
                    // Cleared before the update so the flag does not carry over to the next batch
                    // of acks.
                    tmp.pendingDiscontinuity = false
                    tmp.updatePlaybackInfo(
                        info.mOrientationHelper as PlaybackInfo,
                        Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE,
                        positionDiscontinuity,
                        tmp.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        C.INDEX_UNSET,
                        false)
                }
            }
            20 -> (`f$0` as MediaMetricsListener).playbackSession.reportTrackChangeEvent(`f$1` as TrackChangeEvent)
            21 -> (`f$0` as MediaMetricsListener).playbackSession.reportNetworkEvent(`f$1` as NetworkEvent)
            22 -> (`f$0` as MediaMetricsListener).playbackSession.reportPlaybackErrorEvent(`f$1` as PlaybackErrorEvent)
            23 -> (`f$0` as MediaMetricsListener).playbackSession.reportPlaybackMetrics(`f$1` as PlaybackMetrics)
            24 -> (`f$0` as MediaMetricsListener).playbackSession.reportPlaybackStateEvent(`f$1` as PlaybackStateEvent)
            25 -> {
                val tmp = `f$0` as `ViewPager$4`
                // The empty block takes and releases the ya0 monitor, so this waits for any thread
                // that holds it before sending the event.
                synchronized(`f$1` as ya0) {
                }
                val listener = tmp.`this$0` as ExoPlayerImpl.ComponentListener
                val sdkInt = Util.SDK_INT
                val analyticsCollector = listener.`this$0`.analyticsCollector
                analyticsCollector.sendEvent(
                    analyticsCollector.generateEventTime(analyticsCollector.mediaPeriodQueueTracker.`tengwarTypeface$delegate` as MediaSource.MediaPeriodId?),
                    1013,
                    `DefaultAnalyticsCollector$$ExternalSyntheticLambda2`(16))
            }
            26 -> {
                val tmp = `f$0` as DrawResult
                val presentation = `f$1` as Ac4Util.Ac4Presentation
                val eventDispatcher = (tmp.block as MediaCodecAudioRenderer).eventDispatcher
                (eventDispatcher.mTempRect as Handler?)?.post(
                    `AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0`(eventDispatcher, presentation, 2))
            }
            27 -> (`f$0` as Consumer<Any?>).accept(`f$1`)
            28 -> (`f$0` as ProgressiveMediaPeriod).setSeekMap(`f$1` as SeekMap)
            else -> {
                ((`f$0` as RealStrongMemoryCache).cache as DefaultVideoSink).listener as `VideoSink$Listener$1`
            }
        }
    }
}
