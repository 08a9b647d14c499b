package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.screens.security.ConfirmMasterPasswordScreen

/**
 * Shows the master password confirmation once the store reports it is initialized,
 * and only the status bar until then.
 */
@Composable
internal fun StoreInitializationAwareContent() {
    val store = LocalActivityComponent.current.store
    // Starts false, so only the status bar shows until initialized is reported. With no keys, the
    // producer is not restarted if the store instance changes.
    val state by produceState(false) {
        collectStoreStates(store)
    }

    if (state) {
        ConfirmMasterPasswordScreen(
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        StatusBar {
            `ComposableSingletons$StoreInitializationAwareContentKt`.lambda_2()
        }
    }
}
