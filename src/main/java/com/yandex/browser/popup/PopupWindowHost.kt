package com.yandex.browser.popup

import android.app.Activity
import android.view.WindowManager
import org.chromium.base.SafeAlertDialog

/**
 * Where a [PopupWindow] is shown: its activity, and whether it shows inside a dialog (overlay
 * popups) or straight in the activity's WindowManager. While the popup shows, the matching one of
 * [mDialogProvider] and [windowManager] is set.
 */
class PopupWindowHost(@JvmField val activity: Activity, @JvmField val asDialog: Boolean) {
    @JvmField var mDialogProvider: SafeAlertDialog? = null
    @JvmField var windowManager: WindowManager? = null
}
