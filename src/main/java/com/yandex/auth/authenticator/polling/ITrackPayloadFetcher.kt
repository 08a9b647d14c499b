/*
 * Declares fetching of track payloads as flows of results, either for one account or for a set
 * where each result is paired with its Uid.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.Uid

import kotlinx.coroutines.flow.Flow

interface ITrackPayloadFetcher {

    /**
     * Found carries the payload and its polling type, and each error case carries its throwable.
     */
    sealed interface Result {
        data class Found(
            val payload: TrackPayload,
            val type: PollingType,
        ) : Result

        object NotFound : Result
        data object TooManyTrackError : Result
        data class TempError(val throwable: Throwable) : Result
        data class PermError(val throwable: Throwable) : Result
    }

    fun fetch(uid: Uid): Flow<Result>
    fun fetch(uids: Set<Uid>): Flow<Pair<Uid, Result>>
}
