package com.yandex.browser.omnibar.bars.address.tray.icons

import android.view.View

/**
 * Click on a tray icon's view; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 22), beside its only creator.
 */
class `TrayIconView$ClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TrayIcon).onClick(3, view)
    }
}
