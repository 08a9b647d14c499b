/*
 * Routes key events to listeners registered on the container's window, keyed by key code. Id 0
 * serves ordinary dispatch through mOnKeyEventListeners, and any other id serves pre-IME dispatch
 * through mOnKeyEventPreImeListeners. shouldConsume checks for a listener, onConsume calls it, and
 * callSuperConsume falls back to the container's superclass dispatch.
 */
package com.yandex.browser.popup

import android.view.KeyEvent

class PopupWindowKeyConsumer(
    val container: PopupWindowPopupViewContainer,
    val id: Int
) : KeyEventConsumer() {

    override fun callSuperConsume(value: KeyEvent): Boolean {
        return when (id) {
            0 -> container.superDispatchKeyEvent(value)
            else -> container.superDispatchKeyEventPreIme(value)
        }
    }

    override fun shouldConsume(value: KeyEvent): Boolean {
        return when (id) {
            0 -> {
                container.window.mOnKeyEventListeners.get(value.keyCode) != null
            }
            else -> {
                container.window.mOnKeyEventPreImeListeners.get(value.keyCode) != null
            }
        }
    }

    override fun onConsume(value: KeyEvent): Boolean {
        return when (id) {
            0 -> {
                val keyCode = value.keyCode
                (container.window.mOnKeyEventListeners.get(keyCode) as PopupWindowOnKeyEventListener).onKeyEvent()
                // Ordinary listeners return nothing, so the event always counts as handled;
                // pre-IME listeners decide for themselves.
                true
            }
            else -> {
                val keyCode = value.keyCode
                (container.window.mOnKeyEventPreImeListeners.get(keyCode) as PopupWindowOnKeyEventPreImeListener)
                    .onKeyEventPreIme(keyCode)
            }
        }
    }
}
