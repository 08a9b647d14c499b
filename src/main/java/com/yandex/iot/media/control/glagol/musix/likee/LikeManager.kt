/*
 * Works out whether an item is liked, disliked, neither, or unlikeable by running like and dislike
 * use cases against a shared LikeStorage. Each successful change or refresh sends a value from
 * storage into one of two unbounded channels. getLikeStateFlow merges both channels and recomputes
 * its state from the cached storage on every signal. getLikeState refreshes storage before reading
 * it, while the flow's recomputation only reads what is cached.
 */
package com.yandex.iot.media.control.glagol.musix.likee

import com.galraro.logging.KLog
import com.yandex.iot.media.control.core.LikeeState
import com.yandex.iot.media.control.glagol.musix.likee.usecase.InvalidateLikedTracksUseCase
import com.yandex.iot.media.control.glagol.musix.likee.usecase.LikeTrackUseCase
import com.yandex.iot.media.control.glagol.musix.likee.usecase.UnlikeTrackUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LikeManager(
    private val storage: LikeStorage,
    private val invalidateLikedTracks: InvalidateLikedTracksUseCase,
    private val invalidateDislikedTracks: InvalidateLikedTracksUseCase,
    private val likeTrack: LikeTrackUseCase,
    private val unlikeTrack: UnlikeTrackUseCase,
    private val dislikeTrack: LikeTrackUseCase,
    private val undislikeTrack: UnlikeTrackUseCase,
) {
    /**
     * Unlimited capacity means send never suspends, so a change is never held up waiting for a
     * collector. The collector ignores the sent value and treats it only as a change signal.
     */
    private val likeInvalidationChannel = Channel<Int?>(Channel.UNLIMITED)
    private val dislikeInvalidationChannel = Channel<Int?>(Channel.UNLIMITED)

    suspend fun like(likeeId: String) {
        // Observers are notified only when execute returns true. A false result leaves the channel
        // untouched.
        if (likeTrack.execute(likeeId)) {
            val likeCounter = storage.likes.shared
            likeInvalidationChannel.send(likeCounter)
        }
    }

    suspend fun unlike(likeeId: String) {
        if (unlikeTrack.execute(likeeId)) {
            val likeCounter = storage.likes.shared
            likeInvalidationChannel.send(likeCounter)
        }
    }

    suspend fun dislike(likeeId: String) {
        if (dislikeTrack.execute(likeeId)) {
            val dislikeCounter = storage.dislikes.shared
            dislikeInvalidationChannel.send(dislikeCounter)
        }
    }

    suspend fun undislike(likeeId: String) {
        if (undislikeTrack.execute(likeeId)) {
            val dislikeCounter = storage.dislikes.shared
            dislikeInvalidationChannel.send(dislikeCounter)
        }
    }

    suspend fun getLikeStateFlow(likeeId: String): StateFlow<LikeeState> {
        // Reads the cached likes and dislikes without refreshing them first
        fun getLikeStateWithOutInvalidation(): LikeeState = when {
            storage.likes.scaffold.contains(likeeId) -> LikeeState.LIKED
            storage.dislikes.scaffold.contains(likeeId) -> LikeeState.DISLIKED
            else -> LikeeState.NOT_LIKED
        }

        // The initial value comes from getLikeState, which refreshes storage first, so the flow
        // starts from refreshed data while later updates reuse the cache.
        val initialInvalidation = getLikeState(likeeId)
        val mutableStateFlow = MutableStateFlow(initialInvalidation)
        KLog.d { "getLikeStateFlow($likeeId) = $mutableStateFlow : ${mutableStateFlow.value}" }

        // The collector is launched as a child of the caller's job. It keeps updating the state
        // until that job is cancelled, and the caller's scope cannot complete while it runs.
        CoroutineScope(coroutineContext).launch {
            merge(likeInvalidationChannel.receiveAsFlow(), dislikeInvalidationChannel.receiveAsFlow()).collect {
                mutableStateFlow.value = getLikeStateWithOutInvalidation()
            }
        }

        return mutableStateFlow.asStateFlow()
    }

    /**
     * Likes are refreshed and checked first, and dislikes are refreshed only when the item is not
     * liked. If refreshing is false after a refresh, the result is UNLIKEABLE without reading that
     * list. For an id in both lists, LIKED wins.
     */
    suspend fun getLikeState(likeeId: String): LikeeState {
        KLog.d { "getLikeState($likeeId): storage=$storage" }
        invalidateLikes()
        if (!storage.likes.refreshing) return LikeeState.UNLIKEABLE
        if (storage.likes.scaffold.contains(likeeId)) return LikeeState.LIKED
        invalidateDislikes()
        if (!storage.dislikes.refreshing) return LikeeState.UNLIKEABLE
        if (storage.dislikes.scaffold.contains(likeeId)) return LikeeState.DISLIKED
        return LikeeState.NOT_LIKED
    }

    /**
     * Each refresh runs in its own coroutineScope, so any children started by the likes refresh
     * finish before dislikes are refreshed.
     */
    suspend fun invalidateLikesAndDislikes() {
        coroutineScope {
            invalidateLikes()
        }
        coroutineScope {
            invalidateDislikes()
        }
    }

    suspend fun invalidateLikes() {
        if (invalidateLikedTracks.execute(Unit)) {
            val likeCounter = storage.likes.shared
            likeInvalidationChannel.send(likeCounter)
        }
    }

    /**
     * Mirrors invalidateLikes for the dislike list and signals only the dislike channel.
     */
    suspend fun invalidateDislikes() {
        if (invalidateDislikedTracks.execute(Unit)) {
            val dislikeCounter = storage.dislikes.shared
            dislikeInvalidationChannel.send(dislikeCounter)
        }
    }
}
