package com.yandex.browser.customtab

import android.view.View
import com.yandex.browser.passman.PassmanUrlOpenerImpl

/**
 * Click on the custom tab's close button; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 7), beside its only creator.
 */
class `CustomTabCloseButtonController$CloseClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as PassmanUrlOpenerImpl).activity.finish()
    }
}
