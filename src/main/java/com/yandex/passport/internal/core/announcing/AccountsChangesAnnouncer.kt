/*
 * Announces account changes to push subscriptions, the current process, other apps over SSO, and
 * analytics. Both public entry points end in backupAndAnnounceToSelf. That method backs up
 * accounts, sends each resulting change to the self announcer and, only when a difference exists
 * and withApp is true, updates last-action data and sends an SSO announce. A shared lock keeps
 * concurrent backups and their announcements from interleaving.
 */
package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent.Core
import com.yandex.passport.internal.core.accounts.AccountsBackuper
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.push.SubscriptionEnqueueData.RemoveSubscription
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer
import yads.AnalyticsEvent

/**
 * Объект, отвечающий за анонсирование изменений в аккаунте.
 */
internal class AccountsChangesAnnouncer(
    private val announcingHelper: AnnouncingHelper,
    private val accountsBackuper: AccountsBackuper,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val selfAnnouncer: AccountsChangesSelfAnnouncer,
    private val ssoAnnouncer: SsoAnnouncer,
    private val accountLastActionHelper: AccountLastActionHelper
) {

    /**
     * Guards a backup together with the announcements built from its difference, so one call's
     * changes are fully sent before another backup starts.
     */
    private val backupAndAnnounceToSelfLock = Any()

    /**
     * Изменился аккаунт - состояние параметров аккаунта.
     * [reason] — причина изменения параметров аккаунта.
     */
    fun onAccountUpdated(reason: AnalyticsEvent) {
        pushSubscriptionScheduler.scheduleInvalidateSubscriptions(null)
        // An update always passes withApp as true, so any real difference also reaches the
        // last-action helper and the SSO announcer.
        backupAndAnnounceToSelf(/* withApp= */true)
        // The analytics reason is sent only after the backup and self announcements finish.
        announcingHelper.sendAnnounce(reason)
    }

    private fun backupAndAnnounceToSelf(withApp: Boolean) {
        synchronized(backupAndAnnounceToSelfLock) {
            val accountsDifference = accountsBackuper.backup()
            // Each change derived from the backup difference is announced; when the backup finds
            // nothing, the loop does nothing.
            for (change in AccountChange.from(accountsDifference)) {
                selfAnnouncer.sendAnnounce(change)
            }
            // Self announcements above go out regardless of withApp. This branch runs only when
            // both conditions hold.
            if (accountsDifference.hasDifference() && withApp) {
                accountLastActionHelper.applyDifference(accountsDifference)
                ssoAnnouncer.sendAnnounce(2)
            }
        }
    }

    /**
     * Аккаунт удалён.
     */
    fun onAccountRemoved(account: ModernAccount, withApp: Boolean) {
        val uid = account.uid
        // Queues removal of the push subscription for the removed uid before any announcement is
        // made.
        pushSubscriptionScheduler.subscriptionEnqueuePerformer.scheduleWork(
            pushSubscriptionScheduler.enqueueType,
            RemoveSubscription(pushSubscriptionScheduler.context, uid, 0)
        )
        // The removal change is built from the uid directly, so it is announced even if the later
        // backup difference does not include it.
        val change = AccountChange.from(uid, "com.yandex.passport.client.ACCOUNT_REMOVED")
        selfAnnouncer.sendAnnounce(change)
        announcingHelper.sendAnnounce(Core.ACCOUNT_REMOVING)
        // Passing withApp as false skips the last-action update and the SSO announce.
        backupAndAnnounceToSelf(withApp)
    }
}
