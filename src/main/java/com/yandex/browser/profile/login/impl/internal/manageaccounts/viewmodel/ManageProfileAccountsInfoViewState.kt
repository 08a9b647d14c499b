package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.yandex.auth.browser.api.account.AccountUid

internal sealed interface ManageProfileAccountsInfoViewState {

    data object SignedOutView : ManageProfileAccountsInfoViewState

    /**
     * One signed-in account row. The Boolean flags choose which extras the row shows for that
     * account.
     */
    data class AccountInfoView(
        val login: String,
        val avatarBitmap: ImageBitmap,
        val isPlusVisible: Boolean,
        val isChildVisible: Boolean,
        val isArrowVisible: Boolean,
        val isCurrentAccountVisible: Boolean,
        val accountUid: AccountUid
        ) : ManageProfileAccountsInfoViewState
}
