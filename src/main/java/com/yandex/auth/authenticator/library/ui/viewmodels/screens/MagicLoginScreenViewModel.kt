/*
 * Drives a sign-in screen that approves a login request identified by a track id from navigation
 * arguments, on behalf of one stored account. The `state` flow combines the store's accounts, the
 * Passport accounts, the typed PIN and the save-PIN toggle. It either asks for PIN digits or
 * starts a login as a side effect of computing the state. Version-1 accounts authorize by sending
 * an on-demand OTP through `NetworkService`, while version-2 and Passport-only accounts go through
 * `PassportTrackIdAuthImplementation`. Each outcome is logged, published as a notification, and
 * usually ends by popping the navigator.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.YandexAccount
import com.yandex.auth.authenticator.models.attachPinIfNecessary
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import com.yandex.auth.authenticator.ui.transformers.AccountHeaderUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.AccountServiceNameToLabelTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.YandexAccountHeaderUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.YandexAvatarUiItemTransformer
import com.yandex.divpro.ShowSource
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.http.decodeURLQueryComponent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

public class MagicLoginScreenViewModel @AssistedInject constructor(
    internal val store: MainStore,
    private val networkService: NetworkService,
    private val onDemandOtpGeneratorFactory: IOnDemandOtpGeneratorFactory,
    private val navigator: Navigator,
    internal val notificationsManager: NotificationsManager,
    internal val reporter: IMetricaReporter,
    private val hapticFeedback: HapticFeedback,
    private val passportTrackIdAuthImplementation: PassportTrackIdAuthImplementation,
    private val environment: KPassportEnvironment,
    internal val passportLoginExecutor: PassportLoginExecutor,
    @Assisted internal val passportLoginImplementation: PassportLoginImplementation,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted internal val isDark: Boolean,
    @Assisted internal val resources: Resources,
) : ViewModel() {

    /**
     * Non-null only while `savePinOnce` is waiting for the store to confirm the PIN update. It is
     * reset to null when that wait ends, and it blocks a second save in the meantime.
     */
    internal var pinSavingJob: Job? = null

    /**
     * Builds the header shown for `Account.Yandex` accounts, passing an empty map to the avatar
     * transformer.
     */
    private val accountHeaderUiItemTransformer: AccountHeaderUiItemTransformer =
        AccountHeaderUiItemTransformer(
            AvatarUiItemTransformer(
                emptyMap(),
                AccountServiceNameToLabelTransformer,
                YandexAvatarUiItemTransformer,
            ),
        )

    /**
     * The `!!` makes construction throw if the navigation arguments carry no "id".
     */
    private val id = Id(savedStateHandle.get<String>("id")!!)
    /**
     * The track id arrives URL-encoded as a query component and is decoded before any use, so the
     * server and Passport receive the raw value.
     */
    private val trackId = TrackId(savedStateHandle.get<String>("trackId")!!.decodeURLQueryComponent())
    /**
     * A PIN passed in the arguments is optional, and a missing one becomes the empty string so
     * digit entry starts from nothing.
     */
    private val pin = savedStateHandle.get<String>("pin") ?: ""

    /**
     * Digits typed so far, seeded with any PIN from the arguments; `onEnterPinSymbol` and
     * `onDeletePinSymbol` edit it.
     */
    private val mutablePin = MutableStateFlow(pin)

    // Ensures only one login attempt is started from this screen
    private val operationInProgress = AtomicBoolean(false)
    /**
     * The user's save-PIN choice; `savePinOnce` also switches it back to false after it starts a
     * save.
     */
    private val mutableSavePin = MutableStateFlow(false)

    /**
     * The combine lambda calls the suspending login functions directly, so a state is emitted only
     * after the login call returns. Any later upstream emission reaches the `compareAndSet` guard
     * and just yields `Running`. Collection starts with the first subscriber and shows `Loading`
     * until then.
     */
    public val state: StateFlow<UiState> = combine(
        store.states.map { it.accounts },
        store.states.map { it.passportAccounts },
        mutablePin,
        mutableSavePin
    ) { accounts, passportAccounts, pin, savePin ->
        val targetAccount = accounts.findById(id)
        val targetPassportAccount = passportAccounts.findById(id)
        // A matching account in the local list takes precedence over a Passport account with the
        // same id.
        if (targetAccount != null && targetAccount is Account.Yandex) {
            when (targetAccount.version) {
                Account.Yandex.Version.V1 -> {
                    // A valid stored PIN lets the login start at once, and nothing is saved
                    // because no PIN was typed.
                    if (targetAccount.secret.pin?.isValid() == true) {
                        runMagicLogin(targetAccount, false)
                    } else if (pin.length == targetAccount.fixedPinLength) {
                        runMagicLogin(targetAccount, savePin, Pin(pin))
                    } else {
                        UiState.CollectingPin(
                            accountHeaderUiItemTransformer.transform(targetAccount),
                            pin.length,
                            targetAccount.pinLength,
                            savePin
                        )
                    }
                }

                Account.Yandex.Version.V2 -> {
                    // Version-2 accounts skip the PIN flow and are converted to a `YandexAccount`
                    // for the Passport path.
                    runMagicLoginWithAm(with(YandexAccount) { targetAccount.convertToCommon() }, trackId)
                }
            }
        } else if (targetPassportAccount != null) {
            // Accounts known only to Passport take the same path as version-2 accounts.
            runMagicLoginWithAm(with(YandexAccount) { targetPassportAccount.convertToCommon() }, trackId)
        } else {
            // No account with this id exists in either list.
            UiState.Error
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, UiState.Loading)

    /**
     * When `toRoot` is false it tries to return to the identity-confirmation screen for this id.
     * It falls back to the root when `popToScreen` reports failure, and the haptic feedback fires
     * in every case.
     */
    internal fun loginComplete(toRoot: Boolean) {
        hapticFeedback.notificationFeedback()
        if (toRoot || !navigator.popToScreen(Screen.IdentityConfirmation(id, false, false, false, null))) {
            navigator.popToRoot()
        }
    }

    /**
     * The flag is never reset, so only the first call per view model performs a login. Every later
     * call returns a `Running` header straight away.
     */
    private suspend fun runMagicLogin(
        account: Account.Yandex,
        savePin: Boolean,
        enteredPin: Pin? = null
    ): UiState.Running {
        if (!operationInProgress.compareAndSet(false, true)) {
            return UiState.Running(accountHeaderUiItemTransformer.transform(account))
        }
        // The typed PIN, if any, is attached to the account before the OTP is generated, so the
        // code depends on it.
        val preparedAccount = account.attachPinIfNecessary(enteredPin)
        // The machine-readable login is preferred, with the display login as a fallback.
        val userLogin = account.machineReadableLogin ?: account.login
        val otp = onDemandOtpGeneratorFactory(account).generate(preparedAccount).value

        try {
            // The server's result, not an exception, separates success from rejection here. Both
            // outcomes are logged with the server status.
            val result = networkService.magicAuthorize(trackId, userLogin, otp)
            reporter.log(
                MetricaEvents.LoginWithQrResult(
                    success = result.isSuccess(),
                    MetricaEvents.LoginWithQrResult.Details.from(
                        preparedAccount.id,
                        preparedAccount.machineReadableLogin,
                        trackId,
                        result.serverStatus
                    )
                )
            )
            // The PIN is persisted only when the login succeeded, the user asked to save it, and
            // it was typed on this screen rather than already stored.
            if (result.isSuccess() && savePin && enteredPin != null) {
                savePinOnce(account, enteredPin)
            }
            notificationsManager.publish(
                if (result.isSuccess()) {
                    Notification.LoginSuccessful(account.id)
                } else {
                    Notification.LoginFailed(account.id)
                }
            )
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that cancelling the collecting coroutine still stops it
            // instead of being reported as a failed login.
            throw ex
        } catch (ex: Throwable) {
            reporter.log(
                MetricaEvents.LoginWithQrResult(
                    success = false,
                    MetricaEvents.LoginWithQrResult.Details.from(
                        preparedAccount.id,
                        preparedAccount.machineReadableLogin,
                        trackId,
                        ex.message
                    )
                )
            )
            notificationsManager.publish(Notification.ActionFailed())
        } finally {
            // Runs on success, rejection, error and cancellation alike, so the screen is always
            // left for the root after an attempt.
            loginComplete(true)
        }

        return UiState.Running(accountHeaderUiItemTransformer.transform(account))
    }

    /**
     * Returns `QrLoginForbidden` only for the invalid-type case. Every other path ends in
     * `Running`, and its navigation is either already done or launched asynchronously.
     */
    private suspend fun runMagicLoginWithAm(account: YandexAccount, trackId: TrackId): UiState {
        if (!operationInProgress.compareAndSet(false, true)) {
            return UiState.Running(YandexAccountHeaderUiItemTransformer.transform(account))
        }

        try {
            // A missing uid throws `IllegalStateException`, which the final catch turns into an
            // ordinary failed login.
            val uid = checkNotNull(account.uid) {
                "Account must have UID"
            }
            val passportUid = uid.passportUid(environment)
            // A normal return counts as success, and every failure arrives as an exception handled
            // below.
            passportTrackIdAuthImplementation.loginWithQr(passportUid, trackId.toString())
            reporter.log(
                MetricaEvents.LoginWithQrResult(
                    success = true,
                    MetricaEvents.LoginWithQrResult.Details.from(
                        id,
                        account.machineReadableLogin,
                        trackId,
                    )
                )
            )
            notificationsManager.publish(Notification.LoginSuccessful(id))
            loginComplete(true)
        } catch (ex: PassportAccountNotAuthorizedException) {
            processTokenInvalidException(account, ex)
        } catch (ex: PassportRuntimeUnknownException) {
            processTokenInvalidException(account, ex)
        } catch (ex: PassportIOException) {
            // Only this cause message marks an account type that cannot sign in by QR. The screen
            // stays open to show it instead of navigating away.
            if (ex.cause?.message == "account.invalid_type") {
                return processQrLoginForbidden(account, ex)
            } else {
                processLoginFailed(account, ex)
            }
        } catch (ex: CancellationException) {
            // Placed after the Passport-specific catches, so cancellation is still rethrown before
            // the catch-all `Throwable` branch.
            throw ex
        } catch (ex: Throwable) {
            processLoginFailed(account, ex)
        }

        return UiState.Running(YandexAccountHeaderUiItemTransformer.transform(account))
    }

    /**
     * The failure is logged synchronously and the re-login runs in its own coroutine, so the
     * caller returns `Running` without waiting. `isSuccess` is null when the account has no uid,
     * which takes the failure branch.
     */
    private fun processTokenInvalidException(account: YandexAccount, ex: PassportException) {
        reporter.log(
            MetricaEvents.LoginWithQrResult(
                success = false,
                MetricaEvents.LoginWithQrResult.Details.from(
                    id,
                    account.machineReadableLogin,
                    trackId,
                    ex.message
                )
            )
        )

        viewModelScope.launch {
            val isSuccess = account.uid?.let { uid ->
                passportLoginExecutor.relogin(passportLoginImplementation, uid, isDark)
            }

            if (isSuccess == true) {
                // Both branches finish with `loginComplete(false)`, which returns to the
                // identity-confirmation screen when possible.
                loginComplete(false)
            } else {
                notificationsManager.publish(
                    Notification.ActionFailed(
                        resources.getString(R.string.yandex_key_qr_login_token_invalid_message)
                    )
                )
                loginComplete(false)
            }
        }
    }

    /**
     * Covers generic errors: it logs the message, shows a failure without custom text, and goes
     * back to the root.
     */
    private fun processLoginFailed(account: YandexAccount, ex: Throwable) {
        reporter.log(
            MetricaEvents.LoginWithQrResult(
                success = false,
                MetricaEvents.LoginWithQrResult.Details.from(
                    id,
                    account.machineReadableLogin,
                    trackId,
                    ex.message
                )
            )
        )
        notificationsManager.publish(Notification.ActionFailed())
        loginComplete(true)
    }

    /**
     * This path does not navigate; it only vibrates and returns the state that names the account's
     * login.
     */
    private fun processQrLoginForbidden(account: YandexAccount, ex: Throwable): UiState {
        reporter.log(
            MetricaEvents.LoginWithQrResult(
                success = false,
                MetricaEvents.LoginWithQrResult.Details.from(
                    id,
                    account.machineReadableLogin,
                    trackId,
                    ex.message
                )
            )
        )
        hapticFeedback.notificationFeedback()
        return UiState.QrLoginForbidden(account.login.toString())
    }

    /**
     * Runs only when saving is still requested and no earlier save is pending. Clearing
     * `mutableSavePin` first makes a repeated call do nothing.
     */
    private fun savePinOnce(account: Account.Yandex, pin: Pin) {
        if (mutableSavePin.value && pinSavingJob == null) {
            mutableSavePin.value = false
            // The watcher is launched before the intent is sent so it can already be collecting
            // labels when `PinUpdated` is emitted.
            pinSavingJob = viewModelScope.launch {
                // If no `PinUpdated` label arrives within 500 ms the result is null, and the extra
                // `PinSaved` event is skipped.
                val newPin = withTimeoutOrNull(500.milliseconds) {
                    store.labels
                        .filterIsInstance<AccountLabels.PinUpdated>()
                        .first()
                        .account
                        .secret
                        .pin
                }
                if (newPin == pin) {
                    reporter.log(MetricaEvents.PinSaved)
                }
                pinSavingJob = null
            }
            // This event is logged as soon as the update is requested. The watcher logs it a
            // second time only when the confirmed PIN equals the one sent.
            reporter.log(MetricaEvents.PinSaved)
            store.accept(AccountIntents.UpdatePin(account, pin))
        }
    }

    public fun onBack() {
        navigator.popToRoot()
    }

    /**
     * Appending re-triggers the `state` combine, which starts the login once the length reaches
     * the account's fixed PIN length.
     */
    public fun onEnterPinSymbol(value: String) {
        reporter.log(MetricaEvents.PinButtonTapped(MetricaEvents.PinButtonTapped.ButtonType.DIGIT))
        mutablePin.update { it + value }
    }

    public fun onDeletePinSymbol() {
        reporter.log(MetricaEvents.PinButtonTapped(MetricaEvents.PinButtonTapped.ButtonType.DELETE))
        // `dropLast(1)` on an empty string returns an empty string, so deleting with no digits
        // does nothing.
        mutablePin.update {
            it.dropLast(1)
        }
    }

    /**
     * Changing the toggle re-emits `state`, so `CollectingPin.savePin` follows it.
     */
    public fun onSaveChanged(newValue: Boolean) {
        mutableSavePin.value = newValue
    }

    /**
     * Supplies the values known only when the screen is created; every other dependency comes from
     * injection.
     */
    @AssistedFactory
    public interface Factory {
        public fun create(
            passportLoginImplementation: PassportLoginImplementation,
            savedStateHandle: SavedStateHandle,
            isDark: Boolean,
            resources: Resources
        ): MagicLoginScreenViewModel
    }

    public sealed interface UiState {
        public data class Running(val header: AccountHeaderUiItem) : UiState
        public object Loading : UiState
        public object Error : UiState
        public data class QrLoginForbidden(val login: String) : UiState

        /**
         * `currentLength` counts the digits typed so far, and `maxLength` comes from the account's
         * `pinLength`.
         */
        public data class CollectingPin(
            val header: AccountHeaderUiItem,
            val currentLength: Int,
            val maxLength: Int,
            val savePin: Boolean
        ) : UiState
    }
}
