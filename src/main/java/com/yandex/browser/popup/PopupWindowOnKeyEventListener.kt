/*
 * Called per matching key code; the key event then counts as consumed.
 */
package com.yandex.browser.popup

interface PopupWindowOnKeyEventListener {

    fun onKeyEvent()
}
