/*
 * Models a pending authorization request and provides list helpers that keep a collection of them
 * current against an IClock. Each helper works on a copy, drops entries whose expiresAt is before
 * clock.now, and removes entries by uid or track; appending then adds the new request only if it
 * has not expired. The receiver list is never changed.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.PollingType
import kotlinx.serialization.Serializable
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents.StoreAuthorizationRequest
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents.StoreAuthorizationRequest.Source.POLLING
import com.yandex.auth.authenticator.timer.IClock

@Serializable
data class AuthorizationRequest(
    val uid: Uid,
    val trackId: TrackId,
    val type: PollingType,
    val pictures: List<PictureId>,
    val expiresAt: Time,
    val timeToLive: Time,
    val country: String?,
    val city: String?,
    val application: String?,
    val operatingSystem: String?,
    val userIp: String?,
    val isSilent: Boolean,
    val tooManyRequests: Boolean = false
) {
    /**
     * Derived as expiresAt minus timeToLive, so a request expiring at 100 with a time to live of
     * 30 counts as created at 70.
     */
    val createdAt: Time
        get() = expiresAt - timeToLive

    companion object {
        /**
         * Builds a placeholder with an empty track, no pictures and zero time to live, so
         * createdAt equals expiresAt; both isSilent and tooManyRequests are true.
         */
        fun tooManyRequest(uid: Uid, expiresAt: Time) = AuthorizationRequest(
            uid, TrackId(""), PollingType.PICTURES, emptyList(), expiresAt, Time.ZERO, null, null,
            null, null, null, true, true
        )
    }
}

internal fun List<AuthorizationRequest>.deleting(
    other: AuthorizationRequest,
    clock: IClock
): List<AuthorizationRequest> = clock.now.let { now ->
    toMutableList().apply {
        // The strict comparison keeps a request expiring exactly now, and every request with the
        // other uid is dropped regardless of track.
        removeAll { it.expiresAt < now || it.uid == other.uid }
    }.toList()
}

internal fun List<AuthorizationRequest>.deleting(
    others: List<AuthorizationRequest>,
    clock: IClock
): List<AuthorizationRequest> {
    return clock.now.let { now ->
        val uids = others.map(AuthorizationRequest::uid)
        toMutableList().apply {
            // Duplicate uids in others have no extra effect.
            removeAll { it.expiresAt < now || uids.contains(it.uid) }
        }.toList()
    }
}

internal fun List<AuthorizationRequest>.appending(
    other: AuthorizationRequest,
    clock: IClock,
    source: StoreAuthorizationRequest.Source
): List<AuthorizationRequest> = clock.now.let { now ->
    toMutableList().apply {
        // An already expired request yields null, so only stale entries are removed and nothing is
        // added.
        val next = other.takeIf { it.expiresAt >= now }
        // A fresh request replaces same-uid requests: all of them when polling, otherwise only the same track.
        removeAll {
            (next != null && (source == POLLING || it.trackId == next.trackId) && it.uid == next.uid)
                    || it.expiresAt < now
        }
        // The new request goes last, after the replaced ones are gone.
        next?.let(::add)
    }.toList()
}

internal fun List<AuthorizationRequest>.clearedOfStale(clock: IClock): List<AuthorizationRequest> =
    clock.now.let { now -> filterNot { it.expiresAt < now } }

/**
 * Keeps requests expiring at or after now, the same boundary clearedOfStale keeps.
 */
internal fun List<AuthorizationRequest>.fresh(clock: IClock): List<AuthorizationRequest> =
    clock.now.let { now -> filter { it.expiresAt >= now } }

internal fun List<AuthorizationRequest>.filterByUid(uid: Uid) =
    filter { it.uid == uid }
