/*
 * Consumes every touch event on the view it is attached to, so the event is not passed to views
 * beneath.
 */
package ru.yandex.mt.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object MtUiBottomDialogTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Suppress("EmptyMethod", "UNUSED_PARAMETER")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
