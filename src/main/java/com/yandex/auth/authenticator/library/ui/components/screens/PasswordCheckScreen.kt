/*
 * Shows the backup-password step of backup restoration and wires it to a view model. The public
 * composable collects the view model's password, error, alert, snackbar and in-progress flows,
 * then shows either a spinner or the password form. User actions go back as view-model callbacks.
 * Any non-null alert is shown as a confirmation dialog, and the user's answer returns to
 * onAlertCompletion together with that same alert. Each snackbar message is acknowledged through
 * onSnackBarShown once it has been shown.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.text.format.DateUtils
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.utils.BackupRestorationAlert
import com.yandex.auth.authenticator.library.ui.utils.BackupUiItem
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCheckScreenViewModel
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.library.R
import kotlin.time.Duration.Companion.milliseconds

/**
 * The default view model comes from the factory in LocalViewModelsComponent, built with a
 * SavedStateHandle and the coordinator. Because viewModel { } scopes it to the current
 * ViewModelStoreOwner, the factory runs only once per owner. Later recompositions reuse that
 * instance even if a different coordinator is passed.
 */
@Composable
internal fun PasswordCheckScreen(
    modifier: Modifier = Modifier,
    coordinator: BackupCoordinator,
    viewModel: PasswordCheckScreenViewModel = LocalViewModelsComponent.current.let { component ->
        viewModel { component.passwordCheckScreenViewModel.create(createSavedStateHandle(), coordinator) }
    },
) {
    // The hardware back key and the toolbar's left button both call the same onBack, so the two
    // exits behave the same way.
    KeyBackHandler(onBack = viewModel::onBack)

    val password by viewModel.password.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val confirmationAlert by viewModel.alertDialog.collectAsStateWithLifecycle()
    // snackbarSignal is collected from an initial value of null, so no snackbar appears until its
    // first emission.
    val snackbarData by viewModel.snackbarSignal.collectAsStateWithLifecycle(null)
    val scaffoldState = rememberKeyScaffoldState()
    val backupInProgress by viewModel.backupInProgress.collectAsStateWithLifecycle()

    // The effect restarts for each new snackbarData value. showSnackbar suspends until the
    // snackbar goes away, and only then is onSnackBarShown called. If a newer value arrives first,
    // the running effect is cancelled and the acknowledgement for the older message is skipped.
    LaunchedEffect(snackbarData) {
        snackbarData?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
            viewModel.onSnackBarShown()
        }
    }

    // The dialog stays in composition while alertDialog is non-null. The alert is captured here so
    // that the completion reports which alert was answered.
    confirmationAlert?.let { alert ->
        BackupConfirmationAlert(alert, onComplete = { viewModel.onAlertCompletion(alert, it) })
    }

    StatusBar {
        KeyScaffold(
            modifier = modifier.safeDrawingPadding(),
            scaffoldState = scaffoldState,
            backgroundColor = ExtendedTheme.colors.genericBackground,
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_backup_restoration_screen_title,
                    onLeftButtonClick = viewModel::onBack,
                )
            },
        ) { paddingValues ->
            if (backupInProgress) {
                // While a backup operation is in progress, the form is replaced by the spinner
                // overload, so neither the password field nor the Done button can be used.
                PasswordCheckScreen(
                    modifier = modifier.padding(paddingValues),
                )
            } else {
                PasswordCheckScreen(
                    modifier = modifier.padding(paddingValues),
                    password = password,
                    error = error,
                    onNext = viewModel::onNext,
                    onPasswordChanged = viewModel::onPasswordChange,
                    onKeyboardDone = viewModel::onKeyboardDone,
                )
            }
        }
    }
}

/**
 * Stateless form overload: the password text and the error come from the caller, and every edit or
 * submit is passed back through the callbacks. Only the masking flag and the focus and scroll
 * helpers live here.
 */
