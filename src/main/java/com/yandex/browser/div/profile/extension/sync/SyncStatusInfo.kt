/*
 * A closed set of sync states read by the sync div handler: whether sync is on and for which
 * account, with the last three cases carrying display name and email.
 */
package com.yandex.browser.div.profile.extension.sync

sealed interface SyncStatusInfo {

    object Undefined : SyncStatusInfo

    object NoSyncLoggedOut : SyncStatusInfo

    data class NoSyncLoggedIn(val uid: Long) : SyncStatusInfo

    sealed class SyncForbidden : SyncStatusInfo

    data class SyncLoggedOut(
        val primaryDisplayName: String,
        val email: String
    ) : SyncStatusInfo

    data class SyncDifferent(
        val primaryDisplayName: String,
        val email: String
    ) : SyncStatusInfo

    data class SyncCurrent(
        val primaryDisplayName: String,
        val email: String
    ) : SyncStatusInfo
}
