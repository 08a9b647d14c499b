/*
 * Backs the account management screen: it keeps Compose state lists of the key accounts and of the
 * unbound passport accounts, and fills them from snapshots of MainStore state. User actions become
 * store intents, navigation, or a passport login coroutine; after the store acts, refresh()
 * rebuilds both lists. Notifications from NotificationsManager are held in a single slot that
 * feeds snackbarSignal until onSnackbarShown clears it. The account details sheet and the
 * confirmation dialog are each exposed as one nullable StateFlow, where null means nothing is
 * shown.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.components.controls.DialogDescriptor
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.utils.avatarUiItemTransformer
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.listenToNotificationsOf
import com.yandex.auth.authenticator.library.ui.utils.navigateToAfterAnimationDismissal
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.findByUid
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.PassportListUiItemTransformer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Also receives the outcome of the account details sheet through receiveResult, which may close
 * the sheet and then act on the chosen result.
 */
class ManageAccountsScreenViewModel(
    internal val store: MainStore,
    private val navigator: Navigator,
    private val servicesAutoupdater: ServicesAutoupdater,
    private val notificationsManager: NotificationsManager,
    internal val resources: Resources,
    private val reporter: IMetricaReporter,
    private val hapticFeedback: HapticFeedback,
    private val passportLoginExecutor: PassportLoginExecutor,
    private val settings: ISettings,
) : ViewModel(), AccountDetailsSheetViewModel.ResultReceiver {

    /**
     * The sheet that modalPanelState currently shows, with null meaning no sheet is open.
     */
    interface ModalPanel {

        data class AccountDetails(val id: Id) : ModalPanel
    }

    enum class DialogType {
        DISABLE_PASSPORT_ACCOUNTS
    }

    /**
     * Key accounts in display order, rebuilt from store state by refreshKeyAccounts and reordered
     * locally while a drag is in progress.
     */
    private val mutableBoundItems: MutableState<List<AccountListUiItem>> = mutableStateOf(emptyList())

    val boundItems: State<List<AccountListUiItem>>
        get() = mutableBoundItems

    private val mutableUnboundItems: MutableState<List<AccountListUiItem.Passport>> = mutableStateOf(emptyList())

    val unboundItems: State<List<AccountListUiItem.Passport>>
        get() = mutableUnboundItems

    /**
     * At most one passport login runs at a time, because starting another cancels this job; it is
     * reset to null when the login ends, whether it fails or succeeds.
     */
    private var passportOperationInProgress: Job? = null

    /**
     * Holds the latest notification until the snackbar reports it as shown; snackbarSignal drops
     * the null that marks the empty slot.
     */
    private val mutableNotification = MutableStateFlow<Notification?>(null)

    private val mutableModalPanelState = MutableStateFlow<ModalPanel?>(null)

    val modalPanelState: StateFlow<ModalPanel?> = mutableModalPanelState.asStateFlow()

    private val mutableAlertDialog = MutableStateFlow<DialogDescriptor<DialogType>?>(null)

    val alertDialog: StateFlow<DialogDescriptor<DialogType>?> = mutableAlertDialog.asStateFlow()

    /**
     * Read from settings once at construction; after that, updatePassportUnboundAccountsSetting
     * keeps the flow and the setting in step.
     */
    private val mutableShowPassportUnboundAccounts = MutableStateFlow(settings.showPassportUnboundAccounts)

    val showPassportUnboundAccounts: StateFlow<Boolean> = mutableShowPassportUnboundAccounts.asStateFlow()

    val snackbarSignal: Flow<Notification> = mutableNotification.mapNotNull { it }

    /**
     * Only the listed notification classes reach the snackbar, and each new one replaces any that
     * has not been shown yet.
     */
    init {
        notificationsManager.listenToNotificationsOf(
            Notification.AccountBoundToPassport::class,
            Notification.AccountDeleted::class,
            Notification.AccountUpdated::class,
            Notification.ActionFailed::class,
            Notification.PassportAccountAdded::class,
            Notification.PinDeleted::class,
            Notification.PinSaved::class,
            Notification.UserInfoCopied::class,
        ).collectOn(viewModelScope) { notification ->
            mutableNotification.value = notification
        }
    }

    /**
     * Deletion is asynchronous: the intent is sent first, then a coroutine waits for the store's
     * AccountDeleted label with the same id before it gives haptic feedback, publishes the
     * notification and refreshes the lists.
     */
    private fun deleteAccount(id: Id) {
        store.accept(AccountIntents.DeleteAccount(id))

        viewModelScope.launch {
            // Wait until the store confirms the deletion of this account
            val event = store.labels
                .filterIsInstance<AccountLabels.AccountDeleted>()
                .first { it.id == id }
            hapticFeedback.notificationFeedback()
            notificationsManager.publish(Notification.AccountDeleted(event.id))
            refresh()
        }
    }

    private fun hideModalPanel() {
        reporter.log(MetricaEvents.SheetHidden)
        mutableModalPanelState.value = null
    }

    /**
     * Both lists are read from the current store state, first the passport accounts and then the
     * key accounts.
     */
    private suspend fun refresh() {
        refreshPassportAccounts()
        refreshKeyAccounts()
    }

    /**
     * Returns the uids of the Yandex key accounts as a set, which refresh() ignores.
     */
    private suspend fun refreshKeyAccounts(): Set<Uid> {
        val accounts: List<Account> = store.states.map { it.accounts }.first()

        // Waits for the first avatar transformer that the autoupdater emits and wraps it, so the
        // lists cannot update until one is available.
        val transformer: AccountListUiItemTransformer = servicesAutoupdater.avatarUiItemTransformer
            .map { AccountListUiItemTransformer(it) }
            .first()

        mutableBoundItems.value = accounts.map { transformer.transform(it) }

        // Uids of the key accounts that belong to Yandex
        return accounts.mapNotNull { account -> (account as? Account.Yandex)?.uid }.toSet()
    }

    private suspend fun refreshPassportAccounts() {
        val accounts: List<PassportAccount> = store.states.map { it.passportAccounts }.first()
        mutableUnboundItems.value = accounts.map { PassportListUiItemTransformer.transform(it) }
    }

    private fun showAccountDetails(details: ModalPanel.AccountDetails) {
        mutableModalPanelState.value = details
    }

    /**
     * Fills the confirmation dialog shown before unbound passport accounts are hidden;
     * onPassportUnboundAccountDialogAction handles the answer.
     */
    private fun showPassportUnboundAccountsDialog() {
        mutableAlertDialog.value = DialogDescriptor(
            DialogType.DISABLE_PASSPORT_ACCOUNTS,
            R.string.yandex_key_manage_accounts_passport_dialog_title,
            R.string.yandex_key_manage_accounts_passport_dialog_description,
            R.string.yandex_key_manage_accounts_passport_dialog_ok,
            R.string.yandex_key_manage_accounts_passport_dialog_cancel,
        )
    }

    /**
     * Writes to settings only when the value actually changes. For example, old true and new false
     * stores false, while old false and new false writes nothing; in both cases the flow ends up
     * holding newValue.
     */
    private fun updatePassportUnboundAccountsSetting(newValue: Boolean) {
        mutableShowPassportUnboundAccounts.update { oldValue ->
            if (newValue != oldValue) {
                settings.showPassportUnboundAccounts = newValue
            }
            newValue
        }
    }

    fun onAccountClick(account: AccountListUiItem) {
        reporter.log(MetricaEvents.AccountLongTap(account.id))
        showAccountDetails(ModalPanel.AccountDetails(id = account.id))
    }

    fun onAddAccountClick() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.ADD_ACCOUNT))
        navigator.navigateTo(Screen.AccountCreationPathSelection)
    }

    /**
     * Logs in with Passport and then reports whether the uid belongs to an existing Yandex key
     * account or is a newly added passport account.
     */
    fun onAddPassportAccountClick(
        passportLoginImplementation: PassportLoginImplementation,
        isDark: Boolean,
    ) {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.PASSPORT_LOGIN))
        // Cancels any login still in progress, so a second tap restarts the flow rather than
        // running two logins.
        passportOperationInProgress?.cancel()

        passportOperationInProgress = viewModelScope.launch {
            val uid: Uid = passportLoginExecutor.login(
                passportLoginImplementation,
                IPassportAccountLoginHandler.Type.SETTINGS,
                isDark,
                false,
            ) ?: run {
                notificationsManager.publish(Notification.ActionFailed())
                passportOperationInProgress = null
                return@launch
            }

            // Looks up the uid among the current key accounts; a match means this key account is
            // now bound to the passport account.
            val keyAccount = store.state.accounts.filterIsInstance<Account.Yandex>().findByUid(uid)

            val notification = if (keyAccount != null) {
                Notification.AccountBoundToPassport(keyAccount.login)
            } else {
                Notification.PassportAccountAdded()
            }

            notificationsManager.publish(notification)
            store.accept(AccountIntents.LoadPassportAccounts)

            // Give the store a short time to load the passport accounts
            withTimeoutOrNull(500.milliseconds) {
                store.labels.first()
            }

            refresh()

            passportOperationInProgress = null
        }
    }

    fun onAppear() {
        viewModelScope.launch {
            refresh()
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    /**
     * Commits a reorder to the store only when both indices are inside the store's account list.
     * With three accounts (lastIndex 2), from 0 to 2 is sent and to 3 is dropped; an empty list
     * has lastIndex -1, so every move is ignored.
     */
    fun onCommitRelocate(
        from: Int,
        to: Int,
    ) {
        val lastIndex = store.state.accounts.lastIndex
        if (from in 0..lastIndex && to in 0..lastIndex) {
            store.accept(AccountIntents.RelocateAccount(from, to))
        }
    }

    /**
     * The dialog is cleared whether or not the user agreed; only agreement turns the setting off.
     */
    fun onPassportUnboundAccountDialogAction(agreed: Boolean) {
        if (agreed) {
            updatePassportUnboundAccountsSetting(false)
        }
        mutableAlertDialog.value = null
    }

    /**
     * Reorders only the displayed list during a drag and leaves the store alone until
     * onCommitRelocate. For example, [A, B, C] with from 0 and to 2 removes A to give [B, C], then
     * inserts it at 2 to give [B, C, A].
     */
    fun onRelocateAccount(
        from: Int,
        to: Int,
    ) {
        // Bounds are checked against the store's accounts, not against the displayed list.
        val lastIndex = store.state.accounts.lastIndex
        if (from in 0..lastIndex && to in 0..lastIndex) {
            mutableBoundItems.value = mutableBoundItems.value.toMutableList().apply {
                add(to, removeAt(from))
            }.toList()
        }
    }

    fun onSnackbarShown() {
        mutableNotification.value = null
    }

    /**
     * The sheet is hidden before the result is acted on whenever the result asks for it, whatever
     * its type.
     */
    override fun receiveResult(result: AccountDetailsSheetViewModel.Result) {
        if (result.hide) {
            hideModalPanel()
        }

        when (result) {
            is AccountDetailsSheetViewModel.Result.Cancel -> Unit
            is AccountDetailsSheetViewModel.Result.Delete -> deleteAccount(result.id)
            is AccountDetailsSheetViewModel.Result.Edit -> {
                // The edit screen opens only after the sheet's dismissal animation, through the
                // shared helper.
                navigateToAfterAnimationDismissal(
                    Screen.EditRfcOtpAccount(result.id),
                    navigator,
                )
            }
            is AccountDetailsSheetViewModel.Result.PinDropped -> {
                notificationsManager.publish(Notification.PinDeleted())
            }
            is AccountDetailsSheetViewModel.Result.SupportInfo -> Unit
        }
    }

    /**
     * Showing unbound passport accounts takes effect at once, but hiding them asks for
     * confirmation in the dialog first.
     */
    fun toggleShowPassportUnboundAccounts() {
        if (!mutableShowPassportUnboundAccounts.value) {
            updatePassportUnboundAccountsSetting(true)
        } else {
            showPassportUnboundAccountsDialog()
        }
    }
}
