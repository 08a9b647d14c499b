/*
 * Renders a login confirmation screen whose content is chosen only from the UiState that the view
 * model exposes. MagicLoginScreen gets or builds the view model through keyViewModel, handing it
 * the passport login implementation, a SavedStateHandle made from the creation extras, the
 * dark-theme flag and the application resources. It then collects the view model's state flow with
 * lifecycle awareness. On each recomposition it passes the current state to exactly one private
 * composable: a spinner while loading or running, PIN entry with a numpad and a save checkbox, an
 * error screen, or a forbidden-login notice. User actions, including system back and every toolbar
 * back button, go straight to view model callbacks, and the private composables keep no state of
 * their own.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.ui.components.controls.AccountHeaderToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.LabelledCheckbox
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.PinLine
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.sizeOfPinLine
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel.UiState
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem

/**
 * Default arguments are evaluated in parameter order, so isDark and passportLoginImplementation
 * are already resolved when the viewModel lambda uses them. The resources default casts
 * LocalActivity.current to FragmentActivity, so the host activity must be a FragmentActivity or a
 * ClassCastException is thrown. The application context's resources are passed instead of the
 * activity's.
 */
@Suppress("ModifierRequired")
@Composable
fun MagicLoginScreen(
    modifier: Modifier = Modifier,
    resources: Resources = (LocalActivity.current as FragmentActivity).applicationContext.resources,
    isDark: Boolean = ExtendedTheme.colors.isDark,
    passportLoginImplementation: PassportLoginImplementation = LocalPassportLoginImplementationOwner.current.passportLoginImplementation,
    viewModel: MagicLoginScreenViewModel = keyViewModel { extras ->
        magicLoginScreenViewModel.create(
            passportLoginImplementation,
            extras.createSavedStateHandle(),
            isDark,
            resources,
        )
    },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default. The delegated `state` re-reads the latest value on each recomposition, so the
    // screen switches as soon as the view model emits.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back is routed to the same onBack that every toolbar button and the action buttons
    // call, so each way of leaving goes through one view model method.
    KeyBackHandler(onBack = viewModel::onBack)
    StatusBar {
        // The state is copied into a local val because a delegated property cannot be smart cast.
        // Reading currentState.login or currentState.header inside a branch depends on this copy.
        when (val currentState = state) {
            is UiState.CollectingPin -> CollectingPin(
                modifier = modifier,
                pin = currentState,
                onEnterPinSymbol = viewModel::onEnterPinSymbol,
                onDeletePinSymbol = viewModel::onDeletePinSymbol,
                onSaveChanged = viewModel::onSaveChanged,
                onBackClick = viewModel::onBack,
            )

            is UiState.Error -> Error(
                modifier = modifier,
                onBackClick = viewModel::onBack,
            )

            is UiState.QrLoginForbidden -> QrLoginForbidden(
                modifier = modifier,
                login = currentState.login,
                onBackClick = viewModel::onBack,
            )

            is UiState.Loading -> Loading(
                modifier = modifier,
                onBackClick = viewModel::onBack
            )

            is UiState.Running -> Running(
                modifier = modifier,
                header = currentState.header,
                onBackClick = viewModel::onBack
            )
        }
    }
}

/**
 * Shows a title toolbar and a centred 44dp spinner on the generic background. The caller's
 * modifier is applied to both the scaffold and the inner Box, so anything passed in takes effect
 * at both levels.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        backgroundColor = ExtendedTheme.colors.genericBackground,
        topBar = {
            TitleToolbar(
                R.string.yandex_key_identity_confirmation_screen_title,
                onLeftButtonClick = onBackClick,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            KeyProgressIndicator(
                modifier = Modifier.size(44.dp),
            )
        }
    }
}

/**
 * Uses the same spinner layout as Loading, but the toolbar shows the account header from the state
 * and the scaffold keeps its default background, since no backgroundColor is passed.
 */
@Composable
private fun Running(modifier: Modifier = Modifier, header: AccountHeaderUiItem, onBackClick: () -> Unit) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            AccountHeaderToolbar(header, onLeftButtonClick = onBackClick)
        },
    ) { paddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            KeyProgressIndicator(
                modifier = Modifier.size(44.dp),
            )
        }
    }
}

