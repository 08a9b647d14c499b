/*
 * Builds and restores account backups in two formats: a readable JSON list of accounts, and a
 * password-encrypted blob of account URIs joined by newlines. Export reads the current accounts
 * from the main store. Import decodes or parses the input and splits the items into usable and
 * botched accounts. It then sends the usable ones to the store as an intent and waits briefly for
 * the store's AccountsStored label to learn what was actually saved. Password restores are
 * throttled through a settings container that holds a last-check time and a failure count.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.backup.BackupDataDecoder.DecodingItem
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.common.toAccount
import com.yandex.auth.authenticator.common.toUriString
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Backup
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.passport.PassportTwoFactorAuthType
import com.yandex.auth.authenticator.settings.CheckBackupPasswordSettingsContainer
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@OptIn(ExperimentalCoroutinesApi::class)
class DefaultBackupBuilder internal constructor(
    private val mainStore: MainStore,
    private val encoder: BackupEncoder,
    private val checkPasswordSettingsContainer: CheckBackupPasswordSettingsContainer,
    private val awaitingPeriod: Time,
) : BackupBuilder {

    /**
     * Waiters for store labels run here. The SupervisorJob keeps one failed waiter from cancelling
     * the scope. The password restore cancels its children first, so a waiter left over from an
     * earlier restore does not linger.
     */
    private val labelsAwaitingScope: CoroutineScope = CoroutineScope(
        Dispatchers.Default +
            SupervisorJob() +
            CoroutineName("com.yandex.auth.authenticator.DefaultBackupBuilder.LabelsAwaitingScope")
    )

    /**
     * Built from the same encoder and SEPARATOR that build(password) uses, so decoding splits the
     * data on the same newline the export joined it with.
     */
    private val decoder: BackupDataDecoder by lazy {
        BackupDataDecoder(
            encoder,
            SEPARATOR,
        )
    }

    /**
     * Two-space pretty printing, used only by the plain JSON export.
     */
    private val prettyJson = Json {
        prettyPrint = true
        prettyPrintIndent = "  "
    }

    /**
     * Convenience constructor that fixes the label-awaiting period at two seconds.
     */
    constructor(
        mainStore: MainStore,
        encoder: BackupEncoder,
        checkBackupPasswordSettings: CheckBackupPasswordSettingsContainer,
    ) : this(
        mainStore,
        encoder,
        checkBackupPasswordSettings,
        awaitingPeriod = Time(2.seconds),
    )

    override suspend fun build(): String {
        return withContext(Dispatchers.Default) {
            // Passport accounts are indexed by uid so that each Yandex account below can look up
            // its two-factor type in one step.
            val passportAccounts = mainStore.state.passportAccounts.associateBy { it.uid }

            mainStore.state.accounts
                .map { account ->
                    val uri = account.toUriString
                    when (account) {
                        is Account.Regular -> FileBackupAccount(
                            account.login.value,
                            account.secret.value,
                            uri,
                        )
                        is Account.Yandex -> {
                            val uid = account.uid
                            // With no matching passport entry the type is null, so the account is
                            // not treated as protected and is exported in full.
                            val twoFactorAuthType = passportAccounts[uid]?.twoFactorAuthType
                            val isProtectedAccount =
                                twoFactorAuthType == PassportTwoFactorAuthType.YANDEX_1_5

                            // Protected accounts export only their URI and the warning text; login
                            // and secret are written as null.
                            if (isProtectedAccount) {
                                FileBackupAccount(
                                    null,
                                    null,
                                    uri,
                                    WARNING,
                                )
                            } else {
                                FileBackupAccount(
                                    account.login.value,
                                    account.secret.value,
                                    uri,
                                )
                            }
                        }
                    }
                }
                .let { prettyJson.encodeToString(it) }
        }
    }

    /**
     * Encrypted export: two accounts become "uri1\nuri2" before encoding with the password. With
     * no accounts, an empty string is what gets encoded.
     */
    override suspend fun build(password: String): String {
        return withContext(Dispatchers.Default) {
            mainStore.state.accounts
                .joinToString(SEPARATOR) { account -> account.toUriString }
                .let { data -> encoder.encode(data, password) }
        }
    }

    override suspend fun store(backup: Backup, password: String): BackupBuilderStoreResult {
        return withContext(Dispatchers.Main) {
            // Cancels any label waiter still pending from a previous restore before this one
            // starts its own.
            labelsAwaitingScope.coroutineContext.cancelChildren()

            val decodedBackup = backup.value

            // An empty backup returns before the attempt check, so it never touches the stored
            // counters.
            if (decodedBackup.isEmpty()) {
                return@withContext BackupBuilderStoreResult.EmptyBackup
            }

            // The limit is checked before decoding. Once it is reached, even a correct password is
            // refused until the day window resets.
            if (!checkPasswordCountAttempts(backup.date)) {
                return@withContext BackupBuilderStoreResult.TooManyAttempts
            }

            when (val decodingResult = decoder.decode(decodedBackup, password)) {
                is BackupDataDecoder.DecodingResult.Error ->
                    BackupBuilderStoreResult.Error(decodingResult.type, decodingResult.message)
                is BackupDataDecoder.DecodingResult.IncorrectPassword -> {
                    // Each wrong password raises the count and moves lastCheckTime to this
                    // backup's date. The one-day window is therefore measured from the most recent
                    // failure, not the first.
                    with(checkPasswordSettingsContainer) {
                        val checkCount = checkBackupPasswordSettings.checkCount + 1
                        checkBackupPasswordSettings = checkBackupPasswordSettings.copy(
                            lastCheckTime = backup.date,
                            checkCount = checkCount,
                        )
                    }
                    BackupBuilderStoreResult.WrongPassword
                }
                is BackupDataDecoder.DecodingResult.Success -> processDecodingResult(decodingResult.accounts)
            }
        }
    }

    override suspend fun store(backup: String): BackupBuilderStoreResult {
        // The JSON is decoded into a HashSet, so entries equal under FileBackupAccount's equals
        // collapse into one. A malformed string throws from decodeFromString instead of producing
        // a result. This path applies no password or attempt limit.
        val accounts = Json.decodeFromString<HashSet<FileBackupAccount>>(backup)
            .map { backupAccount ->
                val data = backupAccount.techInfo
                // A techInfo that does not parse as a Uri becomes IncorrectUrl, which
                // splitByCorrectness later drops.
                val conversionResult = Uri.from(backupAccount.techInfo)?.toAccount
                    ?: UrlToAccountConversionResult.IncorrectUrl
                DecodingItem(data, conversionResult)
            }

        return processFileResult(accounts)
    }

    /**
     * serverTime is the backup's date in milliseconds. For example, with count 10 and 3,600,000 ms
     * elapsed, the result is false. With 90,000,000 ms elapsed, the count resets to 0 and the
     * result is true.
     */
    private fun checkPasswordCountAttempts(serverTime: Long): Boolean {
        val currentCheckCount: Int
        with(checkPasswordSettingsContainer) {
            val elapsedTime = serverTime - checkBackupPasswordSettings.lastCheckTime
            // One day in milliseconds
            if (elapsedTime > 86_400_000L) {
                checkBackupPasswordSettings = checkBackupPasswordSettings.copy(
                    lastCheckTime = serverTime,
                    checkCount = 0,
                )
                return true
            } else {
                currentCheckCount = checkBackupPasswordSettings.checkCount
            }
        }

        return currentCheckCount < MAXIMUM_DAILY_PASSWORD_ATTEMPTS
    }

    /**
     * Password restores go to the store as StoreAccounts. File restores, below, use
     * StoreFileAccounts; otherwise both share processResult.
     */
    private suspend fun processDecodingResult(
        accounts: List<DecodingItem>,
    ): BackupBuilderStoreResult {
        return processResult(accounts) { item -> mainStore.accept(AccountIntents.StoreAccounts(item)) }
    }

    private suspend fun processFileResult(
        accounts: List<DecodingItem>,
    ): BackupBuilderStoreResult {
        return processResult(accounts) { item -> mainStore.accept(AccountIntents.StoreFileAccounts(item)) }
    }

    private suspend fun processResult(
        accounts: List<DecodingItem>,
        storeAccounts: suspend (List<Account>) -> Unit,
    ): BackupBuilderStoreResult {
        // This empty check covers a decoder that succeeds with no items, and a file that holds an
        // empty JSON array.
        if (accounts.isEmpty()) {
            return BackupBuilderStoreResult.EmptyBackup
        }

        val (validAccounts, botchedAccounts) = splitByCorrectness(accounts)

        // If nothing is usable but some items are botched, the result is Success with an empty
        // valid list. Items that are neither correct nor botched are discarded, so a backup made
        // up only of those items reports EmptyBackup.
        if (validAccounts.isEmpty()) {
            return if (botchedAccounts.isEmpty()) {
                BackupBuilderStoreResult.EmptyBackup
            } else {
                BackupBuilderStoreResult.Success(validAccounts, botchedAccounts)
            }
        }

        // Wait for the store to report the saved accounts, giving up after awaitingPeriod
        val loadedAccounts = labelsAwaitingScope.async {
            // Takes the first AccountsStored label. If none arrives within awaitingPeriod, the
            // result is null instead of an exception.
            withTimeoutOrNull(awaitingPeriod.duration) {
                mainStore.labels
                    .filterIsInstance<AccountLabels.AccountsStored>()
                    .first()
                    .accounts
            }
        }

        // The waiter is launched before the intent is sent, because a label is seen only by
        // collectors that are active when it is emitted.
        storeAccounts(validAccounts)

        val accountsToUseForLabel = loadedAccounts.await()

        // Success reports the accounts the store says it saved, not validAccounts. A timeout
        // (null) becomes an Error with no type.
        return if (accountsToUseForLabel != null) {
            BackupBuilderStoreResult.Success(
                correctAccounts = accountsToUseForLabel,
                incorrectAccounts = botchedAccounts
            )
        } else {
            BackupBuilderStoreResult.Error(
                "Accounts saving after restoration failed",
            )
        }
    }

    /**
     * Correct results yield their accounts and Botched results yield their botched entries, each
     * in input order. Any other result type, such as IncorrectUrl, appears in neither list.
     */
    private fun splitByCorrectness(
        accounts: List<DecodingItem>,
    ): Pair<List<Account>, List<BotchedAccountWithUrl>> {
        val validAccounts =
            accounts
                .filter { decodingItem ->
                    decodingItem.conversionResult is UrlToAccountConversionResult.Correct
                }
                .map { correctDecodingItem ->
                    (correctDecodingItem.conversionResult as UrlToAccountConversionResult.Correct).value
                }
        val botchedUris =
            accounts
                .filterNot { decodingItem ->
                    decodingItem.conversionResult is UrlToAccountConversionResult.Correct
                }
                .mapNotNull { botchedDecodingItem ->
                    (botchedDecodingItem.conversionResult as? UrlToAccountConversionResult.Botched)
                        ?.account
                }

        return Pair(validAccounts, botchedUris)
    }

    /**
     * SEPARATOR must match between export and decoder. MAXIMUM_DAILY_PASSWORD_ATTEMPTS allows
     * counts 0 through 9 to proceed. WARNING is attached only to protected Yandex accounts in the
     * JSON export.
     */
    private companion object {
        const val SEPARATOR = "\n"
        const val MAXIMUM_DAILY_PASSWORD_ATTEMPTS = 10
        const val WARNING = "This account can only be used in the Yandex Key app"
    }
}
