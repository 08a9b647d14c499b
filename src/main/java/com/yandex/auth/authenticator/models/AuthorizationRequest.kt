package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.PollingType
import kotlinx.serialization.Serializable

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
     * Derived, not stored: expiresAt 100 with timeToLive 30 gives 70.
     */
    val createdAt: Time
        get() = expiresAt - timeToLive

    companion object {
        /**
         * Placeholder marked silent and too-many-requests, with an empty track and no pictures;
         * zero timeToLive makes createdAt equal expiresAt.
         */
        fun tooManyRequest(uid: Uid, expiresAt: Time) = AuthorizationRequest(
            uid, TrackId(""), PollingType.PICTURES, emptyList(), expiresAt, Time.ZERO, null, null,
            null, null, null, true, true
        )
    }
}
