/*
 * Reports to a callback whether a portal account is signed in, first from the current login state
 * and then after each account event and each lifecycle resume. startObserving must run first: it
 * stores the callback and registers this object with both the lifecycle and the account facade.
 * onDestroy removes both registrations. updateAuthState compares the latest account with
 * currentAccount, so repeated events for the same account stay silent.
 */
package com.yandex.browser.sync.signin.portal.account

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.base.observer.Event
import com.yandex.browser.portal.auth.api.PortalAccountObserver

class PortalAuthenticationDivUpdatesProvider(
    private val accountProvider: PortalAccountFacadeImpl
) : AuthenticationDivUpdatesProvider, DefaultLifecycleObserver {
    internal var authChangedCallback: ((Boolean) -> Unit)? = null
    internal var currentAccount: PortalAccountInfo? = null

    private val accountChangeObserver = object : PortalAccountObserver {
        override fun onEvent(event: Event) = updateAuthState()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        lifecycle.removeObserver(this)
        accountProvider.removeAccountObserver(accountChangeObserver)
    }

    override fun onResume(owner: LifecycleOwner) {
        updateAuthState()
    }

    override fun startObserving(
        lifecycleOwner: LifecycleOwner,
        onAuthChanged: (Boolean) -> Unit
    ) {
        this.authChangedCallback = onAuthChanged
        // The initial report happens only while no account is cached; after that, the callback
        // fires only through updateAuthState.
        if (currentAccount == null) {
            onAuthChanged(accountProvider.isLoggedIn())
        }
        lifecycleOwner.lifecycle.addObserver(this)
        accountProvider.addAccountObserver(accountChangeObserver)
    }

    // Notifies the callback only when the signed-in account actually changed.
    private fun updateAuthState() {
        val newPortalAccount = accountProvider.accountInfo
        // Compares the accounts with equals. For example, going from an account to null stores
        // null and passes false, while going from null to null makes no call.
        if (currentAccount != newPortalAccount) {
            currentAccount = newPortalAccount
            authChangedCallback?.invoke(newPortalAccount != null)
        }
    }
}
