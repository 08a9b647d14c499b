/*
 * Builds and parses login-invite URIs. uri() puts the track id, a fixed marker value and, when
 * present and valid, the login into the query of a fixed host and path, under one of two schemes.
 * from() reverses this. It accepts a URI only when the lowercased scheme is one of the two
 * supported ones and the marker matches exactly.
 */
package com.yandex.auth.authenticator.invite

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId

data class LoginInvite(val trackId: TrackId, val machineReadableLogin: Login?) {

    fun uri(customScheme: Boolean = false): Uri {
        val tmpAllowedScheme =
            if (customScheme) SCHEME_CUSTOM else SCHEME_HTTPS

        val queryParams = buildMap {
            put(TRACK_ID_KEY, trackId.value)
            put(MAGIC_KEY, MAGIC)

            // A null login or one that fails isValid() is left out of the query entirely, so
            // from() on the resulting URI yields a null login.
            if (machineReadableLogin != null && machineReadableLogin.isValid()) {
                put(LOGIN_KEY, machineReadableLogin.value)
            }
        }
        return Uri.from(
            tmpAllowedScheme,
            "passport.yandex.ru",
            "am/push/qrsecure",
            queryParams
        )
    }

    companion object {
        private const val MAGIC = "888AA27A5584C396DD6933116DF2EAC2"
        private const val MAGIC_KEY = "magic"
        private const val TRACK_ID_KEY = "track_id"
        private const val LOGIN_KEY = "machine_readable_login"

        private const val SCHEME_HTTPS = "https"
        private const val SCHEME_CUSTOM = "yandexkey"

        private val SUPPORTED_SCHEMES = setOf(SCHEME_HTTPS, SCHEME_CUSTOM)

        /**
         * Only the scheme and marker are checked here. For example, "HTTPS" passes after
         * lowercasing, and the login is wrapped without an isValid() check.
         */
        fun from(uri: Uri): LoginInvite? =
            if (uri.scheme.lowercase() in SUPPORTED_SCHEMES && uri.query[MAGIC_KEY] == MAGIC) {
                // A URI that passes the scheme and marker checks but lacks track_id still yields
                // null.
                uri.query[TRACK_ID_KEY]?.let { trackId ->
                    LoginInvite(
                        TrackId(trackId),
                        uri.query[LOGIN_KEY]?.let(::Login)
                    )
                }
            } else {
                null
            }
    }
}
