package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserAction : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Hides the node from accessibility services. The API is experimental, hence the opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(actions: SemanticsPropertyReceiver) {
        actions.invisibleToUser()
    }
}
