/*
 * Builds a Compose chat-style input panel: a text field above a bottom row holding an
 * image-attachment control, a caller-supplied button and a submit button. FuturisTextInput owns
 * focus and keyboard handling and hands the attachment ViewState to ImageAttachment, which picks
 * one of the attach, uploading or preview composables. Attaching runs through a dropdown that
 * either calls back for the camera or launches a gallery picker whose Uri result goes to the
 * caller. All attachment and text state lives with the caller; this code keeps only menu
 * visibility and focus state.
 */
package com.yandex.smartcamera.multimodal.view

import android.graphics.RectF
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature.AttachmentImage
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature.ViewState
import com.yandex.util.Icons
import com.yandex.smartcam.PickImageResultContract

/**
 * Upper bound for the rounded input area, including its inner padding, so a long text grows the
 * panel only up to 288dp before the text field has to shrink.
 */
val inputAreaMaxHeight = 288.dp

@Composable
fun AttachImageSuccess(
    uri: Uri,
    onClear: () -> Unit,
) {
    // The Box is 44dp square because the 36dp preview carries 8dp top and end padding; that free
    // band is where the clear cross overlaps the preview's top-right corner.
    Box(contentAlignment = Alignment.TopStart) {
        PreviewImage(
            previewImage = uri,
            size = 36.dp,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    top = 8.dp,
                    end = 8.dp,
                )
        )
        AttachedImageCross(onClear)
    }
}

@Composable
fun AttachImageDropdownMenu(
    expanded: Boolean,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Material's DropdownMenu takes its background from the theme surface color and its outline
    // from the medium shape, so both are swapped here for just this menu.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = LocalColors.current.backgroundPrimary),
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(12.dp))
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            offset = DpOffset(0.dp, 8.dp),
        ) {
            DropdownMenuItem(onClick = onCameraClick) {
                Text("Камера")
            }
            DropdownMenuItem(onClick = onGalleryClick) {
                Text("Галерея")
            }
        }
    }
}

@Composable
fun AttachImageIconButton(
    onCameraClick: () -> Unit,
    onImagePicked: (Uri?) -> Unit,
) {
    // Only this menu flag is held locally; each path that leaves the menu (camera, gallery result,
    // dismiss) resets it to false.
    val showMenu = remember { mutableStateOf(false) }
    val pickImageLauncher =
        rememberLauncherForActivityResult(PickImageResultContract()) {
            // A null result, for example a cancelled picker, returns early, so onImagePicked is
            // only ever called with a non-null Uri from this path.
            if (it == null) return@rememberLauncherForActivityResult
            showMenu.value = false
            onImagePicked(it)
        }
    // Wrapping the button and menu in one Box anchors the dropdown to the button's position.
    Box(contentAlignment = Alignment.TopStart) {
        // Modifier order gives a 36dp circular background, and the 10dp padding then leaves the
        // 16dp icon centred inside it.
        IconButton(
            onClick = { showMenu.value = true },
            modifier = Modifier
                .size(36.dp)
                .background(LocalColors.current.fill5, CircleShape)
                .padding(10.dp),
        ) {
            Icons.Card(
                modifier = Modifier.size(16.dp),
                shape = CircleShape
            )
        }
        AttachImageDropdownMenu(
            expanded = showMenu.value,
            onCameraClick = {
                showMenu.value = false
                onCameraClick()
            },
            onGalleryClick = {
                showMenu.value = false
                pickImageLauncher.launch(Unit)
            },
            onDismiss = { showMenu.value = false },
        )
    }
}

/**
 * Same layout as the Uri overload, but draws an in-memory bitmap, optionally limited to
 * portionRect when it is non-null.
 */
@Composable
fun AttachImageSuccess(
    preview: ImageBitmap,
    portionRect: RectF?,
    onClear: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        PreviewImage(
            previewImage = preview,
            portionRect = portionRect,
            size = 36.dp,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    top = 8.dp,
                    end = 8.dp,
                )
        )
        AttachedImageCross(onClear)
    }
}

/**
 * Keeps the same 44dp footprint as the preview variants so the row does not jump between uploading
 * and success; the cross stays available to cancel.
 */
@Composable
fun AttachImageUploading(
    onClear: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    top = 8.dp,
                    end = 8.dp,
                )
                .size(36.dp)
                .background(LocalColors.current.fill5, CircleShape)
                .padding(10.dp),
            color = LocalColors.current.textAndIconsPrimary,
            strokeWidth = 2.dp
        )
        AttachedImageCross(onClear)
    }
}

/**
 * Declared on BoxScope so it can align itself to the parent's top-end corner, on top of the
 * preview drawn before it.
 */
@Composable
fun BoxScope.AttachedImageCross(
    onClear: () -> Unit,
) {
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false, radius = 12.dp),
                role = Role.Button,
                onClick = onClear,
            )
            .padding(4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Icons.Card(
            modifier = Modifier.size(16.dp),
            shape = CircleShape,
            image = {
                Close16Icon(tint = Color.White)
            },
        )
    }
}

