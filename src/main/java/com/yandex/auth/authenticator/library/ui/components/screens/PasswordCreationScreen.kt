/*
 * Builds the backup password screen from view model state. The public PasswordCreationScreen gets
 * its view model, collects its flows, and shows a snackbar or a confirmation dialog when
 * signalled. It swaps between a centered progress indicator while a backup is in progress and the
 * password form otherwise. The form overload keeps only its show/hide flag and focus helpers
 * locally; it renders the values it is given and forwards edits, keyboard actions and the button
 * press to view model callbacks. BackupConfirmationAlert formats the alert's UTC timestamp into
 * the dialog message.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.ui.utils.BackupUiItem
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCreationScreenViewModel
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import kotlin.time.Duration.Companion.milliseconds

/**
 * Parameterless overload used while backupInProgress is true: it fills the space it is given and
 * centers a 44 dp progress indicator in place of the form.
 */
@Composable
private fun PasswordCreationScreen(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        KeyProgressIndicator(
            modifier = Modifier
                .size(44.dp)
        )
    }
}

/**
 * Entry point: wires the view model's state flows and callbacks into the scaffold, dialog and
 * form. When the caller omits viewModel, the default block builds one through
 * LocalViewModelsComponent's passwordCreationScreenViewModel, handing it a SavedStateHandle and
 * the given coordinator.
 */
@Composable
fun PasswordCreationScreen(
    modifier: Modifier = Modifier,
    coordinator: BackupCoordinator,
    viewModel: PasswordCreationScreenViewModel = run {
        val viewModelComponent = LocalViewModelsComponent.current
        // viewModel returns the instance already held by the current ViewModelStoreOwner when one
        // exists. The initializer therefore runs only for the first creation, and a coordinator
        // passed on later compositions does not reach an existing view model.
        viewModel<PasswordCreationScreenViewModel>(
            factory = viewModelFactory {
                initializer {
                    with(viewModelComponent.passwordCreationScreenViewModel) {
                        create(createSavedStateHandle(), coordinator)
                    }
                }
            }
        )
    }
) {
    // System back and the toolbar's left button both end in onBack, so back behaviour is decided
    // in one place.
    KeyBackHandler {
        viewModel.onBack()
    }

    val password by viewModel.password.collectAsStateWithLifecycle()
    val passwordConfirm by viewModel.passwordConfirmation.collectAsStateWithLifecycle()
    val passwordsMatch by viewModel.passwordsMatch.collectAsStateWithLifecycle()
    val backupAlert by viewModel.backupAlert.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val backupCreation by viewModel.backupInProgress.collectAsStateWithLifecycle()
    // snackbarSignal needs an explicit initial value, unlike the flows above. Starting at null
    // means no snackbar is requested before its first emission.
    val snackbarData by viewModel.snackbarSignal.collectAsStateWithLifecycle(
        null
    )
    val scaffoldState = rememberKeyScaffoldState()

    // Keyed on the message: a new value cancels this effect and starts it again. A message
    // replaced while its snackbar is still showing never reaches onSnackBarShown.
    LaunchedEffect(snackbarData) {
        val data = snackbarData

        // Null means there is no pending message, so there is nothing to show or acknowledge.
        if (data == null) {
            return@LaunchedEffect
        }

        // showSnackbar suspends until the snackbar is dismissed or times out. Only after that is
        // the view model told the message was shown.
        scaffoldState.snackbarHostState.showSnackbar(data)
        viewModel.onSnackBarShown()
    }

    // The dialog stays composed as long as backupAlert is non-null. Its Boolean result goes
    // unchanged to onBackupAlert, and the dialog only disappears when that state changes.
    backupAlert?.let {
        BackupConfirmationAlert(
            backupAlert = it,
            onComplete = viewModel::onBackupAlert
        )
    }

    StatusBar {
        // The scaffold takes the caller's modifier plus safeDrawingPadding. The content receives
        // the scaffold's innerPadding so it clears the toolbar.
        KeyScaffold(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            scaffoldState = scaffoldState,
            backgroundColor = ExtendedTheme.colors.genericBackground,
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_backup_creation_screen_title,
                    onLeftButtonClick = {
                        viewModel.onBack()
                    }
                )
            }
        ) { innerPadding ->
            if (backupCreation) {
                PasswordCreationScreen(
                    modifier = modifier.padding(innerPadding)
                )
            } else {
                // Passes current state values and view model method references, keeping the form
                // itself free of view model access.
                PasswordCreationScreen(
                    modifier = modifier.padding(innerPadding),
                    password = password,
                    passwordConfirm = passwordConfirm,
                    onPasswordChanged = viewModel::onPasswordChanged,
                    onPasswordConfirmChanged = viewModel::onPasswordConfirmationChanged,
                    passwordsMatch = passwordsMatch,
                    error = error,
                    onKeyboardNext = viewModel::onKeyboardNext,
                    onKeyboardDone = viewModel::onKeyboardDone,
                    imeAction = viewModel::imeAction,
                    onNext = viewModel::onNext
                )
            }
        }
    }
}

/**
 * Asks the user to confirm creating a backup, using the alert's date and device name as message
 * arguments. The confirm/decline result is passed straight to onComplete.
 */
