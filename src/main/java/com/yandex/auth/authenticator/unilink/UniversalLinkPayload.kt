/*
 * Turns an incoming link into a payload of track id, uid, login and return path, and builds the
 * in-app deep link back to an account. from chooses the branch by scheme: yandexkey links need the
 * supported host and the path /open, while https links need only the supported host. Both branches
 * then share processQuery. Any other scheme, host or deep-link path gives null rather than an
 * empty payload.
 */
package com.yandex.auth.authenticator.unilink

import com.yandex.auth.authenticator.common.AccountAdditionHostType
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import java.util.Locale

data class UniversalLinkPayload(
    val trackId: TrackId?,
    val uid: Uid?,
    val login: Login?,
    val retPath: Uri?
) {
    companion object {

        private const val DEEP_LINK_COMMAND = "/open"

        private fun processHttpsScheme(uri: Uri): UniversalLinkPayload? {
            if (!AppLinkBuilder.isOfSupportedHosts(uri)) return null
            return processQuery(uri)
        }

        private fun processDeepLink(uri: Uri) = when {
            !AppLinkBuilder.isOfSupportedHosts(uri) -> null
            // The path comparison ignores case, so /Open also matches; a deep link with any other
            // path is rejected.
            uri.path.lowercase(Locale.ROOT) == DEEP_LINK_COMMAND -> processQuery(uri)
            else -> null
        }

        private fun processQuery(uri: Uri): UniversalLinkPayload {
            val query = AppLinkBuilder.extractSupportedQueryParamsFromUri(uri)
            // trackId wins, and track_id is used only when trackId is absent.
            val trackIdString = query[AppLinkBuilder.QueryParams.TRACK_ID_V1]
                ?: query[AppLinkBuilder.QueryParams.TRACK_ID_V2]

            val trackId = trackIdString?.let { TrackId(it) }
            val uid = query[AppLinkBuilder.QueryParams.UID]?.let { Uid(it) }
            val login = query[AppLinkBuilder.QueryParams.LOGIN]?.let { Login(it) }
            // retPath stays null when the parameter is missing or when Uri.from returns null for
            // its decoded value.
            val retPath = query[AppLinkBuilder.QueryParams.RETPATH]?.let { Uri.from(it) }

            return UniversalLinkPayload(
                trackId = trackId,
                uid = uid,
                login = login,
                retPath = retPath
            )
        }

        fun deepLinkToAccount(login: Login?): Uri {
            val params = login?.let { mapOf(AppLinkBuilder.QueryParams.LOGIN to it.toString()) }
                .orEmpty()

            val deepLink = AppLinkBuilder.buildRoute(
                scheme = AppLinkBuilder.Schemes.CUSTOM,
                path = DEEP_LINK_COMMAND,
                params = params
            )

            return Uri.from(deepLink)!!
        }

        fun from(uri: Uri) = when (AppLinkBuilder.Schemes.from(uri)) {
            AppLinkBuilder.Schemes.CUSTOM -> processDeepLink(uri)
            AppLinkBuilder.Schemes.HTTPS -> processHttpsScheme(uri)
            else -> null
        }

        /**
         * True only when the scheme is otpauth in any letter case and AccountAdditionHostType.from
         * also returns a value for the link.
         */
        fun isOtpauthLink(uri: Uri): Boolean =
            uri.scheme.equals("otpauth", ignoreCase = true) &&
                AccountAdditionHostType.from(uri) != null
    }
}
