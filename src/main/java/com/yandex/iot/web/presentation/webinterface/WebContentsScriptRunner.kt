package com.yandex.iot.web.presentation.webinterface

import org.chromium.base.Callback
import org.chromium.content_public.browser.JavaScriptCallback
import org.chromium.content_public.browser.WebContents

/**
 * Runs [script] in the web contents the wrapper hands over once they exist; [callback], when
 * given, receives the script's result.
 */
class WebContentsScriptRunner(
    private val script: String,
    private val callback: JavaScriptCallback?
) : Callback<WebContents> {

    override fun onResult(result: WebContents) {
        result.evaluateJavaScript(script, callback)
    }
}
