package com.yandex.iot.qr_multiple.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrType
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.model.QrSingleLiveEvent
import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase
import com.yandex.qrscanner.model.QrRecognizer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QrMultipleViewModel(
    val qrRecognizer: QrRecognizer,
    val scanDataParsing: NavigationBarSystemState,
    val formatingUseCase: QrDataFormatingUseCase,
    val qrType: QrType,
    val qrData: QrData
) : ViewModel() {

    /**
     * Starts in Loading. A null backButton becomes "" so the state never holds null.
     */
    val stateFlow = MutableStateFlow<QrMultipleUiState>(
        QrMultipleUiState.Loading(
            qrData.backButton ?: ""
        )
    )

    /**
     * No replay, one buffered slot and oldest dropped: emitting never suspends, and a burst keeps
     * only the newest event.
     */
    val eventFlow = MutableSharedFlow<QrSingleLiveEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Each action runs in its own coroutine, so accept returns at once and pending work ends when
     * the ViewModel is cleared.
     */
    fun accept(action: QrAction) {
        viewModelScope.launch {
            acceptAction(action)
        }
    }
}
