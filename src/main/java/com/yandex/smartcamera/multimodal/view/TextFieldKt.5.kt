@file:JvmName("TextFieldKt")

package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState

@Composable
fun TextField(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    color: Color,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean = false,
) {
    // Not keyed on text, so later text values never reset this state; only the first composition
    // puts the cursor at the end of non-empty text.
    val (textFieldValue, setTextFieldValue) = remember {
        mutableStateOf(
            TextFieldValue(
                text,
                if (text.isEmpty()) TextRange.Zero else TextRange(text.length, text.length),
            ),
        )
    }

    // The caller's text always wins; the local state only supplies the selection. When the text
    // changed outside the field (for example, it was set or cleared by the caller), the cursor
    // jumps to the end. A selection whose length equals the new text length is kept, and so is the
    // selection for empty text.
    val newTextFieldValue = textFieldValue.copy(
        text = text,
        selection = if (
            textFieldValue.annotatedString.text != text &&
            textFieldValue.selection.length != text.length &&
            text.isNotEmpty()
        ) {
            TextRange(text.length, text.length)
        } else {
            textFieldValue.selection
        },
    )
    // Written back after composition so the next edit starts from the value actually shown, not
    // from a stale local copy.
    SideEffect {
        setTextFieldValue(newTextFieldValue)
    }

    // Reset on every new caller text, so the comparison below is always against the latest value
    // the caller knows.
    val lastTextValue = remember(text) {
        mutableStateOf(text)
    }

    val interactionSourceState = remember { MutableInteractionSource() }

    // Reports only real text changes to the caller; selection-only updates stay local
    val onTextFieldValueChange: (TextFieldValue) -> Unit = remember(lastTextValue, onValueChange) {
        { newValue ->
            setTextFieldValue(newValue)
            // Avoids calling onValueChange again with text the caller already has.
            if (lastTextValue.value != newValue.text) {
                lastTextValue.value = newValue.text
                onValueChange(newValue.text)
            }
        }
    }

    BasicTextField(
        value = newTextFieldValue,
        onValueChange = onTextFieldValueChange,
        modifier = modifier,
        textStyle = style,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        singleLine = singleLine,
        cursorBrush = SolidColor(color),
    ) {
        // value is the caller's text, which decides when the placeholder shows. The empty
        // container means no filled background is drawn behind the field.
        TextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = it,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSourceState,
            placeholder = placeholder,
            container = {},
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = SmartCameraColors.Green,
                focusedTextColor = SmartCameraColors.textDominantOnLight,
                unfocusedTextColor = SmartCameraColors.textDominantOnLight,
            ),
            contentPadding = PaddingValues(0.dp),
        )
    }
}

@Suppress("LongMethod")
@Composable
fun TextInputAreaExtending(
    state: InputDialogViewState,
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    onFocusChange: () -> Unit = {},
) {
    val density = LocalDensity.current
    val defaultPadding = 12
    val itemSize = 40
    // Minimum height is two paddings, one text line, one more padding and the bottom item. At font
    // scale 1 that is 24 + 42 + 12 + 40 = 118dp, and it grows with the system font scale because
    // 42.sp is converted to dp.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(
            min = defaultPadding.dp * 2 +
                with(density) { 42.sp.toDp() } +
                defaultPadding.dp +
                itemSize.dp,
        )
        .background(
            color = LocalColors.current.backgroundOverflow,
            shape = RoundedCornerShape(20.dp),
        )
        .padding(
            start = defaultPadding.dp,
            end = defaultPadding.dp,
            bottom = defaultPadding.dp,
        )
    Column(modifier = modifier) {
        val focusRequester = remember { FocusRequester() }
        val placeholderState = state.placeholderType
        val image = state.image
        // Exhaustive over the enum, so a new placeholder state needs a branch here.
        val placeholder: @Composable () -> Unit = when (placeholderState) {
            InputDialogPlaceholderState.DEFAULT -> {
                placeholderDefault
            }

            InputDialogPlaceholderState.ALTERNATE -> {
                placeholderAlternate
            }

            InputDialogPlaceholderState.EXTRA -> {
                placeholderExtra
            }
        }

        TextField(
            text = state.text,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch()
                },
            ),
            placeholder = placeholder,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = defaultPadding.dp,
                    end = 48.dp,
                    bottom = defaultPadding.dp,
                )
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // No focus state is passed on, so the caller cannot tell gaining focus from
                    // losing it.
                    onFocusChange()
                },
            style = LocalTypography.current.body1.copy(color = LocalColors.current.textAndIconsPrimary),
            color = LocalColors.current.textAndIconsPrimary,
            enabled = state.editEnabled,
            onValueChange = onValueChange,
        )
        // Takes all spare height, keeping the text at the top and the row at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Keyed on image, so both derived values are rebuilt when a different image arrives.
            val hasPreviewImage by remember(image) {
                derivedStateOf {
                    state.image != null
                }
            }
            val previewImage by remember(image) {
                derivedStateOf {
                    state.image?.asImageBitmap()
                }
            }
            // previewImage is non-null whenever hasPreviewImage is true, since both read the same
            // image.
            if (hasPreviewImage) {
                Image(
                    bitmap = previewImage!!,
                    contentDescription = null,
                    modifier = Modifier
                        .size(itemSize.dp)
                        .clip(shape = RoundedCornerShape(size = defaultPadding.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Holds the same 40dp slot, so the row height does not change without an image.
                Spacer(modifier = Modifier.size(itemSize.dp))
            }
        }

        // Runs once per entry into composition, after the focusRequester modifier is attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
