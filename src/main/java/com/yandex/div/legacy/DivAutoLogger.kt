package com.yandex.div.legacy

import android.view.View

/** Logs the taps on legacy div cards' popup menus and names their views for the click log. */
interface DivAutoLogger {
    fun logPopupMenuItemClick(view: View?, itemIndex: Int, itemText: String?)

    fun setId(view: View, id: String)

    companion object {
        /** The logger used when the host gives none: it logs nothing. */
        @JvmField
        val DEFAULT: DivAutoLogger = object : DivAutoLogger {
            override fun logPopupMenuItemClick(view: View?, itemIndex: Int, itemText: String?) = Unit

            override fun setId(view: View, id: String) = Unit
        }
    }
}
