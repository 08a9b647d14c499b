/*
 * Renders a form for adding an account by hand: a service picker, login and secret fields,
 * optional error text and a next button. The public ManualAddAccountScreen gets its view model
 * from LocalViewModelsComponent, collects its states and errorMessage flows, and calls initiate
 * once. It then passes the values and the view model's callbacks through the private overload,
 * which adds status bar, scaffold and toolbar, into ManualAddAccountContent. The content keeps
 * only UI state of its own (list open or closed, scroll position, a bring-into-view requester);
 * field text and focus moves come from the callbacks.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.extensions.scaledDp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.DropdownItem
import com.yandex.auth.authenticator.library.ui.components.controls.DropdownTextField
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManualAddAccountScreenViewModel

/**
 * Field text is never stored here: each field shows the value passed in and reports edits through
 * a callback, so typing only shows up once the caller feeds the new value back. Keyboard callbacks
 * get numeric positions: onKeyboardNext receives 0 from the service field, 1 from login and 2 from
 * secret, while imeAction is asked with 0 for login and 1 for secret.
 */
@Composable
internal fun ManualAddAccountContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    serviceValue: String,
    serviceImageIcon: Icon?,
    loginValue: String,
    secretValue: String,
    secretValueError: String?,
    nextButtonEnabled: Boolean,
    onLoginValueChange: (String) -> Unit,
    onSecretValueChange: (String) -> Unit,
    onServiceValueChange: (String) -> Unit,
    onServiceItemSelect: (Int) -> Unit,
    services: List<DropdownItem>,
    onShowServiceList: () -> Unit,
    onKeyboardNext: (FocusManager, Int) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
    imeAction: (Int) -> ImeAction,
    onNext: () -> Unit,
) {
    // One requester is attached to the Column and passed with focusScope to every field's
    // scrollOnFocus, so all fields share the same scroll target.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This MutableState object is handed to DropdownTextField, which can flip it. This composable
    // reads it to hide the other fields, stop scrolling and notify the caller.
    val showList = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Keyed on the flag, the effect restarts on each change but calls onShowServiceList only when
    // the value becomes true. It fires once per opening, not on every recomposition.
    LaunchedEffect(showList.value) {
        if (showList.value) {
            onShowServiceList()
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .run {
                // Scrolling is disabled while the service list is shown
                if (!showList.value) {
                    // Scrolling is applied before the paddings, so the padding is part of the
                    // scrolled content rather than a fixed frame around it.
                    verticalScroll(scrollState)
                } else {
                    this
                }
            }
            .padding(paddingValues)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the list open the picker has no fixed height, leaving room for the list to grow.
        // Closed, it is pinned to 64 scaled dp, matching a single-line field.
        val fieldModifier = if (showList.value) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.fillMaxWidth().height(64.scaledDp())
        }
        DropdownTextField(
            value = serviceValue,
            modifier = fieldModifier.scrollOnFocus(
                focusScope,
                bringIntoViewRequester,
            ),
            showList = showList,
            label = R.string.yandex_key_service_edit_label,
            icon = serviceImageIcon,
            onValueChange = onServiceValueChange,
            list = services,
            onItemSelected = onServiceItemSelect,
            onKeyboardClick = { onKeyboardNext(focusManager, 0) },
        )

        // While the list is open the login, secret, error and button composables leave the
        // composition entirely, so the picker is the column's only child.
        if (!showList.value) {
            Spacer(Modifier.height(8.dp))
            // Login is one line with autocorrect off. Its IME key comes from imeAction(0), and
            // Done hides input through onKeyboardDone while Next reports position 1.
            YandexTextField(
                value = loginValue,
                onValueChange = onLoginValueChange,
                labelText = R.string.yandex_key_login_text_field_label,
                singleLine = true,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .scrollOnFocus(
                        focusScope,
                        bringIntoViewRequester,
                    ),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    imeAction = imeAction(0),
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onKeyboardDone(keyboardController, focusManager) },
                    onNext = { onKeyboardNext(focusManager, 1) },
                ),
                focusedBorderColor = ExtendedTheme.colors.brand,
                unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            )
            Spacer(Modifier.height(8.dp))
            // The secret field wraps to at most two lines inside a fixed 84 scaled dp.
            // KeyboardCapitalization.Characters only asks the keyboard to offer capitals; it does
            // not change the text passed to onSecretValueChange.
            YandexTextField(
                value = secretValue,
                onValueChange = onSecretValueChange,
                labelText = R.string.yandex_key_secret_text_field_label,
                singleLine = false,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.scaledDp())
                    .scrollOnFocus(
                        focusScope,
                        bringIntoViewRequester,
                    ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrect = false,
                    imeAction = imeAction(1),
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onKeyboardDone(keyboardController, focusManager) },
                    onNext = { onKeyboardNext(focusManager, 2) },
                ),
                focusedBorderColor = ExtendedTheme.colors.brand,
                unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            )

            Spacer(Modifier.height(8.dp))
            // The error line and its own spacer appear only for a non-null message. A null keeps
            // the button 8 dp below the secret field, and a message adds the text plus another 8
            // dp.
            if (secretValueError != null) {
                Text(
                    text = secretValueError,
                    style = ExtendedTheme.textStyles.standardText,
                    textAlign = TextAlign.Center,
                    color = ExtendedTheme.colors.errorText,
                )
                Spacer(Modifier.height(8.dp))
            }
            // The button's height is in plain dp, unlike the scaled heights of the fields above.
            // Its enabled state is whatever the caller passes.
            ActionButton(
                text = R.string.yandex_key_next_button_title,
                backgroundColor = ExtendedTheme.colors.brand,
                contentColor = ExtendedTheme.colors.textOnBrand,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = nextButtonEnabled,
                onClick = onNext,
            )
        }
    }
}

