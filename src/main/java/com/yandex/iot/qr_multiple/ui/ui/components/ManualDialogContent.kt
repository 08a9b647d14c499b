/*
 * Renders the body of the manual code entry dialog from a QrMultipleUiState.ScanQr.ManualDialog
 * snapshot: a title, a description, a single-line text field, an optional error line and a submit
 * button. The composable holds no state of its own. Each edit goes to viewModel.accept as
 * QrAction.ManualQrCodeTextChanged, and the view model must return a new state for the text to
 * change. The button sends QrAction.AddManualQrCode with the input that the state holds. Theme
 * helpers pick each color, switching between dark and light variants through
 * ThemeKt.isInDarkTheme.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.components.ButtonPrimary
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.common.ui.compose.theme.ThemeKt
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState

/**
 * The ColumnScope receiver means callers invoke this inside their own Column. The caller creates
 * and owns focusRequester, so it can request focus for the text field, for example when the dialog
 * opens.
 */
@Composable
internal fun ColumnScope.ManualDialogContent(
    state: QrMultipleUiState.ScanQr.ManualDialog,
    focusRequester: FocusRequester,
    viewModel: QrMultipleViewModel,
) {
    // This inner Column is the scope for the button's align call below, so the button is centered
    // within this column rather than within the caller's.
    Column {
        // The title style is built inline here (28sp bold on a 32sp line height) instead of coming
        // from TextStyles, unlike the description below.
        Text(
            text = state.title,
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = TextStyles.ysTextFamily,
                lineHeight = 32.sp,
            ),
            color = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        )

        // The description uses the shared normal text style and has 24dp of bottom padding, which
        // separates it from the input field.
        Text(
            text = state.description,
            style = TextStyles.textNormal(),
            color = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        )

        // The field is controlled: it always shows state.input, so typed text appears only after
        // the view model's ManualQrCodeTextChanged leads to a new state.
        OutlinedTextField(
            value = state.input,
            onValueChange = { viewModel.accept(QrAction.ManualQrCodeTextChanged(it)) },
            modifier = Modifier
                .fillMaxWidth(1f)
                .focusRequester(focusRequester)
                .padding(start = 16.dp, end = 16.dp)
                .focusable(true),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = when {
                    // The same dark-or-light choice repeats for each border. The active color is
                    // used while focused, the input stroke color while unfocused, and the warning
                    // color whenever isError is true. KeyboardType.Number, set further down, only
                    // chooses which soft keyboard appears; it does not filter the text passed to
                    // onValueChange.
                    ThemeKt.isInDarkTheme(currentComposer) -> Color(ColorsKt.ActiveColorDark.toULong())
                    else -> Color(ColorsKt.ActiveColorLight.toULong())
                },
                unfocusedBorderColor = when {
                    // This is evaluated on every recomposition, so the unfocused border follows a
                    // theme switch without any extra state.
                    ThemeKt.isInDarkTheme(currentComposer) -> Color(ColorsKt.InputStrokeColorDark.toULong())
                    else -> Color(ColorsKt.InputStrokeColorLight.toULong())
                },
                errorBorderColor = when {
                    // The warning color matches the one used for the error message text below, so
                    // the outline and the message agree in both themes.
                    ThemeKt.isInDarkTheme(currentComposer) -> Color(ColorsKt.WarningColorDark.toULong())
                    else -> Color(ColorsKt.WarningColorLight.toULong())
                },
                errorCursorColor = Color.Unspecified,
                focusedTextColor = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
                unfocusedTextColor = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
                disabledTextColor = Color.Unspecified,
                errorTextColor = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
                focusedContainerColor = Color.Unspecified,
                unfocusedContainerColor = Color.Unspecified,
                disabledPlaceholderColor = Color.Unspecified,
                errorPlaceholderColor = Color.Unspecified,
                focusedLeadingIconColor = Color.Unspecified,
                unfocusedLeadingIconColor = Color.Unspecified,
                disabledLeadingIconColor = Color.Unspecified,
                errorLeadingIconColor = Color.Unspecified,
                focusedTrailingIconColor = Color.Unspecified,
                unfocusedTrailingIconColor = Color.Unspecified,
                disabledTrailingIconColor = Color.Unspecified,
                errorTrailingIconColor = Color.Unspecified,
                focusedLabelColor = Color.Unspecified,
                unfocusedLabelColor = Color.Unspecified,
                disabledLabelColor = Color.Unspecified,
                errorLabelColor = Color.Unspecified,
            ),
            shape = RoundedCornerShape(12.dp),
            isError = state.inputError.isNullOrBlank().not(),
            singleLine = true,
            textStyle = TextStyles.text16Medium(),
            label = {
                Text(
                    text = state.codeInputPlaceholder,
                    color = Color(ThemeKt.getTextPrimary(currentComposer).toULong()),
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
        )

        // This line appears whenever inputError is non-null, but isError above also requires the
        // text to be non-blank. So an empty message adds this padded line while the field keeps
        // its normal border.
        if (state.inputError != null) {
            // The error text is 13sp on a 16sp line height. Its 16dp side padding matches the
            // field, so the message lines up under the field's edges.
            Text(
                text = state.inputError,
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextStyles.ysTextFamily,
                    lineHeight = 16.sp,
                ),
                color = when {
                    ThemeKt.isInDarkTheme(currentComposer) -> Color(ColorsKt.WarningColorDark.toULong())
                    else -> Color(ColorsKt.WarningColorLight.toULong())
                },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            )
        }

        // The click lambda is recreated on each recomposition and captures that composition's
        // state. Pressing the button therefore submits exactly the input the field is showing at
        // that moment.
        ButtonPrimary(
            modifier = Modifier
                .padding(top = 28.dp, bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            text = state.submitButtonText,
            onClick = { viewModel.accept(QrAction.AddManualQrCode(state.input)) },
        )
    }
}
