/*
 * Renders the one-time-password subscreen for two view model types, Totp and Hotp. Each public
 * OtpSubscreen overload collects its model's state flow and maps each UiState to a private
 * composable. Initial shows a centered progress indicator, Error shows nothing, and Password shows
 * a prompt above a PasswordBlock. The Initial and Error composables are shared by both overloads,
 * while each overload has its own PasswordSubscreen because the two Password state types are
 * distinct. Copy clicks always go back to the model's onCopy. Only the Hotp path also passes
 * generateNextPassword so the block can ask for the next code.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.PasswordBlock
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel

/**
 * Entry point for the Totp model. Only the copy callback is forwarded here, unlike the Hotp
 * overload, which also forwards the next-password action.
 */
@Composable
public fun OtpSubscreen(model: TotpSubscreenViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. It
    // recomposes this function on each new state the flow emits while active.
    val state by model.state.collectAsStateWithLifecycle()
    // The explicit casts in the branches are needed because state is a delegated local, which
    // Kotlin cannot smart-cast after an is check.
    when (state) {
        is TotpSubscreenViewModel.UiState.Initial ->
            InitialSubscreen(modifier)
        is TotpSubscreenViewModel.UiState.Password ->
            PasswordSubscreen(modifier, onCopyClick = model::onCopy, password = state as TotpSubscreenViewModel.UiState.Password)
        is TotpSubscreenViewModel.UiState.Error ->
            ErrorSubscreen(modifier)
    }
}

@Composable
private fun PasswordSubscreen(
    modifier: Modifier = Modifier,
    onCopyClick: () -> Unit,
    password: TotpSubscreenViewModel.UiState.Password,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A password flagged by isNew gets the complete-setup prompt instead of the regular one.
        val promptRes = if (password.isNew) R.string.yandex_key_otp_screen_complete_setup_prompt else R.string.yandex_key_otp_screen_prompt
        Text(
            text = stringResource(id = promptRes),
            modifier = Modifier
                .semantics() {
                    // Marks the prompt as a heading so accessibility services such as screen
                    // readers can jump to it.
                    heading()
                },
            style = ExtendedTheme.textStyles.subtitle,
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
        )

        // weight(1f) gives the block all the height left in the Column after the prompt, so the
        // prompt stays on top and the block takes the rest.
        PasswordBlock(
            item = password.password,
            modifier = Modifier
                .weight(1f),
            onCopyClick = onCopyClick,
        )
    }
}

@Composable
private fun ErrorSubscreen(modifier: Modifier = Modifier) {
    // Nothing is shown for the error state.
}


@Composable
private fun InitialSubscreen(modifier: Modifier = Modifier) {
    // fillMaxSize with Center keeps the 44 dp indicator in the middle of whatever space the
    // caller's modifier allows.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        KeyProgressIndicator(
            modifier = Modifier.size(44.dp)
        )
    }
}

/**
 * Entry point for the Hotp model. It uses the same state mapping as the Totp overload and the same
 * Initial and Error composables.
 */
@Composable
public fun OtpSubscreen(model: HotpSubscreenViewModel, modifier: Modifier = Modifier) {
    val state by model.state.collectAsStateWithLifecycle()
    when (state) {
        is HotpSubscreenViewModel.UiState.Initial ->
            InitialSubscreen(modifier)
        is HotpSubscreenViewModel.UiState.Password ->
            PasswordSubscreen(
                modifier,
                onGenerateNextPasswordClick = model::generateNextPassword,
                onCopyClick = model::onCopy,
                password = state as HotpSubscreenViewModel.UiState.Password,
            )
        is HotpSubscreenViewModel.UiState.Error ->
            ErrorSubscreen(modifier)
    }
}

@Composable
private fun PasswordSubscreen(
    modifier: Modifier = Modifier,
    onGenerateNextPasswordClick: () -> Unit,
    onCopyClick: () -> Unit,
    password: HotpSubscreenViewModel.UiState.Password,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val promptRes = if (password.isNew) R.string.yandex_key_otp_screen_complete_setup_prompt else R.string.yandex_key_otp_screen_prompt
        Text(
            text = stringResource(id = promptRes),
            style = ExtendedTheme.textStyles.subtitle,
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
        )
        // The block gets both callbacks. Its generate action calls model.generateNextPassword, and
        // its copy action calls model.onCopy.
        PasswordBlock(
            item = password.password,
            modifier = Modifier
                .weight(1f),
            onGenerateNextPasswordClick = onGenerateNextPasswordClick,
            onCopyClick = onCopyClick,
        )
    }
}
