/*
 * Source of one snapshot of stored accounts for the app status report.
 */
package com.yandex.auth.authenticator.metrics.app_status

interface IStoredAccountsStateProvider {
    fun get(): AppStatusReport.StoredAccountsState
}
