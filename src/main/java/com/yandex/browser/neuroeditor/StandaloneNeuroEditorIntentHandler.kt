/*
 * Decides whether an intent opens the standalone neuro editor. The intent's data URI, unwrapped
 * from an app-specific scheme when that yields a URI, must have the scheme neuroeditor and the
 * authority open.
 */
package com.yandex.browser.neuroeditor

import android.content.Intent
import androidx.core.net.toUri
import com.yandex.browser.utils.unwrapSpecificAppScheme

class StandaloneNeuroEditorIntentHandler(
    private val standaloneNeuroEditorController: StandaloneNeuroEditorController
) {

    companion object {

        fun canHandleIntent(intent: Intent): Boolean {
            var intentUri = intent.data ?: return false

            val specUrlUri = intentUri
                .unwrapSpecificAppScheme()
                ?.toUri()

            val uri = specUrlUri ?: intentUri

            return uri.scheme == "neuroeditor" && uri.authority == "open"
        }
    }

}
