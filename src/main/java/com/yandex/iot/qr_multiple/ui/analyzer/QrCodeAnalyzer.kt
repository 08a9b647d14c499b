/*
 * Passes each camera analysis frame to a QR recognizer inside a coroutine, wrapping the underlying
 * image together with the preview transform and limiting recognition to a fixed area. Every
 * decoded string goes to the detect callback.
 */
package com.yandex.iot.qr_multiple.ui.analyzer

import android.graphics.Matrix
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.geometry.Rect
import com.yandex.qrscanner.model.QrRecognizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The preview transform is kept as a function of nullable type and passed on as is, so it is not
 * read here.
 */
internal class QrCodeAnalyzer(
    private val qrRecognizer: QrRecognizer,
    private val scope: CoroutineScope,
    private val onDetectAction: (String) -> Unit,
    private val previewOutputTransform: () -> Matrix?,
    private val restrictedArea: Rect
) : ImageAnalysis.Analyzer {
    // Recognition runs on the main dispatcher; the frame is closed once recognition has finished
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        scope.launch(Dispatchers.Main) {
            val rotatedImage = RotatedImage(
                image = image.image ?: run {
                    // A frame with no underlying image is closed here, because no recognition
                    // starts and so no finished callback would close it.
                    image.close()
                    return@launch
                },
                previewOutputTransform = previewOutputTransform,
            )

            // Closing is left to onFinished, so the frame stays open for as long as the recognizer
            // uses it.
            qrRecognizer
                .startRecognition(
                    image = rotatedImage,
                    restrictedArea = restrictedArea,
                    onSuccess = onDetectAction,
                    onFinished = image::close
                )
        }
    }
}
