/*
 * Builds the connected state of one device and keeps it in step with the message data that the
 * device reports. getDeviceState reuses the last DeviceState.Connected while the device id stays
 * the same, and only feeds new data through mutateState. For a new id, createDeviceState resets
 * the playlist cache and the cover provider, restarts two coroutines that collect the session
 * flow, and then applies the first data. The state flows are fields of this instance, and every
 * returned state wraps them, so each later mutateState reaches observers through those flows.
 * mutateState rebuilds the media state only when the playing item changes, tracks the position in
 * the cached list, settles pending volume, repeat and shuffle values, and recomputes the covers.
 */
package com.yandex.iot.media.control.glagol

import com.galraro.logging.KLog
import com.galraro.time.CommonTime
import com.yandex.div.DivContainerBlock
import com.yandex.iot.media.control.core.AsyncMediaCover
import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.core.MediaCoverItem
import com.yandex.iot.media.control.core.MediaCovers
import com.yandex.iot.media.control.core.MediaNeighbour
import com.yandex.iot.media.control.core.MediaNeighbours
import com.yandex.iot.media.control.core.MediaProgress
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.core.PendingState
import com.yandex.iot.media.control.core.PlayState
import com.yandex.iot.media.control.core.PlayerColors
import com.yandex.iot.media.control.core.RealMediaCover
import com.yandex.iot.media.control.core.RepeatState
import com.yandex.iot.media.control.core.ShuffleState
import com.yandex.iot.media.control.core.StandaloneMediaCover
import com.yandex.iot.media.control.core.VolumeState
import com.yandex.iot.media.control.core.awaitReal
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager
import com.yandex.iot.media.control.glagol.musix.trackinfo.GetTrackInfoUseCase
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GlagolDeviceStateProvider(
    private val likeManager: LikeManager,
    private val getTrackInfo: GetTrackInfoUseCase,
    private val mediaCoversProvider: GlagolMediaCoversProvider,
    private val pendingsProvider: DivContainerBlock.Frame,
    private val cache: GlagolPlaylistCache,
) {
    /**
     * Last state handed out; it is reused only while its deviceName matches the requested id.
     */
    private var deviceState: DeviceState.Connected? = null
    private val mediaStateFlow = MutableStateFlow<MediaState>(MediaState.NoMedia)
    private val volumeStateFlow = MutableStateFlow(VolumeState(false, 0f))
    private val repeatStateFlow = MutableStateFlow(PendingState(RepeatState.NOT_APPLICABLE, false))
    private val shuffleStateFlow = MutableStateFlow(PendingState(ShuffleState.NOT_APPLICABLE, false))
    private val playStateFlow = MutableStateFlow(PlayState.DISABLED)
    /**
     * Covers published whenever the media state is NoMedia.
     */
    private val nothingPlayingMediaCovers = StandaloneMediaCover(RealMediaCover("nothing_playing", MediaCoverItem.StubCover))
    private val mediaCoversStateFlow: MutableStateFlow<MediaCovers> = MutableStateFlow(nothingPlayingMediaCovers)

    suspend fun createDeviceState(
        id: String,
        currentState: GlagolMessageData,
        musicSwitch: GlagolDeviceController,
        session: Flow<PerformSessionResponse>
    ): DeviceState.Connected {
        // The flows passed in are the same instances for every device, so a state built for an
        // earlier id also sees updates made for a later one.
        val deviceState = DeviceState.Connected(
            deviceName = id,
            deviceController = musicSwitch,
            mediaState = mediaStateFlow,
            volumeState = volumeStateFlow,
            repeatState = repeatStateFlow,
            shuffleState = shuffleStateFlow,
            mediaCoversState = mediaCoversStateFlow,
        )
        // Clears the playlist position so that neighbours from a previous device are not matched
        // against new items.
        cache.cachedStorage.clear()
        cache.currentIndex = 0
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, "Carousel Covers", "reset()")
        }
        mediaCoversProvider.glagolMediaCovers = null
        mediaCoversProvider.expectedNext = null
        mediaCoversProvider.expectedPrevious = null
        mediaCoversProvider.forceRecreate = false
        // The old collector is cancelled first so that only one job feeds the cover provider. The
        // new job is a child of the caller's Job, so it is cancelled along with the caller.
        mediaCoversProvider.job?.cancel()
        mediaCoversProvider.job = CoroutineScope(coroutineContext).launch {
            session.collect { mediaCoversProvider.onSessionResponse(it) }
        }
        // These callbacks let the pending-state collector write straight into the shared flows.
        val onMedia: (MediaState) -> Unit = { mediaStateFlow.value = it }
        val onVolume: (VolumeState) -> Unit = { volumeStateFlow.value = it }
        val onRepeat: (PendingState) -> Unit = { repeatStateFlow.value = it }
        val onShuffle: (PendingState) -> Unit = { shuffleStateFlow.value = it }
        pendingsProvider.style?.cancel()
        pendingsProvider.style = CoroutineScope(coroutineContext).launch {
            session.collect { pendingsProvider.onSessionResponse(it, onMedia, onVolume, onRepeat, onShuffle) }
        }
        // Applies the initial data before returning, so the flows already match currentState.
        mutateState(currentState)
        return deviceState
    }

    suspend fun getDeviceState(
        id: String,
        currentState: GlagolMessageData,
        musicSwitch: GlagolDeviceController,
        session: Flow<PerformSessionResponse>
    ): DeviceState.Connected {
        val lastDevice = deviceState
        // On reuse, musicSwitch and session are ignored, and the collectors started earlier keep
        // running.
        if (lastDevice != null && lastDevice.deviceName == id) {
            mutateState(currentState)
            return lastDevice
        }
        return createDeviceState(id, currentState, musicSwitch, session).also { deviceState = it }
    }

    suspend fun mutateState(data: GlagolMessageData?) {
        // Null data clears only the media. Volume, repeat, shuffle and covers keep their last
        // values because of the early return.
        if (data == null) {
            mediaStateFlow.value = MediaState.NoMedia
            return
        }

        val playingEntity = data.playingEntity
        val currentMedia = mediaStateFlow.value
        // Same item still playing: only the seek position and the play state change, so track info
        // and neighbours are not fetched again.
        if (currentMedia is MediaState.Media && currentMedia.id == playingEntity?.id) {
            val seeker = currentMedia.progress as? MediaProgress.Seeker
            if (seeker != null) {
                seeker.currentTimeFlow.value = CommonTime(data.progress?.durationMs ?: 0L)
            }
            playStateFlow.value = data.playState
        } else if (!(currentMedia is MediaState.PendingMedia && playingEntity?.id == currentMedia.predecessorId)) {
            // This branch is skipped while a PendingMedia is shown and the device still reports
            // its predecessor, so the pending state survives until the device moves on.
            val newState = recreateMediaState(data)
            if (newState is MediaState.Media) {
                val cachedStorage = cache.cachedStorage
                // Neighbours of the current cache slot. For example, with storage [A, B, C] and
                // currentIndex 1, the previous item is A and the next is C.
                val previousItem =
                    if (cachedStorage.isNotEmpty() && cache.currentIndex != 0) cachedStorage[cache.currentIndex - 1] else null
                val nextItem =
                    if (cachedStorage.isNotEmpty() && cache.currentIndex < cachedStorage.lastIndex) cachedStorage[cache.currentIndex + 1] else null
                when {
                    // A step to an adjacent cached item only moves the index. With the example
                    // above, a new id C sets currentIndex to 2, and a new id A sets it to 0.
                    newState.id == previousItem?.id -> cache.currentIndex--
                    newState.id == nextItem?.id -> cache.currentIndex++
                    // Grow the cached list at its end or start when its status allows, else restart it from this item.
                    else -> cache.run {
                        if (cachedStorage.isNotEmpty()) {
                            // Appending needs the index at the last slot and status 2, while
                            // prepending needs index 0 and status 3; both reset status to 1. For
                            // example, with [A, B], index 1 and status 2, a new item D gives [A,
                            // B, D] and index 2. Any other jump replaces the list with the single
                            // new item.
                            if (currentIndex >= cachedStorage.lastIndex && status == 2) {
                                status = 1
                                cachedStorage.addLast(newState)
                                currentIndex = cachedStorage.lastIndex
                            } else if (currentIndex == 0 && status == 3) {
                                status = 1
                                cachedStorage.addFirst(newState)
                                currentIndex = 0
                            } else {
                                cachedStorage.clear()
                                cachedStorage.add(newState)
                                currentIndex = 0
                            }
                        } else {
                            cachedStorage.clear()
                            cachedStorage.add(newState)
                            currentIndex = 0
                        }
                    }
                }
            }
            // NoMedia results are published too, but only Media results touch the cache.
            mediaStateFlow.value = newState
        }

        // A pending volume is kept until the device reports the same value.
        if (!volumeStateFlow.value.isPending ||
            abs(volumeStateFlow.value.volume - data.volume.toFloat()) < 0.001f
        ) {
            // Floating comparison with a 0.001 tolerance. A pending value of 0.5 is cleared when
            // the device reports 0.5 but kept when it reports 0.6.
            volumeStateFlow.value = VolumeState(false, data.volume.toFloat())
        }

        // Same rule as volume: a pending repeat state holds until the device reports that exact
        // state.
        if (!repeatStateFlow.value.isPending || data.repeatState == repeatStateFlow.value.state) {
            repeatStateFlow.value = PendingState(data.repeatState, false)
        }

        if (!shuffleStateFlow.value.isPending || data.shuffleState == shuffleStateFlow.value.state) {
            shuffleStateFlow.value = PendingState(data.shuffleState, false)
        }

        // Runs on every non-null message, including ones where the playing item did not change.
        likeManager.invalidateLikesAndDislikes()

        // For Media, this suspends in awaitReal until the current cover is real. For PendingMedia,
        // the previous covers are kept unchanged.
        mediaCoversStateFlow.value = when (val currentState = mediaStateFlow.value) {
            is MediaState.Media ->
                mediaCoversProvider.get(
                    cover = currentState.cover.awaitReal(),
                    neighbours = currentState.neighbours
                )
            MediaState.NoMedia -> nothingPlayingMediaCovers
            is MediaState.PendingMedia -> mediaCoversStateFlow.value
        }
    }

    /**
     * A blank id yields a neighbour whose deferred is not completed here, so its cover stays
     * pending. Otherwise the cover comes from track info, or a stub when none is returned.
     */
    private suspend fun neighbour(entityId: String): MediaNeighbour {
        if (entityId.isBlank()) {
            return MediaNeighbour(
                AsyncMediaCover(CompletableDeferred<RealMediaCover>())
            )
        }
        val trackInfo = getTrackInfo.execute(GlagolPlayingEntity(entityId))
        return MediaNeighbour(
            RealMediaCover(
                entityId,
                trackInfo?.cover ?: MediaCoverItem.StubCover
            )
        )
    }

    /**
     * Each present neighbour costs one track-info lookup; the previous one is resolved before the
     * next.
     */
    private suspend fun neighbours(data: GlagolMessageData): MediaNeighbours {
        return when {
            data.nextOne == null && data.previousOne == null -> MediaNeighbours.NO_ONE
            data.nextOne == null -> MediaNeighbours(
                previousOne = data.previousOne!!.let {
                    neighbour(it.id)
                },
                nextOne = null,
            )
            data.previousOne == null -> MediaNeighbours(
                previousOne = null,
                nextOne = data.nextOne.let {
                    neighbour(it.id)
                },
            )
            else -> MediaNeighbours(
                previousOne = data.previousOne.let {
                    neighbour(it.id)
                },
                nextOne = data.nextOne.let {
                    neighbour(it.id)
                },
            )
        }
    }

    /**
     * Track info is looked up only when an entity is playing. A missing entity gives NoMedia no
     * matter what titles are reported.
     */
    private suspend fun recreateMediaState(
        data: GlagolMessageData
    ): MediaState = data.playingEntity.let { entityId ->
        val trackInfo = entityId?.let {
            getTrackInfo.execute(it)
        }
        if (entityId == null) {
            MediaState.NoMedia
        } else {
            // Cover priority runs from track-info cover to coverUrl to stub. playState sets the
            // shared playStateFlow and passes that same flow, so every Media built here shares one
            // play state.
            MediaState.Media(
                id = entityId.id,
                title = data.playingTitle.orEmpty(),
                subtitle = data.playingSubtitle.orEmpty(),
                progress = when {
                    // The progress bar flag wins over live-stream text; with neither present, the
                    // progress is Indefinite. Missing position or duration becomes a time of 0.
                    data.isHasProgressBar -> {
                        MediaProgress.Seeker(
                            currentTimeFlow = MutableStateFlow(CommonTime(data.progress?.durationMs ?: 0L)),
                            endTime = CommonTime(data.duration?.durationMs ?: 0L),
                        )
                    }
                    data.liveStreamText != null -> MediaProgress.LiveBroadcast(data.liveStreamText)
                    else -> MediaProgress.Indefinite
                },
                cover = RealMediaCover(
                    id = entityId.id,
                    item = trackInfo?.cover
                        ?: data.coverUrl
                            ?.let { MediaCoverItem.UrlCover(it) }
                        ?: MediaCoverItem.StubCover,
                ),
                playState = playStateFlow.also { it.value = data.playState },
                neighbours = neighbours(data),
                likeeState = likeManager.getLikeStateFlow(entityId.id),
                playerColors = trackInfo?.colorInt?.let(::PlayerColors),
            )
        }
    }
}
