/*
 * Picks between the browser screen and an empty status bar for a navigation entry, based on
 * whether the main store reports itself initialized. A produced Boolean starts false and is
 * updated by collectStoreStates, so the status bar shows until an initialized state arrives.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.screens.BrowserScreen
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent

internal class BrowserOrStatusContent(
    private val entry: NavBackStackEntry
) {

    // Shows the browser only once the store reports it is initialized.
    @Composable
    operator fun invoke() {
        val injector = LocalActivityComponent.current
        // produceState runs the collector in a coroutine tied to this composition, which is
        // cancelled when it leaves; the flag can also turn false again if the store says so.
        val initialized by produceState(initialValue = false) {
            collectStoreStates(store = injector.store)
        }
        if (initialized) {
            // The url argument comes from the entry's arguments; a missing bundle or key passes
            // null to BrowserScreen.
            BrowserScreen(
                modifier = Modifier.fillMaxWidth(),
                uriString = entry.arguments?.getString("url")
            )
        } else {
            StatusBar { }
        }
    }
}
