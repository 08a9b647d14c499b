/*
 * Two composables draw a bordered text input that tracks its own focus, built on Compose's
 * BasicTextField and the Material TextFieldDecorationBox. Each keeps focus in remembered state
 * written by onFocusChanged, uses it to pick the border color and to show or hide placeholder or
 * label styling, and reports it back through onFocusChange. The text is controlled by the caller:
 * the field shows exactly value, and edits only reach the screen after the caller passes the new
 * string from onValueChange back in. When protected is true, both mask the input with
 * PasswordVisualTransformation.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.circleOfSize

/**
 * Draws centered, code-styled input with a hint placeholder; singleLine and maxLines are passed
 * unchanged both to BasicTextField and, for singleLine, to the decoration box so the two agree on
 * layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NumberTextField(
    value: String,
    hintText: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean,
    maxLines: Int,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    protected: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
) {
    // One interaction source is shared by BasicTextField and the decoration box, so the decoration
    // sees the same focus and press interactions as the editable field.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts false, so the unfocused border and the hint show on first composition until focus
    // arrives.
    var isFocused by remember { mutableStateOf(false) }
    val colors = ExtendedTheme.colors
    // Recomputed on each recomposition; the write to isFocused in onFocusChanged triggers the
    // recomposition that swaps the color.
    val borderColor = if (isFocused) {
        focusedBorderColor
    } else {
        unfocusedBorderColor
    }
    // The caller's modifier is applied first, so its size and placement sit outside the 1 dp
    // border, and the 14 by 13 dp padding insets the text inside it.
    val boxModifier: Modifier = modifier
        .border(1.dp, borderColor, ExtendedTheme.shapes.smallRoundRect)
        .padding(horizontal = 14.dp, vertical = 13.dp)
    // Masking happens here in BasicTextField only; the decoration box gets
    // VisualTransformation.None so the transformation is not applied a second time.
    val passwordVisualTransformation: VisualTransformation = if (protected) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // The cursor brush is a gradient between two identical primaryText colors, which paints a
        // solid cursor; zero content padding and a transparent background leave the spacing and
        // outline to the surrounding Box.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxSize(1f)
                .onFocusChanged {
                    // hasFocus also counts focus held by a descendant, so either flag marks the
                    // field as focused; the callback runs on every focus event delivered, which
                    // can repeat the same value.
                    isFocused = it.isFocused || it.hasFocus
                    onFocusChange(isFocused)
                },
            textStyle = ExtendedTheme.textStyles.challengeCode.copy(
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = passwordVisualTransformation,
            interactionSource = interactionSource,
            cursorBrush = Brush.linearGradient(
                colors = listOf(colors.primaryText, colors.primaryText),
                start = Offset.Zero,
                end = Offset(0f, Float.POSITIVE_INFINITY)
            ),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Box(
                            Modifier.fillMaxWidth(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // The hint needs both an empty value and no focus: value "" while
                            // unfocused shows hintText, tapping in hides it before any typing, and
                            // value "12" hides it whatever the focus.
                            if (value.isEmpty() && !isFocused) {
                                Text(
                                    hintText,
                                    style = ExtendedTheme.textStyles.challengeCode.copy(
                                        color = ExtendedTheme.colors.challengeCodeColor,
                                        textAlign = TextAlign.Center,
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(
                        all = 0.dp
                    )
                )
            }
        )
    }
}

/**
 * Like NumberTextField, but labelText is a string resource id resolved with stringResource, and
 * the label shrinks from 16 sp to 12 sp once the field is focused or non-empty: empty and
 * unfocused gives 16 sp, after typing "a" it gives 12 sp. Optional leading and trailing icons fill
 * the decoration box slots.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun YandexTextField(
    value: String,
    labelText: Int,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    trailingIcon: Icon? = null,
    trailingIconClicked: (() -> Unit)? = null,
    singleLine: Boolean,
    maxLines: Int,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    protected: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
) {
    // Shared with the decoration box for the same reason as in NumberTextField, so label animation
    // follows the real field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    var isFocused by remember { mutableStateOf(false) }
    val colors = ExtendedTheme.colors
    val borderColor = if (isFocused) {
        focusedBorderColor
    } else {
        unfocusedBorderColor
    }
    // Same layering as in NumberTextField: caller modifier outside, then border, then inner
    // padding.
    val boxModifier: Modifier = modifier
        .border(1.dp, borderColor, ExtendedTheme.shapes.smallRoundRect)
        .padding(horizontal = 14.dp, vertical = 13.dp)
    val passwordVisualTransformation: VisualTransformation = if (protected) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    // Text uses standardText in primaryText and is not centered, unlike NumberTextField.
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxSize(1f)
                .onFocusChanged {
                    // This state also drives the label size, so a focus change alone resizes the
                    // label even while value stays empty.
                    isFocused = it.isFocused || it.hasFocus
                    onFocusChange(isFocused)
                },
            textStyle = ExtendedTheme.textStyles.standardText.copy(
                color = ExtendedTheme.colors.primaryText
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = passwordVisualTransformation,
            interactionSource = interactionSource,
            cursorBrush = Brush.linearGradient(
                colors = listOf(colors.primaryText, colors.primaryText),
                start = Offset.Zero,
                end = Offset(0f, Float.POSITIVE_INFINITY)
            ),
            decorationBox = { innerTextField ->
                val leadingIcon: @Composable (() -> Unit)? = icon?.let {
                    // When icon is null the let yields null, so no leading slot is passed;
                    // otherwise the icon is drawn in a 24 dp circle tinted primaryText, and the
                    // yandex_key_profile_icon drawable is passed as a further argument.
                    @Composable {
                        Icon(
                            it,
                            Modifier.circleOfSize(24.dp),
                            ExtendedTheme.colors.primaryText,
                            painterResource(R.drawable.yandex_key_profile_icon)
                        )
                    }
                }
                val trailingIcon: @Composable (() -> Unit)? = trailingIcon?.let {
                    // Inside this lambda the local trailingIcon and modifier shadow the parameters
                    // of the same names, and it refers to the trailingIcon parameter's value.
                    @Composable {
                        val modifier = Modifier
                            .size(24.dp)
                            .run {
                                // clickable is added only when a callback was supplied, so without
                                // one the icon has no click handling and the run returns the plain
                                // 24 dp modifier.
                                if (trailingIconClicked != null) {
                                    clickable(onClick = trailingIconClicked)
                                } else {
                                    this
                                }
                            }
                        // The tint is a fixed color literal rather than a theme color, so it does
                        // not change with ExtendedTheme.
                        Icon(
                            it,
                            modifier,
                            Color(0xFF85889E)
                        )
                    }
                }
                TextFieldDefaults.TextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    label = {
                        Text(
                            stringResource(labelText),
                            color = ExtendedTheme.colors.subtitleText,
                            fontSize = if (isFocused || value.isNotEmpty())
                                12.sp
                            else
                                16.sp,
                            lineHeight = 20.sp
                        )
                    },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(
                        all = 0.dp
                    )
                )
            }
        )
    }
}
