package com.yandex.browser.base.ui.view

import android.view.View

/**
 * The click listener of the dialog's touch-outside view, moved out of
 * BottomSheetDialogClickListener (kind 0).
 */
class `BottomSheetDialog$TouchOutsideClickListener`(private val target: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val bottomSheetDialog = target as BottomSheetDialog
        // Outside taps are ignored while the dialog is not cancelable or not showing.
        if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing) {
            // If setCanceledOnTouchOutside was never called, the value comes once from the
            // theme's windowCloseOnTouchOutside attribute, defaulting to true. It is then
            // cached so the theme is not read again.
            if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                val windowAttrs = bottomSheetDialog.context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                )
                bottomSheetDialog.canceledOnTouchOutside =
                    windowAttrs.getBoolean(0, true)
                // The TypedArray must be recycled after use.
                windowAttrs.recycle()
                bottomSheetDialog.canceledOnTouchOutsideSet = true
            }
            if (bottomSheetDialog.canceledOnTouchOutside) {
                bottomSheetDialog.cancel()
            }
        }
    }
}
