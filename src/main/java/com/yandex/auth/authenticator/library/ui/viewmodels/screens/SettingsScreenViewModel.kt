package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.library.BuildConfig
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.Clipboard
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.listenToNotificationsOf
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SecurityCoordinator
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.DataProtectionType
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.MaintenanceIntents
import com.yandex.auth.authenticator.support.SupportInfoGenerator

import dagger.Lazy

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The settings and about screens' view model. Holds what its first-commit pieces read
 * (SnackbarFlow, RestoreFromBackupFileAction, ServerTimeShiftLabel) and the section and item names
 * the screens use. Which sections show and the dialogs are in no file: the screens that read them
 * wait on those.
 */
@SuppressLint("StaticFieldLeak")
class SettingsScreenViewModel(
    @ApplicationContext internal val context: Context,
    private val themeViewModel: ThemeViewModel,
    notificationsManager: NotificationsManager,
    internal val store: MainStore,
    private val config: YandexKeyConfig?,
    private val navigator: Navigator,
    internal val resources: Resources,
    private val clipboard: Clipboard,
    internal val reporter: IMetricaReporter,
    private val dataProtectionManager: DataProtectionManager,
    private val biometry: Biometry,
    private val securityCoordinator: SecurityCoordinator,
    private val settings: ISettings,
    private val supportInfoGenerator: Lazy<SupportInfoGenerator>,
    internal val backupManager: BackupManager,
    internal val coordinator: BackupCoordinator,
) : ViewModel() {

    internal val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    /** The data protection now set, as the security rows show it. */
    val dataProtectionType: StateFlow<DataProtectionType> = dataProtectionManager.dataProtectionType

    /** Whether the server time shift is applied; follows the settings row's toggle. */
    private val mutableIsTimeShiftApplied = MutableStateFlow(settings.applyServerTimeShift)
    val isTimeShiftApplied: StateFlow<Boolean> = mutableIsTimeShiftApplied.asStateFlow()

    internal val mutableNotification = MutableStateFlow<Notification?>(null)
    val snackbarSignal: Flow<SnackbarData?> = SnackbarFlow(mutableNotification, this)

    init {
        // The notifications SnackbarFlow turns into snackbars.
        notificationsManager.listenToNotificationsOf(
            Notification.ActionFailed::class,
            Notification.BackupCreated::class,
            Notification.BackupRestored::class,
            Notification.NoBackupToRestore::class,
            Notification.UuidCopied::class,
            Notification.SecurityChanged::class,
        ).collectOn(viewModelScope) { notification ->
            mutableNotification.value = notification
        }
    }

    /** The snackbar text of a security change, by the resource names of each type. */
    internal fun getResource(type: Notification.SecurityChanged.NotificationType): Int = when (type) {
        Notification.SecurityChanged.NotificationType.PASSWORD_UPDATED -> R.string.yandex_key_security_password_updated_notification
        Notification.SecurityChanged.NotificationType.PASSWORD_ADDED -> R.string.yandex_key_security_password_added_notification
        Notification.SecurityChanged.NotificationType.DEVICE_PROTECTION_ADDED -> R.string.yandex_key_security_biometry_added_notification
        Notification.SecurityChanged.NotificationType.DEVICE_PROTECTION_DISABLED -> R.string.yandex_key_security_biometry_removed_notification
    }

    fun onSnackBarShown() {
        // Clearing the value stops the same notification from showing again.
        mutableNotification.value = null
    }

    fun restoreFromBackupFile(uri: Uri?) {
        // Set before the launch, so the screen shows loading at once; the action clears it.
        mutableIsLoading.value = true
        viewModelScope.launch {
            RestoreFromBackupFileAction(uri, this@SettingsScreenViewModel)()
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    /** The about screen's date line: the day this build was made, in the device's date format. */
    val buildDate: String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(BuildConfig.BUILD_TIMESTAMP))

    /** The about screen's copyright line: the year this build was made. */
    val copyrightYear: String =
        Calendar.getInstance().apply { timeInMillis = BuildConfig.BUILD_TIMESTAMP }.get(Calendar.YEAR).toString()

    /** The about screen's hidden logo tap: copies the support info, showing loading meanwhile. */
    fun copySupportInfoToClipboard() {
        mutableIsLoading.value = true
        viewModelScope.launch {
            val info = supportInfoGenerator.get().generate(SupportInfoGenerator.Source.ABOUT)
            clipboard.copy(info, notify = true)
            mutableIsLoading.value = false
        }
    }

    /**
     * A tap on one settings or about row. Screens and flows the tree holds are opened here; the
     * pages, backup flows and dialogs of the other rows are in no file.
     */
    fun onSettingsClick(activity: Activity, item: SettingsItem) {
        when (item) {
            SettingsItem.ABOUT -> navigator.navigateTo(Screen.About)
            SettingsItem.MANAGE_ACCOUNTS -> navigator.navigateTo(Screen.ManageAccountsScreen)
            SettingsItem.TOGGLE_DEVICE_PROTECTION ->
                securityCoordinator.start(SecurityCoordinator.Mode.DeviceProtectionToggle, Screen.Settings)
            // From settings a new or changed password keeps device protection beside it.
            SettingsItem.SETUP_MASTER_PASSWORD, SettingsItem.CHANGE_MASTER_PASSWORD ->
                securityCoordinator.start(SecurityCoordinator.Mode.SetMasterPassword(initial = false), Screen.Settings)
            SettingsItem.TOGGLE_TIME_SHIFT_APPLICATION -> {
                settings.applyServerTimeShift = !settings.applyServerTimeShift
                mutableIsTimeShiftApplied.value = settings.applyServerTimeShift
            }
            SettingsItem.UPDATE_SERVER_TIME_SHIFT -> store.accept(MaintenanceIntents.UpdateServerTimeShift)
            SettingsItem.LICENCE_AGREEMENT, SettingsItem.PRIVACY_POLICY, SettingsItem.FAQ,
            SettingsItem.CREATE_BACKUP_ENABLED, SettingsItem.CREATE_BACKUP_DISABLED,
            SettingsItem.CREATE_LOCAL_BACKUP_ENABLED, SettingsItem.CREATE_LOCAL_BACKUP_DISABLED,
            SettingsItem.RESTORE_BACKUP, SettingsItem.RESTORE_LOCAL_BACKUP ->
                throw IllegalStateException("body in no file")
        }
    }

    fun openExperiments() {
        navigator.navigateTo(Screen.Experiments)
    }

    /** False only when the device has no biometric or screen-lock check at all. */
    fun isDeviceProtectionAvailable(): Boolean =
        biometry.getAvailabilityStatus() != Biometry.Status.UNAVAILABLE

    /** The sections of the settings screen, each drawn by its own content. */
    enum class SettingsSection { APP_THEME, FAQ, MANAGE_ACCOUNTS, BACKUP, SECURITY, SERVER_TIME_SHIFT }

    /** The rows of the settings screen that a tap reports. */
    enum class SettingsItem {
        LICENCE_AGREEMENT,
        PRIVACY_POLICY,
        CREATE_BACKUP_ENABLED,
        CREATE_BACKUP_DISABLED,
        CREATE_LOCAL_BACKUP_ENABLED,
        CREATE_LOCAL_BACKUP_DISABLED,
        RESTORE_BACKUP,
        RESTORE_LOCAL_BACKUP,
        FAQ,
        ABOUT,
        MANAGE_ACCOUNTS,
        TOGGLE_DEVICE_PROTECTION,
        CHANGE_MASTER_PASSWORD,
        SETUP_MASTER_PASSWORD,
        TOGGLE_TIME_SHIFT_APPLICATION,
        UPDATE_SERVER_TIME_SHIFT,
    }

    interface Factory {
        fun create(coordinator: BackupCoordinator): SettingsScreenViewModel
    }
}
