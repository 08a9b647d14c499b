/*
 * Configures a Navigation deep link so that it matches the URI mask the path provider returns for
 * the setuppable identity confirmation screen.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.navigation.NavDeepLinkDslBuilder
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.navigation.Screen

internal class NavigationSetupDeepLinkBuilder(
    private val navigationPathProvider: NavigationPathProvider,
) {

    operator fun invoke(
        builder: NavDeepLinkDslBuilder
    ) {
        builder.apply {
            // Assigning replaces any URI pattern already set on this builder.
            uriPattern = navigationPathProvider.screenMask(Screen.IdentityConfirmation.setuppable)
        }
    }
}
