/*
 * Builds a serializable snapshot of the app's state: protection mode, theme, the accounts with
 * per-account secret and PIN checks, the state of two account stores, and backup history. The
 * nested types hold each part. Their computed isValid getters feed hasDiscrepancies, which reduces
 * the report to a single flag. Fields marked @Contextual need a serializer registered in the
 * serializers module at encoding time. The getters have no backing fields, so
 * kotlinx.serialization leaves them out of the encoded output.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.AccountType
import com.yandex.auth.authenticator.models.OtpAlgorithmType
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.auth.authenticator.timer.Clock
import com.yandex.auth.authenticator.ui.items.AppTheme
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AppStatusReport(
    @Contextual
    val protectionType: ProtectionType,
    val hasOldDatabase: Boolean,
    @Contextual
    val appTheme: AppTheme,
    val accounts: List<AccountDetails>,
    val fileSystemAccounts: StoredAccountsState,
    val secrets: StoredAccountsState,
    val isFirstLaunch: Boolean,
    val lastBackupCreationUtcTimestamp: Long?,
    val lastBackupRestorationDetails: BackupRestorationDetails?,
) {

    @Serializable
    data class AccountDetails(
        @Contextual
        val type: AccountType,
        val uid: String?,
        val login: String,
        val machineReadableLogin: String?,
        val service: String?,
        @Contextual
        val algorithmType: OtpAlgorithmType,
        @Contextual
        val secretKeyAlgorithm: SecretKeyAlgorithm,
        val secretValidity: SecretValidity,
        val pinCodeValidity: PinCodeValidity?,
        val creationType: AccountCreationType,
    )

    @Serializable
    data class SecretValidity(
        val length: Int,
        val canBuildByteArray: Boolean,
        val incorrectCharacters: String,
    ) {
        /**
         * Requires at least MIN_LENGTH characters, successful conversion to bytes, and no bad
         * characters. For example, length 16 with "" is valid, while length 15, or any character
         * in incorrectCharacters, makes it invalid.
         */
        val isValid: Boolean
            get() = (length >= MIN_LENGTH) && canBuildByteArray && (incorrectCharacters.isEmpty())

        companion object {
            const val MIN_LENGTH = 16
        }
    }

    @Serializable
    data class PinCodeValidity(
        val realLength: Int,
        val declaredLength: Int,
        val onlyDigits: Boolean,
    ) {
        /**
         * Valid only when the PIN is all digits and at least one length is non-zero. For example,
         * realLength 0 with declaredLength 4 passes, but both 0 fails.
         */
        val isValid: Boolean
            get() = onlyDigits && ((realLength != 0) || (declaredLength != 0))
    }

    /**
     * type holds one of the STATUS_ constants. Only failedToRead fills extra, and only available
     * fills items; the other factories keep the defaults.
     */
    @Serializable
    data class StoredAccountsState(
        val type: String,
        val extra: String? = null,
        val items: List<String> = emptyList()
    ) {

        companion object {
            fun available(items: List<String>): StoredAccountsState =
                StoredAccountsState(type = STATUS_AVAILABLE, items = items)

            fun nonExistent(): StoredAccountsState = StoredAccountsState(type = STATUS_NON_EXISTENT)
            fun corrupt(): StoredAccountsState = StoredAccountsState(type = STATUS_CORRUPT)
            fun failedToRead(message: String?): StoredAccountsState =
                StoredAccountsState(type = STATUS_FAILED_TO_READ, extra = message)

            const val STATUS_AVAILABLE = "available"
            const val STATUS_NON_EXISTENT = "non_existent"
            const val STATUS_CORRUPT = "corrupt"
            const val STATUS_FAILED_TO_READ = "failed_to_read"
        }
    }

    enum class ProtectionType {
        NONE,
        PASSCODE,
        BIOMETRY
    }

    @Serializable
    data class BackupRestorationDetails(
        val utcTimestamp: Long,
        val correctAccountsNumber: Int,
        val incorrectAccountsReasons: List<String>,
        val error: String?
    ) {
        /**
         * Calls that omit utcTimestamp resolve here, and the timestamp is taken from Clock.now in
         * seconds when the object is constructed.
         */
        constructor(
            correctAccountsNumber: Int = 0,
            incorrectAccountsReasons: List<String> = listOf(),
            error: String? = null
        ) : this(
            utcTimestamp = Clock.now.seconds,
            correctAccountsNumber = correctAccountsNumber,
            incorrectAccountsReasons = incorrectAccountsReasons,
            error = error
        )
    }

    // Not on first launch: both storages must be available and every account must hold a valid secret and PIN code.
    val hasDiscrepancies: Boolean
        get() = (!isFirstLaunch) && !((fileSystemAccounts.type == StoredAccountsState.STATUS_AVAILABLE) && (secrets.type == StoredAccountsState.STATUS_AVAILABLE) && accounts.all { it.secretValidity.isValid && (it.pinCodeValidity?.isValid ?: true) })
}