@Composable
private fun BackupConfirmationAlert(backupAlert: BackupUiItem, onComplete: (Boolean) -> Unit) {
    val context = LocalContext.current

    // Keyed on the timestamp and context, so the date is only reformatted when either changes.
    // formatDateTime reads the value as epoch milliseconds, and these flags show the date with its
    // year and no time of day.
    val timestamp = remember(backupAlert.utcTimestamp, context) {
        android.text.format.DateUtils.formatDateTime(
            context,
            backupAlert.utcTimestamp,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
        )
    }

    ConfirmationDialog(
        title = R.string.yandex_key_backup_creation_confirmation_title,
        text = stringResource(
            R.string.yandex_key_backup_creation_confirmation_message,
            timestamp,
            backupAlert.device
        ),
        confirmButtonTitle = R.string.yandex_key_backup_creation_confirmation_confirm,
        dismissButtonTitle = R.string.yandex_key_backup_creation_confirmation_decline,
        completion = onComplete
    )
}


/**
 * Stateless password form apart from the show/hide flag. The two fields are identified to the view
 * model by index, 0 for the password and 1 for the confirmation. These indices feed imeAction and
 * onKeyboardNext, which pick each field's IME action and next-focus behaviour.
 */
@Composable
private fun PasswordCreationScreen(
    modifier: Modifier = Modifier,
    password: String,
    passwordConfirm: String,
    onPasswordChanged: (String) -> Unit,
    onPasswordConfirmChanged: (String) -> Unit,
    passwordsMatch: Boolean,
    error: String?,
    onKeyboardNext: (FocusManager, Int) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
    imeAction: (Int) -> ImeAction,
    onNext: () -> Unit
) {

    // One requester is attached to the whole column, and both fields pass it with the coroutine
    // scope to scrollOnFocus.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    // One flag is shared by both fields, so tapping either eye icon hides or reveals both. It uses
    // plain remember, so it returns to true whenever the form leaves composition, for example
    // while the progress indicator replaces it.
    var protected by remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    // The Unit key makes this run once each time the form enters composition. It waits 250 ms,
    // then focuses the password field, the only field carrying focusRequester.
    LaunchedEffect(Unit) {
        delay(Time(250.milliseconds))
        focusRequester.requestFocus()
    }

    Column(
        modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.yandex_key_backup_password_prompt),
            modifier = Modifier.fillMaxWidth(),
            style = ExtendedTheme.textStyles.subtitle,
            color = ExtendedTheme.colors.primaryText,
        )
        Spacer(Modifier.size(16.dp))
        // Password field: its value comes only from the password argument, so typed text shows up
        // only after onPasswordChanged updates the view model's flow.
        YandexTextField(modifier = Modifier
            .fillMaxWidth()
            .scrollOnFocus(coroutineScope, bringIntoViewRequester)
            .focusRequester(focusRequester),
            value = password,
            labelText = R.string.yandex_key_password_field_title,
            trailingIcon = Icon.Local(
                if (protected) {
                    // The icon mirrors the shared protected flag; the same flag is passed as
                    // protected below.
                    R.drawable.yandex_key_protected_password_field_icon
                } else {
                    R.drawable.yandex_key_unprotected_password_field_icon
                }
            ),
            trailingIconClicked = {
                protected = !protected
            },
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = ExtendedTheme.colors.brand,
            unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = imeAction(0)
            ),
            keyboardActions = KeyboardActions(
                onNext = { onKeyboardNext(focusManager, 0) },
                onDone = { onKeyboardDone(keyboardController, focusManager) }
            ),
            protected = protected,
            onValueChange = onPasswordChanged
        )
        // The view model's error text appears under the first field only, and only when non-null.
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = ExtendedTheme.textStyles.cellSubtitle,
                color = ExtendedTheme.colors.errorText,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Confirmation field: it has no focusRequester, so it is never focused automatically on
        // entry.
        YandexTextField(modifier = Modifier
            .fillMaxWidth()
            .scrollOnFocus(coroutineScope, bringIntoViewRequester),
            value = passwordConfirm,
            labelText = R.string.yandex_key_password_confirmation_field_title,
            trailingIcon = Icon.Local(
                if (protected) {
                    R.drawable.yandex_key_protected_password_field_icon
                } else {
                    R.drawable.yandex_key_unprotected_password_field_icon
                }
            ),
            trailingIconClicked = {
                protected = !protected
            },
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = ExtendedTheme.colors.brand,
            unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = imeAction(1)
            ),
            keyboardActions = KeyboardActions(
                onNext = { onKeyboardNext(focusManager, 1) },
                onDone = { onKeyboardDone(keyboardController, focusManager) }
            ),
            protected = protected,
            onValueChange = onPasswordConfirmChanged
        )
        // The mismatch message depends only on the passwordsMatch value computed by the view
        // model; this form does not compare the strings itself.
        if (!passwordsMatch) {
            Text(
                text = stringResource(R.string.yandex_key_passwords_dont_match_error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = ExtendedTheme.textStyles.cellSubtitle,
                color = ExtendedTheme.colors.errorText,
            )
        }
        // The disclaimer is shown whatever the error or match state.
        Text(
            text = stringResource(R.string.yandex_key_backup_password_disclaimer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = ExtendedTheme.textStyles.cellSubtitle,
            color = ExtendedTheme.colors.primaryText
        )
        // The button is not disabled by passwordsMatch or error in this code; every tap goes to
        // onNext.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .height(56.dp),
            text = R.string.yandex_key_done_button_title,
            backgroundColor = ExtendedTheme.colors.brand,
            contentColor = ExtendedTheme.colors.textOnBrand,
            onClick = onNext
        )
    }
}
