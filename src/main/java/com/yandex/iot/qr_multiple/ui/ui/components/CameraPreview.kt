package com.yandex.iot.qr_multiple.ui.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import kotlinx.coroutines.CoroutineScope

// Moved unchanged out of the merged androidx.camera.core LoggerApp.

@Composable
fun CameraPreview(model: QrMultipleViewModel) {
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // The effect body is compiled together with the CameraView effect.
    @Suppress("UNCHECKED_CAST")
    val previewEffect = remember(model) {
        `CameraViewKt$CameraView$4$1`(model, bitmapState, null, 1) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(Unit, block = previewEffect)
    // Nothing is drawn until the effect stores the first bitmap.
    val imageBitmap = bitmapState.value
    if (imageBitmap != null) {
        Image(imageBitmap.asImageBitmap(), null, Modifier.fillMaxSize().fillMaxHeight())
    }
}
