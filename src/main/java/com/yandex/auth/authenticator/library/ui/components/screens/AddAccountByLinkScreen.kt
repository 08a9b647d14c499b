/*
 * Shows the progress of adding an account from a link, driven entirely by the view model's state
 * flow. The screen collects that state with lifecycle awareness and, inside a scaffold with a
 * titled toolbar, draws an error message for the Error state, a centred spinner for Loading, and
 * nothing for any other state. Both the system back gesture and the toolbar's left button call the
 * same onBack handler, so back handling stays in the view model.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AddAccountByLinkScreenViewModel

/**
 * The default model argument lets callers or previews pass their own view model; otherwise one
 * scoped to the current ViewModelStoreOwner is created once and reused across recompositions.
 */
@Composable
fun AddAccountByLinkScreen(
    modifier: Modifier = Modifier,
    model: AddAccountByLinkScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        // The view model is built by the DI component from the saved state of the creation extras
        viewModel(
            factory = viewModelFactory {
                initializer {
                    // The initializer runs only when this owner holds no view model yet, so create
                    // receives a SavedStateHandle tied to that owner's saved state.
                    viewModelsComponent.addAccountByLinkScreenViewModel.create(createSavedStateHandle())
                }
            },
        )
    },
) {
    // Reading the state through a delegate means each new UiState emission recomposes the when
    // branch below; collection pauses while the lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    // This handler is active whatever state is showing, so the system back action always reaches
    // the view model.
    KeyBackHandler(onBack = model::onBack)

    StatusBar {
        // The scaffold's content padding is passed to each state view so the content does not sit
        // under the toolbar.
        KeyScaffold(
            modifier = modifier
                .fillMaxWidth()
                .safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    R.string.yandex_key_add_account_screen_title,
                    onLeftButtonClick = model::onBack,
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) { padding ->
            when (state) {
                is AddAccountByLinkScreenViewModel.UiState.Error -> Error(
                    modifier = Modifier.padding(padding)
                )

                is AddAccountByLinkScreenViewModel.UiState.Loading -> Loading(
                    modifier = Modifier.padding(padding)
                )

                else -> Unit
            }
        }
    }
}

/**
 * Static failure view that shows only a generic message and reads no details from the state.
 */
@Composable
private fun Error(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative: a null description together with invisibleToUser leaves the
        // message text as the only thing screen readers announce.
        Image(
            painter = painterResource(R.drawable.yandex_key_cactae),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .semantics { invisibleToUser() },
        )
        Text(
            text = stringResource(R.string.yandex_key_unknown_error),
            modifier = Modifier.padding(top = 24.dp),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.standardText,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // The box fills the available space so the 44dp indicator is centred in the content area.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        KeyProgressIndicator(modifier = Modifier.size(44.dp))
    }
}
