/*
 * Carries a QR data model logger and the serializer that turns each scanned model into text for
 * matching.
 */
package com.yandex.iot.qr.ui.model.sideeffects

import com.galraro.mvi.sideeffect.SideEffect
import com.yandex.iot.qr.core.QrDataModelSerializer
import com.yandex.iot.qr.core.QrDataModelLogger

class ProcessScanDataThunk(
    @JvmField val qrDataModelLogger: QrDataModelLogger,
    @JvmField val qrDataModelSerializer: QrDataModelSerializer
) : SideEffect
