package com.yandex.divpro

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Why a screen could not be shown. */
abstract class FailReason {
    override fun toString(): String = javaClass.simpleName

    /** No screen was ready to show. */
    object NoScreen : FailReason()

    /** The screen's view could not be made. */
    object NoView : FailReason()

    /** The presenter did not put the view on screen. */
    object NotPresented : FailReason()

    companion object {
        @JvmStatic
        fun getWindowInsetsControllerCompat(window: Window) = WindowInsetsControllerCompat(window, window.decorView)
    }
}
