/*
 * Screen state: current UI plus optional scan data and result.
 */
package com.yandex.iot.qr.ui.model

import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrResult

internal data class QrState(
    val uiState: QrUiState,
    val data: QrData?,
    val result: QrResult?,
)
