/*
 * Models the scanner screen's states as a sealed hierarchy: loading, a permission prompt, and the
 * active scanning view, so a `when` over them can be exhaustive. Each state carries the back
 * button's accessibility text. ScanQr adds camera settings, the detected codes, texts, and the
 * nested manual-entry dialog state.
 */
package com.yandex.iot.qr_multiple.ui.model

sealed class QrMultipleUiState {

    data class Loading(val backButtonA11Y: String) : QrMultipleUiState()

    data class PermissionsRequired(
        val isDeniedWithoutRequest: Boolean,
        val redirectButtonText: String,
        val backButtonA11Y: String,
    ) : QrMultipleUiState()

    data class ScanQr(
        // Варианты камеры
        val isFlashLightOn: Boolean,
        val zoom: ZoomScale,
        // Данные qr-кода
        val qrCodes: List<QrCodeData>,
        // Тексты
        val title: String,
        val description: String,
        val submitButton: String,
        val enterCodeManuallyButtonTitle: String,
        // Отображение ручного ввода
        val isManualDialogAvailable: Boolean,
        // Диалог ручного ввода
        val dialog: ManualDialog,
        // Accessibility
        val backButtonA11Y: String,
        val camera1xButtonA11Y: String,
        val camera2xButtonA11Y: String,
        val selectPhotosButtonA11Y: String,
        val switchLightButtonA11Y: String
    ) : QrMultipleUiState() {

        /**
         * Every field has a default, so ManualDialog() yields a hidden dialog with empty texts and
         * no input error.
         */
        data class ManualDialog(
            val isVisible: Boolean = false,
            val input: String = "",
            val title: String = "",
            val description: String = "",
            val codeInputPlaceholder: String = "",
            val submitButtonText: String = "",

            val inputError: String? = null,
        )
    }
}
