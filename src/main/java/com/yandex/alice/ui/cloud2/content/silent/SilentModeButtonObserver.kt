package com.yandex.alice.ui.cloud2.content.silent

import android.view.View

/**
 * The silent-mode button's reaction to a change of "is_silent_mode" (once the preferences'
 * notifier's kind 2): it fades in or out.
 */
internal class SilentModeButtonObserver(private val item: SilentModeContentItem) : Runnable {
    override fun run() {
        if (item.alicePreferences.isSilentMode) {
            item.silentModeButtonView.alpha = 0.0f
            item.silentModeButtonView.visibility = View.VISIBLE
            item.setRightMarginToView(item.silentModeButtonView)
            // Starts at alpha 0 and visible, then fades in over 100 ms.
            item.silentModeButtonView.animate().alpha(1.0f).setDuration(100L).start()
        } else {
            // Fades out over 100 ms. The end action runs only after the fade
            // completes.
            item.silentModeButtonView.animate().alpha(0.0f).setDuration(100L)
                .withEndAction(`SilentModeButtonObserver$Runnable`(item)).start()
        }
    }
}
