package com.yandex.browser.onboarding.restrictions

import android.view.View
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetController

/**
 * Click on the HTTP warning text; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 3), beside its only creator.
 */
class `MenuStateObserver$WarningClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = target as HttpWarningWidgetController
        controller.onWidgetClickListener?.onClick(view)
    }
}
