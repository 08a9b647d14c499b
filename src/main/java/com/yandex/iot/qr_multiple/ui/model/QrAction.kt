package com.yandex.iot.qr_multiple.ui.model

import android.graphics.Bitmap
import android.net.Uri

/**
 * What the QR screen asks its view model to do.
 */
sealed class QrAction {
    object Back : QrAction()

    object Close : QrAction()

    /** [isDeniedWithoutRequest]: the system will not ask again, so the screen advises settings. */
    data class ShowPermissionRequestScreen(val isDeniedWithoutRequest: Boolean) : QrAction()

    object ShowScanScreen : QrAction()

    object OpenAppSettings : QrAction()

    object OpenPhoto : QrAction()

    object OpenSettings : QrAction()

    /** A code read by the camera, with the points where it was found on [frame]. */
    data class NewScanData(val data: String, val outputPoints: List<*>, val frame: Bitmap) : QrAction()

    data class NewGalleryImages(val filesUri: List<Uri>) : QrAction()

    data class FlashLightChanged(val enabled: Boolean) : QrAction()

    data class RequestFlashLight(val enabled: Boolean) : QrAction()

    data class ChangeCameraZoom(val zoomScale: ZoomScale) : QrAction()

    object OpenManualInput : QrAction()

    object DismissDialog : QrAction()

    data class AddManualQrCode(val qrCode: String) : QrAction()

    data class ManualQrCodeTextChanged(val text: String) : QrAction()

    data class DeleteQrCode(val code: String) : QrAction()

    object Done : QrAction()
}
