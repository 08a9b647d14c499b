/*
 * Works as a deep-link DSL block: when invoked with a NavDeepLinkDslBuilder, it sets the builder's
 * uriPattern to the provider's magic-login pattern, requested with true.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.navigation.NavDeepLinkDslBuilder
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider

internal class MagicLoginDeepLinkTrue(
    private val navigationPathProvider: NavigationPathProvider,
) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = navigationPathProvider.magicLoginUriPattern(true)
    }
}
