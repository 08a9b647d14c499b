/*
 * Sends a supported incoming Android link to the add-account-by-link screen, resetting to root. It
 * remembers the parsed link, so the same link is ignored until markProcessed clears it.
 */
package com.yandex.auth.authenticator.library.navigation

import com.yandex.auth.authenticator.common.AccountAdditionHostType
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.extensions.uri
import com.yandex.auth.authenticator.navigation.Screen

@ViewModelScoped
class DirectLinkMonitor(private val navigator: com.yandex.auth.authenticator.navigation.Navigator) {

    private var linkInProcessing: Uri? = null

    public fun markProcessed(uri: Uri) {
        if (linkInProcessing == uri) {
            linkInProcessing = null
        }
    }

    public fun processLink(link: android.net.Uri): Boolean {
        val parsed = link.uri ?: return false

        // A link still being handled returns false, so a redelivered link doesn't open the screen
        // again.
        if (linkInProcessing == parsed) {
            return false
        }

        AccountAdditionHostType.from(parsed) ?: return false

        linkInProcessing = parsed

        navigator.navigateTo(Screen.AddAccountByLinkScreen(parsed), resettingToRoot = true)

        return true
    }
}
