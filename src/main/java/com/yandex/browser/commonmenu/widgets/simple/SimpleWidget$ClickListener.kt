package com.yandex.browser.commonmenu.widgets.simple

import android.view.View
import com.yandex.browser.base.utils.VibratorCallback

/**
 * Click on a simple menu widget; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 5), beside its only creator.
 */
class `SimpleWidget$ClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        target as SimpleWidget
        (target.model.mClientConfigData as VibratorCallback).invoke()
    }
}
