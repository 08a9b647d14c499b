/*
 * Drives the QR scanning screen: it holds one `MutableStateFlow` of screen state plus a
 * `SharedFlow` of one-shot events for the activity and the view. `accept` launches each action in
 * `viewModelScope`, and `acceptAction` maps it to a state change, an event, or both. The state
 * starts as `Loading` and moves to `PermissionsRequired` or `ScanQr`, and most actions do nothing
 * outside `ScanQr`. Codes arrive from the camera, the gallery or manual input. With
 * `qrData.multiply` false, the first valid code closes the screen at once. Otherwise codes pile up
 * newest-first in `ScanQr.qrCodes`, duplicates by value are rejected, and `Done` returns them all.
 */
package com.yandex.iot.qr_multiple.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrResult
import com.yandex.iot.qr.core.QrType
import com.yandex.iot.qr.core.QrValue
import com.yandex.iot.qr.core.QrValueType
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.qr_multiple.ui.model.QrCodeData
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState.ScanQr.ManualDialog
import com.yandex.iot.qr_multiple.ui.model.QrSingleLiveEvent
import com.yandex.iot.qr_multiple.ui.model.ZoomScale
import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase
import com.yandex.iot.qr_multiple.ui.usecase.ScanData
import com.yandex.iot.qr_multiple.ui.usecase.ScanDataParsingUseCase
import com.yandex.qrscanner.model.QrRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$ShowError`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$RequestFlashLight`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$OpenSettings`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$OpenGallery`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$FreezeCamera`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$CloseWithResult`
import com.yandex.iot.qr.core.`QrResult$ValidatedTexts`
import com.yandex.iot.qr_multiple.ui.usecase.`ValidationResult$Error`
import com.yandex.iot.qr_multiple.ui.ui.`QrMultipleScreenKt$$ExternalSyntheticLambda0`

