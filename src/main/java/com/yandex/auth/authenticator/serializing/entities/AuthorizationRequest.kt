/*
 * Serializable mirror of the authorization request model, with every field flattened to a
 * primitive or enum form that kotlinx.serialization can write. toAuthorizationRequest rebuilds the
 * model, and the companion's from performs the reverse copy. Both times are stored as whole
 * seconds, and the silent flag is not stored at all.
 */
package com.yandex.auth.authenticator.serializing.entities

import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.PollingType
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

@Serializable
class AuthorizationRequest(
    private val uid: String,
    private val trackId: String,
    private val type: PollingType,
    private val pictures: List<Int>,
    private val expiresAtSecondsUnixTime: Long,
    private val timeToLive: Long,
    private val country: String?,
    private val city: String?,
    private val application: String?,
    private val operatingSystem: String?,
    private val userIp: String?,
) {
    /**
     * Wraps the ids back into their value types and turns the stored second counts into Time. For
     * example, a timeToLive of 120 becomes Time(120.seconds). isSilent is not among the stored
     * fields, so it is set to true for every decoded request.
     */
    fun toAuthorizationRequest(): com.yandex.auth.authenticator.models.AuthorizationRequest {
        return com.yandex.auth.authenticator.models.AuthorizationRequest(
            uid = Uid(uid),
            trackId = TrackId(trackId),
            type = type,
            pictures = pictures.map { PictureId(it) },
            expiresAt = Time(expiresAtSecondsUnixTime.seconds),
            timeToLive = Time(timeToLive.seconds),
            country = country,
            city = city,
            application = application,
            operatingSystem = operatingSystem,
            userIp = userIp,
            isSilent = true,
        )
    }

    companion object {
        /**
         * Unwraps uid, trackId and each picture id to its raw value, and reads expiresAt and
         * timeToLive through their seconds property. This matches the unit that
         * toAuthorizationRequest expects when decoding.
         */
        fun from(authorizationRequest: com.yandex.auth.authenticator.models.AuthorizationRequest) : AuthorizationRequest {
            return AuthorizationRequest(
                uid = authorizationRequest.uid.value,
                trackId = authorizationRequest.trackId.value,
                type = authorizationRequest.type,
                pictures = authorizationRequest.pictures.map { it.value },
                expiresAtSecondsUnixTime = authorizationRequest.expiresAt.seconds,
                timeToLive = authorizationRequest.timeToLive.seconds,
                country = authorizationRequest.country,
                city = authorizationRequest.city,
                application = authorizationRequest.application,
                operatingSystem = authorizationRequest.operatingSystem,
                userIp = authorizationRequest.userIp,
            )
        }
    }
}
