/*
 * Deferred call that passes view to callback when invoked; both switching_field branches behave
 * the same.
 */
package com.yandex.browser.lib.tabui.group

import android.view.View

class TabManagerPromoBaseControllerExternalSyntheticLambda2(
    val switching_field: Int,
    val view: View,
    val callback: (View) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (switching_field) {
            0 -> callback(view)
            else -> callback(view)
        }
    }
}
