package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.components.controls.Tab
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

// Maps a clicked tab control back to the view model's tab by its id
internal fun identityConfirmationScreenTabbedContentOnTabClick(
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit
): (Tab) -> Unit = { onTabSelectionChange(IdentityConfirmationScreenViewModel.Tab.valueOf(it.id)) }
