package com.yandex.browser.profiles.profilelogin

import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel

import kotlinx.coroutines.flow.dropWhile

suspend fun ProfileLoginBottomSheetCloser.closeWhenAccountChanged() {
    val accountModel = accountProvider.get() as ProfileLoginAccountModel
    val currentAccount = accountModel.accountFlow.value
    // dropWhile skips only the leading values equal to the account held now. The first different
    // account and everything after it reach onAccountChanged.
    accountModel.accountFlow.dropWhile { account -> account == currentAccount }
        .collect { account -> onAccountChanged(account) }
}
