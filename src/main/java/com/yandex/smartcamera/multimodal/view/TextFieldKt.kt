/*
 * Builds the Compose screens for typing and previewing a multimodal camera request: full-screen
 * and small input dialogs, a rounded request preview bar with an optional photo thumbnail, a
 * suggestion list and a text field that keeps its cursor in step with text supplied by the caller.
 * Edits and taps leave through callbacks, so the caller's InputDialogViewState or
 * RequestPreviewFeature state decides what is shown. The full-screen dialogs open edge to edge
 * with decorFitsSystemWindows off, so their content applies status bar, IME and navigation bar
 * insets itself. A second group of functions drives the Composer directly: each opens a restart
 * group, builds a dirty bit mask from the changed flags, skips when nothing changed, emits layout
 * nodes by hand and registers a block that re-invokes it on recomposition. Some button icons come
 * from lateinit lambdas that must be assigned before those composables run.
 */
@file:JvmName("TextFieldKt")
@file:JvmMultifileClass

package com.yandex.smartcamera.multimodal.view

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.Image
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconButtonKt
import androidx.compose.material.RippleKt
import androidx.compose.material.RippleNodeFactory
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextKt
import androidx.compose.material.ripple
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`BiasAlignment$Vertical`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.util._FileSystems
import com.arkivanov.mvikotlin.core.utils.Lock
import com.galraro.cookies.CommonKt
import com.yandex.divpro.FailReason
import com.yandex.iot.qr_multiple.ui.ui.components.`QrCodeListKt$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdge
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdgeKt
import com.yandex.smartcamera.compose.imagemanager.ImageManagerPainterKt
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import com.yandex.smartcamera.compose.kit.SmartCameraTypography
import com.yandex.smartcamera.compose.kit.SmartCameraTypographyKt
import com.yandex.smartcamera.multimodal.R
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.`RequestPreviewFeature$State`
import com.yandex.smartcamera.stories.StoriesExternalSyntheticLambda7
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`

/**
 * Shows FuturisInputDialogFullscreenContent inside an edge-to-edge dialog; a back press or a tap
 * outside the content calls onDismiss.
 */
@Composable
fun FuturisInputDialogFullscreen(
    state: InputDialogViewState,
    onInputChange: (String) -> Unit,
    onVoiceButtonClick: () -> Unit,
    onAttachButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    onInputSend: (String) -> Unit,
    onTokenRetry: () -> Unit,
    infoPopup: @Composable (Modifier) -> Unit,
) {
    // usePlatformDefaultWidth = false lets the dialog span the full screen width, and
    // decorFitsSystemWindows = false lets it draw under the system bars, which is why the content
    // below pads itself for the status bar, keyboard and navigation bar.
    DialogEdgeToEdge(
        { onDismiss() },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Every callback except onDismiss is passed through unchanged; dismissal is handled only
        // by the dialog wrapper around it.
        FuturisInputDialogFullscreenContent(
            state,
            onInputChange,
            onVoiceButtonClick,
            onAttachButtonClick,
            onInputSend,
            onTokenRetry,
            infoPopup,
        )
    }
}

/**
 * Stacks a top bar, then either the suggestion list or an empty weighted spacer, then the text
 * input, so the input always sits at the bottom of the screen.
 */