class QrMultipleViewModel(
    val qrRecognizer: QrRecognizer,
    val scanDataParsing: ScanDataParsingUseCase,
    val formatingUseCase: QrDataFormatingUseCase,
    val qrType: QrType,
    val qrData: QrData
) : ViewModel() {

    /**
     * Missing strings from `qrData` are replaced by empty strings here and in every state built
     * below, so the UI never receives null text.
     */
    val stateFlow = MutableStateFlow<QrMultipleUiState>(
        QrMultipleUiState.Loading(
            qrData.backButton ?: ""
        )
    )

    /**
     * With no replay, a collector that arrives later does not see old events. The one-slot buffer
     * with `DROP_OLDEST` means `emit` never suspends. If `FreezeCamera` and then `ShowError` are
     * emitted before a slow collector takes the first, `FreezeCamera` is dropped.
     */
    val eventFlow = MutableSharedFlow<QrSingleLiveEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun accept(action: QrAction) {
        // Each action runs in its own coroutine, so `accept` returns at once and can be called
        // from UI callbacks.
        viewModelScope.launch {
            acceptAction(action)
        }
    }

    private suspend fun acceptAction(action: QrAction) {
        when (action) {
            // Back and Close both finish the screen, but they report different results,
            // `Cancelled` and `Closed`.
            QrAction.Back -> eventFlow.emit(`QrSingleLiveEvent$CloseWithResult`(QrResult.Cancelled))

            QrAction.Close -> eventFlow.emit(`QrSingleLiveEvent$CloseWithResult`(QrResult.Closed))

            is QrAction.ShowPermissionRequestScreen -> {
                // The state starts as Loading, so the permission screen always replaces it.
                if (stateFlow.value != null) {
                    // The condition holds for every state, so this replaces whatever is shown,
                    // including a `ScanQr` whose collected codes are then dropped.
                    stateFlow.value = QrMultipleUiState.PermissionsRequired(
                        redirectButtonText = qrData.redirectButtonText ?: "",
                        backButtonA11Y = qrData.backButton ?: "",
                        isDeniedWithoutRequest = action.isDeniedWithoutRequest
                    )
                }
            }

            QrAction.ShowScanScreen -> {
                val state = stateFlow.value
                if (state != null) {
                    // An existing `ScanQr` is kept as is, so repeated requests keep the collected
                    // codes, zoom, flash and dialog. A fresh one starts empty, at 1x zoom, with
                    // the flash off and a default dialog. Manual entry is offered only for the
                    // MATTER type.
                    stateFlow.value = if (state is QrMultipleUiState.ScanQr) {
                        state
                    } else {
                        QrMultipleUiState.ScanQr(
                            dialog = ManualDialog(),
                            qrCodes = listOf(),
                            title = qrData.title ?: "",
                            isManualDialogAvailable = qrType == QrType.MATTER,
                            description = qrData.description ?: "",
                            submitButton = qrData.submitButton ?: "",
                            enterCodeManuallyButtonTitle = qrData.enterCodeManuallyButtonTitle ?: "",
                            backButtonA11Y = qrData.backButton ?: "",
                            camera1xButtonA11Y = qrData.camera1xButton ?: "",
                            camera2xButtonA11Y = qrData.camera2xButton ?: "",
                            selectPhotosButtonA11Y = qrData.selectPhotosButton ?: "",
                            switchLightButtonA11Y = qrData.switchLightButton ?: "",
                            zoom = ZoomScale.X1,
                            isFlashLightOn = false
                        )
                    }
                }
            }

            QrAction.OpenAppSettings -> eventFlow.emit(`QrSingleLiveEvent$OpenSettings`.INSTANCE)

            QrAction.OpenPhoto -> eventFlow.emit(`QrSingleLiveEvent$OpenGallery`(qrData.multiply))

            QrAction.OpenSettings -> eventFlow.emit(QrSingleLiveEvent.OpenSystemSettings)

            is QrAction.NewScanData -> {
                // The camera is frozen at the detected points before parsing, so it freezes even
                // when the code then turns out to be invalid.
                eventFlow.emit(
                    `QrSingleLiveEvent$FreezeCamera`(action.outputPoints, action.frame)
                )
                // A scan that cannot be parsed shows the wrong-code error and adds nothing.
                val scanData = scanDataParsing(action.data)
                if (scanData == null) {
                    eventFlow.emit(`QrSingleLiveEvent$ShowError`(qrData.errorWrongQrCode ?: ""))
                    return
                }
                val original = scanData.original
                val formatted = scanData.formatted
                // Scanned codes are stored with type 1, manually entered ones with type 2
                if (!qrData.multiply) {
                    // In single mode the result is one value, with the formatted text as the value
                    // and the raw scan as the source.
                    eventFlow.emit(
                        `QrSingleLiveEvent$CloseWithResult`(
                            `QrResult$ValidatedTexts`(listOf(QrValue(formatted, original, QrValueType.QR)))
                        )
                    )
                    return
                }
                // In multiple mode a scan that arrives outside `ScanQr` is ignored.
                val scanQrState = stateFlow.value as? QrMultipleUiState.ScanQr ?: return
                // Duplicates are found by comparing formatted values against every stored entry,
                // whether scanned or entered by hand. Scanning the same code twice shows the
                // already-added error and leaves the list unchanged.
                if (scanQrState.qrCodes.any { it.value == formatted }) {
                    eventFlow.emit(`QrSingleLiveEvent$ShowError`(qrData.errorQrCodeAlreadyAdded ?: ""))
                    // This assigns the same instance, and `StateFlow` does not re-emit an equal
                    // value, so observers see no change.
                    stateFlow.value = scanQrState
                } else {
                    val beautyInfo = formatingUseCase.transform(formatted)
                    // The new code goes to the front: with the list [A], scanning B gives [B, A].
                    stateFlow.value = scanQrState.copy(
                        qrCodes = listOf(QrCodeData(QrValueType.QR, original, formatted, beautyInfo)) + scanQrState.qrCodes
                    )
                }
            }

            is QrAction.NewGalleryImages -> {
                // Image decoding runs on `Dispatchers.Default` in a child coroutine, so `submitQr`
                // updates the state from that dispatcher. Each emitted `QrList` is submitted item
                // by item, and each `Error` is shown with its own text.
                viewModelScope.launch(Dispatchers.Default) {
                    scanDataParsing(action.filesUri).collect {
                        when (it) {
                            is ScanData.QrList -> {
                                it.qrItems.forEach { scan ->
                                    submitQr(
                                        scan,
                                        qrData.multiply
                                    )
                                }
                            }

                            is ScanData.Error -> eventFlow.emit(`QrSingleLiveEvent$ShowError`(it.error))
                        }
                    }
                }
            }

            is QrAction.FlashLightChanged -> {
                val state = stateFlow.value
                if (state is QrMultipleUiState.ScanQr) {
                    // Flash and zoom changes are recorded only while scanning; in any other state
                    // they are dropped.
                    stateFlow.value = state.copy(isFlashLightOn = action.enabled)
                }
            }

            is QrAction.RequestFlashLight -> {
                // This only emits a request to the view; isFlashLightOn in the state changes only
                // through FlashLightChanged.
                eventFlow.emit(`QrSingleLiveEvent$RequestFlashLight`(action.enabled))
            }

            is QrAction.ChangeCameraZoom -> {
                val state = stateFlow.value
                if (state is QrMultipleUiState.ScanQr) {
                    stateFlow.value = state.copy(zoom = action.zoomScale)
                }
            }

            QrAction.OpenManualInput -> {
                val scanQrState = stateFlow.value
                if (scanQrState is QrMultipleUiState.ScanQr) {
                    val inputScreen = qrData.inputScreen
                    // The current dialog is copied, so fields not set here are kept. The texts
                    // come from `qrData.inputScreen`, and if that is null the dialog opens with
                    // empty texts.
                    val newDialog = scanQrState.dialog.copy(
                        isVisible = true,
                        title = inputScreen?.title ?: "",
                        description = inputScreen?.description ?: "",
                        codeInputPlaceholder = inputScreen?.codeInputPlaceholder ?: "",
                        submitButtonText = inputScreen?.submitButtonText ?: ""
                    )
                    stateFlow.value = scanQrState.copy(dialog = newDialog)
                }
            }

            QrAction.DismissDialog -> {
                val scanQrState = stateFlow.value
                if (scanQrState is QrMultipleUiState.ScanQr) {
                    // Dismissing replaces the dialog with a default one, which clears the input
                    // and any error.
                    val newDialog = ManualDialog()
                    stateFlow.value = scanQrState.copy(dialog = newDialog)
                }
            }

            is QrAction.AddManualQrCode -> {
                val qrCode = action.qrCode
                // Validation comes first. On an error its text is shown in the open dialog, which
                // stays visible, and nothing is added or returned.
                val formatResult = formatingUseCase.isCorrect(qrCode)
                if (formatResult is `ValidationResult$Error`) {
                    val scanQrState = stateFlow.value
                    if (scanQrState is QrMultipleUiState.ScanQr) {
                        stateFlow.value = scanQrState.copy(
                            dialog = scanQrState.dialog.copy(inputError = formatResult.text)
                        )
                    }
                    return
                }
                if (!qrData.multiply) {
                    // Manual codes are returned raw, with both value and source set to the typed
                    // text and the type set to MANUAL.
                    eventFlow.emit(
                        `QrSingleLiveEvent$CloseWithResult`(
                            `QrResult$ValidatedTexts`(
                                listOf(
                                    QrValue(qrCode, qrCode, QrValueType.MANUAL)
                                )
                            )
                        )
                    )
                    return
                }
                val state = stateFlow.value as? QrMultipleUiState.ScanQr ?: return
                val qr = state.qrCodes
                // The typed code is compared as typed, while scanned entries are stored in
                // formatted form. In both branches the dialog is reset, which closes it.
                if (qr.any { it.value == qrCode }) {
                    eventFlow.emit(
                        `QrSingleLiveEvent$ShowError`(
                            qrData.errorQrCodeAlreadyAdded ?: ""
                        )
                    )
                    stateFlow.value = state.copy(dialog = ManualDialog())
                } else {
                    stateFlow.value = state.copy(
                        qrCodes = listOf(
                            QrCodeData(
                                value = qrCode, source = qrCode,
                                type = QrValueType.MANUAL,
                                valueUiFormat = formatingUseCase.transform(qrCode)
                            )
                        ) + qr,
                        dialog = ManualDialog()
                    )
                }
            }

            is QrAction.ManualQrCodeTextChanged -> {
                val scanQrState = stateFlow.value
                if (scanQrState is QrMultipleUiState.ScanQr) {
                    // Text edits are ignored while the dialog is hidden. The text is filtered and
                    // then checked for length. With a `maxLength` of 8, a filtered text of 9
                    // characters is still stored but gets the length error, and 8 characters or
                    // fewer clear the error.
                    stateFlow.value = if (scanQrState.dialog.isVisible) {
                        val newText = formatingUseCase.filter(action.text)
                        val error = if (formatingUseCase.maxLength < newText.length) {
                            qrData.inputScreen?.errorWrongCodeLength
                        } else {
                            null
                        }
                        scanQrState.copy(dialog = scanQrState.dialog.copy(input = newText, inputError = error))
                    } else {
                        scanQrState
                    }
                }
            }

            is QrAction.DeleteQrCode -> {
                val scanQrState = stateFlow.value
                if (scanQrState is QrMultipleUiState.ScanQr) {
                    val items = scanQrState.qrCodes
                    // Every entry whose value equals the code is removed; an unknown code changes
                    // nothing.
                    stateFlow.value = scanQrState.copy(qrCodes = items.filterNot { it.value == action.code })
                }
            }

            QrAction.Done -> {
                // A missing `ScanQr` or an empty list ends with `Cancelled`. Otherwise the codes
                // are returned in list order, which is newest first.
                val items = (stateFlow.value as? QrMultipleUiState.ScanQr)?.qrCodes
                val qr = if (items.isNullOrEmpty()) {
                    QrResult.Cancelled
                } else {
                    `QrResult$ValidatedTexts`(items.map {
                        QrValue(
                            it.value,
                            it.source,
                            it.type
                        )
                    })
                }
                eventFlow.emit(`QrSingleLiveEvent$CloseWithResult`(qr))
            }
        }
    }

    /** The camera's torch state as the view reports it (1 is on), through the screen's kind 2. */
    fun setTorchState(state: Int?) {
        // A new lambda instance is built on each call, bound to this view model and to the
        // argument 2, and it receives the nullable state unchanged.
        `QrMultipleScreenKt$$ExternalSyntheticLambda0`(this, 2).invoke(state)
    }

    /**
     * Handles one code decoded from a gallery image. In single mode the first call closes the
     * screen with that one value. In multiple mode duplicates by value show the already-added
     * error, and new codes keep their own type and source.
     */
    private suspend fun submitQr(
        scanData: QrValue,
        isMultiple: Boolean
    ) {
        val eventFlow = eventFlow
        val stateFlow = stateFlow

        if (!isMultiple) {
            eventFlow.emit(`QrSingleLiveEvent$CloseWithResult`(`QrResult$ValidatedTexts`(listOf(scanData))))
            return
        }

        val scanQrState = stateFlow.value as? QrMultipleUiState.ScanQr ?: return
        val currentCodes = scanQrState.qrCodes
        if (currentCodes.any { it.value == scanData.value }) {
            val errorQrCodeAlreadyAdded = qrData.errorQrCodeAlreadyAdded ?: ""
            eventFlow.emit(`QrSingleLiveEvent$ShowError`(errorQrCodeAlreadyAdded))
        } else {
            val beautyInfo = formatingUseCase.transform(scanData.value)
            val newCode = QrCodeData(
                type = scanData.type,
                value = scanData.value,
                source = scanData.source,
                valueUiFormat = beautyInfo
            )
            // The state is read again before writing, and the write happens only if the screen is
            // still scanning. Adding a code this way also resets the manual dialog.
            val state = stateFlow.value
            if (state is QrMultipleUiState.ScanQr) {
                stateFlow.value = state.copy(qrCodes = listOf(newCode) + currentCodes, dialog = ManualDialog())
            }
        }
    }
}
