/*
 * Callback interface that hands a single inflated View to its implementer.
 */
package com.yandex.browser.popup

import android.view.View

interface PopupWindowOnInflateListener {

    fun onViewInflated(view: View)
}
