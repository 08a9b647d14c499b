package com.yandex.auth.browser

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.unsafe.PassportAccountsObserveQueue

/** Tells the browser's account manager, and through it sync, that passport's accounts changed. */
class AccountManagerDelegateUpdater(
    private val delegate: YandexAccountManagerDelegate,
) : PassportAccountsObserveQueue.Observer {
    override suspend fun onAccountsChanged(source: AccountsUpdateSource) {
        delegate.notifyObservers()
    }
}
