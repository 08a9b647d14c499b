package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdge
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.multimodal.R
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState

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
    // Back press and a tap outside both call onDismiss. usePlatformDefaultWidth = false lets the
    // content span the whole screen width. decorFitsSystemWindows = false lets it draw under the
    // system bars, so the content must pad for those insets itself.
    DialogEdgeToEdge(
        { onDismiss() },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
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
    // The background comes before the inset paddings, so it also fills the area behind the status
    // bar. imePadding lifts the column above the keyboard. Because it consumes the insets it
    // applies, the input's navigationBarsPadding adds only what the keyboard does not already
    // cover.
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
            // A tapped suggestion is sent at once through onInputSend and does not go into the
            // text field.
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
        // Input is always enabled here; state controls only submit and focus.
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

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    attachments: @Composable (
        modifier: Modifier,
    ) -> Unit,
) {
    // The back button sits at the start and the attachments slot at the end. Both get the same
    // 44dp size and vertical padding, so the two line up.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
                .size(44.dp),
        ) {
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
 * Built on first read and cached in _ArrowLeft, so every later read returns the same ImageVector
 * instead of rebuilding the paths.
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
            // Clips drawing to the full 24x24 viewport, the same square as the default size.
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(24.0f)
                    verticalLineToRelative(24.0f)
                    horizontalLineTo(0.0f)
                    close()
                }
            ) {
                // The black fill is not what shows on screen, because BottomBar's Icon tints the
                // vector white.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Shaft is 2.5 units thick (y 11.25 to 13.75) and runs from x 20 to 6.56; the
                    // head's tip sits at x 3.72, near the vertical centre.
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

@Suppress("ObjectPropertyName")
private var _ArrowLeft: ImageVector? = null
