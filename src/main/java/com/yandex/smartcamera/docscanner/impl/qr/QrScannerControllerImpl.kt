/*
 * Holds a QR scanner facade, a serializer strategy and the last Bitmap, and owns a coroutine scope
 * that runs on the main dispatcher.
 */
package com.yandex.smartcamera.docscanner.impl.qr

import android.graphics.Bitmap

import com.yandex.iot.js.JsSerializers
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@Suppress("UNUSED")
class QrScannerControllerImpl(
    parentScope: CoroutineScope,
    val qrScanner: SmartCameraQrScannerFacade,
    val onQrDetectedStrategy: JsSerializers,
) : QrScannerController {

    /**
     * A SupervisorJob whose parent is the caller's Job: cancelling the parent cancels this scope,
     * but one failing child leaves its siblings running.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob(parentScope.coroutineContext[Job]) + Dispatchers.Main
    )

    var lastImage: Bitmap? = null

}
