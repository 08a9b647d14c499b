/*
 * Cancels the dialog once the sheet reaches the hidden state, for example after being swiped down
 * or hidden while cancelable, and ignores slide progress.
 */
package ru.yandex.mt.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MtUiBottomDialogCallback(private val dialog: MtUiBottomDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }
}
