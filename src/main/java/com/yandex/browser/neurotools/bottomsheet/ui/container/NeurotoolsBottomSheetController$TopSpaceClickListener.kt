package com.yandex.browser.neurotools.bottomsheet.ui.container

import android.view.View

/**
 * Hides the bottom sheet when the space above it is clicked. Moved, body unchanged, out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 19).
 */
class `NeurotoolsBottomSheetController$TopSpaceClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        ((target as NeurotoolsBottomSheetController)).stateModel.hide(1)
    }
}
