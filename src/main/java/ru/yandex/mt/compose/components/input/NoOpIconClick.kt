/*
 * Draws the input fields. In the full YandexInputText, a BasicTextField uses an InputTextSlot as
 * its decoration, and that slot nests InputTextContent inside RoundedCornerBox. The caller owns
 * the text, so the field changes only when the caller passes the new value back. The hint and the
 * clear icon both depend on whether the text is empty, so exactly one of them shows. The short
 * overload draws only a placeholder, with no box or icon.
 */
package ru.yandex.mt.compose.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is the default for onIconClick: the clear icon then does nothing, and clearing the text is
 * left to the caller.
 */
private val NoOpIconClick = { }

/**
 * A text field drawn in a rounded box, with the hint shown while it is empty and a clear icon
 * while it is not.
 */
@Composable
fun YandexInputText(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    inputTextStyle: TextStyle,
    hintTextStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: (String) -> Unit,
    sizeConfig: `InputSizeConfig$M` = `InputSizeConfig$M`.INSTANCE,
    cornerSize: Dp,
    inputTextBackground: Color,
    onIconClick: () -> Unit = NoOpIconClick,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    enabled: Boolean = true,
    contentAlignment: Alignment = Alignment.CenterStart,
) {
    // Padding comes from `InputSizeConfig$M`.horizontalPadding and applies on the left and right
    // only. The slot is rebuilt on each recomposition and carries the current text, so its hint
    // and icon follow that text.
    val decoration = InputTextSlot(
        PaddingValues(horizontal = `InputSizeConfig$M`.horizontalPadding.dp),
        sizeConfig, cornerSize, contentAlignment, inputTextBackground, text, hint, onIconClick, hintTextStyle
    )
    // value is text, so typed characters appear only after the caller feeds them back through
    // onTextChanged. If singleLine is true and the caller gave no maxLines, maxLines is 1;
    // otherwise it defaults to Int.MAX_VALUE.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        enabled = enabled,
        textStyle = inputTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        decorationBox = { innerTextField -> decoration(innerTextField) },
    )
}

/** The input's rounded background, at least as tall as [sizeConfig] asks, with [padding] inside. */
@Composable
fun RoundedCornerBox(
    padding: PaddingValues,
    sizeConfig: `InputSizeConfig$M`,
    cornerSize: Dp,
    contentAlignment: Alignment,
    inputTextBackground: Color,
    content: @Composable () -> Unit,
) {
    // Modifier order matters. The minimum height from `InputSizeConfig$M`.minHeight is set first.
    // clip comes before background so that the fill keeps its rounded corners. padding comes last
    // so that the background extends under it.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = `InputSizeConfig$M`.minHeight.dp)
            .clip(RoundedCornerShape(cornerSize))
            .background(inputTextBackground)
            .padding(padding),
        contentAlignment = contentAlignment,
    ) {
        content()
    }
}

/** The field itself, its hint while [text] is empty, and the clear icon while it is not. */
@Composable
fun InputTextContent(
    text: String,
    hint: String,
    onIconClick: () -> Unit,
    hintTextStyle: TextStyle,
    content: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text area all the width that the clear icon leaves free.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The hint is drawn first and the field after it, so the Box stacks the field on top.
            // The hint is limited to one line and is cut off with an ellipsis when it is too long.
            if (text.isEmpty()) {
                Text(text = hint, style = hintTextStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            content()
        }
        // The clear icon appears only once there is text to clear, and it has no content
        // description.
        if (text.isNotEmpty()) {
            IconButton(onClick = onIconClick) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        }
    }
}

/**
 * The short form: a plain text field showing [placeholderText] in [labelTextStyle] while it is
 * empty (the feedback form's checkbox row calls it).
 */
@Composable
fun YandexInputText(
    onValueChange: (String) -> Unit,
    text: String,
    placeholderText: String,
    textStyle: TextStyle,
    labelTextStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
) {
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Box {
                // This uses the same stacking as the full form: the placeholder sits under the
                // field and shows only while the text is empty.
                if (text.isEmpty()) Text(placeholderText, style = labelTextStyle)
                innerTextField()
            }
        },
    )
}