@Composable
fun FuturisInputDialogFullscreenContent(
    state: InputDialogViewState,
    onInputChange: (String) -> Unit,
    onVoiceButtonClick: () -> Unit,
    onAttachButtonClick: () -> Unit,
    onInputSend: (String) -> Unit,
    onTokenRetry: () -> Unit,
    infoPopup: @Composable (Modifier) -> Unit,
) {
    // background comes before statusBarsPadding so the primary colour also fills the area behind
    // the status bar; imePadding shrinks the column while the keyboard is open, keeping the bottom
    // input visible above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundPrimary)
            .statusBarsPadding()
            .imePadding()
    ) {
        TopBar(onClose = onAttachButtonClick)
        // Suggestions take the free space above the input; otherwise a spacer keeps the input at the bottom
        if (state.suggestsVisible) {
            // A tapped suggestion is handed to onInputSend, the same callback given for sending
            // input.
            FuturisSuggestsView(
                suggests = state.suggests,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                onSuggestClick = onInputSend,
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        // The field itself is always enabled here; only state.submitEnabled varies, and
        // navigationBarsPadding keeps the input above the navigation bar inset.
        FuturisTextInput(
            state.text,
            Modifier.navigationBarsPadding(),
            enabled = true,
            submitEnabled = state.submitEnabled,
            activateInputFocus = state.activateInputFocus,
            infoPopup = infoPopup,
            placeholder = { FuturisInputPlaceholder(state) },
            onTextChange = onInputChange,
            onVoiceButtonClick = onVoiceButtonClick,
            onTokenRetry = onTokenRetry,
        )
    }
}

/**
 * Places a back button at the start and a caller-supplied attachments slot at the end of a
 * full-width Box; the slot receives a modifier that already carries its end alignment, padding and
 * 44dp size, so the slot must apply that modifier for both controls to line up.
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    attachments: @Composable (
        modifier: Modifier,
    ) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // A 44dp touch target with 6dp above and below gives the bar a height of 6 + 44 + 6 =
        // 56dp.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
                .size(44.dp),
        ) {
            // ArrowLeft is filled black in its vector data; the white tint replaces that colour
            // when the icon is drawn.
            Icon(
                modifier = Modifier
                    .size(24.dp),
                imageVector = ArrowLeft,
                contentDescription = stringResource(id = R.string.acc_gallery_button_back),
                tint = Color.White
            )
        }
        attachments(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(top = 6.dp, end = 16.dp, bottom = 6.dp)
                .size(44.dp),
        )
    }
}

/**
 * Builds the arrow vector on the first read and stores it in _ArrowLeft, so every later read
 * returns the same ImageVector without rebuilding it.
 */
private val ArrowLeft: ImageVector
    get() {
        if (_ArrowLeft != null) {
            return _ArrowLeft!!
        }
        _ArrowLeft = ImageVector.Builder(
            name = "Arrow Left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The clip path is the whole 24 by 24 viewport, so nothing inside the icon bounds is
            // clipped away.
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(24.0f)
                    verticalLineToRelative(24.0f)
                    horizontalLineTo(0.0f)
                    close()
                }
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outline of a left-pointing arrow: a horizontal shaft between y 11.25 and
                    // 13.75 ending at x 20, joined to two rounded diagonal strokes that meet at
                    // the tip near x 3.7.
                    moveTo(20f, 11.25f)
                    lineTo(6.56f, 11.25f)
                    lineTo(11.29f, 6.53f)
                    curveTo(11.58f, 6.24f, 11.58f, 5.76f, 11.29f, 5.47f)
                    curveTo(11.0f, 5.18f, 10.52f, 5.18f, 10.23f, 5.47f)
                    lineTo(3.72f, 11.98f)
                    curveTo(3.45f, 12.25f, 3.45f, 12.75f, 3.72f, 13.02f)
                    lineTo(10.23f, 19.53f)
                    curveTo(10.38f, 19.68f, 10.57f, 19.75f, 10.76f, 19.75f)
                    curveTo(10.95f, 19.75f, 11.14f, 19.68f, 11.29f, 19.53f)
                    curveTo(11.58f, 19.24f, 11.58f, 18.76f, 11.29f, 18.47f)
                    lineTo(6.56f, 13.75f)
                    lineTo(20f, 13.75f)
                    curveTo(20.41f, 13.75f, 20.75f, 13.41f, 20.75f, 13f)
                    curveTo(20.75f, 12.59f, 20.41f, 12.25f, 20f, 12.25f)
                    close()
                }
            }
        }.build()
        return _ArrowLeft!!
    }

/**
 * Cache behind ArrowLeft; stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _ArrowLeft: ImageVector? = null

/**
 * Shows a rounded dialog with dialogAction as its title above a single-line field whose value is
 * state.text; typed characters appear only once the caller feeds the text passed to onTextUpdate
 * back into state, the close icon calls onCloseDialog, and default dialog properties route back
 * presses and outside taps to onDismissRequest.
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
    // clip comes before background so the tonal colour is drawn inside the 28dp rounded corners,
    // and the padding after it insets the header and field from those edges.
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
                    colors = androidx.compose.material.TextFieldDefaults.textFieldColors(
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
    // Remembered so the same interaction source, and with it the ripple's press state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // clip precedes background and clickable, so both the container colour and the bounded ripple
    // stay inside the 28dp rounded shape; SpaceBetween pushes the trailing button to the far end.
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
        // With a bitmap, PreviewImage draws it with boundingRect at 40dp; with null, the elvis
        // branch draws the assistant icon at the same 40dp and 8dp padding, with Color.Unspecified
        // so the drawable keeps its own colours.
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
        // Empty text shows the placeholder and a voice button, both in placeholderColor; any
        // non-empty text replaces them with the text and a chat button, so the voice button is
        // offered only while text is empty.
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
            // One line with an ellipsis, so a long request is cut at the end instead of making the
            // bar taller.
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

            // Only this button calls onClickToChat, which defaults to doing nothing; a tap
            // anywhere else on the row goes to onClickToInput.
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
    // Background and navigation bar padding are applied outside the 20dp by 8dp margin, so the
    // margin and the inset area share the primary colour around the rounded input.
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

/**
 * Wraps the preview input with a rectangular primary background drawn first and the caller's
 * modifier chained after it, so padding passed by the caller lands inside that background.
 */
