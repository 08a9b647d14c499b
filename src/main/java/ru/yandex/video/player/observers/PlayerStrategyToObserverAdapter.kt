/*
 * Routes player engine callbacks into the OTT tracking manager held by a VhPlayerStrategy. That
 * manager stays null until a prepared video asks for OTT tracking, so the buffering, preparing and
 * release callbacks do nothing before then. onPreparedInternal builds the manager once and then,
 * on every prepare, attaches the player's observers and makes a fresh event builder. It also
 * flushes saved events, resets the watch counters, sends VIDEO_START and finally applies play or
 * pause. Buffering start and end toggle a shared buffering flag while holding that flag's own
 * lock.
 */
package ru.yandex.video.player.observers

import com.yandex.alice.oknyx.animation.OknyxViewUtils
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import okhttp3.OkHttpClient
import ru.rustore.sdk.appupdate.SdkUtils
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.pushclient.credentials.c
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.video.data.Ad
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.offline.ExoDownloaderFactory
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.ott.data.net.impl.OttTrackingApiImpl
import ru.yandex.video.ott.impl.TrackingEventBuilder
import ru.yandex.video.ott.impl.TrackingEventBuilderFactory
import ru.yandex.video.ott.impl.TrackingEventType
import ru.yandex.video.ott.impl.TrackingManagerImpl
import ru.yandex.video.ott.vh.VhPlayerStrategy
import ru.yandex.video.player.PlayerAnalyticsObserver.PreparingParams
import ru.yandex.video.player.impl.tracking.TimeCounterImpl
import ru.yandex.video.player.impl.tracking.StalledStateProviderImplKt.buildFromContext
import ru.yandex.video.player.impl.utils.InfoProviderImpl
import ru.yandex.video.util.ZhdunImpl
import melvirix.parser.Parser
import yads.i33

