/*
 * Holds the main store's state as one immutable value: server time, local and passport accounts,
 * services, notifications, pending invites and authorization requests, plus an initialized flag.
 */
package com.yandex.auth.authenticator.store.main

import com.yandex.auth.authenticator.invite.AuthenticationInvite
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.passport.PassportAccount

/**
 * Every field defaults to false, null or an empty list, so the no-argument instance is the
 * starting state.
 */
data class MainState(
    val initialized: Boolean = false,
    val serverTime: Time? = null,
    val accounts: List<Account> = emptyList(),
    val passportAccounts: List<PassportAccount> = emptyList(),
    val services: List<Service> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val pendingInvites: List<AuthenticationInvite.Yandex> = emptyList(),
    val authorizationRequests: List<AuthorizationRequest> = emptyList()
) {
    companion object {
        /**
         * MainStoreFactory uses this all-default state when the caller passes no initial state.
         */
        fun create() = MainState()
    }
}