@Composable
internal fun FuturisRequestPreviewWithTextView(
    text: String,
    modifier: Modifier = Modifier,
    bitmap: AndroidImageBitmap? = null,
    focusRegion: RectF = RectF(),
    hintText: String = stringResource(R.string.smartcamera_multimodal_search_ask_a_question_about_photo),
    onPhotoTapped: () -> Unit = {},
    onInputFieldTapped: () -> Unit = {},
    onSendButtonTapped: () -> Unit = {},
) {
    FuturisRequestPreviewInput(
        modifier = Modifier
            .background(
                color = LocalColors.current.backgroundPrimary,
                shape = RectangleShape,
            )
            .then(modifier),
        bitmap = bitmap,
        focusRegion = focusRegion,
        placeholder = text,
        hintText = hintText,
        maxLines = 5,
        onPhotoTapped = onPhotoTapped,
        onInputFieldTapped = onInputFieldTapped,
        onSendButtonTapped = onSendButtonTapped,
    )
}

/**
 * Shows a tappable rounded bar with the refine-question hint, a cancel button that calls
 * onRequestToCancel and a refine button; a tap on the bar itself and a tap on the refine button
 * both call onRequestToOpenCamera.
 */
@Composable
@Suppress("LongMethod")
internal fun FuturisSpecifyQuestionView(
    modifier: Modifier = Modifier,
    onRequestToOpenCamera: () -> Unit = {},
    onRequestToCancel: () -> Unit = {},
) {
    val hintText = stringResource(R.string.smartcamera_multimodal_search_futuris_refine_a_question)
    // The modifier order makes two layers: the primary background and navigation bar inset cover
    // the whole slot, the 20dp by 8dp padding becomes a margin, and only then come the 28dp clip,
    // the fill6 colour and the click area, so taps in the margin do nothing.
    Row(
        modifier = modifier
            .background(
                color = LocalColors.current.backgroundPrimary,
                shape = RectangleShape,
            )
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(28.dp))
            .background(
                color = LocalColors.current.fill6,
                shape = RectangleShape,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onRequestToOpenCamera,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f)
                .fillMaxWidth(),
            text = hintText,
            color = LocalColors.current.textAndIconsTertiary,
            style = LocalTypography.current.body1,
        )
        // cancelIconLambda and refineIconLambda are lateinit, so both must be assigned before this
        // view composes; reading either one unassigned throws.
        IconButton(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .size(40.dp),
            onClick = onRequestToCancel,
            content = cancelIconLambda,
        )
        IconButton(
            modifier = Modifier
                .padding(end = 12.dp, top = 8.dp, bottom = 8.dp)
                .size(40.dp),
            onClick = onRequestToOpenCamera,
            content = refineIconLambda,
        )
    }
}

/**
 * Uses the same full-width, edge-to-edge dialog setup as FuturisInputDialogFullscreen and hands
 * every callback except onDismissRequest, plus the BoxScope content slot, to
 * FuturisUpliftInputDialogFullscreenContent.
 */
@Composable
internal fun FuturisUpliftInputDialogFullscreen(
    state: InputDialogViewState,
    onDestinationTextFieldChanged: (String) -> Unit,
    onPhotoTapped: () -> Unit,
    onMicrophoneTapped: () -> Unit,
    onDismissRequest: () -> Unit,
    onPlacemarkTapped: () -> Unit,
    onMapTapped: (TapData) -> Unit,
    onCurrentLocationTapped: () -> Unit,
    onClosePlacemarkCardPreviewTapped: () -> Unit,
    onMapOpened: (MapInfo?) -> Unit,
    content: @Composable (BoxScope.() -> Unit),
) {
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        decorFitsSystemWindows = false,
        usePlatformDefaultWidth = false,
    )

    DialogEdgeToEdge(
        onDismissRequest = { onDismissRequest() },
        properties = properties,
    ){
        FuturisUpliftInputDialogFullscreenContent(
            state = state,
            onDestinationTextFieldChanged = onDestinationTextFieldChanged,
            onPhotoTapped = onPhotoTapped,
            onMicrophoneTapped = onMicrophoneTapped,
            onPlacemarkTapped = onPlacemarkTapped,
            onMapTapped = onMapTapped,
            onCurrentLocationTapped = onCurrentLocationTapped,
            onClosePlacemarkCardPreviewTapped = onClosePlacemarkCardPreviewTapped,
            onMapOpened = onMapOpened,
            content = content
        )
    }
}

// Icon content of the cancel button in FuturisSpecifyQuestionView.
internal lateinit var cancelIconLambda: @Composable () -> Unit

