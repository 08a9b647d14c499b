package com.yandex.alice.histories

import androidx.annotation.VisibleForTesting
import com.yandex.alice.history.core.storage.AliceHistoryDatabaseFacade
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class HistoryDatabaseCleaner internal constructor(
    private val alicePreferences: DefaultAlicePreferences,
    private val accountInfoProvider: AccountInfoProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val aliceHistoryDatabaseFacade: Optional<AliceHistoryDatabaseFacade>
) {
    private val clearMutex: Mutex = Mutex()

    /**
     * Stores the current account as "uid/environment", or an empty string if there is none.
     */
    private fun updateAccount() {
        val currentAccountInfo = accountInfoProvider.getAccountInfo()
        alicePreferences.mPreferencesProvider.setValue(
            "history_account",
            if (currentAccountInfo == null) {
                ""
            } else {
                "${currentAccountInfo.uid}/${currentAccountInfo.environment}"
            }
        )
    }

    /**
     * Check if account changed or logged out
     * @return true if account changed
     */
    @VisibleForTesting
    fun isAccountChanged(): Boolean {
        val previousAccount = alicePreferences.mPreferencesProvider.getString("history_account")
        var previousAccountInfo: AccountInfo? = null
        if (previousAccount.isNotBlank()) {
            previousAccountInfo = try {
                // For example, "42/1" yields uid 42 and environment 1. A value without '/' fails
                // the destructuring, and non-numeric parts fail toLong or toInt; both are
                // RuntimeExceptions, so the stored account is treated as absent.
                val (uid, environment) = previousAccount.split('/', limit = 2)
                AccountInfo("", uid.toLong(), environment.toInt())
            } catch (exc: RuntimeException) {
                null
            }
        }
        val currentAccountInfo = accountInfoProvider.getAccountInfo()
        // No previous account reports a change only on login. A stored account reports one on
        // logout (null current) or when identicalTo fails.
        return (previousAccountInfo == null && currentAccountInfo != null) ||
                (previousAccountInfo != null && !previousAccountInfo.identicalTo(currentAccountInfo))
    }

    internal suspend fun isAccountChangedSync(): Boolean {
        // Runs under clearMutex so it cannot interleave with other holders of the same lock.
        return clearMutex.withLock {
            isAccountChanged()
        }
    }

    /**
     * Drops the stored history off the caller's thread and remembers the current account.
     */
    suspend fun logout() {
        withContext(backgroundDispatcher) {
            aliceHistoryDatabaseFacade.orNull()?.dropAll()
        }
        updateAccount()
    }

    /**
     * Drops the stored history only when the account changed since it was stored.
     */
    suspend fun cleanIfNeeded() {
        if (isAccountChangedSync()) {
            logout()
        }
    }
}
