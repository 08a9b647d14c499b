/*
 * Wraps a screen's content in a themed, full-size column that can show a search field above it.
 * SearchableSurface draws the panel only while searchText is non-null, so the caller's state
 * decides whether search is open. SearchPanel and SearchTextField pass every edit up through
 * onSearchTextChanged, and pass null when the user backs out; once the caller stores that null,
 * the panel disappears on the next recomposition. The field keeps no text of its own and always
 * shows the caller's value.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Builds a single-line field from BasicTextField with an outlined Material decoration, a back
 * arrow at the start and, only while text is present, a clear button at the end.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchTextField(
    value: String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onBackButton: () -> Unit
) {
    // The field, the decoration box and the border share this one interaction source, so all three
    // see focus changes; separate sources would stop the border from switching between 1 dp and 2
    // dp on focus.
    val interactionSource = remember { MutableInteractionSource() }

    // Both gradient stops use the same color, so the cursor is drawn solid in the primary text
    // color.
    val colors =
        Brush.verticalGradient(listOf(ExtendedTheme.colors.primaryText, ExtendedTheme.colors.primaryText))

    val enabled = true

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        interactionSource = interactionSource,
        textStyle = ExtendedTheme.textStyles.standardText.copy(
            color = ExtendedTheme.colors.primaryText
        ),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = true,
                enabled = enabled,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = placeholderText,
                        style = ExtendedTheme.textStyles.standardText
                    )
                },
                leadingIcon = {
                    IconButton(onClick = onBackButton) {
                        Icon(
                            painter = painterResource(R.drawable.ya24_arrow_left),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = ExtendedTheme.colors.tertiaryText
                        )
                    }
                },
                trailingIcon = when {
                    // For an empty value the trailing slot is null and no clear button is laid
                    // out. Clearing sends "" through onValueChange, which removes the button again
                    // on the next recomposition.
                    value.isNotEmpty() -> {
                        { TextFieldClearButton(onClick = { onValueChange("") }) }
                    }

                    else -> null
                },
                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 20.dp),
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled = enabled,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = ExtendedTheme.colors.brand,
                            focusedIndicatorColor = ExtendedTheme.colors.commonBorder,
                            unfocusedLabelColor = ExtendedTheme.colors.subtitleText,
                            unfocusedIndicatorColor = ExtendedTheme.colors.subtitleText
                        ),
                        shape = ExtendedTheme.shapes.tinyRoundRect,
                        focusedBorderThickness = 2.dp,
                        unfocusedBorderThickness = 1.dp
                    )
                }
            )
        },
        cursorBrush = colors,
        // modifiers
        modifier = modifier
    )
}

/**
 * Adds back handling and initial focus around the field. Both the system back key and the arrow
 * button report null rather than an empty string, so they close the panel instead of clearing the
 * text.
 */
@Composable
private fun SearchPanel(
    searchText: String,
    onSearchTextChanged: (String?) -> Unit
) {
    KeyBackHandler { onSearchTextChanged(null) }

    val searchRequester = remember { FocusRequester() }

    // Keyed on Unit, the effect runs once each time the panel enters composition. Reopening search
    // focuses the field again, while typing does not restart the effect.
    LaunchedEffect(Unit) {
        // Request focus after a short delay
        delay(Time(250.toDuration(DurationUnit.MILLISECONDS)))

        searchRequester.requestFocus()
    }

    // The change callback passes straight through, so typed text reaches the caller only as
    // non-null strings.
    SearchTextField(
        value = searchText,
        placeholderText = stringResource(R.string.yandex_key_search_accounts_text_placeholder),
        modifier = Modifier
            .focusRequester(searchRequester)
            .fillMaxWidth(),
        onValueChange = onSearchTextChanged,
        onBackButton = { onSearchTextChanged(null) },
    )
}

@Composable
fun SearchableSurface(
    modifier: Modifier = Modifier,
    searchText: String?,
    onSearchTextChanged: (String?) -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit
) {
    // Padding follows the shaped background, so the sheet color also fills the area inside
    // contentPadding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = ExtendedTheme.shapes.sheet
            )
            .padding(contentPadding)
    ) {
        // Null means search is closed; an empty string still shows the panel, with only the
        // placeholder visible.
        if (searchText != null) {
            SearchPanel(
                searchText = searchText,
                onSearchTextChanged = onSearchTextChanged,
            )

            // The 12 dp gap appears only together with the panel, so the content starts flush at
            // the top while search is closed.
            Spacer(Modifier.size(12.dp))
        }

        content()
    }
}
