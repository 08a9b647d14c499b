/*
 * Backs the landing screen, which shows the account list, snackbars, a rating prompt and a
 * restore-source dialog. The screen state is one StateFlow built by combining the MVI store, the
 * search text, the avatar transformer, the authorization-request timer signal and the restore
 * flag. Incoming notifications are stored in a single MutableStateFlow and mapped to snackbar
 * data. Dialog and rating visibility are nullable StateFlows that the UI observes and clears
 * through the callbacks. The init block picks at most one startup redirect, registers the
 * notification listeners and starts backup-prompt monitoring before any UI callback can arrive.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor
import com.yandex.auth.authenticator.auto.AccountsEnricher
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.app_ratings.RatingManager
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.backup.BackupPrompt
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.migration.Migrator
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.VerticalDialogDescriptor
import com.yandex.auth.authenticator.library.ui.utils.Poller
import com.yandex.auth.authenticator.library.ui.utils.avatarUiItemTransformer
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.listenToNotificationsOf
import com.yandex.auth.authenticator.library.ui.utils.openLink
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * The only Context held is the one injected under the ApplicationContext qualifier, which is then
 * kept in a field for opening links.
 */
@SuppressLint("StaticFieldLeak")
class LandingScreenViewModel(
    @ApplicationContext internal val context: Context,
    private val store: MainStore,
    private val navigator: Navigator,
    private val servicesAutoupdater: ServicesAutoupdater,
    notificationsManager: NotificationsManager,
    internal val resources: Resources,
    activeAuthorizationRequestsMonitor: ActiveAuthorizationRequestsMonitor,
    migrator: Migrator,
    settings: ISettings,
    internal val reporter: IMetricaReporter,
    private val backupPrompt: BackupPrompt,
    internal val clock: IClock,
    internal val accountsEnricher: AccountsEnricher,
    private val ratingsManager: RatingManager,
    private val trackPayloadPoller: ITrackPayloadPoller,
    internal val backupManager: BackupManager,
    private val config: EntryPointConfig?,
    internal val coordinator: BackupCoordinator,
) : ViewModel(), Poller {

    /**
     * Null means search is closed, an empty string means search is open with no query, and any
     * other value is the current query.
     */
    private val mutableSearchText = MutableStateFlow<String?>(null)
    /**
     * Its emissions only re-run the states transform, so the list is rebuilt whenever the active
     * requests monitor signals.
     */
    private val refreshTimerSignal = activeAuthorizationRequestsMonitor.signal

    /**
     * Null means no dialog is shown; onChooseHowRestore sets it, and every callback of the dialog
     * it builds sets it back to null.
     */
    internal val mutableDialogs = MutableStateFlow<VerticalDialogDescriptor<DialogType>?>(null)
    val dialogs: StateFlow<VerticalDialogDescriptor<DialogType>?> = mutableDialogs.asStateFlow()
    /**
     * While true, states reports Loading whatever the accounts are; restoreFromBackupFile sets it
     * and clears it after the restore returns.
     */
    internal val restoreLoading = MutableStateFlow(false)

    /**
     * The vararg combine passes all eight latest values as one array, so each input is read by its
     * index. Inputs 1, 3, 4 and 6 are not read, but any emission from them still re-runs the
     * transform. Sharing starts on the first collector and is never stopped, and Loading is the
     * value until every input has emitted once.
     */
    val states: StateFlow<UiState> = combine(
        store.states.map { it.accounts },
        store.states.map { it.authorizationRequests }.distinctUntilChanged(),
        mutableSearchText,
        servicesAutoupdater.avatarUiItemTransformer.map { it },
        store.states.map { settings.onboardingShown },
        accountWithPicturesFlow(),
        refreshTimerSignal,
        restoreLoading,
    ) { args ->
        val accounts = args[0] as List<*>
        // Holds the raw search text; this transform does no filtering, so every item is passed on
        // together with the query.
        val searchText = args[2] as String?
        @Suppress("UNCHECKED_CAST")
        val items = args[5] as List<AccountListUiItem>
        // This local name shadows the restoreLoading property, but it holds the flag's latest
        // combined value.
        val restoreLoading = args[7] as Boolean
        // The checks run in order, so a restore in progress wins over an empty list. For example,
        // zero accounts with the flag false gives Empty, and three accounts give Items whose count
        // is 3.
        when {
            restoreLoading -> UiState.Loading
            accounts.isEmpty() -> UiState.Empty
            else -> UiState.Items(items, searchText, accounts.size)
        }
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Loading)


    /**
     * Holds the one notification waiting to be shown; each new notification overwrites the
     * previous one, and onSnackbarShown clears it.
     */
    internal val mutableNotification = MutableStateFlow<Notification?>(null)

    /**
     * Recomputed on every new notification and on every new avatar transformer.
     */
    val snackbarSignal: Flow<SnackbarData?> = combine(
            mutableNotification,
            servicesAutoupdater.avatarUiItemTransformer
        ) { notification, transformer ->
            if (notification?.isStale() != false) {
                // The check is true both for a null notification and for a stale one, so only a
                // live notification reaches the mapping below.
                return@combine null
            }

            // Types without a branch here, such as BackupRestorationFailed, reach else and give no
            // snackbar.
            when (notification) {
                is Notification.ActionFailed -> {
                    SnackbarData(
                        message = notification.message
                            ?: resources.getString(R.string.yandex_key_action_failed_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_action_failed_icon)
                        ),
                    )
                }

                is Notification.AccountAdded -> {
                    // Reads the store's current state synchronously instead of combining with its
                    // flow.
                    val accounts = store.state.accounts

                    // If the added account is no longer in the store, for example because it was
                    // deleted right after being added, the branch yields null and no snackbar is
                    // shown.
                    accounts.findById(notification.account.id)?.let {
                        SnackbarData(
                            message = resources.getString(R.string.yandex_key_account_added_notification),
                            icon = SnackbarData.SnackbarIcon.Avatar(
                                transformer.transform(notification.account)
                            ),
                        )
                    }
                }

                is Notification.AccountUpdated -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_account_updated_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.AccountDeleted -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_account_deleted_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.LoginProhibited -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_prohibit_login_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_shield_icon)
                        ),
                    )
                }

                is Notification.LoginSuccessful -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_login_successful_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.LoginFailed -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_login_failed_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_action_failed_icon)
                        ),
                    )
                }

                is Notification.MigrationCompleted -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_migration_completed_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.BackupCreated -> {
                    // Backup notifications raised from settings get no snackbar here; the same
                    // rule applies to the restore and no-backup branches below.
                    if (!notification.fromSettings) {
                        SnackbarData(
                            message = resources.getString(R.string.yandex_key_backup_creation_succeeded_notification),
                            icon = SnackbarData.SnackbarIcon.Icon(
                                Icon.Local(R.drawable.yandex_key_check_icon)
                            ),
                        )
                    } else null
                }

                is Notification.BackupRestored -> {
                    if (!notification.fromSettings) {
                        SnackbarData(
                            message = resources.getString(R.string.yandex_key_backup_restoration_succeeded_notification),
                            icon = SnackbarData.SnackbarIcon.Icon(
                                Icon.Local(R.drawable.yandex_key_check_icon)
                            ),
                        )
                    } else null
                }

                is Notification.NoBackupToRestore -> {
                    if (!notification.fromSettings) {
                        SnackbarData(
                            message = resources.getString(R.string.yandex_key_backup_restoration_no_backup),
                            icon = SnackbarData.SnackbarIcon.Icon(
                                Icon.Local(R.drawable.yandex_key_action_failed_icon)
                            ),
                        )
                    } else null
                }

                is Notification.UserInfoCopied -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_support_info_copied_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.PinSaved -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_pin_saved_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }

                is Notification.PinDeleted -> {
                    SnackbarData(
                        message = resources.getString(R.string.yandex_key_pin_deleted_notification),
                        icon = SnackbarData.SnackbarIcon.Icon(
                            Icon.Local(R.drawable.yandex_key_check_icon)
                        ),
                    )
                }
                else -> null
            }
        }
        .map { it }

    /**
     * Unit means the rating dialog should be shown and null means it is hidden.
     */
    private val mutableRatingFlow = MutableStateFlow<Unit?>(null)
    val ratingFlow: StateFlow<Unit?> = mutableRatingFlow

    /**
     * Both redirects run during construction, before the screen collects any state.
     */
    init {
        // Onboarding takes priority, so the migration prompt is only considered when onboarding
        // has been shown or authorization requests are pending. At most one screen is pushed.
        if (!settings.onboardingShown && store.state.authorizationRequests.isEmpty()) {
            navigator.navigateTo(Screen.Onboarding)
        } else if (migrator.status is Migrator.Status.Required) {
            navigator.navigateTo(Screen.MigrationPrompt)
        }

        // Регистрируем слушателей нотификаций
        notificationsManager.listenToNotificationsOf(
            Notification.AccountAdded::class,
            Notification.AccountDeleted::class,
            Notification.AccountUpdated::class,
            Notification.ActionFailed::class,
            Notification.BackupCreated::class,
            Notification.BackupRestored::class,
            Notification.BackupRestorationFailed::class,
            Notification.NoBackupToRestore::class,
            Notification.LoginFailed::class,
            Notification.LoginProhibited::class,
            Notification.LoginSuccessful::class,
            Notification.MigrationCompleted::class,
            Notification.PinDeleted::class,
            Notification.PinSaved::class,
            Notification.UserInfoCopied::class,
        ).collectOn(viewModelScope) { notification ->
            mutableNotification.value = notification
        }

        // Runs in viewModelScope, so monitoring is cancelled when the view model is cleared.
        viewModelScope.launch {
            backupPrompt.startMonitoring()
        }
    }

    /**
     * Builds a new item transformer around the latest avatar transformer and maps every account in
     * the store on each emission of either flow.
     */
    private fun accountWithPicturesFlow() = store.states
        .combine(servicesAutoupdater.avatarUiItemTransformer) { state, avatars ->
            state.accounts.map { AccountListUiItemTransformer(avatars).transform(it) }
        }

    /**
     * Logs a metric event for the account kind, then opens the matching identity-confirmation
     * screen.
     */
    fun onAccountSelection(account: AccountListUiItem) {
        when (account) {
            is AccountListUiItem.Regular -> {
                reporter.log(MetricaEvents.RfcAccountSelected(accountId = account.id))
            }

            is AccountListUiItem.Yandex -> {
                reporter.log(MetricaEvents.YandexAccountSelected(accountId = account.id))
            }

            is AccountListUiItem.Passport -> {
                reporter.log(MetricaEvents.PassportAccountSelected(accountId = account.id))
            }
        }

        // Passport accounts go to their own confirmation screen, and all other kinds share the
        // generic one.
        val screen = if (account is AccountListUiItem.Passport) {
            Screen.PassportIdentityConfirmation(account.id, false, null)
        } else {
            // True only when the screen was opened through the OpenAccount entry point with a
            // non-null done callback; any other config, or none, gives false.
            val onlyItemWasSelected = (config as? EntryPointConfig.OpenAccount)?.doneCallback != null

            Screen.IdentityConfirmation(
                account.id,
                false,
                onlyItemWasSelected,
                false,
                null
            )
        }

        navigator.navigateTo(screen)
    }

    fun onAddAccount() {
        // The button type depends on the state at the moment of the tap: Empty logs ADD_ACCOUNT,
        // while Loading and Items both log PLUS.
        reporter.log(
            MetricaEvents.ButtonTapped(
                when (states.value) {
                    is UiState.Empty -> {
                        MetricaEvents.ButtonTapped.ButtonType.ADD_ACCOUNT
                    }
                    else -> {
                        MetricaEvents.ButtonTapped.ButtonType.PLUS
                    }
                }
            )
        )
        navigator.navigateTo(Screen.AccountCreationPathSelection)
    }

    fun onLoginWithQr() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.QR_LOGIN))
        navigator.navigateTo(Screen.QrReaderLogin)
    }

    fun onRateClick() {
        // Opens the store page built from this app's package name, then hides the rating dialog.
        context.openLink("https://play.google.com/store/apps/details?id=${context.packageName}")
        onHideRatingDialog()
    }

    fun onScreenShown(accounts: List<AccountListUiItem>) {
        // The backup prompt takes priority over the rating dialog. hasAccounts is true when any
        // item is not a Passport account, so a list made only of Passport accounts counts as
        // having none.
        if (backupPrompt.showPromptIfNeeded(hasAccounts = accounts.any { it !is AccountListUiItem.Passport }, false)) {
            // Нашли нужное событие, не показываем ничего больше
            return
        }

        showRatingDialog()
    }

    fun onSearch() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.SEARCH))
        // The empty string opens search with no query, which differs from null, the closed state.
        mutableSearchText.value = ""
    }

    fun onSearchTextChanged(value: String?) {
        // Null means the user left search, so only that case logs the back event.
        if (value == null) {
            reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.SEARCH_BACK))
        }
        mutableSearchText.value = value
    }

    fun onSettings() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.SETTINGS))
        navigator.navigateTo(Screen.Settings)
    }

    fun onShowRatingDialog() {
        ratingsManager.markShown()
    }

    /**
     * The rating check runs in viewModelScope and only ever shows the dialog; hiding it is left to
     * onHideRatingDialog.
     */
    private fun showRatingDialog() {
        viewModelScope.launch {
            if (ratingsManager.shouldShowRatingDialog()) {
                mutableRatingFlow.value = Unit
            }
        }
    }

    /**
     * Also called from onRateClick, so the dialog is hidden after the user leaves for the store
     * page.
     */
    fun onHideRatingDialog() {
        viewModelScope.launch {
            mutableRatingFlow.value = null
        }
    }    

    /**
     * Clearing the notification makes snackbarSignal emit null, so the same snackbar is not shown
     * again.
     */
    fun onSnackbarShown() {
        mutableNotification.value = null
    }

    /**
     * Clears the enricher's cache each time the screen appears.
     */
    fun onAppear() {
        accountsEnricher.clearCache()
    }

    /**
     * The uri may be null and is passed to the task unchanged.
     */
    fun restoreFromBackupFile(uri: Uri?) {
        // Set before the coroutine is launched, so states switches to Loading without waiting for
        // the coroutine to start.
        restoreLoading.value = true

        viewModelScope.launch {
            RestoreFromBackupFileTask(uri, this@LandingScreenViewModel).restore()

            // Reached once the restore returns.
            restoreLoading.value = false
        }
    }

    /**
     * The first option restores from the cloud backup, and the second calls the caller's file
     * callback. Every option, including dismissal, closes the dialog afterwards.
     */
    fun onChooseHowRestore(
        onRestoreFromFile: () -> Unit,
    ) {
        mutableDialogs.value = VerticalDialogDescriptor(
            type = DialogType.RESTORE_BACKUP_CHOOSER,
            title = R.string.yandex_key_restore_variant_title,
            message = R.string.yandex_key_restore_variant_text,
            firstVariantTitle = R.string.yandex_key_restore_from_backup_button_title,
            secondVariantTitle = R.string.yandex_key_restore_local_backup,
            onFirstVariant = {
                onRestoreFromCloudBackup()

                mutableDialogs.value = null
            },
            onSecondVariant = {
                onRestoreFromFile()

                mutableDialogs.value = null
            },
            onDismissRequest = {
                mutableDialogs.value = null
            }
        )
    }

    /**
     * Starts the cloud restore flow through phone number entry, with both the creation flag and
     * the settings flag set to false.
     */
    private fun onRestoreFromCloudBackup() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.RESTORE_BACKUP))
        navigator.navigateTo(
            Screen.EnterPhoneNumber(
                creation = false,
                fromSettings = false,
            )
        )
    }

    /**
     * Both Poller methods delegate to the payload poller, so the UI decides when polling runs.
     */
    override fun startPolling() {
        trackPayloadPoller.start()
    }

    override fun stopPolling() {
        trackPayloadPoller.stop()
    }

    /**
     * Only sends the intent to the store; the result arrives through store.states and so reaches
     * states.
     */
    fun updatePassportAccount() {
        store.accept(AccountIntents.LoadPassportAccounts)
    }

    /**
     * The three states the landing screen can show, produced only by the states flow above.
     */
    interface UiState {
        object Loading : UiState
        object Empty : UiState

        /**
         * accounts holds the transformed list, and realItemsCount is the size of the store's raw
         * account list.
         */
        data class Items(
            val accounts: List<AccountListUiItem>,
            val searchText: String?,
            val realItemsCount: Int,
        ) : UiState
    }

    /**
     * Identifies which dialog mutableDialogs holds; the restore-source chooser is the only kind.
     */
    enum class DialogType {
        RESTORE_BACKUP_CHOOSER,
    }

    /**
     * Creates the view model from the per-entry config and backup coordinator, which the caller
     * supplies.
     */
    interface Factory {
        fun create(
            config: EntryPointConfig?,
            coordinator: BackupCoordinator,
        ): LandingScreenViewModel
    }
}
