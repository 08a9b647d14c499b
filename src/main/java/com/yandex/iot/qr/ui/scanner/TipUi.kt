package com.yandex.iot.qr.ui.scanner

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

/**
 * The tip under the QR scanner: its [explanation], whose link span is clickable, and the
 * [rejectButton] that TipSlab shows only when the tip has one.
 */
class TipUi(activity: Activity) : LayoutUi(activity) {

    @JvmField
    val explanation: TextView = TextView(activity).apply { movementMethod = LinkMovementMethod.getInstance() }

    @JvmField
    val rejectButton: TextView = TextView(activity)

    override fun layout(ui: ViewBuilder): View = LinearLayout(ui.ctx).apply {
        orientation = LinearLayout.VERTICAL
        addView(explanation)
        addView(rejectButton)
    }
}