@Composable
fun FuturisTextInput(
    text: String,
    modifier: Modifier = Modifier,
    state: ViewState = ViewState.Disabled,
    enabled: Boolean = true,
    submitVisible: Boolean = true,
    autoFocus: Boolean,
    submitFilled: Boolean = false,
    leadingButton: @Composable (Modifier) -> Unit,
    placeholder: @Composable () -> Unit,
    onTextChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onFocus: () -> Unit = {},
    onCameraClick: () -> Unit = {},
    onImagePicked: (Uri?) -> Unit = {},
    onAttachmentClear: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val colors = LocalColors.current
    // Two layers of spacing: the outer 10dp horizontal and 8dp vertical padding sits on
    // backgroundPrimary, then the 288dp cap, then the rounded fill6 card with inner padding of
    // 16dp start and top, 12dp end and 10dp bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.backgroundPrimary, RectangleShape)
            .padding(horizontal = 16.dp - 6.dp, vertical = 8.dp)
            .heightIn(max = inputAreaMaxHeight)
            .background(colors.fill6, RoundedCornerShape(20.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp - 4.dp, bottom = 16.dp - 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f, fill = false) makes the Column measure the bottom row first and give the
        // field only what is left, up to its own content height, so the row stays visible once the
        // 288dp cap is reached.
        TextField(
            value = text,
            modifier = Modifier
                .padding(
                    end = 4.dp,
                    bottom = 8.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f, fill = false)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // isFocused is stored so the row tap handler can tell whether to request focus
                    // or only reopen the keyboard.
                    isFocused.value = it.isFocused
                    if (it.isFocused) {
                        // onFocus fires on every gain of focus, including the one from autoFocus,
                        // not only on user taps.
                        onFocus()
                    }
                },
            enabled = enabled,
            style = LocalTypography.current.body1.copy(
                color = colors.textAndIconsPrimary
            ),
            cursorColor = colors.textAndIconsPrimary,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { onSubmit() },
            ),
            onValueChange = onTextChanged,
            placeholder = placeholder,
        )
        // The 36dp top gap is added only when an attachment control is shown; in the Disabled
        // state ImageAttachment draws nothing and the row sits right under the text.
        Row(
            modifier = Modifier
                .then(
                    if (state !is ViewState.Disabled) {
                        Modifier.padding(top = 36.dp)
                    } else {
                        Modifier
                    }
                )
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // When the field already has focus but the keyboard was hidden, requesting
                    // focus again would not bring it back, so the keyboard is shown directly; the
                    // null check covers a missing keyboard controller.
                    if (isFocused.value) {
                        keyboardController?.show()
                    } else {
                        focusRequester.requestFocus()
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            ImageAttachment(
                state = state,
                onCameraClick = onCameraClick,
                onImagePicked = onImagePicked,
                onClear = onAttachmentClear,
            )
            Spacer(modifier = Modifier.weight(1f, true))
            leadingButton(Modifier.size(40.dp))
            // SubmitButton and the IME search action call the same onSubmit, so both paths behave
            // alike.
            SubmitButton(submitVisible, submitFilled, onSubmit)
        }
    }
    // Keyed on Unit, so focus is requested once when this enters composition, not on later
    // recompositions. The effect runs after the focusRequester modifier is attached, which
    // requestFocus needs.
    LaunchedEffect(Unit) {
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun ImageAttachment(
    state: ViewState,
    onCameraClick: () -> Unit,
    onImagePicked: (Uri?) -> Unit,
    onClear: () -> Unit,
) {
    // Disabled shows nothing, the state equal to ImageCaptureFeature shows the spinner, Error and
    // Empty both offer the attach button so a failed attempt can be retried, and Success shows a
    // preview chosen by image type.
    when (state) {
        is ViewState.Disabled -> Unit
        ImageCaptureFeature -> {
            AttachImageUploading(onClear)
        }

        is ViewState.Error,
        is ViewState.Empty,
            -> {
            AttachImageIconButton(
                onCameraClick = onCameraClick,
                onImagePicked = onImagePicked,
            )
        }

        is ViewState.Success -> {
            // A bitmap portion is converted to an ImageBitmap and passed with its rectangle; a Uri
            // goes to the Uri overload, which gets no portion.
            when (state.image) {
                is AttachmentImage.BitmapPortion -> {
                    AttachImageSuccess(
                        preview = state.image.bitmap.asImageBitmap(),
                        portionRect = state.image.portionRect,
                        onClear = onClear
                    )
                }

                is AttachmentImage.ImageUri -> {
                    AttachImageSuccess(
                        uri = state.image.uri,
                        onClear = onClear,
                    )
                }
            }
        }
    }
}

@Composable
fun SubmitButton(
    visible: Boolean,
    filled: Boolean,
    onClick: () -> Unit,
) {
    // The animated state is visible, but the lambda receives it as enabled: when visible is false
    // the button stays laid out and is only disabled, with a fade between the two looks. The
    // filled flag is read outside the animation, so changing it swaps the style at once.
    AnimatedContent(targetState = visible, transitionSpec = { fadeIn() togetherWith fadeOut() }) { enabled ->
        if (filled) {
            Button(
                onClick = onClick,
                enabled = enabled,
                shape = RoundedCornerShape(125.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalColors.current.accentsNewRed,
                    disabledBackgroundColor = LocalColors.current.textAndIconsDisabled
                ),
                contentPadding = PaddingValues(16.dp, 11.dp)
            ) {
                Text(
                    "Задать",
                    style = LocalTypography.current.title1,
                    color = Color.White
                )
            }
        } else {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(40.dp),
                enabled = enabled,
            ) {
                Icons.Card(
                    modifier = Modifier.size(32.dp),
                    shape = CircleShape,
                    image = {
                        if (enabled) {
                            SignArrowUpLargeIcon(tint = Color.White)
                        } else {
                            RecordLargeIcon(tint = Color.White)
                        }
                    },
                )
            }
        }
    }
}
