/*
 * Turns each MainMessage into the next MainState by copying the current state with one field
 * replaced or edited, so the input state is never mutated. Account messages hand the list edits to
 * model helpers, and notification messages add or remove entries. The clock is the only
 * dependency, and it is used only to drop stale authorization requests.
 */
package com.yandex.auth.authenticator.store.main

import com.arkivanov.mvikotlin.core.store.Reducer
import com.yandex.auth.authenticator.models.addOrUpdateAccounts
import com.yandex.auth.authenticator.models.clearedOfStale
import com.yandex.auth.authenticator.models.copyDeletingAccount
import com.yandex.auth.authenticator.models.copyUpdatingAccount
import com.yandex.auth.authenticator.models.copyUpdatingAccounts
import com.yandex.auth.authenticator.notifications.appending
import com.yandex.auth.authenticator.store.main.messages.AccountMessages
import com.yandex.auth.authenticator.store.main.messages.AuthorizationRequestMessages
import com.yandex.auth.authenticator.store.main.messages.MainMessage
import com.yandex.auth.authenticator.store.main.messages.NotificationMessages
import com.yandex.auth.authenticator.store.main.messages.ServiceMessages
import com.yandex.auth.authenticator.store.main.messages.StoreMaintenanceMessages
import com.yandex.auth.authenticator.timer.IClock

/**
 * The clock is read whenever SetAuthorizationRequests is reduced, so the same request list can
 * give different states at different times.
 */
class MainReducer(
    val clock: IClock,
) : Reducer<MainState, MainMessage> {
    /**
     * AddNewAccount appends without looking for an existing id, while the update branches go
     * through helpers. PrepareStore returns an equal copy with no field changed. Nothing here sets
     * initialized back to false once MarkInitialized has set it to true.
     */
    override fun MainState.reduce(msg: MainMessage): MainState =
        when (msg) {
            is AccountMessages.SetAccounts -> copy(accounts = msg.accounts)
            is AccountMessages.SetPassportAccounts -> copy(passportAccounts = msg.accounts)
            is AccountMessages.AddNewAccount -> copy(accounts = accounts + msg.account)
            is AccountMessages.UpdateAccount -> copy(accounts = accounts.copyUpdatingAccount(msg.account))
            is AccountMessages.UpdateAccounts -> copy(accounts = accounts.copyUpdatingAccounts(msg.accounts))
            is AccountMessages.AddOrUpdateAccounts -> copy(accounts = accounts.addOrUpdateAccounts(msg.accounts))
            is AccountMessages.DeleteAccount -> copy(accounts = accounts.copyDeletingAccount(msg.id))
            is AuthorizationRequestMessages.SetAuthorizationRequests ->
                copy(authorizationRequests = msg.authorizationRequests.clearedOfStale(clock))
            is ServiceMessages.SetServices -> copy(services = msg.services)
            is NotificationMessages.AddNotification -> copy(notifications = notifications appending msg.notification)
            is NotificationMessages.RemoveNotification -> copy(notifications = notifications - msg.notification)
            is NotificationMessages.RemoveNotifications ->
                copy(notifications = notifications - msg.notifications.toSet())
            is StoreMaintenanceMessages.PrepareStore -> copy()
            is StoreMaintenanceMessages.MarkInitialized -> copy(initialized = true)
            is StoreMaintenanceMessages.UpdateServerTime -> copy(serverTime = msg.time)
        }
}
