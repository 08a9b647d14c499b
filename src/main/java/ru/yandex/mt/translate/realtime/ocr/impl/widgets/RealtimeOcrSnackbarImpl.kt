/*
 * Implements a snackbar as a popup window whose text view and action view come from a layout
 * inflated with the given themed context. The window is its own touch interceptor, so a touch
 * outside dismisses it and is consumed. hideDebouncer is built to call dismiss after a delay of
 * 5000. dismiss cancels that debouncer and clears the action listener, so neither a pending hide
 * nor a stale action can fire after the window closes.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.yandex.yazeka.R
import ru.yandex.mt.async.Debouncer
import ru.yandex.mt.core.Destroyable

class RealtimeOcrSnackbarImpl(
    wrapper: ContextThemeWrapper
) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
), Destroyable, View.OnTouchListener {

    private val handleOutsideTouch = true

    internal val anchorLocation = IntArray(2)

    val hideDebouncer: Debouncer

    lateinit var actionButton: View

    lateinit var textView: TextView

    init {
        // With clipping off, the popup may extend past the screen bounds.
        isClippingEnabled = false
        setTouchInterceptor(this)
        // Outside touches must be enabled for ACTION_OUTSIDE events to reach onTouch.
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        val root = View.inflate(wrapper, R.layout.mt_realtime_ocr_snackbar, null)
        textView = root.findViewById<TextView>(R.id.mt_realtime_ocr_snackbar_text)!!
        actionButton = root.findViewById<View>(R.id.mt_realtime_ocr_snackbar_action)!!
        contentView = root
        hideDebouncer = Debouncer({ dismiss() }, 5000)
        animationStyle = android.R.style.Animation_Dialog
    }

    override fun destroy() {
        dismiss()
        setTouchInterceptor(null)
    }

    override fun dismiss() {
        actionButton.setOnClickListener(null)
        hideDebouncer.cancel()
        super.dismiss()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean =
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            if (handleOutsideTouch) {
                dismiss()
            }
            true
        } else {
            false
        }

}
