/*
 * Logs an accounts list change event to the reporter named main. The event carries one text line
 * per account and the update source's enum name in lower case.
 */
package com.yandex.auth.browser.db.internal.report

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.db.internal.account.PassportAccountEntity
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager

internal class PassportDatabaseReportManager {
    private val reporter = ReportManager.getReporter("main")

    fun logAccountListChanged(source: AccountsUpdateSource, accounts: List<PassportAccountEntity>) {
        reporter.logEvent(ACCOUNT_LIST_CHANGED_EVENT, ReportBundle().apply {
            put(ACCOUNTS_PARAM, accounts.map { account -> account.toLogData() })
            put(SOURCE_PARAM, source.name.lowercase())
        })
    }

    /**
     * The string template prints null fields as null, so an account with uid 42, no email and
     * account name acc gives uid = 42 / email = null / accountName = acc.
     */
    @Suppress("MaxLineLength")
    private fun PassportAccountEntity.toLogData(): String =
        "uid = ${uid.value} / email = $nativeDefaultEmail / accountName = $androidAccountName"

    private companion object {
        const val ACCOUNT_LIST_CHANGED_EVENT = "accounts list change"
        const val ACCOUNTS_PARAM = "accounts"
        const val SOURCE_PARAM = "source"
    }
}
