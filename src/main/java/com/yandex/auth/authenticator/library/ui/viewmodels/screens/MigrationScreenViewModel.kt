/*
 * Runs the screen that moves accounts out of old stored data, exposing a single UiState through a
 * StateFlow. The first state comes from migrator.status: Success if migration is already done,
 * CollectingPassword when a password of known length is needed, otherwise NoPasswordRequired. A
 * fully typed password, a decrypted biometric password or an unprotected start all end in
 * runMigration, which sets InProgress, runs the migrator on viewModelScope and then switches data
 * protection to match the protection used. onClose works only from Success or Failed; it logs the
 * result, posts a notification and shows the backup prompt.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupPrompt
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.migration.BiometryCipherHelper
import com.yandex.auth.authenticator.library.migration.Migrator
import com.yandex.auth.authenticator.library.migration.OldDataFetcher
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.library.ui.utils.openLink
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.MasterPassword
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@ViewModelScoped
class MigrationScreenViewModel(
    @ApplicationContext private val context: Context,
    private val migrator: Migrator,
    private val biometry: Biometry,
    private val botchedAccountsTransformer: BotchedAccountsTransformer,
    private val navigator: Navigator,
    private val notificationsManager: NotificationsManager,
    private val reporter: IMetricaReporter,
    private val resources: Resources,
    private val backupPrompt: BackupPrompt,
    private val dataProtectionManager: DataProtectionManager,
) : ViewModel() {
    /**
     * Digits typed so far, kept out of UiState so the state only carries their count. It must be
     * declared before mutableState, because processInitialState reads password.length while
     * mutableState is being initialized.
     */
    private var password: String = ""

    private val mutableState: MutableStateFlow<UiState> =
        MutableStateFlow(processInitialState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    fun onBack() {
        navigator.goBack()
    }

    fun onClose() {
        // Success with no botched accounts counts as COMPLETE and with any botched accounts as
        // PARTIAL. Any other state throws IllegalStateException through error().
        when (val state = state.value) {
            is UiState.Success -> {
                val result = when {
                    state.botchedAccounts.isEmpty() -> {
                        MetricaEvents.MigrationResult.Result.COMPLETE
                    }
                    else -> MetricaEvents.MigrationResult.Result.PARTIAL
                }
                completeMigration(result)
            }
            is UiState.Failed -> completeMigration(MetricaEvents.MigrationResult.Result.FAILED)
            else -> error("Incorrect state for closing: $state")
        }
    }

    /**
     * runMigration also calls this directly when nothing is botched, and in that path the state is
     * left at InProgress.
     */
    private fun completeMigration(result: MetricaEvents.MigrationResult.Result) {
        reporter.log(MetricaEvents.MigrationResult(result))
        notificationsManager.publish(Notification.MigrationCompleted())
        backupPrompt.show(Screen.BackupPrompt.Type.MIGRATION_COMPLETE, true)
    }

    private fun processInitialState(): UiState {
        // A null passwordLength gives NoPasswordRequired. For example, passwordLength 4 with
        // biometry on gives CollectingPassword(enableBiometry = true, maxPasswordLength = 4,
        // passwordLength = 0).
        return when (val status = migrator.status) {
            Migrator.Status.Migrated -> UiState.Success()
            is Migrator.Status.Required -> status.passwordLength?.let { maxPasswordLength ->
                UiState.CollectingPassword(
                    enableBiometry = status.hasBiometryEnabled,
                    maxPasswordLength = maxPasswordLength,
                    passwordLength = password.length,
                )
            } ?: UiState.NoPasswordRequired
        }
    }

    fun onForgotPassword() = context.openLink(
        resources.getString(R.string.yandex_key_forgot_password_url),
    )

    fun onBiometry(activity: FragmentActivity, authenticator: Authenticator) {
        // Returns without showing a prompt if there is no stored biometric record or no cipher
        // helper can be built from it.
        val biometryWithMasterKey = migrator.masterKeyBiometryRecord ?: return
        val helper = BiometryCipherHelper.create(biometryWithMasterKey) ?: return
        val cipher = helper.cipher

        activity.lifecycleScope.launch {
            // The block is restarted each time the activity's lifecycle comes back to at least
            // CREATED, and cancelled when it drops below.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val promptResult = biometry.showPrompt(
                    activity,
                    15,
                    cipher,
                )
                when (promptResult) {
                    Biometry.PromptResult.Cancelled, Biometry.PromptResult.Failed -> {
                        reporter.log(MetricaEvents.MigrationBiometry(false))
                    }
                    is Biometry.PromptResult.Confirmed -> {
                        // A Confirmed result with a null crypto object does nothing: no log entry
                        // and no state change.
                        if (promptResult.crypto != null) {
                            try {
                                val password = helper.decrypt(biometryWithMasterKey)
                                reporter.log(MetricaEvents.MigrationBiometry(true))
                                authenticator.markCurrentSessionAuthenticated()
                                startBiometryMigration(password)
                            } catch (ignored: Throwable) {
                                reporter.log(MetricaEvents.MigrationBiometry(false))
                                // The copy needs the state to still be CollectingPassword; the
                                // error flag is cleared again by the next change to the password
                                // in setPassword.
                                mutableState.value = (state.value as UiState.CollectingPassword)
                                    .copy(isError = true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onDeletePasswordSymbol() {
        // Deleting from an empty password is ignored, so no state update is emitted.
        if (password.isEmpty()) return

        val value = password.dropLast(1)
        setPassword(value)
    }

    fun onEnterPasswordSymbol(symbol: String) {
        // Input is ignored outside CollectingPassword, and symbols past maxPasswordLength are
        // dropped. For example, with a maximum of 4, "123" plus "4" gives "1234", which starts the
        // password check.
        val state = state.value as? UiState.CollectingPassword ?: return
        if (password.length < state.maxPasswordLength) {
            setPassword(password + (symbol))
        }
    }

    fun startUnprotectedMigration() {
        reporter.log(MetricaEvents.UnprotectedMigration)
        runMigration(OldDataFetcher.Protection.None)
    }

    private fun setPassword(value: String) {
        // An unchanged value does nothing. Outside CollectingPassword the field still changes, but
        // no state is emitted.
        if (password == value) return
        password = value

        val collecting = state.value as? UiState.CollectingPassword ?: return
        // Each edit shows the new length and clears any error left by an earlier wrong attempt.
        mutableState.value = collecting.copy(
            passwordLength = password.length,
            isError = false,
        )

        // The password is checked as soon as its full length is entered
        if (password.length == collecting.maxPasswordLength) {
            val isPasswordCorrect = migrator.isMasterPasswordCorrect(password)
            if (isPasswordCorrect) {
                reporter.log(MetricaEvents.MigrationPassword(true))
                startPasswordMigration(password)
            } else {
                // A wrong full password clears the typed digits and shows length 0 with the error
                // flag set, so the user starts over.
                reporter.log(MetricaEvents.MigrationPassword(false))
                password = ""
                mutableState.value = collecting.copy(passwordLength = 0, isError = true)
            }
        }
    }

    private fun startBiometryMigration(password: String) {
        runMigration(OldDataFetcher.Protection.BiometryPassword(password))
    }

    private fun startPasswordMigration(password: String) {
        runMigration(OldDataFetcher.Protection.ManualPassword(password))
    }

    /**
     * All three entry paths end here. It is called from a lifecycleScope coroutine (biometry) and
     * from plain calls, but the migration itself always runs in viewModelScope.
     */
    private fun runMigration(protection: OldDataFetcher.Protection) {
        mutableState.value = UiState.InProgress
        viewModelScope.launch {
            try {
                val result = migrator.runMigrationIfNeeded(protection)
                val botchedAccounts = result?.botched
                // A null result and an empty botched list are treated the same: the migration is
                // completed at once without showing Success.
                if (botchedAccounts.isNullOrEmpty()) {
                    completeMigration(MetricaEvents.MigrationResult.Result.COMPLETE)
                } else {
                    // Botched accounts are turned into list items and the screen waits in Success,
                    // so onClose later reports PARTIAL.
                    val transformedAccounts = botchedAccountsTransformer.transform(botchedAccounts)
                    mutableState.value = UiState.Success(transformedAccounts)
                }
            } catch (ignored: Throwable) {
                // Any throwable becomes the Failed state, which onClose reports as FAILED.
                mutableState.value = UiState.Failed
            } finally {
                // Runs after success, failure and cancellation alike, so the protection switch
                // does not depend on how the migration ended.
                setDataProtectionType(protection)
            }
        }
    }

    private fun setDataProtectionType(
        protection: OldDataFetcher.Protection,
    ) {
        // A manual password keeps master-password protection and drops device protection. If
        // MasterPassword.from returns null, neither protection setting is changed. Biometry and
        // None protections replace the master password with device protection.
        if (protection is OldDataFetcher.Protection.ManualPassword) {
            val masterPassword = MasterPassword.from(protection.password) ?: return
            dataProtectionManager.dropDeviceProtection(masterPassword)
        } else {
            dataProtectionManager.replaceMasterPasswordWithDeviceProtection()
        }
    }

    /**
     * Every screen state the view model can emit. Only Success and Failed are accepted by onClose.
     */
    sealed interface UiState {
        object InProgress : UiState

        /**
         * The empty default is used when the migration was already done before the screen opened.
         */
        data class Success(
            val botchedAccounts: List<AccountListUiItem> = emptyList(),
        ) : UiState

        data class CollectingPassword(
            val enableBiometry: Boolean,
            val maxPasswordLength: Int,
            val passwordLength: Int,
            val isError: Boolean = false,
        ) : UiState

        object NoPasswordRequired : UiState

        object Failed : UiState
    }
}
