package com.yandex.auth.browser.api.unsafe

import com.yandex.auth.browser.api.AccountsUpdateSource

/** Tells every observer, one after another, that the accounts have changed. */
interface PassportAccountsObserveQueue {
    fun notifyObservers(source: AccountsUpdateSource, onFinished: Runnable?)

    suspend fun notifyObservers(source: AccountsUpdateSource)

    fun interface Observer {
        suspend fun onAccountsChanged(source: AccountsUpdateSource)
    }
}
