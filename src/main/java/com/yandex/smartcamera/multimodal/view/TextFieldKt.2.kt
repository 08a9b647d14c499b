package com.yandex.smartcamera.multimodal.view

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.yazeka.R

/**
 * Input dialog whose text is fully controlled: the field shows only state.text, so typed
 * characters appear only after onTextUpdate leads to a new state.
 */
@Composable
public fun FuturisInputDialogSmall(
    state: InputDialogViewState,
    dialogAction: String,
    placeholder: @Composable () -> Unit,
    onTextUpdate: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onCloseDialog: () -> Unit
) {
    // onDismissRequest fires on back press or outside tap, while onCloseDialog fires only from the
    // trailing close button. Default DialogProperties keep the platform dialog width, so
    // fillMaxWidth below is capped by it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(28.dp))
                    .background(LocalColors.current.tonalPrimary)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Header
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The text is not width-filling, so centering only affects how wrapped lines
                    // line up with each other.
                    Text(
                        text = dialogAction,
                        style = LocalTypography.current.h4,
                        modifier = Modifier.padding(start = 8.dp),
                        color = LocalColors.current.typeOnTonalPrimary,
                        textAlign = TextAlign.Center
                    )
                }
                // Result
                TextField(
                    value = state.text,
                    onValueChange = onTextUpdate,
                    modifier = Modifier
                        .padding(4.dp)
                        .padding(bottom = 12.dp)
                        .weight(1f)
                        .fillMaxWidth(),
                    placeholder = placeholder,
                    maxLines = 1,
                    textStyle = LocalTypography.current.body1,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = LocalColors.current.typeOnTonalPrimary,
                        placeholderColor = LocalColors.current.typeTertiary,
                        backgroundColor = LocalColors.current.tonalPrimary,
                        unfocusedIndicatorColor = LocalColors.current.attentionTertiary,
                        cursorColor = LocalColors.current.typePrimary,
                        focusedIndicatorColor = LocalColors.current.typePrimary
                    ),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.smartcamera_multimodal_futuris_gpt_icon),
                            contentDescription = null
                        )
                    },
                    trailingIcon = {
                        IconButton(onClick = onCloseDialog) {
                            Icon(
                                painter = painterResource(R.drawable.smartcamera_multimodal_close_chat_icon),
                                contentDescription = null
                            )
                        }
                    },
                    shape = RoundedCornerShape(16.dp)
                )
            }
        }
    )
}

/**
 * Futuris request preview view.
 * @param modifier modifier applied to the styled input.
 * @param bitmap image shown at the start; the assistant icon is shown when it is null.
 * @param boundingRect area of [bitmap] to preview.
 * @param text text displayed in the text field.
 * @param placeholder text displayed when [text] is empty.
 * @param containerColor color of the styled text field container.
 * @param placeholderColor color of the placeholder and the voice button.
 * @param contentColor color of [text].
 * @param textAlign alignment of [text] and [placeholder].
 * @param onClickToInput callback invoked on preview click.
 * @param onVoicePress callback invoked on voice button press.
 * @param onClickToChat callback invoked on the trailing button when [text] is not empty.
 */
@Composable
public fun FuturisRequestPreviewInput(
    modifier: Modifier,
    bitmap: AndroidImageBitmap? = null,
    boundingRect: RectF = RectF(),
    text: String = "",
    placeholder: String = stringResource(R.string.smartcamera_multimodal_search_futuris_ask_a_question),
    containerColor: Color = LocalColors.current.fill6,
    placeholderColor: Color = LocalColors.current.textAndIconsTertiary,
    contentColor: Color = LocalColors.current.textAndIconsPrimary,
    textAlign: TextAlign = TextAlign.Center,
    onClickToInput: () -> Unit,
    onVoicePress: () -> Unit,
    onClickToChat: () -> Unit = {}
) {
    // Remembered so the same source, and any ripple in progress, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // clip comes before background and clickable, so both the fill and the bounded ripple follow
    // the 28 dp rounded shape. The child IconButtons handle their own taps, so those do not invoke
    // onClickToInput.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(28.dp))
            .background(containerColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                role = Role.Button,
                onClick = onClickToInput
            )
    ) {
        // Both branches use 8 dp padding around a 40 dp box, so the leading slot has the same size
        // with or without a bitmap. Unspecified tint keeps the icon's own colors.
        bitmap?.let {
            PreviewImage(
                bitmap,
                boundingRect,
                40.dp,
                Modifier.padding(8.dp)
            )
        } ?: Icon(
            painter = painterResource(R.drawable.smartcamera_multimodal_futuris_gpt_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(40.dp),
            tint = Color.Unspecified
        )
        // An empty text shows the placeholder with the voice button; any other text shows the text
        // with the chat button. The middle element takes the remaining width through weight(1f),
        // so the trailing button is never squeezed.
        if (text.isEmpty()) {
            Placeholder(
                placeholder,
                Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                textAlign,
                placeholderColor
            )
            VoiceButton(
                onVoicePress,
                placeholderColor
            )
        } else {
            // Long text stays on one line and ends with an ellipsis instead of growing the row.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                color = contentColor,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.body1
            )

            // The 14 dp end inset keeps the button clear of the rounded corner on the right.
            IconButton(
                onClick = onClickToChat,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp, start = 0.dp, end = 14.dp)
                    .size(40.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.smartcamera_multimodal_futuris_gpt_icon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Futuris request preview on the primary background, kept above the navigation bar.
 */
@Composable
public fun FuturisRequestPreviewView(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalColors.current.fill6,
    onInsert: () -> Unit = {},
    onClickToInput: () -> Unit = {}
) {
    // The text argument is never passed here, so it stays empty. This view therefore always shows
    // the placeholder and the voice button, and onClickToChat is never reachable from it. A row
    // tap calls onInsert, and the voice button calls onClickToInput.
    FuturisRequestPreviewInput(
        modifier = modifier
            .background(LocalColors.current.backgroundPrimary)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        containerColor = containerColor,
        onClickToInput = onInsert,
        onVoicePress = onClickToInput,
    )
}
