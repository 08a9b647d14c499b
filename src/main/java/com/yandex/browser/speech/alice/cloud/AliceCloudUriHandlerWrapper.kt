/*
 * Routes URIs opened from the assistant UI: a dialog-scheme URI asking for the full assistant
 * opens it and is reported as handled, while every other URI goes to the host app's handler and
 * that handler's result is returned. Dependencies are Lazy and only resolved when get() is called.
 */
package com.yandex.browser.speech.alice.cloud

import android.net.Uri
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.yatagan.Lazy
import com.yandex.alicekit.core.interfaces.UriOpenParams

class AliceCloudUriHandlerWrapper(
    private val hostAppUriHandler: Lazy<AliceCloudUriHandler>,
    private val cloudController: Lazy<AliceCloudSecondViewController>,
    private val aliceCloudOpenFullController: Lazy<AliceCloudOpenFullController>
) : UriHandler {
    override fun handleUri(uri: Uri, debugSettings: UriOpenParams?): Boolean {
        if ("dialog" == uri.scheme && uri.getBooleanQueryParameter("full_alice", false)) {
            aliceCloudOpenFullController.get().openFullAlice()
            return true
        }
        val isNative = "native" == uri.scheme
        // A native-scheme URI hides the second view without animation before the host handler
        // runs.
        if (isNative) cloudController.get().hide(false) else cloudController.get()
        return hostAppUriHandler.get().handleUri(uri, debugSettings)
    }
}
