/*
 * Outcomes of storing a backup: an empty backup, a rejected password, too many attempts, a typed
 * error, or success split into accounts that parsed and ones that did not.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl

sealed interface BackupBuilderStoreResult {

    object EmptyBackup : BackupBuilderStoreResult

    object WrongPassword : BackupBuilderStoreResult

    data object TooManyAttempts : BackupBuilderStoreResult

    class Error(
        val type: String,
        val message: String? = null,
    ) : BackupBuilderStoreResult {

        /**
         * Builds readable text from the fields. Type "Io" with a null message gives "type: Io",
         * and with message "x" it gives "type: Io; message: x".
         */
        val reason: String
            get() = message
                ?.let { "type: $type; message: $message" }
                ?: run { "type: $type" }
    }

    class Success(
        val correctAccounts: List<Account>,
        val incorrectAccounts: List<BotchedAccountWithUrl>,
    ) : BackupBuilderStoreResult
}
