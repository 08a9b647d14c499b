package com.yandex.iot.web.domain

import androidx.camera.view.PendingValue
import com.yandex.iot.web.interfaces.WebInterface

internal class JsEvaluator {

    /**
     * The delegate's completer and value are cleared before it backs this property.
     */
    internal var webInterface: WebInterface? by PendingValue(29, false).apply { mCompleterAndValue = null }

}