@Composable
private fun PasswordCheckScreen(
    modifier: Modifier = Modifier,
    password: String,
    @StringRes error: Int?,
    onNext: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onKeyboardDone: (controller: SoftwareKeyboardController?, focusManager: FocusManager) -> Unit,
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    // The mask flag starts as true and flips on trailing-icon taps. It is lost whenever this
    // overload leaves composition, for example while the spinner is shown, so the password comes
    // back masked.
    var protected by remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }

    // Short pause before focusing the password field
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the form enters composition. Focus is requested
        // only after the 250 ms delay, which the project's delay extension receives wrapped in
        // Time.
        delay(Time(250.milliseconds))
        focusRequester.requestFocus()
    }

    // The column scrolls vertically. The bringIntoViewRequester attached here is the same one
    // handed to scrollOnFocus on the text field below, together with this coroutine scope.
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
        Text(
            text = stringResource(R.string.yandex_key_enter_backup_password_title),
            modifier = Modifier.fillMaxWidth(),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.subtitle,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Border colours: when error is non-null, both borders use errorText. Otherwise the
        // focused border is brand and the unfocused border is commonBorder.
        YandexTextField(
            value = password,
            labelText = R.string.yandex_key_enter_password_placeholder,
            focusedBorderColor = if (error != null) {
                ExtendedTheme.colors.errorText
            } else {
                ExtendedTheme.colors.brand
            },
            unfocusedBorderColor = if (error != null) {
                ExtendedTheme.colors.errorText
            } else {
                ExtendedTheme.colors.commonBorder
            },
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                onKeyboardDone(keyboardController, focusManager)
            }),
            trailingIcon = if (protected) {
                // The trailing icon follows the protected flag, and tapping it toggles that same
                // flag.
                Icon.Local(R.drawable.yandex_key_protected_password_field_icon)
            } else {
                Icon.Local(R.drawable.yandex_key_unprotected_password_field_icon)
            },
            protected = protected,
            modifier = Modifier
                .fillMaxWidth()
                .scrollOnFocus(coroutineScope, bringIntoViewRequester)
                .focusRequester(focusRequester),
            trailingIconClicked = {
                protected = !protected
            },
            singleLine = true,
            maxLines = 1,
            onValueChange = onPasswordChanged,
        )

        // error holds a string resource id. When it is null, no message line is drawn and the
        // borders keep their normal colours.
        error?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = ExtendedTheme.colors.errorText,
                style = ExtendedTheme.textStyles.cellSubtitle,
            )
        }

        // The button calls onNext. Pressing Done on the keyboard calls onKeyboardDone instead,
        // with the keyboard controller (which may be null) and the focus manager, so the two ways
        // of submitting can be handled differently.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .height(56.dp),
            text = R.string.yandex_key_done_button_title,
            backgroundColor = ExtendedTheme.colors.brand,
            contentColor = ExtendedTheme.colors.textOnBrand,
            onClick = onNext,
        )
    }
}

/**
 * Overload resolution selects this spinner variant whenever only a modifier is passed, because the
 * form overload also requires a password, an error and callbacks.
 */
@Composable
private fun PasswordCheckScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        KeyProgressIndicator(modifier = Modifier.size(44.dp))
    }
}

@Composable
private fun BackupConfirmationAlert(alert: BackupRestorationAlert, onComplete: (Boolean) -> Unit) {
    // Only two alert kinds produce a dialog. Any other BackupRestorationAlert renders nothing
    // here, so no completion is reported for it from this screen.
    when (alert) {
        is BackupRestorationAlert.GotBackupData ->
            BackupConfirmationAlert(alert.item, onComplete = onComplete)

        BackupRestorationAlert.NoBackupToRestore ->
            BackupConfirmationAlert(onComplete = onComplete)

        else -> Unit
    }
}

@Composable
private fun BackupConfirmationAlert(item: BackupUiItem, onComplete: (Boolean) -> Unit) {
    val context = LocalContext.current
    // The date is recomputed only when the timestamp or the context changes. formatDateTime treats
    // utcTimestamp as epoch milliseconds and shows the date with the year but no time of day.
    val formattedDate = remember(item.utcTimestamp, context) {
        val utcTime = item.utcTimestamp
        DateUtils.formatDateTime(
            context,
            utcTime,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
        )
    }
    // The Pair is destructured as message first and title second. hasAccountsOnDevice picks the
    // wording that applies when accounts already exist on the device; otherwise the no-accounts
    // pair is used.
    val (messageRes, titleRes) = when {
        item.hasAccountsOnDevice ->
            R.string.yandex_key_backup_restoration_confirmation_message to R.string.yandex_key_backup_restoration_confirmation_title

        else ->
            R.string.yandex_key_backup_restoration_no_accounts_confirmation_message to R.string.yandex_key_backup_restoration_no_accounts_confirmation_title
    }

    // The message resource is formatted with the date first and item.device second, so its format
    // arguments must expect that order.
    ConfirmationDialog(
        title = titleRes,
        text = stringResource(messageRes, formattedDate, item.device),
        confirmButtonTitle = R.string.yandex_key_backup_restoration_confirmation_confirm,
        dismissButtonTitle = R.string.yandex_key_backup_creation_confirmation_decline,
        completion = onComplete,
    )
}

@Composable
private fun BackupConfirmationAlert(onComplete: (Boolean) -> Unit) {
    // Shown when there is no backup to restore. Only the message, the confirm-button title and the
    // completion are passed to ConfirmationDialog.
    ConfirmationDialog(
        text = stringResource(R.string.yandex_key_empty_backup_restoration_message),
        confirmButtonTitle = R.string.yandex_key_empty_backup_restoration_button_title,
        completion = onComplete,
    )
}
