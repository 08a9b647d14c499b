package com.yandex.browser.speech.alice

/** Holds the page input field's focus; AliceLauncher drops it before hiding the keyboard. */
interface InputFieldFocusStateHolder {
    fun setFocused(focused: Boolean, fromAlice: Boolean)
}
