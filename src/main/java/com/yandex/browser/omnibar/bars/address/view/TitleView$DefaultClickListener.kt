package com.yandex.browser.omnibar.bars.address.view

import android.view.View
import android.view.ViewGroup

/**
 * The title's default click, handed on to its parent; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 24), beside its only creator.
 */
class `TitleView$DefaultClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        ((target as TitleView).parent as ViewGroup).performClick()
    }
}
