/*
 * Drives a screen that confirms an account's identity with a PIN, a picture tab or a QR login. The
 * account id, notification picture data, the restricted flag and the "new" flag come from
 * SavedStateHandle. The selected tab, typed PIN and save-PIN toggle are seeded from the store's
 * current account, then merged with store states, the avatar transformer and the request monitor
 * signal into `states`. User events either change those flows or send intents to MainStore and
 * move through Navigator. The view model passes itself to IdentityConfirmationCombinedFlow and
 * PinSavingTask, so `currentAccount`, `previousTab`, `pinSavingJob` and `loginOperationComplete`
 * are internal and shared with them.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.library.app_ratings.RatingManager
import com.yandex.auth.authenticator.library.di.PicturesEnabled
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor
import com.yandex.auth.authenticator.library.ui.utils.Clipboard
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.utils.Poller
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.doAfterAnimationDismissal
import com.yandex.auth.authenticator.library.ui.utils.avatarUiItemTransformer
import com.yandex.auth.authenticator.library.ui.utils.listenToNotificationsOf
import com.yandex.auth.authenticator.library.ui.utils.navigateToAfterAnimationDismissal
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel.Result
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.OtpAlgorithmType
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.otpAlgorithmType
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.support.SupportInfoGenerator
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.ITimer
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Implements ResultReceiver so the account details sheet reports back through receiveResult, and
 * Poller so the screen can start and stop payload polling; clipboard and supportInfoGenerator are
 * dagger Lazy and are only obtained when support info is copied.
 */
