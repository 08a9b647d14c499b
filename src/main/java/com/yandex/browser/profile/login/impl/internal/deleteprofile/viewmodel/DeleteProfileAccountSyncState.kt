/*
 * Models the result of the account sync step before a profile is deleted: the sync screen itself,
 * or a success that always carries the profile name. The warning successes add the account name,
 * except SignedOut, which has only the profile name.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel

// Sealed, so a when over every state is exhaustive (DeleteProfileViewModelImpl lists them all).
sealed interface DeleteProfileAccountSyncState {
    data object SyncScreen: DeleteProfileAccountSyncState

    sealed interface SyncSuccess: DeleteProfileAccountSyncState {
        val profileName: String

        data class WithInfo(
            override val profileName: String,
        ): SyncSuccess

        /**
         * Groups the successes that need a warning shown, as opposed to WithInfo.
         */
        sealed interface WithWarning: SyncSuccess {
            data class SomeDataNotSynced(
                override val profileName: String,
                val accountName: String,
            ): WithWarning

            data class Expired(
                override val profileName: String,
                val accountName: String,
            ): WithWarning

            data class SignedOut(
                override val profileName: String,
            ): WithWarning
        }
    }
}
