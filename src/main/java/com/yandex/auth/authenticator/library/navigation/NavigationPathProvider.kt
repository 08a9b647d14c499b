/*
 * Builds custom-scheme link masks and routes through AppLinkBuilder for screens, QR-code login and
 * magic login. It also tests whether a URI asks for identity confirmation. qrCodeLogin is rebuilt
 * on each read.
 */
package com.yandex.auth.authenticator.library.navigation

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.unilink.AppLinkBuilder

@KeyScoped
public class NavigationPathProvider(
    private val appLinkBuilder: AppLinkBuilder,
) {

    private fun isCustomScheme(uri: Uri): Boolean {
        return AppLinkBuilder.Schemes.from(uri) == AppLinkBuilder.Schemes.CUSTOM
    }

    /**
     * True only for a custom-scheme URI on a supported host where either the path is the
     * IdentityConfirmation path with an id query key, or it is the PassportIdentityConfirmation
     * path with a uid key; && binds tighter than ||, so each path pairs with its own key.
     */
    public fun isIdentityConfirmationUri(uri: Uri): Boolean {
        return isCustomScheme(uri) &&
            appLinkBuilder.isOfSupportedHosts(uri) &&
            (
                Screen.IdentityConfirmation.setuppable.path == uri.path &&
                    uri.query.containsKey("id") ||
                    Screen.PassportIdentityConfirmation.setuppable.path == uri.path &&
                    uri.query.containsKey("uid")
                )
    }

    /**
     * httpsScheme picks the scheme through Schemes.from, and the mask carries the track-id and
     * login query parameters.
     */
    public fun magicLoginUriPattern(httpsScheme: Boolean = true): String {
        return appLinkBuilder.buildMask(
            scheme = AppLinkBuilder.Schemes.from(httpsScheme),
            params = setOf(
                AppLinkBuilder.QueryParams.TRACK_ID_V1,
                AppLinkBuilder.QueryParams.LOGIN,
            )
        )
    }

    public val qrCodeLogin: String
        get() = appLinkBuilder.buildMask(
            scheme = AppLinkBuilder.Schemes.CUSTOM,
            path = "/qr-code-login",
        )

    public fun screenMask(screen: Screen): String {
        return appLinkBuilder.buildMask(
            scheme = AppLinkBuilder.Schemes.CUSTOM,
            path = screen.mask,
        )
    }

    public fun screenRoute(screen: Screen): String {
        return appLinkBuilder.buildMask(
            scheme = AppLinkBuilder.Schemes.CUSTOM,
            path = screen.route,
        )
    }
}
