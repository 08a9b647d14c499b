/*
 * Renders the account migration flow by switching on the UiState that MigrationScreenViewModel
 * exposes and showing one full-screen composable per state. MigrationScreen collects that state in
 * a lifecycle-aware way and wires each sub-screen's callbacks back to view-model methods, so user
 * input goes up as calls and comes back as a new state to draw. NoPasswordScreen and the
 * empty-list branch of SuccessScreen both show the bare in-progress layout and fire a callback
 * once from LaunchedEffect(Unit). The password path nests PasswordCollectingScreen,
 * PasswordCollectingContent and PinBlock above a numpad. The failed, in-progress and non-empty
 * success screens ignore back presses.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.LocalAuthenticator
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.BiometryNumpad
import com.yandex.auth.authenticator.library.ui.components.controls.BotchedAccountsList
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.PinLine
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.sizeOfPinLine
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel.UiState
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel.UiState.CollectingPassword
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

@Composable
private fun BotchedAccountsScreen_Large_Preview() {
    AppTheme(useDarkTheme = false, useDynamicColor = false) {
    }
}

@Composable
private fun BotchedAccountsScreen_Small_Preview() {
    AppTheme(useDarkTheme = false, useDynamicColor = false) {
    }
}

/**
 * Shows the failure title and text with a continue button at the bottom; since back is ignored,
 * onClose from that button is the only way out.
 */
@Composable
internal fun FailedScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // back presses are swallowed on this screen
    KeyBackHandler(onBack = { })

    // safeDrawingPadding keeps the content clear of system bars, cutouts and the keyboard; the
    // scaffold's own paddingValues are applied again inside the column.
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = { },
        content = { paddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.yandex_key_migration_failed_title),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.mediumTitle,
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.yandex_key_migration_failed_text),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.subtitle,
                )
                // The weighted spacer takes all height left after the two texts, which pins the
                // continue button to the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                ActionButton(
                    text = R.string.yandex_key_continue_after_failed_migration_button_title,
                    onClick = onClose,
                    backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                    contentColor = ExtendedTheme.colors.primaryText,
                )
            }
        },
    )
}

@Preview
@Composable
private fun FailedScreen_Preview() {
    AppTheme(useDarkTheme = false, useDynamicColor = false) {
    }
}

/**
 * An empty scaffold with no top bar and no content, drawn while work runs; NoPasswordScreen and
 * the empty-list SuccessScreen reuse it as a blank placeholder.
 */
@Composable
internal fun InProgressScreen(
    modifier: Modifier = Modifier
) {
    // back presses are swallowed on this screen
    KeyBackHandler(onBack = { })

    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = { },
        content = { _ ->
        },
    )
}

@Preview
@Composable
private fun InProgressScreen_Preview() {
    AppTheme(useDarkTheme = false, useDynamicColor = false) {
    }
}

/**
 * Migration screen controller. Shows corresponding to UiState of [MigrationScreenViewModel] screen.
 * @param modifier modifier for layout tuning
 * @param viewModel view model of the screen
 */
@Composable
fun MigrationScreen(
    modifier: Modifier = Modifier,
    viewModel: MigrationScreenViewModel = LocalViewModelsComponent.current.let { component ->
        viewModel<MigrationScreenViewModel>(
            factory = viewModelFactory {
                // The factory only hands over the instance the component already holds;
                // viewModel() runs it only when the current ViewModelStoreOwner has no
                // MigrationScreenViewModel yet, and otherwise returns the cached one.
                initializer { component.migrationScreenViewModel }
            }
        )
    },
) {
    // Collection pauses while the lifecycle is below STARTED, so no sub-screen recomposes in the
    // background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    StatusBar {
        // The delegated state property cannot be smart cast, so it is copied into a local first;
        // that lets the branches read botchedAccounts and pass CollectingPassword directly. States
        // not matched here draw nothing inside the status bar.
        when (val localState = state) {
            is UiState.NoPasswordRequired -> NoPasswordScreen(
                modifier = modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape),
                onFirstAppearance = viewModel::startUnprotectedMigration,
            )

            is UiState.CollectingPassword -> {
                // The cast throws if the provided activity is missing or is not a
                // FragmentActivity, so this screen needs a FragmentActivity host.
                val maybeActivity = LocalActivity.current as FragmentActivity
                // Both values are read during composition and captured by the onBiometry lambda,
                // so the view model receives the activity and authenticator that were current when
                // this branch was composed.
                val authenticator = LocalAuthenticator.current
                PasswordCollectingScreen(
                    modifier = modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape),
                    password = localState,
                    onEnterPinSymbol = viewModel::onEnterPasswordSymbol,
                    onDeletePinSymbol = viewModel::onDeletePasswordSymbol,
                    onBiometry = { viewModel.onBiometry(maybeActivity, authenticator) },
                    onBack = viewModel::onBack,
                    onForgotPassword = viewModel::onForgotPassword,
                )
            }

            is UiState.InProgress -> InProgressScreen(
                modifier = modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape)
            )

            is UiState.Success -> SuccessScreen(
                list = localState.botchedAccounts,
                modifier = modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape),
                onClose = viewModel::onClose,
            )

            is UiState.Failed -> FailedScreen(
                modifier = modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape),
                onClose = viewModel::onClose,
            )

            else -> Unit
        }
    }
}