class IdentityConfirmationScreenViewModel(
    internal val resources: Resources,
    internal val store: MainStore,
    internal val navigator: Navigator,
    servicesAutoupdater: ServicesAutoupdater,
    internal val notificationsManager: NotificationsManager,
    private val hapticFeedback: HapticFeedback,
    internal val metricaReporter: IMetricaReporter,
    private val ratingManager: RatingManager,
    private val clipboard: Lazy<Clipboard>,
    private val supportInfoGenerator: Lazy<SupportInfoGenerator>,
    internal val serviceMessageProcessor: ServiceMessageProcessor,
    private val passportManager: PassportManager,
    private val timer: ITimer,
    private val clock: IClock,
    private val passportLoginExecutor: PassportLoginExecutor,
    @PicturesEnabled private val picturesEnabled: Boolean,
    internal val pushNotificationsManager: com.yandex.auth.authenticator.library.notifications.NotificationsManager,
    private val trackPayloadPoller: ITrackPayloadPoller,
    savedStateHandle: SavedStateHandle
) : ViewModel(), AccountDetailsSheetViewModel.ResultReceiver, Poller {

    /**
     * Holds the latest snackbar notification, or null when none is pending; onSnackBarShown resets
     * it to null so a later notification can surface.
     */
    private val mutableNotification = MutableStateFlow<Notification?>(null)

    /**
     * Nulls are dropped, so collectors only see real notifications; as a StateFlow source, a value
     * equal to the current one is not emitted again until it is cleared.
     */
    val snackbarSignal: Flow<Notification> = mutableNotification.mapNotNull { it }

    /**
     * Null means the details sheet is hidden; onMenu fills it and hideSheet clears it.
     */
    private val mutableSheetDetails = MutableStateFlow<SheetDetails?>(null)
    val sheetDetails = mutableSheetDetails.asStateFlow()

    /**
     * Null when the "id" argument is absent; the menu, polling, the monitor and the default tab
     * all fall back to no-op or null in that case.
     */
    val id: Id? = savedStateHandle.get<String>("id")?.let(::Id)

    /**
     * Any decoding exception yields null instead of failing construction, and the nullable
     * serializer also maps a JSON null to null.
     */
    val notificationPictureData: NotificationPictureData? =
        savedStateHandle.get<String>("notification_picture_data")
            ?.let { value ->
                try {
                    Json.decodeFromString(NotificationPictureData.serializer().nullable, value)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Built only when an id exists; the uid passed in is null if the store has no Account.Yandex
     * with that id at construction time.
     */
    private val activeAuthorizationRequestsMonitor: ActiveAuthorizationRequestsMonitor? =
        run {
            id?.let { ActiveAuthorizationRequestsMonitor(store, timer, clock, getYandexAccountById(it)?.uid) }
        }

    /**
     * Only the text "true" (any case) enables the restriction; a missing key or any other text
     * gives false.
     */
    val restrictedToOtpOnly: Boolean = (savedStateHandle.get<String>(
        "restricted"
    )?.toBoolean() == true)

    /**
     * The "new" flag is stored as a string defaulting to "false"; Eagerly starts mapping at
     * creation, and false is the value until then.
     */
    val isNew: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("new", "false")
            .map { value -> value.toBoolean() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Properties initialize in declaration order, so this and restrictedToOtpOnly must stay above
     * the init block, which reads them through getDefaultTabForAccount.
     */
    private val isPicturesFeatureEnabled: Boolean =
        picturesEnabled && !restrictedToOtpOnly

    /**
     * Assigned in init; null when there is no id or the account is not Account.Yandex or has no
     * uid.
     */
    internal val mutableSelectedTab: MutableStateFlow<Tab?>

    /**
     * Tab shown before the latest change; onQuickLoginEnabledOnQrTab switches back to it.
     */
    internal var previousTab: Tab? = null

    /**
     * PIN digits typed so far as a plain string, changed by onEnterPinSymbol and
     * onDeletePinSymbol.
     */
    private val mutablePin: MutableStateFlow<String>
    private val mutableSavePin: MutableStateFlow<Boolean>

    /**
     * Read by copySupportInfo, onComplete and the QR handlers, each of which does nothing for the
     * account when this is null or of the wrong type.
     */
    internal var currentAccount: Account? = null
    /**
     * Volatile so a write in onComplete is visible to readers on other threads.
     */
    @Volatile
    internal var loginOperationComplete: Boolean = false
    /**
     * Non-null once a PIN save has been launched; savePinOnce uses it to refuse a second save.
     */
    internal var pinSavingJob: Job? = null

    val states: StateFlow<UiState>

    init {

        // Forwards these five notification kinds into mutableNotification; collection runs in
        // viewModelScope and ends when the view model is cleared.
        notificationsManager.listenToNotificationsOf(
            Notification.ActionFailed::class,
            Notification.CodeCopied::class,
            Notification.PinDeleted::class,
            Notification.PinSaved::class,
            Notification.UserInfoCopied::class
        ).collectOn(
            viewModelScope,
            FlowCollector { notification -> mutableNotification.value = notification }
        )

        // Example: with the pictures feature on and an unexpired request for this uid, the first
        // tab is PICTURES; with no uid it is null.
        mutableSelectedTab = MutableStateFlow<Tab?>(
            id?.let { getYandexAccountById(it) }?.let { yandexAccount -> getDefaultTabForAccount(yandexAccount) }
        )

        // Starts equal to the initial tab so restoring before any change leaves the tab as it was.
        previousTab = mutableSelectedTab.value

        // Prefills the typed PIN with the stored PIN only when Pin.isValid accepts it; otherwise
        // it starts empty.
        mutablePin = MutableStateFlow<String>(
            id?.let { getYandexAccountById(it) }
                ?.secret
                ?.pin
                ?.takeIf(Pin::isValid)
                ?.value
                ?: ""
        )

        // Save toggle starts from the account's preselectSavePin, or false without an account.
        mutableSavePin = MutableStateFlow<Boolean>(
            id?.let { getYandexAccountById(it) }
                ?.preselectSavePin ?: false
        )

        // Without a monitor, one signal lets the combined flow emit at all.
        states =
                (IdentityConfirmationCombinedFlow(
                    arrayOf(
                    IdentityConfirmationAccountsFlow(store.states),
                    IdentityConfirmationTransformerFlow(servicesAutoupdater.avatarUiItemTransformer),
                    mutableSelectedTab,
                    mutablePin,
                    mutableSavePin,
                    activeAuthorizationRequestsMonitor?.signal ?: flowOf(Unit)
                    ) as Array<Flow<Any>>, this) as Flow<UiState>)
                .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Initial)
        
    }


    /**
     * A request counts as fresh when its uid matches and expiresAt is not before clock.now, so one
     * expiring exactly now still counts; an empty list gives false.
     */
    private fun anyFreshForAccount(
        authorizationRequests: List<AuthorizationRequest>,
        account: Account.Yandex
    ): Boolean {
        val currentTime = clock.now
        return authorizationRequests.any { req ->
            req.uid == account.uid && req.expiresAt >= currentTime
        }
    }

    /**
     * Logs the bind tap first, then hands the account to the login executor with the GENERAL
     * handler type.
     */
    private suspend fun bindAccountToLoginWithQr(
        account: Account.Yandex,
        implementation: PassportLoginImplementation,
        isDarkThemeEnabled: Boolean
    ) {
        metricaReporter.log(
            MetricaEvents.ButtonTapped(
                MetricaEvents.ButtonTapped.ButtonType.BIND_PASSPORT_ACCOUNT
            )
        )
        passportLoginExecutor.login(
            implementation,
            account,
            IPassportAccountLoginHandler.Type.GENERAL,
            isDarkThemeEnabled
        )
    }

    /**
     * getAndUpdate swaps atomically and returns the old tab; choosing the same tab twice makes
     * previousTab equal to it.
     */
    private fun changeCurrentTab(tab: Tab) {
        val oldTab = mutableSelectedTab.getAndUpdate { tab }
        previousTab = oldTab
    }

    /**
     * currentAccount is read once, so a change during the coroutine does not switch accounts;
     * other account types copy nothing.
     */
    private fun copySupportInfo() {
        when (val account = currentAccount) {
            is Account.Regular -> {
                viewModelScope.launch {
                    // For Account.Regular a null result skips the copy.
                    val sinfo = supportInfoGenerator
                        .get()
                        .generate(
                            account,
                            SupportInfoGenerator.Source.ACCOUNT
                        )
                    if (sinfo != null) {
                        clipboard.get()
                            .copy(
                                sinfo,
                                true
                            )
                    }
                }
            }

            is Account.Yandex -> {
                // PIN status is read on the calling thread before the coroutine starts, so it
                // reflects the store at tap time.
                val isPinSaved = isPinSaved(account)
                viewModelScope.launch {
                    val sinfo = supportInfoGenerator
                        .get()
                        .generate(
                            account,
                            isPinSaved,
                            SupportInfoGenerator.Source.ACCOUNT
                        )
                    clipboard.get()
                        .copy(
                            sinfo,
                            true
                        )
                }
            }

            else -> Unit
        }
    }

    /**
     * The label collector is launched before the intent is sent; viewModelScope dispatches
     * immediately on the main thread, so it reaches first() and waits there before accept runs,
     * and labels for other ids are skipped.
     */
    private fun deleteAccount(id: Id) {
        viewModelScope.launch {
            val notification = store.labels
                .filterIsInstance<AccountLabels.AccountDeleted>()
                .first { it.id == id }
                .let { Notification.AccountDeleted(it.id) }
            hapticFeedback.notificationFeedback()
            notificationsManager.publish(notification)
            // Goes back only after the notification is published and dismissal animation handling
            // completes.
            doAfterAnimationDismissal { navigator.goBack() }
        }
        store.accept(intent = AccountIntents.DeleteAccount(id))
    }

    /**
     * Chooses the panel: an Account.Yandex with a valid login that is not new gets
     * TabSelectorPanel when pictures are on and available, otherwise OnlyQrScanningLogin;
     * everything else gets Empty with the account's OTP type.
     */
    internal suspend fun getActionPanelForAccount(
        account: Account,
        selectedTab: Tab?,
        isNew: Boolean
    ): ActionPanel {
        when {
            account is Account.Yandex && account.login.isValid() && !isNew -> {
                val features = passportManager
                    .getFeaturesAvailableForAccount(account)
                if (isPicturesFeatureEnabled && features.getHasPictures()) {
                    // Selected tab falls back to the default tab, then to PASSWORD when the
                    // default is null.
                    return ActionPanel.TabSelectorPanel(
                        selected = selectedTab
                            ?: getDefaultTabForAccount(account)
                            ?: Tab.PASSWORD
                    )
                } else {
                    return ActionPanel.OnlyQrScanningLogin(
                        passportAccountBound = isQrLoginEnabled(account),
                        isPicturesLoginEnabled = isPicturesFeatureEnabled
                    )
                }
            }

            else -> return ActionPanel.Empty(
                passwordType = account.otpAlgorithmType
            )
        }
    }

    /**
     * Reads a snapshot of store.state, so later requests do not change the result of an earlier
     * call.
     */
    private fun getDefaultTabForAccount(account: Account.Yandex): Tab? {
        if (account.uid == null) return null

        return when {
            isPicturesFeatureEnabled
                && anyFreshForAccount(store.state.authorizationRequests, account) -> Tab.PICTURES

            else -> Tab.PASSWORD
        }
    }

    private fun Set<PassportManager.Features>.getHasPictures(): Boolean =
        contains(PassportManager.Features.PICTURES)

    private fun Set<PassportManager.Features>.getHasQr(): Boolean =
        contains(PassportManager.Features.QR)

    /**
     * A stored PIN is returned even if invalid; otherwise a typed PIN is used, e.g. nothing stored
     * and "12" typed gives Pin("12"), and nothing typed gives null.
     */
    private fun getPin(id: Id): Pin? {
        val accountPin = getYandexAccountById(id)?.secret?.pin
        if (accountPin != null) {
            return accountPin
        }

        val tempPin = mutablePin.value.ifEmpty { null }
        return tempPin?.let(::Pin)
    }

    /**
     * PASSWORD is reported under the OTP metric value.
     */
    private fun getReporterValue(tab: Tab): MetricaEvents.LoginTabSelected.Tab =
        when (tab) {
            Tab.PICTURES -> MetricaEvents.LoginTabSelected.Tab.PICTURES
            Tab.PASSWORD -> MetricaEvents.LoginTabSelected.Tab.OTP
            Tab.QR -> MetricaEvents.LoginTabSelected.Tab.QR
        }

    /**
     * Null when the id is unknown or the account is of another type.
     */
    private fun getYandexAccountById(id: Id): Account.Yandex? =
        store.state.accounts.findById(id) as? Account.Yandex

    private fun hideSheet() {
        metricaReporter.log(MetricaEvents.SheetHidden)
        mutableSheetDetails.value = null
    }

    /**
     * Looks the account up again in the store instead of trusting the passed instance; false when
     * absent, without a PIN, or when the PIN is invalid.
     */
    private fun isPinSaved(account: Account.Yandex): Boolean {
        val storedPin = store.state.accounts.findById(account.id) as? Account.Yandex
        return storedPin?.secret?.pin?.isValid() ?: false
    }

    /**
     * V1 accounts skip the binding check; other versions must be bound to passport, and every
     * version then needs the QR feature.
     */
    private suspend fun isQrLoginEnabled(account: Account.Yandex): Boolean {
        if (account.version != Account.Yandex.Version.V1) {
            val isAccountBound = passportManager.isBoundToPassport(account.uid, account.machineReadableLogin)
            if (!isAccountBound) {
                return false
            }
        }

        return passportManager.getFeaturesAvailableForAccount(account).getHasQr()
    }

    /**
     * Never reset, so the status is checked at most once per view model.
     */
    private var pictureLoginEnabledLoggingJob: Job? = null

    internal fun logPictureLoginEnabledStatus(account: Account.Yandex) {
        if (pictureLoginEnabledLoggingJob != null) {
            return
        }
        // Logs only when picture login is disabled for the account.
        pictureLoginEnabledLoggingJob = viewModelScope.launch {
            val isPicturesEnabled = passportManager.isPicturesLoginEnabled(account.uid, account.machineReadableLogin)
            if (!isPicturesEnabled) {
                metricaReporter.log(MetricaEvents.PicturesDisabledAccount(account.uid));
            }
        }
    }

    private fun loginWithQr(account: Account.Yandex) {
        metricaReporter.log(
            MetricaEvents.ButtonTapped(
                MetricaEvents.ButtonTapped.ButtonType.QR_ACCOUNT_LOGIN
            )
        )
        // Passes the stored PIN value, or an empty string when none is stored.
        navigator.navigateTo(
            Screen.QrAccountLogin(
                account.id,
                account.secret.pin?.value ?: ""
            )
        )
    }

    /**
     * NONE for non-Yandex accounts or invalid logins; otherwise LOGIN_WITH_QR when
     * isQrLoginEnabled is true, else BIND_PASSPORT_ACCOUNT.
     */
    private suspend fun qrLoginButtonType(account: Account): ActionButtonType =
        when {
            account !is Account.Yandex || !account.login.isValid() -> ActionButtonType.NONE
            isQrLoginEnabled(account) -> ActionButtonType.LOGIN_WITH_QR
            else -> ActionButtonType.BIND_PASSPORT_ACCOUNT
        }

    /**
     * Runs only when the toggle is on and no save was launched; the toggle is cleared first, then
     * the task starts and the UpdatePin intent is sent.
     */
    internal fun savePinOnce(account: Account.Yandex, requestedPin: Pin) {
        if (mutableSavePin.value && pinSavingJob == null) {
            mutableSavePin.value = false
            pinSavingJob = viewModelScope.launch {
                savePinCoroutine(requestedPin)
            }
            store.accept(
                intent = AccountIntents.UpdatePin(account, requestedPin)
            )
        }
    }

    private suspend fun savePinCoroutine(pin: Pin) = PinSavingTask(pin, this)()

    /**
     * Sends the refusal only for accounts whose preselectSavePin is set.
     */
    internal fun savePreselectionRefusal(account: Account.Yandex) {
        val needRefuse = account.preselectSavePin
        if (!needRefuse) {
            return
        }
        store.accept(
            intent = AccountIntents.RefusePinSaving(account)
        )
    }

    fun onBack() {
        navigator.goBack()
    }

    /**
     * Resets fields on shared managers that point at this screen's uid and account, then stops
     * polling.
     */
    override fun onCleared() {
        pushNotificationsManager.doNotShowNotificationForUid = null
        serviceMessageProcessor.currentAccount = null
        stopPolling()
    }

    /**
     * The flag is set before any notification is published; haptics and popToRoot run even when
     * currentAccount is null.
     */
    fun onComplete(success: Boolean) {
        loginOperationComplete = true
        val account = currentAccount
        if (account != null) {
            val notification = if (success) {
                Notification.LoginSuccessful(account.id)
            } else {
                Notification.LoginFailed(account.id)
            }
            notificationsManager.publish(notification)
        }
        hapticFeedback.notificationFeedback()
        navigator.popToRoot()
    }

    fun onDeletePinSymbol() {
        metricaReporter.log(MetricaEvents.PinButtonTapped(MetricaEvents.PinButtonTapped.ButtonType.DELETE))
        // dropLast on an empty string keeps it empty.
        mutablePin.update { it.dropLast(1) }
    }

    fun onDone() {
        metricaReporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.DONE))
        ratingManager.markCanShow()
        onBack()
    }

    fun onEnterPinSymbol(symbol: String) {
        metricaReporter.log(MetricaEvents.PinButtonTapped(MetricaEvents.PinButtonTapped.ButtonType.DIGIT))
        // Appends without a length check.
        mutablePin.update { it + symbol }
    }

    fun onMenu() {
        // Does nothing without an id.
        val id = id ?: return

        metricaReporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.MENU))
        mutableSheetDetails.value = SheetDetails(id, getPin(id))
    }

    /**
     * Returns the launched Job; nothing happens when currentAccount is not Account.Yandex.
     */
    fun onQrScanningLogin(
        passportLoginImplementation: PassportLoginImplementation,
        isDark: Boolean
    ): Job =
        viewModelScope.launch {
            val account = currentAccount as? Account.Yandex ?: return@launch
            when (qrLoginButtonType(account)) {
                ActionButtonType.NONE -> Unit // Do nothing
                ActionButtonType.BIND_PASSPORT_ACCOUNT -> {
                    bindAccountToLoginWithQr(
                        account = account,
                        implementation = passportLoginImplementation,
                        isDarkThemeEnabled = isDark
                    )
                }

                ActionButtonType.LOGIN_WITH_QR -> {
                    loginWithQr(account = account)
                }
            }
        }

    /**
     * Switches back to the previous tab in a coroutine, then starts QR login right away.
     */
    fun onQuickLoginEnabledOnQrTab() {
        val account = currentAccount as? Account.Yandex ?: return

        viewModelScope.launch {
            previousTab?.let(::changeCurrentTab)
        }
        loginWithQr(account)
    }

    fun onSaveChanged(newValue: Boolean) {
        mutableSavePin.value = newValue
    }

    fun onSnackBarShown() {
        mutableNotification.value = null
    }

    /**
     * Logs the old and new tab, the old one possibly null; PICTURES and PASSWORD switch at once,
     * while QR depends on the QR button type.
     */
    fun onTabSelectionChange(selection: Tab) {
        val selectedTab = mutableSelectedTab.value

        metricaReporter.log(MetricaEvents.LoginTabSelected(
            selectedTab?.let(::getReporterValue),
            selection.let(::getReporterValue))
        )

        when (selection) {
            Tab.PICTURES -> changeCurrentTab(selection)
            Tab.PASSWORD -> changeCurrentTab(selection)
            Tab.QR -> {
                // Returns without switching when there is no Account.Yandex.
                val account = currentAccount as? Account.Yandex ?: return
                viewModelScope.launch {
                    // если есть вход по QR,
                    // оставляем вкладку, вводим пин -> сброс вкладки и запуск qr login
                    // если нет, просто переключаем на вкладку qr
                    when (qrLoginButtonType(account)) {
                        ActionButtonType.LOGIN_WITH_QR -> {
                            loginWithQr(account)
                        }

                        else -> {
                            changeCurrentTab(selection)
                        }
                    }
                }
            }
        }
    }

    /**
     * The sheet is hidden before the result is acted on whenever the result asks for it.
     */
    override fun receiveResult(result: Result) {
        if (result.hide) hideSheet()

        when (result) {
            is Result.Cancel -> Unit
            is Result.Delete -> deleteAccount(
                id = result.id,
            )

            is Result.Edit -> {
                navigateToAfterAnimationDismissal(
                    Screen.EditRfcOtpAccount(
                        result.id,
                    ),
                    navigator
                )
            }

            is Result.SupportInfo -> copySupportInfo()

            is Result.PinDropped ->
                notificationsManager.publish(Notification.PinDeleted())
        }
    }

    /**
     * Polling starts only when the id resolves to an Account.Yandex with a uid.
     */
    override fun startPolling() {
        val uid = id?.let { getYandexAccountById(it) }?.uid
        if (uid != null) {
            trackPayloadPoller.startForAccount(uid)
        }
    }

    /**
     * Called unconditionally, including from onCleared.
     */
    override fun stopPolling() {
        trackPayloadPoller.stopForAccount()
    }

    /**
     * Creates the view model from a SavedStateHandle; the other dependencies come from elsewhere.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): IdentityConfirmationScreenViewModel
    }

    /**
     * Produced by qrLoginButtonType and switched on in onQrScanningLogin and onTabSelectionChange.
     */
    enum class ActionButtonType {
        // Кнопка не отображается
        NONE,

        // Нужно привязать аккаунт
        BIND_PASSPORT_ACCOUNT,

        // Можно входить по QR
        LOGIN_WITH_QR
    }

    enum class Tab {
        PICTURES,
        PASSWORD,
        QR
    }

    /**
     * Built by getActionPanelForAccount.
     */
    sealed interface ActionPanel {
        data class Empty(
            val passwordType: OtpAlgorithmType
        ) : ActionPanel

        data class OnlyQrScanningLogin(
            val passportAccountBound: Boolean,
            val isPicturesLoginEnabled: Boolean
        ) : ActionPanel

        data class TabSelectorPanel(val selected: Tab) : ActionPanel
    }

    /**
     * possiblePin comes from getPin, so it may be a stored or a typed PIN.
     */
    data class SheetDetails(
        val id: Id,
        val possiblePin: Pin?
    )

    /**
     * Initial is the stateIn start value shown until the combined flow first emits.
     */
    sealed interface UiState {
        object Initial : UiState

        data class PinCollecting(
            val header: AccountHeaderUiItem,
            val currentLength: Int,
            val maxLength: Int,
            val savePin: Boolean
        ) : UiState

        data class Running(
            val header: AccountHeaderUiItem,
            val id: Id,
            val isNew: Boolean,
            val pin: Pin?,
            val actionPanel: ActionPanel,
            val restricted: Boolean,
        ) : UiState

        data class Error(val shouldGoBack: Boolean) : UiState
    }
}