// Icon content of the refine button in FuturisSpecifyQuestionView.
internal lateinit var refineIconLambda: @Composable () -> Unit

// Icon content of the preview's button when a request text is present.
lateinit var `lambda$967882593`: ComposableLambdaImpl

// Icon content of the preview's button when the request text is empty.
lateinit var `lambda$2136872504`: ComposableLambdaImpl

/**
 * Composer-level PreviewImage for a Uri: turns uri into a painter sized size by size dp and leaves
 * drawing to PreviewImageImpl_uFdPcIQ; changed carries the caller's flags for uri, size and
 * modifier in the bit groups masked by 6, 0x30 and 0x180.
 */
fun PreviewImage_uFdPcIQ(uri: Uri, size: Float, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    // The restart group lets the runtime re-run just this function when something it read changes.
    composerImpl.startRestartGroup(1861608448)
    // Records for each parameter whether it changed since the last composition.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(uri)) 4 else 2) or changed
    } else {
        changed
    }
    // A flag is computed only when the caller left that group at zero; when the caller already
    // knows whether size changed, its bits are taken as they are.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    // Example: with nothing changed, dirty is 2 | 16 | 128 = 146 and masking with 0x93 keeps 146,
    // so the body is skipped while the composer is skipping and the lowest bit of changed is
    // clear; a changed argument sets 4, 32 or 256 instead and the body runs.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The image manager painter gets the uri as a string, a square DpSize of size and the
        // fill6 colour from LocalColors; dirty and 0x3f0 forwards only the size and modifier flags
        // and clears slot 0, so the callee compares the new painter itself.
        PreviewImageImpl_uFdPcIQ(
            ImageManagerPainterKt.rememberImageManagerPainter_ZG4gJDQ(
                uri.toString(),
                _FileSystems.DpSize_YgX7TsA(size, size),
                (composerImpl.consume(LocalColors) as SmartCameraColors).getFill6_0d7_KjU(),
                composerImpl,
                4
            ),
            size,
            modifier,
            composerImpl,
            dirty and 0x3f0
        )
    }
    // When the runtime returns a scope, the stored block re-invokes this function with the same
    // arguments and the original changed value, not the computed dirty.
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `PreviewImageKt$$ExternalSyntheticLambda1`(uri, size, modifier, changed, 1)
    }
}

/**
 * Draws painter as a circular image of size dp; same flag and skip scheme as PreviewImage_uFdPcIQ,
 * with painter in slot 0.
 */
fun PreviewImageImpl_uFdPcIQ(painter: Painter, size: Float, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1245938559)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The layout preview has no image loader, so a plain color stands in for the image.
        val shownPainter: Painter = if (composerImpl.consume(InspectionModeKt.LocalInspectionMode) as Boolean) {
            ColorPainter(Color.Green)
        } else {
            painter
        }
        // Crop scales the painter to cover the square before the circle clip, so non-square images
        // are trimmed rather than letterboxed.
        ImageKt.Image(
            shownPainter,
            null,
            modifier.size(Dp(size)).clip(CircleShape),
            null,
            `ContentScale$Companion`.Crop,
            0.0f,
            null,
            composerImpl,
            24624,
            104
        )
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `PreviewImageKt$$ExternalSyntheticLambda1`(painter, size, modifier, changed, 0)
    }
}

/**
 * Composer-level full-screen request dialog: wraps content and the state-driven callbacks into one
 * remembered composable lambda and shows it in DialogEdgeToEdge, with onDismiss as the dismiss
 * action.
 */
fun RequestInputDialog(
    state: InputDialogViewState,
    inputHandler: Function1<*, *>,
    firstAction: Function0<*>,
    secondAction: Function0<*>,
    onDismiss: Function0<*>,
    itemHandler: Function1<*, *>,
    thirdAction: Function0<*>,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-115310267)
    // The caller's flags are not consulted first here: every argument except content is checked
    // with changedInstance and the result ORed onto changed.
    val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or
        (if (composerImpl.changedInstance(inputHandler)) 32 else 16) or
        (if (composerImpl.changedInstance(firstAction)) 256 else 128) or
        (if (composerImpl.changedInstance(secondAction)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192) or
        (if (composerImpl.changedInstance(itemHandler)) 131072 else 65536) or
        (if (composerImpl.changedInstance(thirdAction)) 1048576 else 524288)
    // With all seven checked arguments unchanged, their bits add up to 599186; the mask 0x492493
    // also reads bit 22 from the content slot and the lowest bit, so whether the call skips
    // further depends on what the caller passed in changed.
    if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // rememberComposableLambda keeps one lambda under its key and refreshes the values it
        // captures, so the dialog content recomposes without the dialog being rebuilt; shifting
        // dirty right by 12 and masking with 0xe moves onDismiss's flags from slot 4 to slot 0,
        // where DialogEdgeToEdge takes its first argument.
        DialogEdgeToEdgeKt.DialogEdgeToEdge(
            onDismiss,
            DialogProperties(true, true, false, false),
            Thread_jvmAppKt.rememberComposableLambda(
                1261554521,
                composerImpl,
                `RequestInputDialogKt$$ExternalSyntheticLambda0`(
                    state, inputHandler, firstAction, secondAction, itemHandler, thirdAction, content, 0
                )
            ),
            composerImpl,
            ((dirty shr 12) and 0xe) or 0x1b0
        )
    }
    // The restart block re-runs with the original changed value, so the flags are recomputed from
    // scratch on every restart.
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `RequestInputDialogKt$$ExternalSyntheticLambda1`(
            state, inputHandler, firstAction, secondAction, onDismiss, itemHandler, thirdAction, content, changed, 0
        )
    }
}

