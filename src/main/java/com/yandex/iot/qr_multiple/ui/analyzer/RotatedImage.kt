package com.yandex.iot.qr_multiple.ui.analyzer

import android.graphics.Matrix
import android.media.Image

/**
 * One camera frame handed to the recognizer, with the transform that maps it to the preview's
 * output (null while the preview has none).
 */
class RotatedImage(
    val image: Image,
    val previewOutputTransform: () -> Matrix?,
)
