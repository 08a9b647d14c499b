/*
 * Drives a login confirmation screen for one account, offering a pictures tab or a QR login path.
 * The account id and optional picture data are read once from the SavedStateHandle. `states` is
 * derived from the MainStore's account list and becomes Running while that id resolves to an
 * account, and Error otherwise. Selecting a tab logs a metric, and choosing QR navigates to QR
 * login instead of switching tabs. Listened notifications feed a snackbar stream that the UI
 * clears through onSnackBarShown, while startPolling and stopPolling bracket track payload polling
 * for the account.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.di.PicturesEnabled
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.utils.Poller
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.listenToNotificationsOf
import com.yandex.auth.authenticator.library.ui.utils.toSnackbarData
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import com.yandex.auth.authenticator.ui.transformers.PassportAccountHeaderUiItemTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.arkivanov.mvikotlin.extensions.coroutines.states

class PassportIdentityConfirmationScreenViewModel(
    private val resources: Resources,
    private val store: MainStore,
    private val navigator: Navigator,
    private val notificationsManager: NotificationsManager,
    private val hapticFeedback: HapticFeedback,
    private val metricaReporter: IMetricaReporter,
    private val clock: IClock,
    @PicturesEnabled private val picturesEnabled: Boolean,
    private val trackPayloadPoller: ITrackPayloadPoller,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), Poller {

    /**
     * Only PICTURES is ever stored as the current tab by onTabSelectionChange. Selecting QR
     * navigates away instead.
     */
    enum class Tab {
        PICTURES, QR
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PassportIdentityConfirmationScreenViewModel
    }

    sealed interface UiState {
        object Initial : UiState

        data class Running(
            val header: AccountHeaderUiItem,
            val id: Id,
            val tab: Tab,
        ) : UiState

        data class Error(val shouldGoBack: Boolean) : UiState
    }

    /**
     * Holds the latest forwarded notification. Null means there is nothing to show, and
     * snackbarSignal skips null values.
     */
    private val _notificationFlow = MutableStateFlow<Notification?>(null)

    /**
     * Null when the "uid" argument is absent. Every later use checks for null, so a missing
     * argument yields the Error state and makes onComplete's publish and startPolling do nothing.
     */
    val id: Id? = savedStateHandle.get<String>("uid")?.let { Id(it) }

    /**
     * Decoding errors are caught and turned into null rather than thrown, so a malformed argument
     * cannot break construction. Because the serializer is nullable, a JSON null also decodes to
     * null.
     */
    val notificationPictureData: NotificationPictureData? =
        savedStateHandle.get<String>("notification_picture_data")?.let {
            try {
                Json.decodeFromString(NotificationPictureData.serializer().nullable, it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Re-evaluated on every store emission. For example, if the account is removed from the store,
     * the next emission becomes Error(shouldGoBack = true). Running always carries PICTURES,
     * independent of _selectedTab. Collection starts lazily on the first subscriber and reports
     * Initial until then.
     */
    val states: StateFlow<UiState> =
        store.states
            .map { it.passportAccounts }
            .map { accounts ->
                val account = id?.let { accounts.findById(it) }
                if (id != null && account != null)
                    UiState.Running(
                        PassportAccountHeaderUiItemTransformer.transform(account),
                        id,
                        Tab.PICTURES,
                    )
                else UiState.Error(shouldGoBack = true)
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Initial)

    /**
     * Computed once from a snapshot of the store state at construction and never recomputed. It is
     * null if the id is missing or not found. Its value serves as the "previous tab" in the
     * tab-selection metric.
     */
    private val _selectedTab: MutableStateFlow<Tab?> =
        MutableStateFlow(id?.let(::getAccountById)?.let(::getDefaultTabForAccount))

    val snackbarSignal: Flow<SnackbarData> =
        _notificationFlow.mapNotNull { it?.toSnackbarData(resources) }

    /**
     * Returns true as soon as one request has the account's uid and has not expired. For example,
     * with now = 100, a request expiring at 100 counts as fresh, but one expiring at 99 does not.
     */
    private fun anyFreshForAccount(
        authorizationRequests: List<AuthorizationRequest>,
        account: PassportAccount,
    ): Boolean {
        val now = clock.now
        if (authorizationRequests.isEmpty()) return false
        for (request in authorizationRequests) {
            if (request.uid == account.uid &&
                request.expiresAt >= now
            ) return true
        }
        return false
    }

    private fun changeCurrentTab(tab: Tab) {
        _selectedTab.value = tab
        _selectedTab.update { tab }
    }

    private fun getAccountById(id: Id): PassportAccount? = store.state.passportAccounts.findById(id)

    private fun getReporterValue(snapshot: Tab): MetricaEvents.LoginTabSelected.Tab {
        return when (snapshot) {
            Tab.PICTURES -> MetricaEvents.LoginTabSelected.Tab.PICTURES
            Tab.QR -> MetricaEvents.LoginTabSelected.Tab.QR
        }
    }

    /**
     * Picks PICTURES only when pictures are enabled and the account has a fresh authorization
     * request. In every other case it picks QR.
     */
    private fun getDefaultTabForAccount(account: PassportAccount): Tab {
        return if (
            picturesEnabled &&
            anyFreshForAccount(store.state.authorizationRequests, account)
        )
            Tab.PICTURES
        else Tab.QR
    }

    /**
     * Logs the button tap before navigating. Does nothing when there is no id.
     */
    private fun loginWithQr() {
        if (id != null) {
            metricaReporter.log(
                MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.QR_ACCOUNT_LOGIN)
            )
            navigator.navigateTo(Screen.QrAccountLogin(id, ""))
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    /**
     * A result notification is published only while the account still exists in the store. Haptic
     * feedback and popping to the root happen in every case.
     */
    fun onComplete(success: Boolean) {
        if (id != null && getAccountById(id) != null) {
            val notification =
                if (success) Notification.LoginSuccessful(id) else Notification.LoginFailed(id)
            notificationsManager.publish(notification)
        }
        hapticFeedback.notificationFeedback()
        navigator.popToRoot()
    }

    fun onSnackBarShown() {
        _notificationFlow.value = null
    }

    /**
     * The metric pairs the previously stored tab, or null if none, with the new selection. QR does
     * not update _selectedTab, so a later metric still reports the earlier tab.
     */
    fun onTabSelectionChange(selection: Tab) {
        metricaReporter.log(
            MetricaEvents.LoginTabSelected(
                _selectedTab.value?.let { getReporterValue(it) }, getReporterValue(selection)
            )
        )
        when (selection) {
            Tab.PICTURES -> changeCurrentTab(selection)
            Tab.QR -> viewModelScope.launch { loginWithQr() }
        }
    }

    /**
     * Does nothing if the id is missing or its account is no longer in the store.
     */
    override fun startPolling() {
        id?.let(::getAccountById)?.uid?.let { trackPayloadPoller.startForAccount(it) }
    }

    override fun stopPolling() {
        trackPayloadPoller.stopForAccount()
    }

    /**
     * Only these five notification kinds are forwarded. Each new one replaces any pending, unshown
     * one.
     */
    init {
        notificationsManager
            .listenToNotificationsOf(
                Notification.ActionFailed::class,
                Notification.CodeCopied::class,
                Notification.PinDeleted::class,
                Notification.PinSaved::class,
                Notification.UserInfoCopied::class,
            )
            .collectOn(viewModelScope) { _notificationFlow.value = it }
    }
}
