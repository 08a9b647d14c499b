/*
 * Deep-link builder block for a navigation destination: it sets the link's URI pattern to the
 * QR-code login path from NavigationPathProvider, so links matching that path open the
 * destination.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.navigation.NavDeepLinkDslBuilder

import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider

internal class NavigationSetupLambda3(
    private val navigationPathProvider: NavigationPathProvider,
) : Function1<
        NavDeepLinkDslBuilder,
        Unit,
        > {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = navigationPathProvider.qrCodeLogin
    }
}
