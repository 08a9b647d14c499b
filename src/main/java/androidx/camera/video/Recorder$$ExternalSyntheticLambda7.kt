package androidx.camera.video

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.analytics.PlayerId

import com.airbnb.lottie.utils.`OffscreenLayer$$ExternalSyntheticApiModelOutline0`
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.oknyx.`OknyxController$$ExternalSyntheticLambda0`
import com.yandex.alice.ui.cloud2.content.suggests.SuggestViewHolder
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabModelObserverNotifier
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.data.network.SmsCodeVerificationRequest
import com.yandex.passport.internal.interaction.AuthBySmsInteraction
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.`HostReporter$1`
import com.yandex.passport.internal.ui.domik.BaseTrack

import kotlinx.coroutines.runBlocking

import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl

import yads.`mx$$ExternalSyntheticLambda0`

// Runs one of several merged lambda bodies, selected by classId.
class `Recorder$$ExternalSyntheticLambda7`(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Boolean,
) : Runnable {

    /**
     * Secondary form for the classId 1 body. The Boolean moves to the last slot, arg3, and the
     * other three values fill arg0 to arg2.
     */
    constructor(
        context: Context,
        z: Boolean,
        impl: ExoPlayerImpl,
        id: PlayerId
    ) : this(1, context, impl, id, z)

    override fun run() {
        when (classId) {
            0 -> {
                val recorder = arg0 as Recorder
                val request = arg1 as SurfaceRequest
                val timebase = arg2 as Timebase
                val z = arg3
                val surfaceRequest = recorder.mLatestSurfaceRequest
                // An earlier request that never got a surface is told none is coming before it is
                // replaced, so its requester is not left waiting.
                if (surfaceRequest != null && !surfaceRequest.isServiced()) {
                    recorder.mLatestSurfaceRequest.willNotProvideSurface()
                }
                // All three fields are updated before configureInternal runs with the same request
                // and timebase.
                recorder.mHasGlProcessing = z
                recorder.mLatestSurfaceRequest = request
                recorder.mVideoSourceTimebase = timebase
                recorder.configureInternal(request, timebase, true)
            }
            1 -> {
                val context = arg0 as Context
                val z = arg3
                val exoPlayerImpl = arg1 as ExoPlayerImpl
                val id = arg2 as PlayerId
                // The service can be absent. Then no listener is built, a warning is logged and
                // the player id is left alone.
                val mediaMetricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
                var playbackSession = if (mediaMetricsManager != null) {
                    val sessionId = mediaMetricsManager.createPlaybackSession()
                    MediaMetricsListener(context, sessionId)
                } else null
                if (playbackSession == null) {
                    Log.w("MediaMetricsService unavailable.")
                } else if (z) {
                    // The listener is added to analytics only when z is true. The session id below
                    // is attached either way.
                    exoPlayerImpl.analyticsCollector.listeners.add(playbackSession)
                }
                if (playbackSession != null) {
                    val sessionId2 = playbackSession.playbackSession.sessionId
                    // Holding the id's lock makes the check and the write of the log session id
                    // one step. If checkState fails it throws, and the stored value stays
                    // unchanged.
                    synchronized(id) {
                        val log = id.logSessionIdApi31
                        val editor = log.editor as LogSessionId?
                        Log.checkState(`OffscreenLayer$$ExternalSyntheticApiModelOutline0`.m(editor))
                        log.editor = sessionId2
                    }
                }
            }
            2 -> {
                val str = arg0 as String
                val holder = arg1 as SuggestViewHolder
                val info = arg2 as TabSyncNewTabInfo
                val z = arg3
                // Logged only while the holder still shows this text. The set's add returns false
                // for a repeat, so each text is logged at most once per set.
                if (str == holder.text.text.toString() && (info.state as LinkedHashSet<String>).add(str)) {
                    (info.syncId as AliceDialogLogger).log(
                        if (z) DialogStage.GREETING_SHOW else DialogStage.SUGGEST_SHOW,
                        "additional_info", str
                    )
                }
            }
            3 -> {
                val tabModelObserverNotifier = arg0 as TabModelObserverNotifier
                val baseTabController = arg1 as BaseTabController
                val tabState = arg2 as TabState
                val z = arg3
                // Every observer yielded for this controller gets the update, with z passed
                // through unchanged.
                val it = tabModelObserverNotifier.iterate(baseTabController)
                while (it.hasNext()) {
                    val next = it.next()
                    (next as TabModelObserver).onTabStateUpdated(baseTabController, tabState, z)
                }
            }
            4 -> {
                val tabModelObserverNotifier = arg0 as TabModelObserverNotifier
                val baseTabController = arg1 as BaseTabController
                val loadUriParams = arg2 as LoadUriParams
                val z = arg3
                // Same fan-out as classId 3, for a newly opened tab.
                val it = tabModelObserverNotifier.iterate(baseTabController)
                while (it.hasNext()) {
                    val next = it.next()
                    (next as TabModelObserver).onTabOpened(baseTabController, loadUriParams, z)
                }
            }
            5 -> {
                val authBySmsInteraction = arg0 as AuthBySmsInteraction
                val baseTrack = arg1 as BaseTrack
                val str = arg2 as String
                val z = arg3
                try {
                    val interactor = authBySmsInteraction.onSuccess as SmsCodeVerificationRequest
                    val environment = baseTrack.requireEnvironment()
                    val map = EnvironmentDataMapper().map(environment)
                    val trackId = baseTrack.requireTrackId()
                    val params = SmsCodeVerificationRequest.Params(map, trackId, str, z)
                    // Blocks this thread until the request finishes. Anything it throws goes to
                    // the catch below.
                    runBlocking(block = `HostReporter$1`(interactor, params, null, 12))
                    authBySmsInteraction.showProgressData.postValue(false)
                    (authBySmsInteraction.onFailure as Function1<BaseTrack, Any?>).invoke(baseTrack)
                } catch (e: Throwable) {
                    // Progress is hidden on both the success and the failure path.
                    authBySmsInteraction.showProgressData.postValue(false)
                    // The catch takes any Throwable, and each one becomes an error code for
                    // observers.
                    authBySmsInteraction.errorCodeEvent.postValue(authBySmsInteraction.errors.exceptionToErrorCode(e))
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(5, null, "Verify sms error:", e)
                    }
                }
            }
            else -> {
                val imageUploaderImpl = arg0 as ImageUploaderImpl
                val str = arg1 as String
                val exc = arg2 as Exception
                val z = arg3
                val jsParsers = imageUploaderImpl.mListener
                if (jsParsers != null) {
                    // A callback is passed only when z is true. Otherwise the listener receives
                    // null.
                    val callback = if (z) `OknyxController$$ExternalSyntheticLambda0`(imageUploaderImpl, 10) else null
                    jsParsers.onError(str, exc, callback)
                } else {
                    // Reached only when no listener is set, so the error is not delivered.
                    `mx$$ExternalSyntheticLambda0`.`m$2`("Listener is not set when is expected to be")
                }
            }
        }
    }
}
