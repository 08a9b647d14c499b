/*
 * Wraps a ConstraintLayout so an optional listener hears each new touch gesture before children
 * get it. Dispatch also tolerates one known IllegalStateException instead of crashing.
 */
package ru.yandex.searchplugin.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

public open class AliceDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    public var touchEventListener: Runnable? = null

    final override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Action 0 is ACTION_DOWN, so the listener runs once per gesture, not for every move or up
        // event.
        if (motionEvent.action == 0) {
            touchEventListener?.run()
        }
        return try {
            super.dispatchTouchEvent(motionEvent)
        } catch (e: IllegalStateException) {
            // Only the "already recycled once" failure is swallowed; the event is reported as unhandled.
            if (e.message?.contains("already recycled once") != true) {
                throw e
            }
            false
        }
    }
}
