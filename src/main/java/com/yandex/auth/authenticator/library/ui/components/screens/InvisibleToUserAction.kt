/*
 * One shared, stateless semantics block that a Compose node can apply to mark itself invisible to
 * the user.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import kotlin.jvm.internal.Lambda

// Hides the element from accessibility services.
internal object InvisibleToUserAction :
    Lambda<Unit>(1),
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because invisibleToUser is experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
