/*
 * Sends comma-joined lists of removed tab identifiers to the "main" reporter, each gated by the
 * database_reporting_enabled parameter of TAB_GROUPS_SYNC, which defaults to false so nothing is
 * logged unless it is configured.
 */
package com.yandex.browser.session

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.utils.SystemClock
import com.yandex.report.ReportManager

class BrowserSessionReporter(private val clock: SystemClock) {

    @Volatile
    @JvmField internal var sessionSaveStartTime = 0L

    companion object {
        fun reportTabsRemovedFromDatabase(tabIds: Collection<*>) {
            if (!ConfigCore.getParam_gJ3kvFI(
                    Features.TAB_GROUPS_SYNC,
                    "database_reporting_enabled", false)) {
                return
            }

            // Each element is joined by its toString form, so [3, 7] gives "3,7"; an empty
            // collection logs an empty string.
            val tabIdsString = tabIds.joinToString(separator = ",")
            ReportManager.getReporter("main").log(
                "tab ids", tabIdsString,
                msg = "tabs removed from database")
        }

        fun reportTabsRemovedFromDatabaseBySyncId(sessionSyncIds: Collection<*>) {
            if (!ConfigCore.getParam_gJ3kvFI(
                    Features.TAB_GROUPS_SYNC,
                    "database_reporting_enabled", false)) {
                return
            }

            // Uses the same gate and format as the tab-id report and differs only in the message
            // text.
            val tabIdsString = sessionSyncIds.joinToString(separator = ",")
            ReportManager.getReporter("main").log(
                "tab ids", tabIdsString,
                msg = "tabs removed from database by sync id")
        }
    }
}
