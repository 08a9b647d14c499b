/*
 * Sets a navigation deep link's URI pattern to the mask that the path provider builds for the
 * setuppable passport identity confirmation screen, so matching URIs open that destination.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.navigation.NavDeepLinkDslBuilder
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.navigation.Screen

internal class PassportIdentityConfirmationDeepLink(private val navigationPathProvider: NavigationPathProvider) :
    (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = navigationPathProvider.screenMask(
            Screen.PassportIdentityConfirmation.setuppable
        )
    }
}
