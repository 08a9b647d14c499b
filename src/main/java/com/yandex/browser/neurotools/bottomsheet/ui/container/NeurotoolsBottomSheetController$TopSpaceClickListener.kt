package com.yandex.browser.neurotools.bottomsheet.ui.container

import android.view.View
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel

/**
 * Hides the bottom sheet when the space above it is clicked. Moved, body unchanged, out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 19).
 */
class `NeurotoolsBottomSheetController$TopSpaceClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // The compiled code passed 1, the unboxed form of the first close source (ordinal + 1),
        // which is also the code the summarization model gives CLOSE_BUTTON.
        ((target as NeurotoolsBottomSheetController)).stateModel.hide(NeurotoolsStateModel.CloseSource.CLOSE_BUTTON)
    }
}
