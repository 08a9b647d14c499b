/*
 * Semantics block meant for toggle-style list elements. It sets the same Button role as
 * ListButtonRole, so both kinds of element report the same role.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object ListToggleRole : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}
