/*
 * Semantics block that gives its node the Button role, so accessibility services announce it as a
 * button; private to this file.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

private object SettingsItemContentRole : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }

}
