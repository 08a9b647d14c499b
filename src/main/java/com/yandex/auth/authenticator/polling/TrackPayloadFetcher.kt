/*
 * Resolves the polling payload for one or more accounts. A single network lookup first finds which
 * uids have tracks. Each found uid's tracks are then turned into a polling type, and that type's
 * payload is fetched from the provider. Outcomes are emitted as Result values. Lookup failures
 * from a lost connection or cancellation are temporary; other lookup failures are logged and
 * permanent.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.RtmErrorType
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.polling.ITrackPayloadFetcher.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

internal class TrackPayloadFetcher(
    private val networkService: NetworkService,
    private val trackPayloadProvider: TrackPayloadProvider,
    private val eventLogger: EventLogger
) : ITrackPayloadFetcher {
    /**
     * channelFlow is used because several launched children send into the same flow concurrently.
     */
    override fun fetch(uids: Set<Uid>): Flow<Pair<Uid, Result>> {
        return channelFlow {
            // Timeouts count as failures, any other cancellation is propagated
            val uidsWithTracks = try {
                kotlin.Result.success(
                    networkService.uidsWithTracks(uids, listOf(PollingType.PICTURES, PollingType.NUMBER))
                )
            } catch (e: TimeoutCancellationException) {
                kotlin.Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }.onFailure {
                uids.forEach { uid ->
                    send(uid to it.mapThrowableToResult())
                }
            }.getOrNull()
            if (uidsWithTracks == null) {
                return@channelFlow
            }
            // Requested uids missing from the response get NotFound. For example, requesting {a,
            // b} when only a has tracks sends (b, NotFound).
            uids
                .minus(uidsWithTracks.keys)
                .forEach {
                    send(it to Result.NotFound)
                }
            // supervisorScope keeps a failing child from cancelling the fetches for other uids.
            // The scope does not return until all children finish, so the flow closes only after
            // every result is sent.
            supervisorScope {
                uidsWithTracks.forEach { (uid, tracks) ->
                    launch {
                        // Skips the work if the collector was cancelled before this child started.
                        ensureActive()
                        tracks.toPollingType(uid)
                            .onFailure {
                                when (it) {
                                    is TooManyTracksException -> send(uid to Result.TooManyTrackError)
                                    else -> send(uid to Result.NotFound)
                                }
                                return@launch
                            }
                            .getOrThrow()
                            .let { type ->
                                send(uid to fetchTrack(uid, type))
                            }
                    }
                }
            }
        }
    }

    /**
     * A null payload becomes NotFound. TooManyTracksException becomes TooManyTrackError, and any
     * other error, timeouts included, becomes NotFound. Other cancellations are rethrown, so this
     * method never yields TempError or PermError.
     */
    internal suspend fun fetchTrack(uid: Uid, type: PollingType): Result {
        // Timeouts count as failures, any other cancellation is propagated
        return try {
            kotlin.Result.success(
                trackPayloadProvider.provide(uid, type)
                    ?.let { payload -> Result.Found(payload, type) }
                    ?: Result.NotFound
            )
        } catch (e: TimeoutCancellationException) {
            kotlin.Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }.onFailure {
            when (it) {
                is TooManyTracksException -> return Result.TooManyTrackError
                else -> return Result.NotFound
            }
        }.getOrThrow()
    }

    /**
     * Only lookup failures pass through here. A missing connection or a cancellation, timeouts
     * included, gives TempError without logging; anything else is reported before PermError is
     * returned.
     */
    private fun Throwable.mapThrowableToResult(): Result {
        return when (this) {
            is NetworkService.NoConnectionException,
            is CancellationException,
            -> Result.TempError(this)

            else -> {
                eventLogger.reportError(this, RtmErrorType.POLLING_ERROR)
                Result.PermError(this)
            }
        }
    }

    /**
     * Same steps as the batch fetch for a single uid, run in order and emitting exactly one
     * Result. Every lookup failure is caught by runCatching and mapped.
     */
    override fun fetch(uid: Uid): Flow<Result> {
        return flow {
            val uidsWithTracks = runCatching { networkService.uidsWithTracks(uids = setOf(uid), listOf(PollingType.PICTURES, PollingType.NUMBER)) }.getOrElse {
                emit(it.mapThrowableToResult())
                return@flow
            }
            if (!uidsWithTracks.keys.contains(uid)) {
                emit(Result.NotFound)
                return@flow
            }
            // Covers a key that is present but mapped to null, which also counts as NotFound.
            val tracks = uidsWithTracks[uid] ?: run {
                emit(Result.NotFound)
                return@flow
            }
            // A type-resolution failure ends the flow with TooManyTrackError or NotFound, so no
            // payload fetch is made.
            tracks.toPollingType(uid).onFailure {
                when (it) {
                    is TooManyTracksException -> {
                        emit(Result.TooManyTrackError)
                        return@flow
                    }
                    else -> {
                        emit(Result.NotFound)
                        return@flow
                    }
                }
            }.getOrThrow().let { type ->
                emit(fetchTrack(uid, type))
            }
        }
    }
}
