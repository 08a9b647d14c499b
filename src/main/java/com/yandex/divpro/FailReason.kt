package com.yandex.divpro

import android.content.Context
import android.view.Window
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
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

        /** This app's shortcuts pinned on the launcher; the callers look among them for an id. */
        @JvmStatic
        fun getShortcuts(context: Context): ArrayList<ShortcutInfoCompat> =
            ArrayList(ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED))
    }
}
