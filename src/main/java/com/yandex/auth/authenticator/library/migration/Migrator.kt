/*
 * Decides whether data from the old database still has to be moved into the store, and runs that
 * move once. The status is Required only while no completion flag is saved in SharedPreferences
 * and the old database exists and holds accounts. A migration run fetches the old accounts with
 * the given protection, sends them to MainStore, waits for the store's confirmation, and only then
 * saves the flag.
 */
package com.yandex.auth.authenticator.library.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

@KeyScoped
class Migrator(
    private val sharedPreferences: SharedPreferences,
    private val oldDataFetcher: OldDataFetcher,
    private val store: MainStore,
    private val hapticFeedback: HapticFeedback,
) {

    sealed interface Status {
        object Migrated : Status
        class Required(val passwordLength: Int?, val hasBiometryEnabled: Boolean) : Status
    }

    val status: Status
        get() =
            if (!hasMigrationMark && oldDataFetcher.databaseExists && oldDataFetcher.databaseHasAccounts) {
                // Biometry counts as enabled whenever the old data holds a master key fingerprint;
                // the password length may be null.
                Status.Required(
                    oldDataFetcher.masterPasswordLength,
                    oldDataFetcher.masterKeyFingerprint != null
                )
            } else {
                Status.Migrated
            }

    /**
     * Reads false while the key has never been written.
     */
    private val hasMigrationMark: Boolean
        get() = sharedPreferences.getBoolean(MIGRATION_STATUS_KEY, false)

    internal val masterKeyBiometryRecord: BiometryCipherHelper.BiometryRecord?
        get() = oldDataFetcher.masterKeyFingerprint?.let { BiometryCipherHelper.BiometryRecord.from(it) }

    fun isMasterPasswordCorrect(password: String): Boolean =
        oldDataFetcher.isMasterPasswordCorrect(password)

    fun markMigrationDone() {
        // Once written, status stays Migrated even if the old database still holds accounts.
        sharedPreferences.edit { putBoolean(MIGRATION_STATUS_KEY, true) }
    }

    suspend fun runMigrationIfNeeded(protection: OldDataFetcher.Protection): OldDataFetcher.Result? {
        if (status == Status.Migrated) {
            return null
        }
        // If this throws, the flag is never saved, so status remains Required and a later call can
        // try again.
        val result = oldDataFetcher.migrate(protection)
        store.accept(AccountIntents.StoreAccounts(result.accounts))
        // Wait until the store reports that the accounts have been stored.
        store.labels.filterIsInstance<AccountLabels.AccountsStored>().first()
        hapticFeedback.notificationFeedback()
        // The flag is saved only after the store confirms, so an interrupted run does not count as
        // done.
        markMigrationDone()

        return result
    }

    private companion object {
        const val MIGRATION_STATUS_KEY = "is_migrated"
    }
}
