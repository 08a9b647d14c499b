/*
 * Registers a scanned authentication invite with the main store, then finishes the flow once the
 * store reports the added account. process logs a metric for the invite kind, sends the
 * registration intent and suspends in processAccountAdding until the label arrives. That account
 * is then announced by a notification and haptic feedback, and its identity confirmation screen is
 * opened.
 */
package com.yandex.auth.authenticator.library.qr

import com.yandex.auth.authenticator.invite.AuthenticationInvite
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthenticationIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

class ProcessAccountAddQr(
    private val store: MainStore,
    private val navigator: Navigator,
    private val reporter: IMetricaReporter,
    private val feedback: HapticFeedback,
    private val notificationsManager: NotificationsManager,
) {

    /**
     * Suspends until the first AccountAdded label; first() then stops collecting, so later labels
     * are not seen here.
     */
    private suspend fun processAccountAdding() {
        // Waits for the store to report the newly added account
        val account = store.labels
            .filterIsInstance<AccountLabels.AccountAdded>()
            .first()
            .account

        notificationsManager.publish(Notification.AccountAdded(account))
        feedback.notificationFeedback()
        navigator.navigateTo(
            Screen.IdentityConfirmation(account.id, true, false, false, null),
            true,
        )
    }

    suspend fun process(invite: AuthenticationInvite) {
        // Only Yandex and Other invites are logged; any other invite kind skips metrics but is
        // still registered.
        if (invite is AuthenticationInvite.Yandex) {
            reporter.log(MetricaEvents.AddYandexAccount(false))
        } else if (invite is AuthenticationInvite.Other) {
            reporter.log(MetricaEvents.AddRfcAccount(false))
        }
        // The intent is sent before waiting, so the caller stays suspended until the store reports
        // the account.
        store.accept(AuthenticationIntents.RegisterAuthenticationInvite(invite))
        processAccountAdding()
    }
}
