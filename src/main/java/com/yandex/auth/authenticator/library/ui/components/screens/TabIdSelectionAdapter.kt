/*
 * Bridges a generic control Tab to the view model's Tab enum, then forwards the result to the
 * wrapped callback.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.components.controls.Tab
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel

internal class TabIdSelectionAdapter(
    private val onTabSelectionChange: (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit
) : (Tab) -> Unit {

    override fun invoke(tab: Tab) {
        // Enum valueOf matches the constant whose name equals tab.id, so an id of "PICTURES"
        // yields Tab.PICTURES; an id that names no constant throws IllegalArgumentException.
        onTabSelectionChange(PassportIdentityConfirmationScreenViewModel.Tab.valueOf(tab.id))
    }

}
