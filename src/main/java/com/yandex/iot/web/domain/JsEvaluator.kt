package com.yandex.iot.web.domain

import com.yandex.browser.iot.ui.IotWebInterface

internal class JsEvaluator {

    /**
     * The web interface scripts run in; IotFragment binds it before any page script runs.
     */
    internal var webInterface: IotWebInterface? = null

}
