@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.evraro.cookies

import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.analyzer.QrCodeAnalyzer
import com.yandex.iot.qr_multiple.ui.model.ZoomScale
import kotlin.math.min

// Moved unchanged out of Common.kt (same CommonKt facade).
@Composable
fun CameraView(
    scale: ZoomScale,
    model: QrMultipleViewModel,
    region: Rect
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Analysis starts attached; the analyzerEnabled collector below switches it on and off.
    val attachAnalyzer = remember { mutableStateOf(true) }
    val previewView = remember { PreviewView(context) }
    // The analyzer is built once; the transform lambda is evaluated on each call, so it always
    // reads the preview's current sensor-to-view transform.
    val analyzer = remember {
        QrCodeAnalyzer(
            model.qrRecognizer,
            coroutineScope,
            model::processDetectedCodes,
            { previewView.sensorToViewTransform },
            region
        )
    }

    val cameraStarted = remember {
        mutableStateOf(false)
    }

    val cameraController = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Camera initialization completes asynchronously; the flag is flipped on the main
            // executor and keys the LaunchedEffect below.
            initializationFuture.addListener(
                { cameraStarted.value = true },
                ContextCompat.getMainExecutor(context)
            )
            bindToLifecycle(lifecycleOwner)
        }
    }

    AndroidView(
        factory = { previewView.apply { controller = cameraController } },
        modifier = Modifier
            .fillMaxSize()
    )

    // Before the camera reports a zoom state, 2 is assumed as the maximum.
    val maxZoom = cameraController.zoomState.value?.maxZoomRatio ?: 2f

    // Any scale other than X1 asks for 2x, capped at the camera's maximum; e.g. a camera with max
    // 1.5 gets 1.5.
    cameraController.setZoomRatio(if (scale != ZoomScale.X1) min(2.0f, maxZoom) else 1.0f)

    // This runs on every recomposition, so changing attachAnalyzer re-attaches or clears the
    // analyzer.
    if (attachAnalyzer.value) {
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context),
            analyzer
        )
    } else {
        cameraController.clearImageAnalysisAnalyzer()
    }

    LaunchedEffect(cameraStarted.value) {
        if (cameraStarted.value) {
            model.setCameraReady(cameraController)
            // The torch state observer is tied to lifecycleOwner and is removed when that
            // lifecycle is destroyed.
            cameraController.torchState.observe(lifecycleOwner, model::setTorchState)
        }
    }

    // Runs once on first composition; if cameraInfo is still null then, setHasTorch is not called.
    LaunchedEffect(Unit) {
        if (cameraController.cameraInfo?.hasFlashUnit() == true) {
            model.setHasTorch()
        }
    }

    LaunchedEffect(Unit) {
        model.analyzerEnabled.collect { attachAnalyzer.value = it }
    }
}
