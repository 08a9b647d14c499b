package com.yandex.browser.popup

interface PopupWindowOnDismissListener {

    /**
     * PopupWindow$$ExternalSyntheticLambda0 hides its DivPopupUi and logs visibility here.
     */
    fun onDismiss()
}
