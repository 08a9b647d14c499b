/*
 * Its Boolean result becomes the pre-IME consumer's onConsume result.
 */
package com.yandex.browser.popup

interface PopupWindowOnKeyEventPreImeListener {

    fun onKeyEventPreIme(keyCode: Int): Boolean
}