/**
 * Adds screen chrome around the content. The caller's modifier goes to the scaffold, and the
 * content gets a fresh Modifier plus the scaffold's padding values so it is not drawn under the
 * toolbar. onBack is used only by the toolbar's left button here.
 */
@Composable
private fun ManualAddAccountScreen(
    modifier: Modifier,
    serviceValue: String,
    serviceImageIcon: Icon?,
    loginValue: String,
    secretValue: String,
    secretValueError: String?,
    nextButtonEnabled: Boolean,
    onLoginValueChange: (String) -> Unit,
    onSecretValueChange: (String) -> Unit,
    onServiceValueChange: (String) -> Unit,
    onServiceItemSelect: (Int) -> Unit,
    services: List<DropdownItem>,
    onShowServiceList: () -> Unit,
    onKeyboardNext: (FocusManager, Int) -> Unit,
    onKeyboardDone: (SoftwareKeyboardController?, FocusManager) -> Unit,
    imeAction: (Int) -> ImeAction,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // StatusBar is the outermost wrapper, and safeDrawingPadding on the scaffold keeps the form
    // out of system bar and cutout areas.
    StatusBar {
        KeyScaffold(
            modifier = modifier.fillMaxWidth().safeDrawingPadding(),
            backgroundColor = ExtendedTheme.colors.genericBackground,
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_add_account_screen_title,
                    onLeftButtonClick = onBack,
                )
            }
        ) { values ->
            ManualAddAccountContent(
                modifier = Modifier,
                paddingValues = values,
                serviceValue = serviceValue,
                serviceImageIcon = serviceImageIcon,
                loginValue = loginValue,
                secretValue = secretValue,
                secretValueError = secretValueError,
                nextButtonEnabled = nextButtonEnabled,
                onLoginValueChange = onLoginValueChange,
                onSecretValueChange = onSecretValueChange,
                onServiceValueChange = onServiceValueChange,
                onServiceItemSelect = onServiceItemSelect,
                services = services,
                onShowServiceList = onShowServiceList,
                onKeyboardNext = onKeyboardNext,
                onKeyboardDone = onKeyboardDone,
                imeAction = imeAction,
                onNext = onNext,
            )
        }
    }
}

/**
 * Binds the stateless screen to ManualAddAccountScreenViewModel. The view model parameter defaults
 * to one built from LocalViewModelsComponent, so callers and previews can pass their own.
 */
@Composable
internal fun ManualAddAccountScreen(
    modifier: Modifier = Modifier,
    viewModel: ManualAddAccountScreenViewModel = run {
        // The composition local is read while the default argument is evaluated. viewModel() keeps
        // one instance per ViewModelStoreOwner, so the initializer runs only when no instance is
        // stored yet and later compositions reuse it.
        val viewModelsComponent = LocalViewModelsComponent.current
        viewModel(
            factory = viewModelFactory {
                initializer { viewModelsComponent.manualAddAccountScreenViewModel }
            },
        )
    },
) {
    // Both flows are collected only while the lifecycle is at least STARTED. A new value
    // recomposes the screen with the fresh service, login, secret, services list and error
    // message.
    val screenState = viewModel.states.collectAsStateWithLifecycle()
    val errorMessage = viewModel.errorMessage.collectAsStateWithLifecycle()

    // Hardware back and the toolbar's left button both end up in viewModel::onBack.
    KeyBackHandler(onBack = viewModel::onBack)

    // Keyed on Unit, initiate runs once each time this composable enters the composition, not on
    // recomposition. Leaving and returning to the screen calls it again.
    LaunchedEffect(Unit) {
        viewModel.initiate()
    }

    // The next button is always passed as enabled and onShowServiceList does nothing, so opening
    // the list changes only local UI. Focus moves, the Done action and IME key choice are all left
    // to the view model.
    ManualAddAccountScreen(
        modifier = modifier,
        serviceValue = screenState.value.service,
        serviceImageIcon = screenState.value.serviceIcon,
        loginValue = screenState.value.login,
        secretValue = screenState.value.secret,
        secretValueError = errorMessage.value,
        nextButtonEnabled = true,
        onLoginValueChange = viewModel::onLoginChange,
        onSecretValueChange = viewModel::onSecretChange,
        onServiceValueChange = viewModel::onServiceValueChange,
        onServiceItemSelect = viewModel::onServiceItemSelect,
        services = screenState.value.services,
        onShowServiceList = {},
        onKeyboardNext = viewModel::onKeyboardNext,
        onKeyboardDone = viewModel::onKeyboardDone,
        imeAction = viewModel::imeAction,
        onNext = viewModel::onNext,
        onBack = viewModel::onBack,
    )
}