/**
 * Looks like the in-progress screen while it starts unprotected migration. The constant Unit key
 * means recomposition never re-invokes onFirstAppearance; the call repeats only if this composable
 * leaves the composition and later enters it again.
 */
@Composable
private fun NoPasswordScreen(
    modifier: Modifier = Modifier,
    onFirstAppearance: () -> Unit,
) {
    InProgressScreen(modifier)
    LaunchedEffect(Unit) {
        onFirstAppearance()
    }
}

/**
 * The ColumnScope receiver is needed for weight, so PinBlock can only be placed directly inside a
 * Column.
 */
@Composable
private fun ColumnScope.PinBlock(
    passwordLength: Int,
    maxPasswordLength: Int,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    // With weight(1f) this column takes all vertical space the numpad and button leave free, and
    // it centres the prompt and pin line in that space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_migration_password_prompt),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.pinTitle,
            textAlign = TextAlign.Center,
            maxLines = 3,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        Spacer(
            modifier = Modifier
                .size(32.dp)
        )
        // The pin line shows passwordLength entered positions out of maxPasswordLength; its width
        // comes from sizeOfPinLine using the same maximum and the 12.dp argument, so it follows
        // the configured length.
        PinLine(
            entered = passwordLength,
            total = maxPasswordLength,
            modifier = Modifier.sizeOfPinLine(maxPasswordLength, 12.dp),
            isError = isError,
        )
    }
}

/**
 * Lays out the pin block, a numpad and a forgot-password button from top to bottom; every input is
 * forwarded unchanged through the callbacks, and what is drawn depends only on the
 * CollectingPassword it receives.
 */
@Composable
internal fun PasswordCollectingContent(
    password: CollectingPassword,
    modifier: Modifier = Modifier,
    onEnterPinSymbol: (String) -> Unit,
    onDeletePinSymbol: () -> Unit,
    onBiometry: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    // The caller's modifier, which carries the scaffold padding, is applied before the fixed
    // 24.dp, so the two paddings add up.
    Column(
        modifier = Modifier
            .then(modifier)
            .padding(24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isError is passed through so the pin line can show a rejected password with the same
        // length values.
        PinBlock(
            passwordLength = password.passwordLength,
            maxPasswordLength = password.maxPasswordLength,
            isError = password.isError,
        )
        // The state decides whether the numpad offers a biometry key; when enableBiometry is
        // false, onBiometry is never wired to anything.
        if (password.enableBiometry) {
            BiometryNumpad(
                onEnterSymbol = onEnterPinSymbol,
                onDeleteSymbol = onDeletePinSymbol,
                onBiometry = onBiometry,
            )
        } else {
            Numpad(
                onEnterSymbol = onEnterPinSymbol,
                onDeleteSymbol = onDeletePinSymbol,
            )
        }
        TextButton(
            onClick = onForgotPassword,
            modifier = Modifier
                .padding(top = 8.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = ExtendedTheme.colors.genericBackground,
                contentColor = ExtendedTheme.colors.subtitleText,
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            content = { },
        )
    }
}

@Preview
@Composable
private fun PasswordCollectingContent_Preview() {
    AppTheme(useDarkTheme = false, useDynamicColor = false) {
    }
}

/**
 * Unlike the other sub-screens, this one installs no back handler of its own; the toolbar's left
 * button is wired to onBack.
 */
@Composable
private fun PasswordCollectingScreen(
    modifier: Modifier = Modifier,
    password: CollectingPassword,
    onEnterPinSymbol: (String) -> Unit,
    onDeletePinSymbol: () -> Unit,
    onBiometry: () -> Unit,
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            TitleToolbar(
                title = R.string.yandex_key_migration_screen_title,
                onLeftButtonClick = onBack,
            )
        },
        content = { paddingValues ->
            PasswordCollectingContent(
                password = password,
                modifier = Modifier.padding(paddingValues),
                onEnterPinSymbol = onEnterPinSymbol,
                onDeletePinSymbol = onDeletePinSymbol,
                onBiometry = onBiometry,
                onForgotPassword = onForgotPassword,
            )
        },
    )
}

/**
 * Shows the accounts whose migration went wrong even though migration as a whole succeeded; an
 * empty list means there is nothing to report.
 */
@Composable
internal fun SuccessScreen(
    list: List<AccountListUiItem>,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    if (list.isEmpty()) {
        // nothing to show, so the screen is closed right away
        InProgressScreen(modifier)
        // onClose runs once, after the placeholder's first composition, so the blank screen shows
        // only briefly before the view model reacts.
        LaunchedEffect(Unit) {
            onClose()
        }
    } else {
        // back presses are swallowed on this screen
        KeyBackHandler(onBack = { })

        // BotchedAccountsList gets onClose, so its own close control is the only exit while back
        // presses are ignored.
        KeyScaffold(
            modifier = modifier.safeDrawingPadding(),
            topBar = { },
            content = { paddingValues ->
                BotchedAccountsList(
                    modifier = Modifier
                        .padding(paddingValues),
                    title = R.string.yandex_key_some_accounts_migration_failed_title,
                    subtitle = R.string.yandex_key_some_accounts_migration_failed_text,
                    items = list,
                    onClose = onClose,
                )
            },
        )
    }
}
