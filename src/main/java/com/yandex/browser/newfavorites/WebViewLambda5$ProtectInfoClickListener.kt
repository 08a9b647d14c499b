package com.yandex.browser.newfavorites

import android.view.View
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController
import com.yandex.browser.protect.menu.ProtectStatusPopupViewController

/**
 * Opens the protect info of the title's protect status popup when the protect icon is clicked.
 * Moved out of com.yandex.browser.base.ui.view.BottomSheetDialogClickListener
 * (id 23); the lazy controller is cast to its type, which the Kotlin call needs.
 */
class `WebViewLambda5$ProtectInfoClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = (target as Search2BroTitleViewController).mProtectStatusPopupViewController.get() as ProtectStatusPopupViewController
        controller.onProtectInfoClick(3)
    }
}
