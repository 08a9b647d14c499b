/*
 * Passes each touch event reaching the layout's intercept step to an optional callback, then
 * returns the stock ConstraintLayout decision, so watching gestures bound for children never
 * steals them.
 */
package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

internal class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var interceptTouchListener: ((ev: MotionEvent?) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        interceptTouchListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A later call replaces the earlier callback.
     */
    fun setInterceptTouchListener(onListen: (MotionEvent?) -> Unit) {
        interceptTouchListener = onListen
    }
}
