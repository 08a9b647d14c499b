/*
 * The view model turns the main store's state into the account-selection screen's UI state and
 * sends the user on to a confirmation or magic-login screen. Its constructor reads an optional
 * login and track id from SavedStateHandle. These two values decide which account versions are
 * listed, whether the list is shown at all, and where a selection leads. `state` combines Yandex
 * accounts from YandexAccountsFlow with unbound Passport accounts from PassportAccountsFlow and
 * passes each pair to ScreenStateFlow. ScreenStateFlow reads this view model's fields back and may
 * call its navigation methods.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.asId
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.AccountServiceNameToLabelTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.YandexAvatarUiItemTransformer
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import com.arkivanov.mvikotlin.extensions.coroutines.states

class AccountSelectionScreenViewModel(
    store: MainStore,

    private val navigator: Navigator,
    private val reporter: IMetricaReporter,
    private val passportManager: PassportManager,
    internal val resources: Resources,
    settings: ISettings,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Loading is the initial value. It is also emitted whenever a login was passed, because that
     * case navigates away instead of listing. Running carries the items to display.
     */
    sealed interface UiState {
        data class Running(val accounts: List<AccountListUiItem>) : UiState

        object Loading : UiState
    }

    /**
     * ScreenStateFlowCollector reuses this single instance to map every Yandex account to a list
     * item on each emission.
     */
    internal val accountListUiItemTransformer = AccountListUiItemTransformer(
        avatarUiItemTransformer = AvatarUiItemTransformer(
            services = mapOf(),
            accountServiceNameToLabelTransformer = AccountServiceNameToLabelTransformer,
            yandexAvatarUiItemTransformer = YandexAvatarUiItemTransformer,
        ),
    )

    /**
     * The value is URL-query-decoded, and a blank result becomes null, so an empty argument counts
     * as absent. It must stay declared above accountsVersionToShow, because initializers run in
     * order and isManualAccountSelectionMode reads it.
     */
    internal val login: Login? = savedStateHandle.get<String>("machine_readable_login")
        ?.let { it.decodeURLQueryComponent() }
        ?.ifBlank { null }
        ?.let { Login(it) }

    /**
     * Decoded and blank-filtered like login. Its declaration order matters for the same reason.
     */
    private val trackId: TrackId? = savedStateHandle.get<String>("trackId")
        ?.let { it.decodeURLQueryComponent() }
        ?.ifBlank { null }
        ?.let { TrackId(it) }

    /**
     * With neither login nor trackId, only V1 accounts are listed. If a trackId such as "abc" is
     * passed, the set is {V1, V2}.
     */
    internal val accountsVersionToShow = if (isManualAccountSelectionMode()) {
        setOf<Account.Yandex.Version>(Account.Yandex.Version.V1)
    } else {
        setOf<Account.Yandex.Version>(Account.Yandex.Version.V1, Account.Yandex.Version.V2)
    }

    /**
     * ScreenStateFlowCollector writes this when a passed login matches no account. onSnackBarShown
     * resets it to null.
     */
    internal val _snackbarSignal = MutableStateFlow<SnackbarData?>(null)

    /**
     * combine emits only after both sources have produced once. distinctUntilChanged stops an
     * equal pair from re-running navigation or the snackbar. Lazily starts collecting the store at
     * the first subscriber and keeps collecting in viewModelScope.
     */
    val state: StateFlow<UiState> = YandexAccountsFlow(store.states, this)
        .combine(
            PassportAccountsFlow(store.states, settings),
            ::Pair,
        )
        .distinctUntilChanged()
        .let { ScreenStateFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Loading)

    val snackbarSignal: StateFlow<SnackbarData?>
        get() = _snackbarSignal.asStateFlow()

    /**
     * V1 accounts always qualify. A V2 account qualifies only if it has a uid and PassportManager
     * reports it bound, so a V2 account with a null uid is excluded.
     */
    internal suspend fun isAvailableForMagicLogin(account: Account.Yandex): Boolean = when (account.version) {
        Account.Yandex.Version.V1 -> true
        Account.Yandex.Version.V2 -> {
            account.uid?.let { passportManager.isBoundToPassport(it, account.machineReadableLogin) } ?: false
        }
    }

    // Neither a track id nor a login was passed to the screen.
    private fun isManualAccountSelectionMode() = trackId == null && login == null

    /**
     * A missing or empty track id leads to identity confirmation, and any other track id leads to
     * magic login. resettingToRoot is passed unchanged to the navigator.
     */
    internal fun navigateToAccountWithId(id: Id, resettingToRoot: Boolean) {
        val screen = if (trackId == null || trackId.isEmpty()) {
            Screen.IdentityConfirmation(id, false, false, false, null)
        } else {
            Screen.MagicLogin(id, trackId)
        }
        navigator.navigateTo(screen, resettingToRoot)
    }

    /**
     * The screen is chosen the same way as in navigateToAccountWithId, but keyed by the Passport
     * uid converted to an Id.
     */
    internal fun navigateToPassportAccount(uid: Uid, resettingToRoot: Boolean) {
        val id = uid.asId()

        val screen = if (trackId == null || trackId.isEmpty()) {
            Screen.PassportIdentityConfirmation(id, false, null)
        } else {
            Screen.MagicLogin(id, trackId)
        }

        navigator.navigateTo(screen, resettingToRoot)
    }

    private fun navigateToRoot() {
        navigator.popToRoot()
    }

    /**
     * The event is logged for every item before routing. Passport items are routed by uid, and all
     * others by id.
     */
    fun onAccountSelect(item: AccountListUiItem) {
        reporter.log(MetricaEvents.YandexAccountSelected(item.id))

        if (item is AccountListUiItem.Passport) {
            navigateToPassportAccount(item.uid, false)
        } else {
            navigateToAccountWithId(item.id, false)
        }
    }

    fun onBack() {
        navigateToRoot()
    }

    /**
     * Clearing the signal first keeps the same snackbar from being shown again before the screen
     * pops.
     */
    fun onSnackBarShown() {
        _snackbarSignal.value = null
        navigateToRoot()
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): AccountSelectionScreenViewModel
    }
}
