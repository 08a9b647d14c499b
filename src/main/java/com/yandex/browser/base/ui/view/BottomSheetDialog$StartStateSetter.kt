package com.yandex.browser.base.ui.view

/**
 * Moves the sheet from its hidden opening state to the dialog's start state. Moved out of
 * BrowserProvider$1 (kind 14).
 */
class `BottomSheetDialog$StartStateSetter`(private val dialog: BottomSheetDialog) : Runnable {
    override fun run() {
        val behavior = dialog.behavior
        if (behavior != null) {
            behavior.setState(dialog.startWithState)
        }
    }
}
