package com.yandex.iot.qr.ui.scanner

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

/**
 * The popup over the QR scanner that tells a wrong code was scanned; its [text] is set on bind.
 */
class WrongQrPopupUi(activity: Activity) : LayoutUi(activity) {

    val text: TextView = TextView(activity)

    override fun layout(ui: ViewBuilder): View = text
}
