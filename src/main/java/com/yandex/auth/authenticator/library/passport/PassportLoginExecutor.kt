/*
 * Runs Passport sign-in flows and turns each outcome into metrics, store intents, failure
 * notifications and push subscriptions. Every public suspend method calls passportManager.login
 * with a different target (a new account, an existing Yandex account, a uid, or a login) and then
 * branches on the result. A null result or an OpenLink result counts as not signed in, and only a
 * PassportAccount result changes app state. CancellationException is logged and rethrown so that
 * coroutine cancellation still reaches the caller, while any other Throwable is logged and becomes
 * a failure value. The MainStore is the shared state: its account list is read to build push
 * subscriptions, and intents are sent to it to update or reload accounts.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler.Result.OpenLink
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler.Result.PassportAccount
import com.yandex.auth.authenticator.library.ui.utils.from
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.updateWithPassportAccount
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.passport.api.PassportTheme
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

/**
 * Holds no mutable state of its own, so calls can overlap; all lasting effects go through the
 * store, the notifier and the push subscriber.
 */
class PassportLoginExecutor(
    private val store: MainStore,
    private val passportManager: IPassportAccountLoginHandler,
    private val metricaReporter: IMetricaReporter,
    private val notificationsManager: NotificationsManager,
    private val pushSubscriber: IAccountManagerPushSubscriber
) {
    /**
     * Signs in a new account (uid = null) and returns its Uid. It returns null when there is no
     * result, on an OpenLink result, or on any failure other than cancellation. This path never
     * publishes an ActionFailed notification.
     */
    suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        type: IPassportAccountLoginHandler.Type,
        isDark: Boolean,
        subscribeToPushNotifications: Boolean
    ): Uid? {
        return try {
            metricaReporter.log(MetricaEvents.StartPassportAccountBinding)
            val uid = when (
                val result = passportManager.login(
                    passportLoginImplementation = passportLoginImplementation,
                    uid = null,
                    type = type,
                    isDark = isDark
                )
            ) {
                // No result: nothing was logged in.
                null -> null
                is OpenLink -> {
                    metricaReporter.log(
                        MetricaEvents.LoginPassportAccount(
                            uid = null,
                            status = "OPEN URL: ${result.uri}"
                        )
                    )
                    null
                }
                is PassportAccount -> {
                    // apply keeps the Uid as the branch value while this is used for logging and
                    // subscribing. If subscribing throws, the catch below returns null even though
                    // Passport reported success.
                    Uid.from(result.passportAccount.uid).apply {
                        metricaReporter.log(
                            MetricaEvents.LoginPassportAccount(
                                uid = this,
                                status = "success"
                            )
                        )
                        if (subscribeToPushNotifications) {
                            subscribeToPushNotifications(this)
                        }
                    }
                }
            }

            uid
        } catch (exception: CancellationException) {
            metricaReporter.log(
                MetricaEvents.LoginPassportAccount(
                    uid = null,
                    status = "CANCELLED"
                )
            )
            throw exception
        } catch (exception: Throwable) {
            metricaReporter.log(
                MetricaEvents.LoginPassportAccount(
                    uid = null,
                    status = exception.message ?: ""
                )
            )
            null
        }
    }

    /**
     * Sends the full set of Yandex uids, not just the new one. For example, stored accounts with
     * uids 1 and 2 and one account without a uid, plus newUid 2, give [1, 2]. Accounts without a
     * uid are dropped by mapNotNull, and distinct removes the repeat when newUid is already
     * stored.
     */
    private suspend fun subscribeToPushNotifications(newUid: Uid) {
        val uids = (store.state as MainState).accounts
            .filterIsInstance<Account.Yandex>()
            .mapNotNull(Account.Yandex::uid)
            .plus(newUid)
            .distinct()

        // The subscriber is invoked as a function with the complete list.
        pushSubscriber(uids)
    }

    /**
     * Binds an existing Yandex account and returns true only when a Passport account comes back.
     * Every false return publishes ActionFailed, while cancellation is rethrown without a
     * notification.
     */
    suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        account: Account.Yandex,
        type: IPassportAccountLoginHandler.Type,
        isDark: Boolean,
    ) = try {
        metricaReporter.log(MetricaEvents.StartPassportAccountBinding)
        when (
            val result = passportManager.login(
                passportLoginImplementation = passportLoginImplementation,
                account = account,
                type = type,
                isDark = isDark
            )
        ) {
            null -> {
                notificationsManager.publish(Notification.ActionFailed())
                false
            }
            is OpenLink -> {
                metricaReporter.log(
                    MetricaEvents.CompletePassportAccountBinding(
                        status = "OPEN URL: ${result.uri}"
                    )
                )
                notificationsManager.publish(Notification.ActionFailed())
                false
            }
            is PassportAccount -> {
                // replaceUid is true only when the stored account has no uid yet.
                val updatedAccount = account.updateWithPassportAccount(
                    passportAccount = result.passportAccount.xplatPassportAccount,
                    replaceUid = account.uid == null,
                )
                // The updated account is sent to the store as an intent, not written here
                // directly.
                store.accept(AccountIntents.UpdateAccount(updatedAccount))
                metricaReporter.log(
                    MetricaEvents.CompletePassportAccountBinding(
                        status = null
                    )
                )
                // The uid is passed explicitly, and the helper adds it to the list. It is
                // therefore subscribed even if the store has not yet applied UpdateAccount when
                // the helper reads state.
                updatedAccount.uid?.let {
                    subscribeToPushNotifications(it)
                }
                true
            }
        }
    } catch (exception: CancellationException) {
        metricaReporter.log(
            MetricaEvents.CompletePassportAccountBinding(
                status = "CANCELLED"
            )
        )
        throw exception
    } catch (exception: Throwable) {
        metricaReporter.log(
            MetricaEvents.CompletePassportAccountBinding(
                status = exception.message
            )
        )
        notificationsManager.publish(Notification.ActionFailed())
        false
    }

    /**
     * Re-authenticates a known uid, always with the GENERAL type. Its true/false results,
     * notifications and metrics follow the same rules as the account-binding login.
     */
    suspend fun relogin(
        passportLoginImplementation: PassportLoginImplementation,
        uid: Uid,
        isDark: Boolean,
    ) = try {
        metricaReporter.log(MetricaEvents.StartPassportAccountBinding)
        when (
            val result = passportManager.login(
                passportLoginImplementation = passportLoginImplementation,
                uid = uid,
                type = IPassportAccountLoginHandler.Type.GENERAL,
                isDark = isDark
            )
        ) {
            null -> {
                notificationsManager.publish(Notification.ActionFailed())
                false
            }
            is OpenLink -> {
                metricaReporter.log(
                    MetricaEvents.CompletePassportAccountBinding(
                        status = "OPEN URL: ${result.uri}"
                    )
                )
                notificationsManager.publish(Notification.ActionFailed())
                false
            }
            is PassportAccount -> {
                // On success both account lists are reloaded, rather than one account being
                // patched as in the binding flow.
                store.accept(AccountIntents.LoadAccounts)
                store.accept(AccountIntents.LoadPassportAccounts)
                metricaReporter.log(
                    MetricaEvents.CompletePassportAccountBinding(
                        status = null
                    )
                )
                true
            }
        }
    } catch (exception: CancellationException) {
        metricaReporter.log(
            MetricaEvents.CompletePassportAccountBinding(
                status = "CANCELLED"
            )
        )
        throw exception
    } catch (exception: Throwable) {
        metricaReporter.log(
            MetricaEvents.CompletePassportAccountBinding(
                status = exception.message
            )
        )
        notificationsManager.publish(Notification.ActionFailed())
        false
    }

    /**
     * Re-authenticates by login with an explicit theme and returns the Uid, or null. Unlike the
     * other flows it logs no StartPassportAccountBinding event and publishes no notifications.
     */
    suspend fun reloginWithLogin(
        passportLoginImplementation: PassportLoginImplementation,
        login: Login,
        passportTheme: PassportTheme
    ) = try {
        when (
            val result = passportManager.login(
                passportLoginImplementation = passportLoginImplementation,
                login = login,
                passportTheme = passportTheme
            )
        ) {
            // No result: nothing was logged in.
            null -> null
            is OpenLink -> {
                metricaReporter.log(
                    MetricaEvents.LoginPassportAccount(
                        uid = null,
                        status = "OPEN URL: ${result.uri}"
                    )
                )
                null
            }
            is PassportAccount -> {
                store.accept(AccountIntents.LoadAccounts)
                // The reloads are requested before waiting for the PassportAccountsLoaded label in
                // the block below.
                store.accept(AccountIntents.LoadPassportAccounts)
                // Waits briefly for the reloaded passport accounts before reporting the uid
                withTimeoutOrNull(500.toDuration(DurationUnit.MILLISECONDS)) {
                    (store.labels as Flow<*>)
                        .filterIsInstance<AccountLabels.PassportAccountsLoaded>()
                        .first()
                    // Runs only if that label arrives within 500 ms. Otherwise withTimeoutOrNull
                    // yields null without throwing, so neither catch runs, no success metric is
                    // logged, and the caller gets null even though the login succeeded.
                    Uid.from(result.passportAccount.uid).apply {
                        metricaReporter.log(
                            MetricaEvents.LoginPassportAccount(
                                uid = this,
                                status = "success"
                            )
                        )
                    }
                }
            }
        }
    } catch (exception: CancellationException) {
        // Reached when the caller's coroutine is cancelled, not when the inner 500 ms timeout
        // expires.
        metricaReporter.log(
            MetricaEvents.LoginPassportAccount(
                uid = null,
                status = "CANCELLED"
            )
        )
        throw exception
    } catch (exception: Throwable) {
        metricaReporter.log(
            MetricaEvents.LoginPassportAccount(
                uid = null,
                status = exception.message ?: ""
            )
        )
        // Failures are reported only through metrics, so the caller cannot tell an error from an
        // empty result.
        null
    }
}
