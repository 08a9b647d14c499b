package com.yandex.browser.popup

interface PopupWindowOnDismissListener {

    /**
     * PopupWindowLambda0 hides its DivPopupUi and logs visibility here.
     */
    fun onDismiss()
}
