/*
 * Models each entry of the manage-accounts screen as either a signed-out placeholder or an account
 * row. The row carries the email, a ready avatar bitmap, Plus and child flags, switch-action and
 * selection flags, and the account uid.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.yandex.auth.browser.api.account.AccountUid

internal sealed interface ManageProfileAccountsInfoViewState {

    data object SignedOutView : ManageProfileAccountsInfoViewState

    data class AccountInfoView(
        val email: String,
        val avatarImage: ImageBitmap,
        val hasPlus: Boolean,
        val isChild: Boolean,
        val shouldShowSwitchToAction: Boolean,
        val isSelected: Boolean,
        val accountUid: AccountUid
        ) : ManageProfileAccountsInfoViewState
}
