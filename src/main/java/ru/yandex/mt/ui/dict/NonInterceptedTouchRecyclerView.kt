/*
 * A RecyclerView that, when it has a listener and more than one item, asks the enclosing dialog's
 * container at the first touch not to intercept the gesture, so the list keeps swipes the parent
 * would otherwise take. Nested scrolling is turned off at construction.
 */
package ru.yandex.mt.ui.dict

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog

class NonInterceptedTouchRecyclerView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var disableInterceptTouchListener: DisableInterceptTouchListener? = null

    init {
        isNestedScrollingEnabled = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (disableInterceptTouchListener != null) {
            // Only ACTION_DOWN sends the request, and with no adapter the count falls back to 0;
            // the listener is cast to NewTranslateDialog, so it must be one.
            if (adapter?.itemCount ?: 0 > 1 && ev?.action == MotionEvent.ACTION_DOWN) {
                (disableInterceptTouchListener as NewTranslateDialog?)?.containerView?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Every event still goes through the usual RecyclerView handling.
        return super.dispatchTouchEvent(ev)
    }

    interface DisableInterceptTouchListener
}
