/*
 * Shows a screen where the user types a phone number, with an optional error line, a license
 * agreement link and a Next button. The public composable gets an EnterPhoneNumberScreenViewModel
 * from the shared LocalViewModelsComponent, collects its phoneNumber and error flows, and frames
 * the content with a status bar, a scaffold and a title toolbar. It then hands plain values and
 * callbacks to the private overload, which draws the layout and keeps only UI state such as focus
 * and scrolling. Every user action, including back, keyboard Done, text edits, the link and Next,
 * goes back to the view model.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.annotation.StringRes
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlin.time.Duration.Companion.milliseconds

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.YandexTextField
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EnterPhoneNumberScreenViewModel
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

/**
 * The default model comes from viewModel(), which returns the instance already kept for the
 * current ViewModelStoreOwner if there is one, so the factory and the coordinator capture only
 * take effect on first creation.
 */
@Composable
fun EnterPhoneNumberScreen(
    modifier: Modifier = Modifier,
    coordinator: BackupCoordinator,
    model: EnterPhoneNumberScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel<EnterPhoneNumberScreenViewModel>(
            factory = viewModelFactory {
                // The initializer runs with the CreationExtras of the request, and
                // createSavedStateHandle() builds the SavedStateHandle from those extras, so it
                // must be called inside this block.
                initializer {
                    viewModelsComponent.enterPhoneNumberScreenViewModel.create(
                        createSavedStateHandle(),
                        coordinator,
                    )
                }
            }
        )
    }
) {
    // The hardware back key and the toolbar's left button both go to the same model::onBack.
    KeyBackHandler(onBack = model::onBack)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the code below.
    val phoneNumber by model.phoneNumber.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()

    StatusBar {
        // The scaffold fills the screen inside the safe drawing insets, and the inner content gets
        // the scaffold's paddings so it does not slide under the toolbar.
        KeyScaffold(
            modifier = modifier.fillMaxSize().safeDrawingPadding(),
            topBar = {
                TitleToolbar(title = model.title, onLeftButtonClick = model::onBack)
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) { paddings ->
            EnterPhoneNumberScreen(
                modifier = modifier.padding(paddings),
                label = model.label,
                phoneNumber = phoneNumber,
                error = error,
                onKeyboardDone = model::onKeyboardDone,
                onPhoneNumberChanged = model::onPhoneNumberChanged,
                licenseAgreement = model.licenseAgreement(
                    isDark = ExtendedTheme.colors.isDark
                ),
                onLicenseAgreement = model::onLicenseAgreement,
                onNext = model::onNext
            )
        }
    }
}

/**
 * Takes only values and callbacks, so the screen can be composed without a view model. label and
 * error are string resource ids, and a null error means no error is shown.
 */
@Composable
private fun EnterPhoneNumberScreen(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    phoneNumber: String,
    @StringRes error: Int?,
    onKeyboardDone: (
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
    ) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    licenseAgreement: AnnotatedString,
    onLicenseAgreement: () -> Unit,
    onNext: () -> Unit
) {
    // The same requester is placed on the scrolling Column and passed with coroutineScope to
    // scrollOnFocus on the text field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    val phoneNumberFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so the effect runs once each time the screen enters composition. If the
    // screen leaves during the delay, the coroutine is cancelled and requestFocus is never called.
    LaunchedEffect(Unit) {
        // Фокус на поле номера ставится с небольшой задержкой после входа на экран.
        Time(250.milliseconds).delay()
        phoneNumberFocusRequester.requestFocus()
    }

    val horizontalPadding = 24.dp
    val verticalPadding = 24.dp
    // verticalScroll comes before the paddings, so the paddings sit inside the scrolled content
    // and scroll with it.
    val modifierValue = modifier
        .verticalScroll(scrollState)
        .padding(horizontal = horizontalPadding)
        .padding(bottom = verticalPadding)
        .bringIntoViewRequester(bringIntoViewRequester)

    Column(
        modifier = modifierValue,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(label),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.subtitle
        )

        Spacer(modifier = Modifier.size(16.dp))

        // A non-null error switches both the focused and the unfocused border to the error color.
        // The two checks must stay in step.
        val textColor = if (error != null) {
            ExtendedTheme.colors.errorText
        } else {
            ExtendedTheme.colors.brand
        }
        val borderColor = if (error != null) {
            ExtendedTheme.colors.errorText
        } else {
            ExtendedTheme.colors.commonBorder
        }

        // The field always shows phoneNumber from state, so typed text appears only after
        // onPhoneNumberChanged leads the model to emit a new value. Its focused border takes
        // textColor and its unfocused border takes borderColor.
        YandexTextField(
            value = phoneNumber,
            labelText = R.string.yandex_key_phone_number_text_field_label,
            modifier = Modifier
                .fillMaxWidth()
                .scrollOnFocus(
                    coroutineScope = coroutineScope,
                    bringIntoViewRequester = bringIntoViewRequester
                )
                .focusRequester(focusRequester = phoneNumberFocusRequester),
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = textColor,
            unfocusedBorderColor = borderColor,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onKeyboardDone(softwareKeyboardController, focusManager)
                }
            ),
            onValueChange = onPhoneNumberChanged
        )

        // Only a non-null error id is resolved to text, and it sits under the field with 8dp of
        // space.
        if (error != null) {
            Text(
                text = stringResource(error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = ExtendedTheme.colors.errorText,
                style = ExtendedTheme.textStyles.cellSubtitle
            )
        }

        // stringResource is composable, so the label is resolved here and not inside the
        // non-composable semantics block.
        val licenseLinkTitle = stringResource(R.string.yandex_key_a11y_license_agreement_link_title)
        // A touch fires onLicenseAgreement only when the tapped offset lies inside a "URL"
        // annotation. For example, if the annotation covers offsets 10 to 25, a tap at 12 finds it
        // and fires, while a tap at 3 gets an empty list and does nothing.
        ClickableText(
            text = licenseAgreement,
            modifier = Modifier
                .padding(top = verticalPadding)
                .semantics {
                    // Accessibility services see the whole text as one button. Their click fires
                    // onLicenseAgreement with no offset check, and returning true reports the
                    // action as handled.
                    role = Role.Button
                    onClick(licenseLinkTitle) {
                        onLicenseAgreement.invoke()
                        true
                    }
                },
            onClick = {
                licenseAgreement
                    .getStringAnnotations(tag = "URL", start = it, end = it)
                    .firstOrNull()
                    ?.let { _ ->
                        onLicenseAgreement.invoke()
                    }
            }
        )

        // onNext takes no arguments, so the button passes nothing from the field. It is full
        // width, 56dp tall and 32dp below the agreement text.
        ActionButton(
            text = R.string.yandex_key_next_button_title,
            backgroundColor = ExtendedTheme.colors.brand,
            contentColor = ExtendedTheme.colors.textOnBrand,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .height(56.dp),
            onClick = onNext
        )
    }
}
