package com.yandex.browser.loader

import com.yandex.browser.BuildConfig
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda16`

/**
 * Updates the accept languages of each change observer of the bundle, then runs the optional
 * runnable. Moved, body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 6).
 */
class `ChromeResourceBundle$AcceptLanguagesRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        val bundle = first as ChromeResourceBundle
        // Each observer must be the MainRoot lambda or the cast fails. The optional
        // runnable runs only after all observers were updated.
        val runnable = second as Runnable?
        for (observer in bundle.mChangeObservers) {
            BuildConfig.updateAcceptLanguages((observer as `MainRoot$$ExternalSyntheticLambda16`).`f$0`)
        }
        runnable?.run()
    }
}