/**
 * Composer-level request preview bar: a rounded, clickable card on the primary background holding
 * a 40dp thumbnail or spacer, the request text or a default question, and one of two 40dp icon
 * buttons picked by whether text is empty; bits of defaults mark which of modifier and the three
 * callbacks the caller left out.
 */
fun RequestPreviewView(
    state: `RequestPreviewFeature$State`,
    modifier: Modifier,
    onClick: Function0<*>,
    onTextButtonClick: Function0<*>,
    onEmptyTextButtonClick: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // image keys the remembered derived states below, and text picks the title, its colour and the
    // trailing button.
    val image: Bitmap = state.image
    val text: String = state.text
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(70452595)
    var dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2)
    // Bits of the defaults mask tell which parameters fall back to their default values.
    val modifierDefault = defaults and 2
    var currentModifier: Modifier = modifier
    dirty = if (modifierDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val onClickDefault = defaults and 4
    var currentOnClick: Function0<*> = onClick
    dirty = if (onClickDefault != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    val onTextButtonClickDefault = defaults and 8
    var currentOnTextButtonClick: Function0<*> = onTextButtonClick
    dirty = if (onTextButtonClickDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composerImpl.changedInstance(onTextButtonClick)) 2048 else 1024)
    }
    val onEmptyTextButtonClickDefault = defaults and 0x10
    var currentOnEmptyTextButtonClick: Function0<*> = onEmptyTextButtonClick
    dirty = if (onEmptyTextButtonClickDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.changedInstance(onEmptyTextButtonClick)) 16384 else 8192)
    }
    // With every checked argument unchanged, dirty holds 2 + 16 + 128 + 1024 + 8192 = 9362 in the
    // masked bits, matching the test, so the body is skipped when the composer allows it.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Defaults are resolved only after the skip test, so a skipped call builds none of them.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        val emptyValue: Any = Composer.Empty
        // Each omitted callback gets a lambda stored in the next remember slot on first
        // composition and read back afterwards; remember slots are matched by position, so these
        // blocks must run in the same order on every composition.
        if (onClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(26)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnClick = remembered as Function0<*>
        }
        if (onTextButtonClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(27)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnTextButtonClick = remembered as Function0<*>
        }
        if (onEmptyTextButtonClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(28)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnEmptyTextButtonClick = remembered as Function0<*>
        }
        // changed(image) is asked once per remember so each slot gets its own comparison; a new
        // bitmap instance rebuilds both derived states, otherwise the ones from the previous
        // composition are reused.
        val imageChanged = composerImpl.changed(image)
        var rememberedHasImage = composerImpl.rememberedValue()
        if (imageChanged || rememberedHasImage === emptyValue) {
            // Read below as the Boolean that chooses between the thumbnail and a spacer.
            rememberedHasImage = AnchoredGroupPathApp.derivedStateOf(`RequestPreviewViewKt$$ExternalSyntheticLambda3`(state, 0))
            composerImpl.updateRememberedValue(rememberedHasImage)
        }
        val hasImageState = rememberedHasImage as State
        val imageChangedAgain = composerImpl.changed(image)
        var rememberedBitmap = composerImpl.rememberedValue()
        if (imageChangedAgain || rememberedBitmap === emptyValue) {
            // Read below as the AndroidImageBitmap drawn in the thumbnail.
            rememberedBitmap = AnchoredGroupPathApp.derivedStateOf(`RequestPreviewViewKt$$ExternalSyntheticLambda3`(state, 1))
            composerImpl.updateRememberedValue(rememberedBitmap)
        }
        val imageBitmapState = rememberedBitmap as State
        val localColors: StaticProvidableCompositionLocal = LocalColors
        val backgroundPrimary = (composerImpl.consume(localColors) as SmartCameraColors).backgroundPrimary
        val rectangleShape = RectangleShape
        // The background and the navigation bar inset wrap the caller's modifier first, so the
        // primary colour also fills behind the inset.
        val backgroundModifier = currentModifier.background(backgroundPrimary, rectangleShape).navigationBarsPadding()
        val largeSpacing = 20f
        val smallSpacing = 12f
        // The card sits inside 20dp horizontal and 12dp vertical margins, is clipped to 20dp
        // corners and filled with backgroundOverflow read from its snapshot state, so a change to
        // that colour recomposes the card.
        val cardModifier = backgroundModifier.padding(horizontal = Dp(largeSpacing), vertical = Dp(smallSpacing)).fillMaxWidth(1.0f).clip(RoundedCornerShape(Dp(largeSpacing))).background(
            (((composerImpl.consume(localColors) as SmartCameraColors).`backgroundOverflow$delegate` as SnapshotMutableStateImpl)
                .value as Color),
            rectangleShape
        )
        val ripple: RippleNodeFactory = RippleKt.`ripple_H2RKhps$default`(0.0f, 6, 0L, true)
        // On first composition the helper supplies the interaction source; afterwards the
        // remembered instance is reused, and the whole card becomes one button that calls
        // currentOnClick.
        val rememberedSource = composerImpl.rememberedValue()
        val clickableModifier = cardModifier.clickable(
            (if (rememberedSource === emptyValue) `Key$$ExternalSyntheticOutline0`.m(composerImpl) else rememberedSource)
                as MutableInteractionSource,
            ripple,
            role = Role.Button,
            onClick = currentOnClick as () -> Unit,
        )
        // 6dp on every side of the row content, so with the 40dp thumbnail and button the card is
        // at least 52dp tall.
        val innerPadding = 6f
        val rowModifier = clickableModifier.padding(horizontal = Dp(innerPadding), vertical = Dp(innerPadding))
        val centerVertically: `BiasAlignment$Vertical` = `Alignment$Companion`.CenterVertically
        // SpaceBetween spreads thumbnail, title and button across the row, and CenterVertically
        // centres them on one line.
        val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composerImpl, 54)
        // Emits the row layout node and applies its measure policy, locals, key hash and modifier.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localsMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = Modifier_jvmKt.materializeModifier(composerImpl, rowModifier)
        val constructor = `ComposeUiNode$Companion`.Constructor
        // inserting is true only when this node is first created; later compositions reuse the
        // existing node and only the setters below update it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
        AnchoredGroupPathApp.set_impl(composerImpl, localsMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        // The key hash is written only for a new node or when it differs from the remembered one,
        // avoiding a redundant update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPathApp.set_impl(composerImpl, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
        // Each branch has its own replace group, so switching between thumbnail and spacer swaps
        // that part of the slot table; both options take 40dp, so the title does not shift when a
        // photo appears.
        if (hasImageState.value as Boolean) {
            composerImpl.startReplaceGroup(-1529004344)
            val imageModifier = companion.size(Dp(40f)).clip(RoundedCornerShape(Dp(smallSpacing)))
            ImageKt.Image_5h_nEew(
                imageBitmapState.value as AndroidImageBitmap,
                imageModifier,
                `ContentScale$Companion`.Crop,
                0.0f,
                composerImpl,
                24624,
                232
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1528709441)
            val spacer: @Composable () -> Unit = { Spacer(companion.size(Dp(40f))) }
            (spacer as Function2<Composer, Int, Unit>)(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        // The default question is shown unless text contains a non-whitespace character, in which
        // case text becomes the title.
        var title = CommonKt.stringResource(composerImpl, R.string.smartcamera_multimodal_search_ask_a_question)
        if (!text.isBlank()) {
            title = text
        }
        val textAndIconsQuaternary = (composerImpl.consume(localColors) as SmartCameraColors).getTextAndIconsQuaternary_0d7_KjU()
        val textAndIconsPrimary = (composerImpl.consume(localColors) as SmartCameraColors).getTextAndIconsPrimary_0d7_KjU()
        // The colour follows length: text "abc" is drawn in textAndIconsPrimary, empty text in
        // textAndIconsQuaternary.
        val textColor = if (text.length > 0) textAndIconsPrimary else textAndIconsQuaternary
        val paddedModifier = companion.padding(horizontal = Dp(8f))
        if (!(1.0f > 0.0)) {
            `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                `TLocalIoTSource$$ExternalSyntheticOutline0`.m("invalid weight ", 1.0f, "; must be greater than zero") as Any
            )
            return
        }
        // Weight 1 with full width lets the title take all space left between the 40dp thumbnail
        // and the 40dp button, centred vertically within it.
        val textModifier = paddedModifier.then(
                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                ).fillMaxWidth(1.0f).wrapContentHeight(centerVertically)
        val body1: TextStyle = (composerImpl.consume(SmartCameraTypographyKt.LocalTypography) as SmartCameraTypography).body1
        TextKt.Text__4IGK_g(
            title, textModifier, textColor, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, body1, composerImpl,
            0, 3120, 54776
        )
        // Non-empty text shows the lambda$967882593 icon wired to currentOnTextButtonClick, empty
        // text the lambda$2136872504 icon wired to currentOnEmptyTextButtonClick; each call moves
        // its callback's flags into slot 0, shifting by 9 for slot 3 and by 12 for slot 4.
        if (text.length > 0) {
            composerImpl.startReplaceGroup(-1527696392)
            IconButtonKt.IconButton(
                currentOnTextButtonClick,
                companion.size(Dp(40f)),
                false,
                `lambda$967882593`,
                composerImpl,
                ((dirty shr 9) and 0xe) or 0x6030,
                12
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1527186101)
            IconButtonKt.IconButton(
                currentOnEmptyTextButtonClick,
                companion.size(Dp(40f)),
                false,
                `lambda$2136872504`,
                composerImpl,
                ((dirty shr 12) and 0xe) or 0x6030,
                12
            )
            composerImpl.endReplaceGroup()
        }
        // Closes the row node opened by startReusableNode; every child emitted above belongs to
        // it.
        composerImpl.endNode()
    }
    // The restart block captures the resolved modifier and callbacks together with the original
    // defaults mask.
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = StoriesExternalSyntheticLambda7(
            state, currentModifier, currentOnClick, currentOnTextButtonClick, currentOnEmptyTextButtonClick, changed, defaults
        )
    }
}

/**
 * Composer-level suggestion list: a column with a small title over a lazy list whose content is
 * built from suggests and onSuggestClick; bit 1 of defaults marks an omitted modifier, which then
 * becomes the plain Modifier.
 */
fun SearchSuggests(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier,
    suggests: List<*>,
    onSuggestClick: Function1<*, *>
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1464962773)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier = modifier
    // An omitted modifier gets 6, which includes the bit 2 the skip test checks, so it counts as
    // unchanged.
    var dirty: Int = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(suggests)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onSuggestClick)) 256 else 128
    }
    // Same 146 test as in PreviewImage_uFdPcIQ: skipping needs modifier, suggests and
    // onSuggestClick all reported unchanged.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        // The column stacks the title and the list from the top, aligned to the start.
        val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.Top,
            `Alignment$Companion`.Start,
            composerImpl,
            0
        )
        // Emits the column layout node and applies its measure policy, locals, key hash and modifier.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localsMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = Modifier_jvmKt.materializeModifier(composerImpl, currentModifier)
        val constructor = `ComposeUiNode$Companion`.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
        AnchoredGroupPathApp.set_impl(composerImpl, localsMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPathApp.set_impl(composerImpl, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
        val horizontalPadding = 20f
        // The title gets 20dp on both sides, 12dp above and 6dp below, drawn in body3 with the
        // quaternary text colour.
        val titleModifier = companion.padding(start = Dp(horizontalPadding), top = Dp(12f), end = Dp(horizontalPadding), bottom = Dp(6f))
        val body3: TextStyle = (composerImpl.consume(SmartCameraTypographyKt.LocalTypography) as SmartCameraTypography).body3
        val textAndIconsQuaternary = (composerImpl.consume(LocalColors) as SmartCameraColors)
            .getTextAndIconsQuaternary_0d7_KjU()
        TextKt.Text__4IGK_g(
            CommonKt.stringResource(composerImpl, R.string.smartcamera_multimodal_search_suggests_title),
            titleModifier, textAndIconsQuaternary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body3,
            composerImpl, 48, 0, 65528
        )
        // navigationBarsPadding sits on the list, not the column, so the title stays at the top
        // while the last items stay clear of the navigation bar.
        val listModifier = companion.fillMaxWidth(1.0f).navigationBarsPadding()
        // The content lambda is rebuilt when the suggests instance changed or onSuggestClick was
        // flagged changed (bit 256 within mask 0x380); otherwise the remembered lambda is reused,
        // so the list does not get a new content block on every pass.
        val invalid = composerImpl.changedInstance(suggests) or ((dirty and 0x380) == 256)
        var listContent = composerImpl.rememberedValue()
        if (invalid || listContent === Composer.Empty) {
            listContent = `QrCodeListKt$$ExternalSyntheticLambda0`(2, suggests, onSuggestClick)
            composerImpl.updateRememberedValue(listContent)
        }
        FailReason.LazyColumn(listModifier, null, null, null, null, null, false, listContent as Function1<*, *>, composerImpl, 0, 254)
        composerImpl.endNode()
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `FuturisSuggestsViewKt$$ExternalSyntheticLambda2`(currentModifier, suggests, onSuggestClick, changed, defaults)
    }
}

/**
 * Wraps BasicTextField so a caller holding only a String still gets a stable cursor and selection:
 * the full TextFieldValue lives in local state, the caller's text is merged into it on every
 * composition, and only real text changes reach onValueChange; the decoration has a transparent
 * container, no padding and shows placeholder.
 */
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
    // The cursor starts after the last character: text "hi" begins with selection 2..2, empty text
    // with TextRange.Zero.
    val (textFieldValue, setTextFieldValue) = remember {
        mutableStateOf(
            TextFieldValue(
                text,
                if (text.isEmpty()) TextRange.Zero else TextRange(text.length, text.length),
            ),
        )
    }

    // The caller's text always replaces the local text; the cursor jumps to the end only when the
    // text differs from the local copy, the selection length differs from the new length and the
    // text is not empty. Example: local "ab" with cursor 1..1 and incoming "abc" gives 3..3;
    // incoming "ab" keeps 1..1.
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
    // Stored after composition succeeds, so the merged value becomes the local state without
    // writing state during composition.
    SideEffect {
        setTextFieldValue(newTextFieldValue)
    }

    // Keyed on text: each new caller text creates a fresh holder seeded with it, so the next edit
    // is compared against the latest text the caller supplied.
    val lastTextValue = remember(text) {
        mutableStateOf(text)
    }

    val interactionSourceState = remember { MutableInteractionSource() }

    // Reports only real text changes to the caller; selection-only updates stay local
    val onTextFieldValueChange: (TextFieldValue) -> Unit = remember(lastTextValue, onValueChange) {
        { newValue ->
            setTextFieldValue(newValue)
            // Example: moving the cursor in "abc" leaves the text "abc", so only the local value
            // updates; typing "d" gives "abcd", which differs and is sent to onValueChange once.
            if (lastTextValue.value != newValue.text) {
                lastTextValue.value = newValue.text
                onValueChange(newValue.text)
            }
        }
    }

    // The cursor is painted with color; singleLine defaults to false, so the field can grow to
    // several lines.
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
        // value = text lets the decoration choose between placeholder and text from the caller's
        // string; container is empty and both container colours are transparent, so any background
        // comes from the caller's modifier.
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

/**
 * A rounded input card: a text field bound to state.text at the top, a weighted spacer, and a
 * bottom row with a 40dp thumbnail of state.image or an empty spacer. The keyboard's search action
 * calls onSearch, each focus change calls onFocusChange, and the field asks for focus once when
 * the card first appears.
 */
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
    // Minimum height: 12dp * 2 + 42sp + 12dp + 40dp; at font scale 1, 42sp is 42dp, giving 118dp,
    // and a larger font scale raises only the 42sp part. There is no top padding because the text
    // field adds its own 12dp above.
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
        // Remembered so the same requester stays attached to the field across recompositions.
        val focusRequester = remember { FocusRequester() }
        val placeholderState = state.placeholderType
        val image = state.image
        // The placeholder composable follows state.placeholderType, one composable per type.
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

        // The 48dp end padding keeps typed text clear of the card's right-hand area, and editing
        // follows state.editEnabled.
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
                    // onFocusChange takes no argument, so the caller learns that focus changed but
                    // not whether it was gained or lost.
                    onFocusChange()
                },
            style = LocalTypography.current.body1.copy(color = LocalColors.current.textAndIconsPrimary),
            color = LocalColors.current.textAndIconsPrimary,
            enabled = state.editEnabled,
            onValueChange = onValueChange,
        )
        // The weighted spacer pushes the bottom row down to the card's bottom edge when the card
        // is taller than its content.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Both derived states are keyed on the image read at the top, so a new bitmap rebuilds
            // them, and asImageBitmap wraps each bitmap once instead of on every recomposition.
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
            if (hasPreviewImage) {
                // The non-null assertion relies on hasPreviewImage and previewImage both coming
                // from the same state.image.
                Image(
                    bitmap = previewImage!!,
                    contentDescription = null,
                    modifier = Modifier
                        .size(itemSize.dp)
                        .clip(shape = RoundedCornerShape(size = defaultPadding.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without an image the spacer keeps the row 40dp tall, so the card height does not
                // jump when a photo arrives.
                Spacer(modifier = Modifier.size(itemSize.dp))
            }
        }

        // Keyed on Unit, so focus is requested once when the card enters composition; the effect
        // runs after the modifier holding focusRequester has been applied.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
