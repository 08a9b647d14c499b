package com.yandex.browser.tabs.tablist

import android.os.Handler
import android.os.Looper

/**
 * A value whose changes reach [onChanged] at once through [setImmediately], or [delayMs] after the
 * last of a burst of [set] calls, so fast title and host updates redraw a tab list item once.
 */
class DelayedValue(initial: String, private val delayMs: Long, private val onChanged: () -> Unit) {
    var value: String = initial
        private set

    private var pending: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val apply = Runnable { pending?.let { setImmediately(it) } }

    fun setImmediately(newValue: String?) {
        handler.removeCallbacks(apply)
        pending = null
        value = newValue.orEmpty()
        onChanged()
    }

    fun set(newValue: String?) {
        pending = newValue.orEmpty()
        handler.removeCallbacks(apply)
        handler.postDelayed(apply, delayMs)
    }
}
