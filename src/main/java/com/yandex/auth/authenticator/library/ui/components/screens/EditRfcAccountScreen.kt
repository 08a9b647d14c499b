/*
 * Renders a screen for editing an account's login. The public EditRfcAccountScreen gets its view
 * model from the DI component and collects its state while the lifecycle allows. It picks one of
 * three layouts from that state. In the Running state, the item and the optional error go to the
 * private EditRfcAccountScreen, which wraps EditRfcAccountContent. All user actions (back, typing,
 * keyboard Done, save) go back to the view model as callbacks, so the composables here hold no
 * editing state of their own.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EditRfcAccountScreenViewModel
import com.yandex.auth.authenticator.ui.items.EditRfcAccountUiItem
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues

/**
 * Puts the content inside StatusBar and KeyScaffold with a titled toolbar whose left button calls
 * onBack. The scaffold's padding values are passed to the content so the fields start below the
 * top bar.
 */
@Composable
private fun EditRfcAccountScreen(
    modifier: Modifier = Modifier,
    item: EditRfcAccountUiItem,
    error: Int?,
    onBack: () -> Unit,
    onLoginValueChange: (String) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
    onSave: () -> Unit,
) {
    StatusBar {
        KeyScaffold(
            modifier = modifier.fillMaxWidth().safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_edit_account_screen_title,
                    onLeftButtonClick = onBack
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) { paddingValues ->
            EditRfcAccountContent(
                paddingValues = paddingValues,
                item = item,
                error = error,
                onLoginValueChange = onLoginValueChange,
                onKeyboardDone = onKeyboardDone,
                onSave = onSave
            )
        }
    }
}

/**
 * error is a string resource id, and null shows no message. The field shows only what item.login
 * holds, so typed text appears only after the caller sends back a new item.
 */
@Composable
internal fun EditRfcAccountContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    item: EditRfcAccountUiItem,
    error: Int? = null,
    onLoginValueChange: (String) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
    onSave: () -> Unit
) {
    // Both the requester and the coroutine scope are remembered so they survive recomposition. The
    // same requester is attached to the Column below and handed to scrollOnFocus on the login
    // field together with the scope.
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Focus manager and keyboard controller are read here during composition because the onDone
    // lambda runs outside composition and cannot read composition locals. The keyboard controller
    // is nullable and is passed on as is.
    val focusManager = LocalFocusManager.current
    val softKeyboard = LocalSoftwareKeyboardController.current

    // verticalScroll comes before the padding modifiers, so the scaffold insets and the 24dp
    // margins are applied inside the scrolling area and scroll with the content.
    Column(
        modifier = modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Single-line field with autocorrect off. The IME shows a Done action, and pressing it
        // calls onKeyboardDone with the objects captured above.
        YandexTextField(
            value = item.login,
            labelText = R.string.yandex_key_login_text_field_label,
            modifier = Modifier
                .fillMaxWidth()
                .scrollOnFocus(coroutineScope = scope, bringIntoViewRequester = requester),
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = ExtendedTheme.colors.brand,
            unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onKeyboardDone(softKeyboard, focusManager) }),
            onValueChange = onLoginValueChange,
        )
        // The message sits 8dp below the field and is centred. stringResource needs error to be a
        // valid string resource id.
        if (error != null) {
            Text(stringResource(error), Modifier.padding(top = 8.dp), color = ExtendedTheme.colors.errorText, textAlign = TextAlign.Center, style = ExtendedTheme.textStyles.standardText)
        }
        // Full-width 56dp button placed 24dp below the field or the error text. Its click goes
        // straight to onSave whether or not an error is shown.
        ActionButton(
            text = R.string.yandex_key_save_button_title,
            backgroundColor = ExtendedTheme.colors.brand,
            contentColor = ExtendedTheme.colors.textOnBrand,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(56.dp),
            onClick = onSave
        )
    }
}

/**
 * Public entry point. By default the view model is resolved through the viewModel composable,
 * scoped to the current ViewModelStoreOwner.
 */
@Composable
fun EditRfcAccountScreen(
    modifier: Modifier = Modifier,
    viewModel: EditRfcAccountScreenViewModel = run {
        // The view model is built by the DI component from the saved state handle.
        val viewModelsComponent: ViewModelsComponent = LocalViewModelsComponent.current
        // viewModel returns the instance already stored for this owner if one exists. Only when
        // none exists does it use the factory, so the initializer runs once per owner.
        viewModel(
            factory = viewModelFactory {
                initializer {
                    // createSavedStateHandle is called inside the initializer because it reads the
                    // creation extras that are only available there.
                    viewModelsComponent.editRfcAccountScreenViewModel.create(createSavedStateHandle())
                }
            }
        )
    }
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and keeps
    // the last value otherwise.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The system back gesture goes to the same viewModel.onBack that the toolbar's left button
    // uses.
    KeyBackHandler(onBack = viewModel::onBack)

    // The state is bound to s so that Running can be smart-cast to read item and error. Any state
    // not listed draws nothing.
    when (val s = state) {
        is EditRfcAccountScreenViewModel.UiState.Error -> Error(modifier, viewModel::onBack)
        is EditRfcAccountScreenViewModel.UiState.Loading -> Loading(modifier, viewModel::onBack)
        is EditRfcAccountScreenViewModel.UiState.Running -> EditRfcAccountScreen(
            modifier,
            s.item,
            s.error,
            viewModel::onBack,
            viewModel::onLoginValueChange,
            viewModel::onKeyboardDone,
            viewModel::onSave
        )

        else -> Unit
    }
}

/**
 * Shows only the toolbar with a working back button. The scaffold body is empty and its padding is
 * ignored.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    StatusBar {
        KeyScaffold(
            modifier = modifier.fillMaxWidth().safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_edit_account_screen_title,
                    onLeftButtonClick = onBack
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) { _ -> }
    }
}

/**
 * Same layout as Error: a toolbar and back button with an empty body, so no progress indicator is
 * drawn here.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    StatusBar {
        KeyScaffold(
            modifier = modifier.fillMaxWidth().safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_edit_account_screen_title,
                    onLeftButtonClick = onBack
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) { _ -> }
    }
}
