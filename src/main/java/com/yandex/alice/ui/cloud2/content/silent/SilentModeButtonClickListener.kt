package com.yandex.alice.ui.cloud2.content.silent

import android.view.View
import com.yandex.alice.AliceSessionType

/**
 * The silent-mode button's click (once AsmOnClickListener kind 18).
 */
internal class SilentModeButtonClickListener(
        private val silentModeContentItem: SilentModeContentItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Turns silent mode off, switches the session to voice and logs the change with
        // the source "native".
        silentModeContentItem.alicePreferences.setIsSilentMode(false)
        silentModeContentItem.dialogSession.setType(AliceSessionType.VOICE)
        silentModeContentItem.logger.logSilentModeChange(
            "native",
            false
        )
    }
}
