/*
 * Posts the uids of the device's accounts to analytics, but only when they differ from the last
 * posted set. trackAccountsIfChanged builds a fingerprint from the rows, then compares, posts and
 * stores it under the instance lock.
 */
package com.yandex.passport.legacy.analytics

import androidx.collection.ArrayMap
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper

class AccountTracker(
    val androidAccountManager: AndroidAccountManagerHelper,
    val eventReporter: EventReporter
) {

    @androidx.annotation.GuardedBy("this")
    var mPreviousTrackedNames: String = ""

    fun trackAccountsIfChanged() {
        val rows: List<AccountRow> = androidAccountManager.accountRows
        val buffer: StringBuilder = StringBuilder()
        val names: MutableList<String?> = mutableListOf()
        for(row in rows) {
            buffer.append(row.uidString)
            names.add(row.uidString)
        }
        val currentNames: String = buffer.toString()
        // Comparing and storing inside one lock keeps two concurrent callers from both posting the
        // same change.
        synchronized(this) {
            if (!currentNames.equals(other = mPreviousTrackedNames)) {
                val deviceAccounts: ArrayMap<String, String> = ArrayMap(0)
                // joinToString separates with ", ", so uids 1 and 2 are sent as "1, 2".
                deviceAccounts.put("uid", names.joinToString())
                this.eventReporter.appAnalyticsTracker.postEvent(
                    /* eventName = */ "AM_System AM info v4",
                    /* params = */ deviceAccounts
                )
                this.mPreviousTrackedNames = currentNames
            }
        }
    }
}
