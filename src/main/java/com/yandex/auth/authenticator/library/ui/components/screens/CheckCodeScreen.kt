/*
 * Shows the SMS code confirmation step used for both backup creation and backup restoration. The
 * public composable collects the view model's code, error and blocking-timer flows, calls start
 * once, and hands plain values and callbacks to a private stateless overload that draws the
 * layout. That overload focuses the code field after a short delay and turns the field border red
 * while an error is present. It enables the resend button only when the timer is null or zero, and
 * shows a countdown while the timer is positive. Edits, keyboard Done, resend, next and back all
 * go back to the view model through the callbacks.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.CheckCodeScreenViewModel
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlin.time.Duration.Companion.milliseconds

/**
 * Entry point for the screen. The default view model is built by keyViewModel from a saved state
 * handle created from the extras, plus the captured coordinator, so callers normally pass only the
 * coordinator.
 */
@Composable
fun CheckCodeScreen(
    modifier: Modifier = Modifier,
    coordinator: BackupCoordinator,
    viewModel: CheckCodeScreenViewModel = keyViewModel { extras ->
        checkCodeScreenViewModel.create(extras.createSavedStateHandle(), coordinator)
    }
) {
    // The system back gesture and the toolbar's left button both call the same onBack, so the two
    // paths cannot drift apart.
    KeyBackHandler(onBack = viewModel::onBack)

    // The nested lets keep three collected states in scope: it is the code, error is the error,
    // and timer is the blocking timer. Their values are read inside the scaffold content, so
    // changes to any of them update the inner screen.
    viewModel.code.collectAsStateWithLifecycle().let {
        viewModel.error.collectAsStateWithLifecycle().let { error ->
            viewModel.blockingTimer.collectAsStateWithLifecycle().let { timer ->
                val phoneNumber = viewModel.phoneNumber
                // The phone number and the creation flag are read as plain properties, not
                // collected from flows like the other three values.
                val creation = viewModel.creation

                // Keyed on Unit, so start runs once each time this composable enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.start()
                }

                StatusBar {
                    KeyScaffold(
                        modifier = modifier
                            .fillMaxSize()
                            .safeDrawingPadding(),
                        topBar = {
                            TitleToolbar(
                                title = if (creation) {
                                    // When creation is true, the toolbar shows the backup-creation
                                    // title.
                                    R.string.yandex_key_backup_creation_screen_title
                                } else {
                                    // When creation is false, the same screen is used for
                                    // restoration and shows the restoration title.
                                    R.string.yandex_key_backup_restoration_screen_title
                                },
                                onLeftButtonClick = viewModel::onBack,
                            )
                        },
                        backgroundColor = ExtendedTheme.colors.genericBackground,
                    ) { innerPadding ->
                        CheckCodeScreen(
                            modifier = modifier.padding(innerPadding),
                            code = it.value,
                            phoneNumber = phoneNumber,
                            error = error.value,
                            timer = timer.value,
                            onResend = viewModel::onResendCode,
                            onNext = viewModel::onNext,
                            onCodeChanged = viewModel::onCodeChanged,
                            onKeyboardDone = viewModel::onKeyboardDone
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless layout. It holds only UI-local state (focus, scroll, bring-into-view) and reports
 * every user action through the callbacks.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun CheckCodeScreen(
    modifier: Modifier = Modifier,
    code: String,
    phoneNumber: String,
    error: Int?,
    timer: Int?,
    onResend: () -> Unit,
    onNext: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
) {
    // This one requester is attached to the Column below and is also passed, with the coroutine
    // scope, to scrollOnFocus on the code field, so that modifier works with the same requester
    // the Column registers.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val scrollState = rememberScrollState()

    // Re-created when timer changes. Null or 0 enables resend; any other value disables it. For
    // example, timer 12 disables the button and timer 0 enables it. A negative value also disables
    // it, while the label falls back to the plain title.
    val isSendCodeAgainButtonEnabled by remember(timer) {
        derivedStateOf { timer == null || timer == 0 }
    }

    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        // Focus the code field shortly after the screen appears
        Time(250.milliseconds).delay()
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .safeDrawingPadding()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The phone number is passed with a leading newline, so it appears on its own line inside
        // the formatted confirmation sentence.
        Text(
            text = stringResource(R.string.yandex_key_sms_code_confirmation, "\n" + phoneNumber),
            modifier = Modifier.fillMaxWidth(),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.subtitle,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // A non-null error makes both the focused and unfocused borders use the error color.
        // Keyboard Done hands the keyboard controller and focus manager to the callback, so the
        // view model decides whether to hide the keyboard or move focus.
        YandexTextField(
            value = code,
            onValueChange = onCodeChanged,
            labelText = R.string.yandex_key_sms_code_field,
            modifier = Modifier
                .fillMaxWidth()
                .scrollOnFocus(scope, bringIntoViewRequester)
                .focusRequester(focusRequester),
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = if (error != null) ExtendedTheme.colors.errorText else ExtendedTheme.colors.brand,
            unfocusedBorderColor = if (error != null) ExtendedTheme.colors.errorText else ExtendedTheme.colors.commonBorder,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onKeyboardDone(keyboardController, focusManager)
                }
            )
        )

        // Error is a string resource id, not text. It is resolved here and shown only while it is
        // non-null.
        error?.let {
            Text(
                text = stringResource(id = error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = ExtendedTheme.colors.errorText,
                style = ExtendedTheme.textStyles.cellSubtitle,
            )
        }

        val buttonTextForA11y = stringResource(R.string.yandex_key_send_code_again_title)
        // The remaining-time phrase is added only while the timer is positive. Otherwise it is an
        // empty string.
        val disabledTimeRemainingForA11y = when {
            timer != null && timer > 0 -> stringResource(R.string.yandex_key_a11y_resend_code_disable_time_remaining, timer)
            else -> ""
        }
        // Built for screen readers. With timer 30 it reads as the button title, a period, then the
        // formatted remaining-time phrase. With no timer it is the title followed by ". ".
        val buttonContentDescription = "$buttonTextForA11y. $disabledTimeRemainingForA11y"

        TextButton(
            onClick = onResend,
            modifier = Modifier
                .padding(top = 24.dp)
                .semantics(mergeDescendants = true) {
                    // mergeDescendants folds the icon and the label into one node, so this role
                    // and description are announced in place of the child content.
                    role = Role.Button
                    // The disabled semantic follows the same flag as the button's enabled
                    // parameter, so accessibility services report the same state the user sees.
                    if (!isSendCodeAgainButtonEnabled) disabled()
                    contentDescription = buttonContentDescription
                },
            enabled = isSendCodeAgainButtonEnabled,
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = ExtendedTheme.colors.genericBackground,
                contentColor = ExtendedTheme.colors.primaryText,
                disabledContentColor = ExtendedTheme.colors.disabledText
            )
        ) {
            // Decorative only. Its null description keeps it out of the merged announcement.
            Icon(
                painter = painterResource(R.drawable.yandex_key_sms_code_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            val buttonText = when {
                // The seconds are padded to two digits after a fixed "0:". For example, 7 becomes
                // "0:07" and 45 becomes "0:45".
                timer != null && timer > 0 -> {
                    stringResource(
                        R.string.yandex_key_send_code_again_countdown_title,
                        "0:" + timer.toString().padStart(2, '0')
                    )
                }

                else -> {
                    stringResource(R.string.yandex_key_send_code_again_title)
                }
            }

            // Hidden from accessibility because the parent's contentDescription already announces
            // the title and remaining time. Without this, the visible countdown would be read as
            // well.
            Text(
                text = buttonText,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .semantics { invisibleToUser() },
                style = ExtendedTheme.textStyles.buttonLabel,
            )
        }

        // onNext is passed here with no condition on the code or the error, so any validation
        // belongs to the callback's handler.
        ActionButton(
            text = R.string.yandex_key_next_button_title,
            backgroundColor = ExtendedTheme.colors.brand,
            contentColor = ExtendedTheme.colors.textOnBrand,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .height(56.dp),
            onClick = onNext,
        )
    }
}
