/*
 * Shows the wrong-QR text from a QrUiState.WrongQrPopup payload, then ignores further binds for
 * 500 ms while still recording each bind's time.
 */
package com.yandex.iot.qr.ui.scanner

import android.widget.TextView
import com.galraro.slab.BindableSlab
import com.yandex.iot.qr.ui.QrWishSource
import com.yandex.iot.qr.ui.model.QrUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WrongQrPopupSlab(
    override val ui: WrongQrPopupUi,
    internal val wishSource: QrWishSource
) : BindableSlab<Any>() {

    internal var lastBindTime = System.currentTimeMillis()
    internal var alreadyVisible = false

    override suspend fun performBind(payload: Any) {
        // Any other payload type throws ClassCastException.
        payload as QrUiState.WrongQrPopup
        // Updated even when the bind is ignored below.
        lastBindTime = System.currentTimeMillis()
        if (alreadyVisible) return
        alreadyVisible = true
        (ui.text as TextView).text = payload.text
        // Clears the flag after 500 ms so the next bind sets the text again.
        launch {
            delay(500L)
            alreadyVisible = false
        }
    }


}
