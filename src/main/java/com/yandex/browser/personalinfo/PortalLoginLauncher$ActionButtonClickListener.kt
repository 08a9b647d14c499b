package com.yandex.browser.personalinfo

import android.view.View
import androidx.room.util.assertsAreIgnored
import com.yandex.browser.customtab.ActionButtonModel
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler

/**
 * Click on the custom tab's action button; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 6), beside its only creator.
 */
class `PortalLoginLauncher$ActionButtonClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val handlerDelegate = ((target as PortalLoginLauncher).portalLoginFlowActivityLauncher as HandlerBasedScheduler)
            .`handler$delegate` as Lazy<*>
        handlerDelegate.value as ActionButtonModel?
        assertsAreIgnored()
        val actionButtonModel = handlerDelegate.value as ActionButtonModel?
        if (actionButtonModel != null) {
            actionButtonModel.sendPendingIntentRunnable.run()
        }
    }
}
