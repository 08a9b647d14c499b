/*
 * Runs once, on the silent-mode button's first layout: it sets the text margin from the button's
 * final position, aligns the button vertically, and then hands alignment to a permanent listener
 * on the oknyx view.
 */
package com.yandex.alice.ui.cloud2.content.silent

import android.view.View

internal class SilentModeLayoutListener(
        private val silentModeContentItem: SilentModeContentItem
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        silentModeContentItem.run {
            // execute once
            view.removeOnLayoutChangeListener(this@SilentModeLayoutListener)

            // the result is not used
            silentModeButtonView.visibility
            // Runs only now, because the button's left edge is known only after its layout.
            setRightMarginToView(silentModeButtonView)
            // While oknyx top or height is zero, vertical alignment is skipped here and left to
            // the oknyx listener below on its next layout.
            if (oknyxItem.oknyxView.top != 0 && oknyxItem.oknyxView.height != 0) {
                syncVerticalPosition()
            }
            // keeps the button aligned with oknyx on every later layout
            oknyxItem.oknyxView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                syncVerticalPosition()
            }
        }
    }
}
