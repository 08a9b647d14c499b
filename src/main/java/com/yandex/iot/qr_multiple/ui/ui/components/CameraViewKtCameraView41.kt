package com.yandex.iot.qr_multiple.ui.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The camera view's effect that stores preview frames of [model] into [bitmapState]; the kind
 * picks the body. Kind 1 (the camera preview's effect) reads frames from a source in no file.
 */
class `CameraViewKt$CameraView$4$1`(
    val model: QrMultipleViewModel,
    val bitmapState: MutableState<Bitmap?>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("kind $kind: body in no file")
    }
}
