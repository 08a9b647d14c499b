/*
 * Handles requests from a page to open a new window. Only requests made with a user gesture get a
 * new tab from the fragment; its view is attached to the fragment's root and it is passed back
 * through the callback.
 */
package com.yandex.iot.web.presentation

import android.view.ViewGroup
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.iot.web.interfaces.WebWindowOpenListener

internal class NewWindowListener(
    private val fragment: WebSheetFragment
): WebWindowOpenListener {
    override fun onCreateWindow(
        parent: IotWebInterface,
        isDialog: Boolean,
        isUserGesture: Boolean,
        onCreated: GdprPopupFactoryLambda0
    ): Boolean {
        if (!isUserGesture) {
            // Reject
            return false
        }
        val iwi = fragment.tabs.createTab()
        (fragment.view as? ViewGroup)?.addView(iwi.view)
        // Accept
        onCreated.invoke(iwi)
        return true
    }
}
