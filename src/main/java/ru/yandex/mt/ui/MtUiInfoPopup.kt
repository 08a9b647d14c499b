/*
 * A wrap-content popup that shows a line of text and closes on tap or on destroy. hideDebouncer
 * wraps a kind-0 MtUiActionRunnable, which dismisses this popup, with a 2000 ms delay. destroy and
 * onClick do the same thing: both return early when the popup isn't showing, and otherwise dismiss
 * it and cancel the debouncer.
 */
package ru.yandex.mt.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.yandex.yazeka.R
import ru.yandex.mt.async.Debouncer
import ru.yandex.mt.core.Destroyable

class MtUiInfoPopup(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
), Destroyable, View.OnClickListener {

    // Dismisses the popup when it fires.
    val hideDebouncer = Debouncer(MtUiActionRunnable(this, 0), 2000L)

    val infoView: TextView

    init {
        val view = View.inflate(context, R.layout.mt_ui_info_popup, null)
        infoView = view.findViewById<TextView>(R.id.mt_ui_info_popup_text)!!

        view.setOnClickListener(this)

        setContentView(view)
        animationStyle = android.R.style.Animation_Dialog
    }

    override fun destroy() {
        if (!isShowing) return

        dismiss()
        hideDebouncer.cancel()
    }

    override fun onClick(view: View) {
        if (!isShowing) return

        dismiss()
        hideDebouncer.cancel()
    }
}
