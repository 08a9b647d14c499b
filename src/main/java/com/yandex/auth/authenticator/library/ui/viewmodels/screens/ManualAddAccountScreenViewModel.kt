/*
 * Backs the screen where a user types a service name, login and secret by hand to add an
 * authenticator account. The three text fields live in separate state flows; these are combined
 * with the auto-updated service catalog into one State for the UI, including a filtered service
 * dropdown and an icon. On Next the current texts are validated, turned into either a Yandex
 * invite or an RFC TOTP invite, and sent to the MainStore. Before sending, it starts listening for
 * the store's AccountAdded label, which publishes a notification and navigates away. A processing
 * flag shared by those two steps blocks repeated submissions.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.common.SecretValidator
import com.yandex.auth.authenticator.common.YandexSecretManualEntryParser
import com.yandex.auth.authenticator.invite.AuthenticationInvite
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.DropdownItem
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthenticationIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.timer.IClock
import com.arkivanov.mvikotlin.extensions.coroutines.labels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn

/**
 * servicesAutoupdater is not kept as a property; it is only read once to build the services flow
 * below.
 */
class ManualAddAccountScreenViewModel(
    private val store: MainStore,
    private val resources: Resources,
    private val navigator: Navigator,
    servicesAutoupdater: ServicesAutoupdater,
    private val notificationsManager: NotificationsManager,
    private val hapticFeedback: HapticFeedback,
    private val reporter: IMetricaReporter,
    private val clock: IClock
) : ViewModel() {
    /**
     * One immutable snapshot of the screen; services holds the ready-to-render dropdown rows, not
     * the raw catalog.
     */
    data class State(
        val login: String,
        val secret: String,
        val service: String,
        val serviceIcon: Icon,
        val services: List<DropdownItem>,
    ) {
        companion object {
            /**
             * Used as the initial value of states before the combined flows first emit, with the
             * generic services icon.
             */
            fun empty() = State(
                "",
                "",
                "",
                Icon.Local(R.drawable.yandex_key_services_icon),
                emptyList()
            )
        }
    }

    /**
     * The raw field texts are the single source for both the rendered state and validation in
     * onNext.
     */
    private val mutableServiceText = MutableStateFlow("")
    private val mutableLoginText = MutableStateFlow("")
    private val mutableSecretText = MutableStateFlow("")

    /**
     * Collection starts lazily on the first subscriber; until the catalog arrives this is an empty
     * list, so findBestMatch returns null and any typed name is treated as a new issuer.
     */
    private val services = servicesAutoupdater.services
        .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Set just before registration and cleared only by the AccountAdded collector, so onNext is
     * ignored while a registration is in flight.
     */
    private val mutableProcessingInvite = MutableStateFlow(false)

    /**
     * onNext writes a message here only on validation failure; nothing in this class sets it back
     * to null.
     */
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    /**
     * Any change to one of the four flows re-runs buildState, so typing in the service field
     * rebuilds both the icon and the dropdown.
     */
    val states: StateFlow<State> = combine(
        mutableLoginText,
        mutableSecretText,
        mutableServiceText,
        services,
        ::buildState
    )
        .stateIn(viewModelScope, SharingStarted.Lazily, State.empty())

    /**
     * The icon is the remote image of the single exact match; with zero matches, two matches, or a
     * match without imageUrl it falls back to the local services icon.
     */
    private fun buildState(
        login: String,
        secret: String,
        service: String,
        services: List<Service>
    ) = State(
        login = login,
        secret = secret,
        service = service,
        serviceIcon = findBestMatch(services, service)
            ?.imageUrl
            ?.let { Icon.Remote(it) }
            ?: Icon.Local(R.drawable.yandex_key_services_icon),
        services = makeDropdownItems(services, service)
    )

    fun initiate() {
        reporter.log(MetricaEvents.AddManualAccountStarted)
    }

    /**
     * Checks run in a fixed order and the first failure wins: a blank field reports the
     * empty-fields message even when the secret is also malformed. Returns null when everything
     * passes.
     */
    private fun checkValidity(issuer: Issuer): String? {
        val serviceText = mutableServiceText.value
        val loginText = mutableLoginText.value
        val secretText = mutableSecretText.value

        if (
            serviceText.isBlank()
            || loginText.isBlank()
            || secretText.isBlank()
        ) {
            return resources.getString(R.string.yandex_key_fields_must_not_be_empty_error)
        }

        if (!SecretValidator.containsOnlyAllowedSymbols(secretText)) {
            return resources.getString(R.string.yandex_key_secret_entry_error)
        }
        if (!SecretValidator.isOfProperLength(secretText)) {
            // 16 is passed as the format argument of the too-short message.
            return resources.getString(R.string.yandex_key_secret_too_short_error, 16)
        }
        if (!SecretValidator.isValid(secretText)) {
            return resources.getString(R.string.yandex_key_secret_format_error)
        }

        // The strict transform may still reject the text or shorten it, so the length is checked
        // again on its result.
        val secret = SecretValidator.transformToValid(
            secretText,
            strict = true
        )

        if (secret == null || !SecretValidator.isOfProperLength(secret)) {
            return resources.getString(R.string.yandex_key_secret_format_error)
        }

        // Only the Yandex issuer adds a rule: its secret must parse as a manual Yandex entry.
        // Every other issuer is already valid at this point.
        return when (issuer) {
            Issuer.Yandex -> {
                val parsed = YandexSecretManualEntryParser.parse(secret)
                if (parsed == null) {
                    resources.getString(R.string.yandex_key_secret_format_error)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Case-insensitive substring match on the display name, or the issuer's own partial match; it
     * feeds dropdown filtering, while isExactMatch feeds icon and issuer selection.
     */
    private fun contains(service: Service, text: String) =
        service.displayName.contains(text, true)
                || service.issuer.partiallyMatch(text)

    // Only a single unambiguous exact match counts.
    private fun findBestMatch(services: List<Service>, text: String) = services
        .filter { isExactMatch(it, text) }
        .singleOrNull()

    /**
     * Same blank check as the first step of checkValidity; it decides the IME action and whether
     * Done hides the keyboard.
     */
    private val fieldsAreFilled
        get() = (mutableLoginText.value.isNotBlank()
                && mutableSecretText.value.isNotBlank()
                && mutableServiceText.value.isNotBlank())

    private fun isExactMatch(service: Service, text: String) =
        service.displayName.equals(text, true)
                || service.issuer.exactMatch(text)

    /**
     * Matching services come first and the add-service row is appended last. With empty text every
     * service is listed, followed by a two-line hint row; with text "ma" only services containing
     * "ma" are listed, followed by the add row titled with that text.
     */
    private fun makeDropdownItems(services: List<Service>, text: String) =
        if (text.isNotEmpty()) {
            listOf(
                DropdownItem(
                    Icon.Local(R.drawable.yandex_key_plus_icon),
                    resources.getString(R.string.yandex_key_add_service_cell_title, text)
                )
            ).let {
                services.filter { contains(it, text) }.transform() + it
            }
        } else {
            listOf(
                DropdownItem(
                    Icon.Local(R.drawable.yandex_key_plus_icon),
                    resources.getString(R.string.yandex_key_add_own_service_cell_titlte),
                    resources.getString(R.string.yandex_key_start_entering_name_cell_title)
                )
            ).let {
                services.transform() + it
            }
        }

    /**
     * Maps services to dropdown rows, using the remote image when present and the local services
     * icon otherwise.
     */
    private fun List<Service>.transform() = map {
        DropdownItem(
            it.imageUrl
                ?.let { Icon.Remote(it) }
                ?: Icon.Local(R.drawable.yandex_key_services_icon),
            it.displayName
        )
    }

    private fun transformToYandexIssuerIfNeeded(issuer: Issuer) = issuer.uniquifyYandexIssuer()

    fun onBack() {
        navigator.goBack()
    }

    /**
     * Each setter only replaces a flow value; states and validation pick up the change from there.
     */
    fun onServiceValueChange(value: String) {
        mutableServiceText.value = value
    }

    fun onServiceItemSelect(index: Int) {
        // Index 0 is ignored. The list is rebuilt from the current text and catalog, so the index
        // must refer to that same list, and an index past its end throws
        // IndexOutOfBoundsException.
        if (index > 0) {
            reporter.log(MetricaEvents.PickServiceItem)
            mutableServiceText.value = makeDropdownItems(
                services.value,
                mutableServiceText.value
            )[index].title
        }
    }

    fun onLoginChange(value: String) {
        mutableLoginText.value = value
    }

    fun onSecretChange(value: String) {
        mutableSecretText.value = value
    }

    fun onNext() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.NEXT))

        // The button metric is logged before this guard, so taps ignored during processing are
        // still counted.
        if (mutableProcessingInvite.value) return

        val serviceText = mutableServiceText.value

        val service = findBestMatch(services.value, serviceText)

        // A typed name with no single exact match becomes a new issuer built from the raw text.
        // Validation uses the result of uniquifyYandexIssuer, so Yandex rules apply whenever that
        // call yields Issuer.Yandex.
        val issuer = service?.issuer ?: Issuer(value = serviceText)
        val transformedIssuer = transformToYandexIssuerIfNeeded(issuer)

        // On failure the message is published and the method returns before the processing flag is
        // touched.
        checkValidity(transformedIssuer)
            ?.let {
                mutableErrorMessage.value = it
                return
            }

        // The non-null assertion relies on checkValidity having just run the same strict transform
        // on the same text with success.
        val secret = SecretValidator.transformToValid(
            mutableSecretText.value,
            strict = true
        )!!

        mutableProcessingInvite.value = true

        // Subscribed before store.accept below, so the AccountAdded label that follows
        // registration is not missed. Each label publishes a notification, plays haptics, replaces
        // this screen with identity confirmation for the new account id, and re-enables onNext.
        store.labels
            .filterIsInstance<AccountLabels.AccountAdded>()
            .collectOn(viewModelScope) {
                notificationsManager.publish(Notification.AccountAdded(it.account))
                hapticFeedback.notificationFeedback()
                navigator.navigateTo(
                    Screen.IdentityConfirmation(it.account.id, true, false, false, null),
                    replaceSelf = true
                )
                mutableProcessingInvite.value = false
            }

        val login = Login(value = mutableLoginText.value)

        // Parsing is repeated to pick the invite shape; the error branch is reached only if
        // validation and this call disagree.
        val invite = if (transformedIssuer == Issuer.Yandex) {
            val parser = YandexSecretManualEntryParser.parse(secret)
                ?: run { error("Yandex Secret manual entry should have been checked for validity before") }

            when (parser) {
                is YandexSecretManualEntryParser.Result.Secret2 -> {
                    AuthenticationInvite.Yandex(
                        parser.uid,
                        login,
                        null,
                        null,
                        null,
                        null,
                        parser.secret,
                        OtpChars.alpha,
                        OtpLength.Yandex,
                        parser.pinLength,
                        false,
                        clock.now,
                        AccountCreationType.MANUAL
                    )
                }

                is YandexSecretManualEntryParser.Result.Secret3 -> {
                    // A Secret3 entry has no uid and uses digit OTP characters, the default length
                    // and a fixed pin length of 4.
                    AuthenticationInvite.Yandex(
                        null,
                        login,
                        null,
                        null,
                        null,
                        null,
                        parser.secret,
                        OtpChars.digits,
                        OtpLength.Default,
                        4,
                        false,
                        clock.now,
                        AccountCreationType.MANUAL
                    )
                }
            }
        } else {
            // Any non-Yandex issuer gets an RFC secret with SHA1 and TOTP.
            AuthenticationInvite.Other(
                issuer = transformedIssuer,
                login = login,
                secret = Secret.Rfc(
                    value = secret,
                    algorithm = SecretKeyAlgorithm.SHA1,
                    otpAlgorithm = OtpAlgorithm.Totp()
                ),
                createdAt = clock.now,
                creationType = AccountCreationType.MANUAL
            )
        }

        // Logs a separate manual-add metric for each invite kind.
        when (invite) {
            is AuthenticationInvite.Yandex -> {
                reporter.log(
                    MetricaEvents.AddYandexAccount(isManual = true)
                )
            }

            is AuthenticationInvite.Other -> {
                reporter.log(
                    MetricaEvents.AddRfcAccount(isManual = true)
                )
            }
        }

        // Registration result arrives asynchronously through the label collector set up above.
        store.accept(AuthenticationIntents.RegisterAuthenticationInvite(invite))
    }

    // Moves focus from the text field with the given index.
    fun onKeyboardNext(focusManager: FocusManager, textField: Int) {
        // Fields 0 and 1 move focus down one step; field 2 moves up twice instead; any other index
        // does nothing.
        when (textField) {
            0, 1 -> {
                focusManager.moveFocus(FocusDirection.Down)
            }

            2 -> {
                focusManager.moveFocus(FocusDirection.Up)
                focusManager.moveFocus(FocusDirection.Up)
            }
        }
    }

    fun onKeyboardDone(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager
    ) {
        // Without a keyboard controller nothing happens, not even clearing focus.
        if (keyboardController == null) return

        // With any field still blank, Done leaves focus and keyboard as they are.
        if (fieldsAreFilled) {
            focusManager.clearFocus()
            keyboardController.hide()
        }
    }

    /**
     * Every field gets the same action: Done once all three texts are non-blank, otherwise Next.
     */
    fun imeAction(fieldIndex: Int) =
        if (fieldsAreFilled) ImeAction.Done else ImeAction.Next
}
