/*
 * Turns a deep link held in saved state into a new account. The link is decoded and parsed into an
 * authentication invite, which is sent to the main store. The view model then waits for the store
 * to report an added account with the invite's secret. On success it publishes a notification,
 * gives haptic feedback and navigates to identity confirmation. On failure the exposed state
 * becomes Error, and in both cases the link is then marked processed with the direct link monitor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.invite.AuthenticationInvite
import com.yandex.auth.authenticator.invite.AuthenticationInviteParser
import com.yandex.auth.authenticator.library.navigation.DirectLinkMonitor
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthenticationIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.http.decodeURLQueryComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

public class AddAccountByLinkScreenViewModel @AssistedInject constructor(
    private val store: MainStore,
    private val authenticationInviteParser: AuthenticationInviteParser,
    private val navigator: Navigator,
    private val directLinkMonitor: DirectLinkMonitor,
    private val hapticFeedback: HapticFeedback,
    private val notificationsManager: NotificationsManager,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    @AssistedFactory
    public interface Factory {

        public fun create(savedStateHandle: SavedStateHandle): AddAccountByLinkScreenViewModel
    }

    public sealed interface UiState {

        public object Loading : UiState

        public object Error : UiState
    }

    /**
     * A missing key, or a value that is blank after decoding, leaves this null: the initial state
     * is then Error and no processing is launched.
     */
    private val link: Uri? = savedStateHandle.get<String>("link")
        ?.decodeURLQueryComponent()
        ?.takeIf { it.isNotBlank() }
        ?.let { Uri.from(it) }

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(
        if (link != null) UiState.Loading else UiState.Error
    )
    public val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        if (link != null) {
            viewModelScope.launch {
                val successfulProcessed: Boolean = processLink(link)
                // Success keeps Loading because processLink has already navigated away; only a
                // parse failure or a wait timeout switches to Error.
                mutableState.value = if (successfulProcessed) UiState.Loading else UiState.Error
                // Runs after processLink returns, whether it succeeded or failed, so the monitor
                // is told about every link this screen handled.
                directLinkMonitor.markProcessed(link)
            }
        }
    }

    public fun onBack() {
        navigator.popToRoot()
    }

    private suspend fun processLink(link: Uri): Boolean {
        // An unparsable link returns false here without publishing any notification, unlike the
        // timeout path below, which publishes ActionFailed.
        val invite: AuthenticationInvite = authenticationInviteParser.parse(link) ?: return false
        store.accept(AuthenticationIntents.RegisterAuthenticationInvite(invite))
        val newAccount: Account = waitForInviteAcceptance(secret = invite.secret)
            ?: run {
                notificationsManager.publish(Notification.ActionFailed())
                return false
            }
        notificationsManager.publish(Notification.AccountAdded(newAccount))
        hapticFeedback.notificationFeedback()
        // The new account's id is passed with isNew set to true, and resettingToRoot is set on
        // this navigation.
        navigator.navigateTo(
            Screen.IdentityConfirmation(
                id = newAccount.id,
                isNew = true,
                false,
                false,
                null,
            ),
            resettingToRoot = true,
        )
        return true
    }

    // Waits up to one second for the account with the invite's secret to be added.
    private suspend fun waitForInviteAcceptance(secret: Secret): Account? {
        // If no matching label arrives in time, withTimeoutOrNull returns null rather than
        // throwing, and processLink treats that null as failure.
        return withTimeoutOrNull(1.toDuration(DurationUnit.SECONDS)) {
            // AccountAdded labels for other accounts are skipped; only the first label whose
            // account secret equals the invite's secret completes the wait.
            store.labels.filterIsInstance<AccountLabels.AccountAdded>().first { label ->
                label.account.secret == secret
            }.account
        }
    }
}
