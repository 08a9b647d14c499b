/*
 * Reusable semantics block marking its node as a heading; private, so only this file can use it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object AppThemeSettingsContentHeading : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

}
