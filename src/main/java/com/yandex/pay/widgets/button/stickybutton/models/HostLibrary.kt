package com.yandex.pay.widgets.button.stickybutton.models

/**
 * The host library a web message names by code. The codes' names are in no file of the tree, so
 * a code prints as its number.
 */
internal object HostLibrary {
    fun valueOf(code: Int): String = code.toString()
}
