/*
 * Turns a string-keyed polling payload into an AuthorizationRequest, returning null if any
 * required field is missing or malformed. Required fields are uid, track_id, the picture list
 * (optional only for NUMBER), and an expiry and ttl whose keys depend on the polling type.
 */
package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TrackPayload
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AuthorizationRequestParser : IAuthorizationRequestParser {
    override fun parse(
        message: TrackPayload,
        type: PollingType,
    ): AuthorizationRequest? {
        val uid = (message["uid"] ?: return null).let(::Uid)
        val trackId = (message["track_id"] ?: return null).let(::TrackId)
        // For example, "[3,7]" is trimmed to "3,7" and split into "3" and "7". An absent list
        // makes a PICTURES request null.
        var pictures: List<PictureId> =
            if (type == PollingType.NUMBER && (message["2fa_pictures"] == null)) emptyList()
            else
                message["2fa_pictures"]?.trim('[', ']')?.split(',')?.map {
                    // This return exits parse, not just the lambda, so one bad entry rejects the
                    // whole request.
                    PictureId.from(it) ?: return null
                } ?: return null
        val picturesAuth: Time = when (type) {
            PollingType.PICTURES -> {
                // Values are whole seconds: "120" becomes a 120-second Time, while non-numeric
                // text makes the request null.
                message["2fa_pictures_expire_at"]?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)?.let(::Time)
                    ?: return null
            }
            PollingType.NUMBER -> {
                message["number_for_pictures_expire_at"]?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)?.let(::Time)
                    ?: return null
            }
        }
        // This when has no else branch, so a new PollingType value needs a branch here too.
        val ttl = when (type) {
            PollingType.PICTURES -> {
                message["2fa_pictures_ttl"]?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)?.let(::Time)
                    ?: return null
            }
            PollingType.NUMBER -> {
                message["number_for_pictures_ttl"]?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)?.let(::Time)
                    ?: return null
            }
        }
        // Location, app, OS and IP stay null when absent. isSilent defaults to true when the key
        // is absent, but any text other than "true" (in any case) gives false.
        return AuthorizationRequest(
            uid = uid,
            trackId = trackId,
            type = type,
            pictures = pictures,
            expiresAt = picturesAuth,
            timeToLive = ttl,
            country = message["country"],
            city = message["city"],
            application = message["application"],
            operatingSystem = message["os"],
            userIp = message["user_ip"],
            isSilent = message["is_silent"]?.toBoolean() ?: true,
        )
    }
}