/**
 * The outer column is bottom-arranged, and the inner column takes weight(1f) of the leftover
 * height. The numpad and checkbox therefore stay pinned to the bottom, while the title and PIN
 * dots are centred in the space above them. Only the scaffold gets the caller's modifier; the
 * columns start from a fresh Modifier.
 */
@Composable
private fun CollectingPin(
    modifier: Modifier = Modifier,
    pin: UiState.CollectingPin,
    onEnterPinSymbol: (String) -> Unit,
    onDeletePinSymbol: () -> Unit,
    onSaveChanged: (Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            AccountHeaderToolbar(avatarHeader = pin.header, onLeftButtonClick = onBackClick)
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // maxLines = 3 caps how far a long localized title can wrap before it crowds the
                // PIN dots.
                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(R.string.yandex_key_account_pin_title),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.pinTitle,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
                Spacer(Modifier.size(32.dp))

                // The dot row is sized from maxLength with 12dp dots, and the filled count comes
                // from currentLength. For example, with maxLength 4 after two digits, PinLine
                // receives entered = 2 and total = 4. Both values come only from the state, so a
                // deleted digit appears once the view model emits a shorter length.
                PinLine(
                    modifier = Modifier.sizeOfPinLine(
                        count = pin.maxLength,
                        dotSize = 12.dp,
                    ),
                    entered = pin.currentLength,
                    total = pin.maxLength,
                )
            }

            // The checkbox shows pin.savePin and reports toggles through onSaveChanged. Its
            // checked look changes only when the view model emits a new CollectingPin with the
            // updated flag.
            PinSavingPrompt(
                checked = pin.savePin,
                onCheckedChanged = onSaveChanged,
            )

            Spacer(Modifier.size(24.dp))

            // Digits and deletions are forwarded as-is. Length limits and what happens once the
            // PIN is full are left to the view model.
            Numpad(
                onEnterSymbol = onEnterPinSymbol,
                onDeleteSymbol = onDeletePinSymbol,
            )
        }
    }
}

/**
 * Shows a title and a message at the top, with a close button pinned to the bottom. The close
 * button calls the same onBackClick as the toolbar, so both leave the screen the same way.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            TitleToolbar(
                R.string.yandex_key_identity_confirmation_screen_title,
                onLeftButtonClick = onBackClick,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize(1f)
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.yandex_key_no_accounts_to_login_title),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.mediumTitle,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.yandex_key_no_accounts_to_login_message),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.subtitle,
            )

            // The weighted spacer absorbs all remaining height, which pushes the close button to
            // the bottom edge regardless of how long the message is.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            ActionButton(
                text = R.string.yandex_key_close_button_title,
                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                contentColor = ExtendedTheme.colors.primaryText,
                onClick = onBackClick,
            )
        }
    }
}

/**
 * Wraps LabelledCheckbox with a fixed label. It is stateless, so the caller must pass the current
 * value and apply changes itself.
 */
@Composable
private fun PinSavingPrompt(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChanged: (Boolean) -> Unit,
) {
    LabelledCheckbox(
        text = R.string.yandex_key_save_pin_on_device,
        checked = checked,
        modifier = modifier,
        onCheckedChanged = onCheckedChanged,
    )
}

/**
 * Unlike the other screen composables, modifier has no default here, so callers must pass one. The
 * single call site passes the screen's modifier.
 */
@Composable
private fun QrLoginForbidden(
    modifier: Modifier,
    login: String,
    onBackClick: () -> Unit,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            TitleToolbar(
                R.string.yandex_key_identity_confirmation_screen_title,
                onLeftButtonClick = onBackClick,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one below it have equal weight, so they split the free height
            // evenly and centre the two text lines vertically between the toolbar and the button.
            Spacer(Modifier.weight(1f))

            // The login from the state is passed as a format argument to the title string, so the
            // resource must contain a matching placeholder.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.yandex_key_qr_login_forbidden_title, login),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.addAccountScreenMainText,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(R.string.yandex_key_qr_login_forbidden_subtitle),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.subtitle,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.weight(1f))

            // The confirm button only triggers onBackClick. Acknowledging the notice leaves the
            // screen the same way back does.
            ActionButton(
                text = R.string.yandex_key_confirm_button_title,
                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                contentColor = ExtendedTheme.colors.primaryText,
                onClick = onBackClick,
            )
        }
    }
}