class PlayerStrategyToObserverAdapter(
    val playerStrategy: VhPlayerStrategy
) : InternalPlayerObserver {

    override fun onEngineBufferingStart() {
        playerStrategy.trackingManager?.let { trackingManager ->
            trackingManager.stopScheduledWorkContentDurations()
            trackingManager.watchCounterContentDuration.stop()
            // Locking the isBuffering object makes the flag change and the start or stop of the
            // duration counters one step, as seen from the end handler.
            synchronized(trackingManager.isBuffering) {
                trackingManager.isBuffering.set(true)
                // A stall after the first resume counts as a rebuffer, so the count goes from 0 to
                // 1 and bufferingDuration runs. A stall before the first resume only times
                // firstBufferingDuration and leaves the count alone.
                if (trackingManager.watchCounterPlaying.firstResumeFlag.get()) {
                    trackingManager.bufferingCount.incrementAndGet()
                    trackingManager.bufferingDuration.start()
                } else {
                    trackingManager.firstBufferingDuration.start()
                }
            }
        }
    }

    override fun onEngineBufferingEnd() {
        playerStrategy.trackingManager?.let { trackingManager ->
            trackingManager.resumeContentCounter()
            synchronized(trackingManager.isBuffering) {
                trackingManager.isBuffering.set(false)
                // Both counters are stopped because the start handler does not record which one it
                // started.
                trackingManager.bufferingDuration.stop()
                trackingManager.firstBufferingDuration.stop()
            }
        }
    }

    override fun onPausePlayback() {
    }

    override fun onResumePlayback() {
        // The reload counter goes back to 0 on each resume.
        playerStrategy.countReloadVideoDataToResumePlayback.set(0)
    }

    override fun onPreparingInternal(params: PreparingParams, videoData: Map<*, *>) {
        // The manager is stopped but kept, so the null check in onPreparedInternal reuses it
        // rather than building a new one.
        playerStrategy.trackingManager?.stop()
    }

    override fun onPreparedInternal(data: VideoData, playWhenReady: Boolean) {
        // The cast throws ClassCastException if the data is not VhVideoData.
        data as VhVideoData
        if (data.shouldUseOttTracking && playerStrategy.trackingManager == null) {
            // This one parser is the time source for all five counters and for the event builder
            // factory.
            val parser = Parser()
            val scheduledThreadFactory = Executors.defaultThreadFactory()
            // Scheduled work runs on a single thread. The cached pool is shared by the event sender and by the
            // manager itself.
            val scheduledExecutor = Executors.newSingleThreadScheduledExecutor(
                ThreadFactory { runnable -> scheduledThreadFactory.newThread(runnable) }
            )
            // The cached pool creates threads as they are needed and is passed both to the event
            // sender and to the manager.
            val cachedThreadFactory = Executors.defaultThreadFactory()
            val cachedExecutor = Executors.newCachedThreadPool(
                ThreadFactory { runnable -> cachedThreadFactory.newThread(runnable) }
            )
            val infoProvider = InfoProviderImpl(playerStrategy.context)
            val jsonConverter = JsonConverterImpl()
            playerStrategy.trackingManager = TrackingManagerImpl(
                TimeCounterImpl(parser),
                TimeCounterImpl(parser),
                TimeCounterImpl(parser),
                TimeCounterImpl(parser),
                TimeCounterImpl(parser),
                TrackingEventBuilderFactory(
                    context = playerStrategy.context,
                    infoProvider = infoProvider,
                    timeProvider = parser,
                    deviceProvider = playerStrategy.deviceProvider,
                    resourceProvider = OknyxViewUtils(playerStrategy.context),
                    connectionChecker = c(playerStrategy.context, 1),
                    subProfileProvider = Parser(),
                    pictureInPictureProvider = ZhdunImpl()
                ),
                SdkComponentHolder2(
                    jsonConverter,
                    OttTrackingApiImpl(
                        OkHttpClient.Builder().build(),
                        jsonConverter,
                        infoProvider.userAgent
                    ),
                    i33(playerStrategy.context, "YandexPlayer.db", null, 1, 7),
                    cachedExecutor
                ),
                scheduledExecutor,
                cachedExecutor
            )
        }

        // This block must run first, because the next block reads trackingManager.player with !!
        // and would throw if the player had not been stored here. It also throws if the strategy
        // has no player.
        playerStrategy.trackingManager?.let { trackingManager ->
            val player = playerStrategy.player!!
            trackingManager.player = player
            trackingManager.isPlayerStoppedEventSent = false
            player.addObserver(trackingManager.playerObserver)
            player.addAnalyticsObserver(trackingManager.playerAnalyticsObserver)
            // The prepare timer runs from here until it is stopped below, so it covers building
            // the event builder and queuing the flush of saved events.
            trackingManager.preparingStreamDuration.start()
        }
        playerStrategy.trackingManager?.let { trackingManager ->
            val player = trackingManager.player!!
            trackingManager.tracking = data
            val eventBuilderFactory = trackingManager.eventBuilderFactory
            // The volume provider is built from the factory's context and this player's index,
            // then passed to ExoDownloaderFactory.
            val volumeProvider = buildFromContext(eventBuilderFactory.context, player.playerIndex)
            val builder = TrackingEventBuilder(
                player,
                data.trackingData,
                eventBuilderFactory.infoProvider,
                eventBuilderFactory.timeProvider,
                eventBuilderFactory.deviceProvider,
                eventBuilderFactory.resourceProvider,
                eventBuilderFactory.connectionChecker,
                eventBuilderFactory.subProfileProvider,
                eventBuilderFactory.pictureInPictureProvider,
                ExoDownloaderFactory(player, volumeProvider)
            )
            // A new builder is made on each prepare, so the current fullscreen state is copied
            // into it.
            builder.isFullscreen = trackingManager.isFullscreen
            trackingManager.trackingEventBuilder = builder
            // Saved events are sent on the manager's executor, not on the calling thread.
            SdkUtils.executeSafely(Runnable { trackingManager.sendSavedEvents() }, trackingManager.executorService)
            // Both watch counters start from zero for the new video before VIDEO_START is sent.
            trackingManager.watchCounterPlaying.reset()
            trackingManager.watchCounterContentDuration.reset()
            trackingManager.preparingStreamDuration.stop()
            // The VIDEO_START event is passed even when there is no builder, in which case the
            // argument is null.
            trackingManager.trySendEvent(
                trackingManager.trackingEventBuilder?.build(TrackingEventType.VIDEO_START)
            )
        }
        // Autoplay is applied here only when the player is not doing it itself; playWhenReady
        // picks between play and pause.
        if (!playerStrategy.experimentalDoAutoPlayLogicInsidePlayer) {
            if (playWhenReady) {
                playerStrategy.player?.play()
            } else {
                playerStrategy.player?.pause()
            }
        }
    }

    override fun onPlayerReleased() {
        // Release stops the manager the same way a new preparation does.
        playerStrategy.trackingManager?.stop()
    }

    override fun onAdPodStart(adPod: Ad, index: Int) {
        // Debug messages are only built when the debug flag is on
        if (FrameMeta.enabled) {
            StringBuilder("ad=").append(adPod)
            StringBuilder("index: ").append(index)
        }
    }

    override fun onAdStart(ad: Ad) {
        // Debug message is only built when the debug flag is on
        if (FrameMeta.enabled) {
            StringBuilder("ad=").append(ad)
        }
    }

    override fun onAdEnd() {
    }

    override fun onAdPodEnd() {
    }
}
