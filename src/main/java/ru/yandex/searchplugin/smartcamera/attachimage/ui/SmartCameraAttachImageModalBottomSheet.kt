/*
 * Shows a modal bottom sheet that lets the user attach an image by taking a photo or by picking
 * one from the gallery. SmartCameraAttachImageModalBottomSheet owns the sheet state and places
 * AttachImageBottomSheetContent in a ModalBottomSheetLayout with a transparent sheet background,
 * so the content draws its own rounded card. Clicks go straight to the caller's callbacks. The
 * sheet animates open once after first composition, and whenever its settled value becomes Hidden
 * the caller's onDismiss can be invoked.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.yazeka.R

/**
 * Receives the sheet's ColumnScope so the handle can call align, which exists only inside a Column
 * scope. The handle and the card both paint the theme background because the sheet behind them is
 * transparent.
 */
@Composable
fun AttachImageBottomSheetContent(scope: ColumnScope, showTakePhoto: Boolean, onTakePhotoClick: () -> Unit, onOpenGalleryClick: () -> Unit) {
    // Drag handle above the sheet body
    Box(
        modifier = scope.run { Modifier
            .align(Alignment.CenterHorizontally)
            .padding(vertical = 8.dp, horizontal = 0.dp)
            .width(32.dp)
            .height(6.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(color = MaterialTheme.colors.background, shape = RectangleShape) }
    )
    // The inner padding comes before navigationBarsPadding, so the navigation bar inset is added
    // on top of the 24 dp bottom padding rather than replacing it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When this is false, only the gallery button shows, but the spacer below still adds 8 dp
        // above it.
        if (showTakePhoto) {
            BottomSheetButton(
                onClick = onTakePhotoClick,
                textId = R.string.attach_image_bottomsheet_take_photo_text
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        BottomSheetButton(
            onClick = onOpenGalleryClick,
            textId = R.string.attach_image_bottomsheet_open_gallery_text,
        )
    }
}

/**
 * A 100 dp corner radius on a 48 dp high button is clamped to half the height, which gives fully
 * round ends.
 */
@Composable
fun BottomSheetButton(onClick: () -> Unit, textId: Int) {
    // All five elevation states (default, pressed, disabled, hovered, focused) are zero, so the
    // button stays flat.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(100.dp),
        border = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary, contentColor = MaterialTheme.colors.onSecondary),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ) {
        Text(
            text = stringResource(id = textId)
        )
    }
}

/**
 * The opt-in is required because ModalBottomSheetLayout and its state belong to the experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SmartCameraAttachImageModalBottomSheet(
    showTakePhoto: Boolean,
    onTakePhotoClick: () -> Unit,
    onOpenGalleryClick: () -> Unit,
    onDismiss: () -> Unit,
    initialValue: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
) {
    val sheetState = rememberModalBottomSheetState(initialValue = initialValue)
    // Starts false and is read only by the dismissal effect below; while it stays false, reaching
    // Hidden calls onDismiss.
    val shouldClose = remember { mutableStateOf(false) }

    // The content slot is empty, so only the scrim and the sheet are drawn.
    ModalBottomSheetLayout(
        sheetContent = {
            AttachImageBottomSheetContent(this, showTakePhoto, onTakePhotoClick, onOpenGalleryClick)
        },
        content = {},
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = colorResource(id = R.color.bro_bottom_sheet_dialog_outside_background_color)
    )

    // Keyed on Unit, so this runs once on entering composition; show() suspends while the sheet
    // animates open.
    LaunchedEffect(key1 = Unit) {
        sheetState.show()
    }

    // Report dismissal once the sheet has been hidden
    LaunchedEffect(key1 = sheetState.currentValue) {
        // The effect restarts on every change of currentValue, for example from Expanded to Hidden
        // after a swipe or a scrim tap. The elvis expression yields Unit either way, so its only
        // effect is the onDismiss call.
        if(sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            (if (!shouldClose.value) onDismiss.invoke() else null) ?: Unit
        }
    }
}
