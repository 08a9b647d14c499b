/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.yandex.browser.popup

interface PopupWindowOnShowListener {

    fun onShow()
}
