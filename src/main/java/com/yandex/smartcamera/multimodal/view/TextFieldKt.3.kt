package com.yandex.smartcamera.multimodal.view

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdge
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.yazeka.R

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
    // The background is applied before the caller's modifier. Any padding the caller passes
    // therefore sits inside the colored area.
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

@Composable
@Suppress("LongMethod")
internal fun FuturisSpecifyQuestionView(
    modifier: Modifier = Modifier,
    onRequestToOpenCamera: () -> Unit = {},
    onRequestToCancel: () -> Unit = {},
) {
    val hintText = stringResource(R.string.smartcamera_multimodal_search_futuris_refine_a_question)
    // Modifier order matters here. The first background fills the whole row including the
    // navigation bar inset. The fill6 background and the click ripple come after the clip, so they
    // stay inside the 28dp rounded shape. A tap anywhere on the row opens the camera.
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
        // weight(1f) gives the hint all the width the two 40dp buttons leave, which keeps the
        // buttons pinned to the end.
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
        // view composes. Otherwise reading them throws UninitializedPropertyAccessException.
        IconButton(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .size(40.dp),
            onClick = onRequestToCancel,
            content = cancelIconLambda,
        )
        // This button does the same thing as tapping the row; only the end padding differs from
        // the cancel button.
        IconButton(
            modifier = Modifier
                .padding(end = 12.dp, top = 8.dp, bottom = 8.dp)
                .size(40.dp),
            onClick = onRequestToOpenCamera,
            content = refineIconLambda,
        )
    }
}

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
    // Without usePlatformDefaultWidth = false and decorFitsSystemWindows = false, the dialog would
    // keep the platform's narrow width and stop at the system bars instead of filling the screen.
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
