/*
 * Forwards a click to the promo held by holder. A switching_field of 0 goes to the close-button
 * handler and any other value to the positive-button handler. Each handler gets a wrapper that
 * later calls callback with targetView, not with the clicked view.
 */
package com.yandex.browser.lib.tabui.group

import android.view.View

class TabManagerPromoBaseControllerExternalSyntheticLambda0(
    val holder: TabManagerPromoBaseController,
    val callback: (View) -> Unit,
    val targetView: View,
    val switching_field: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> (holder.promo as TabManagerPromo).handleCloseBtnClick(
                TabManagerPromoBaseControllerExternalSyntheticLambda2(1, targetView, callback)
            )
            else -> (holder.promo as TabManagerPromo).handlePositiveBtnClick(
                TabManagerPromoBaseControllerExternalSyntheticLambda2(0, targetView, callback)
            )
        }
    }
}
