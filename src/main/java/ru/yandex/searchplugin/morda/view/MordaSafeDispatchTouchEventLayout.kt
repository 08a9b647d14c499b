/*
 * A FrameLayout whose touch dispatch catches certain runtime exceptions from its children instead
 * of letting them propagate. For each one it builds a PushException carrying the original message
 * plus a MORDA scope tag. Any other exception is rethrown unchanged.
 */
package ru.yandex.searchplugin.morda.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import ru.yandex.searchplugin.push.PushException

public class MordaSafeDispatchTouchEventLayout : FrameLayout {
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    /**
     * Returning true marks the event as consumed, so a caught failure ends handling of that event
     * as if a child had taken it.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            if (e is IllegalStateException || e is NullPointerException) {
                reportException(e)
                return true
            } else if (e is IllegalArgumentException) {
                // Only this exact message is tolerated; an IllegalArgumentException with any other
                // message falls through to the rethrow.
                if (e.message == "pointerIndex out of range") {
                    reportException(e)
                    return true
                }
            }
            throw e
        }
    }

    public companion object {
        @JvmStatic
        public fun reportException(e: Exception) {
            val builder = StringBuilder()
            // A message "boom" becomes "boom;scope = MORDA;" and, after trimming, "boom;scope =
            // MORDA". A null message gives just "scope = MORDA".
            var str: String? = e.message
            if (str != null) {
                builder.append(str).append(';')
            }
            builder.append("scope = MORDA;")
            // Drop the trailing separator
            if (builder.length > 0) {
                builder.setLength(builder.length - 1)
            }
            str = builder.toString()
            // When the exception has a cause, the cause is attached instead of the exception
            // itself.
            val namespaced: Throwable = e.cause ?: e
            PushException(str, namespaced)
        }
    }
}
