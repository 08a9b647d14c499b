package com.yandex.browser.speech.alice.shortcut

import androidx.core.graphics.drawable.IconCompat
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R
import yads.BooleanResultRunnable

/**
 * Pins the Alice shortcut for [ShortcutPreferenceClickListener].
 * Moved out of MainRootRunnable (kind 22).
 */
class `ShortcutPreferenceClickListener$PinRunnable`(private val target: ShortcutPreferenceClickListener) : Runnable {
    override fun run() {
        val byPos = target as ShortcutPreferenceClickListener
        val controller4: ShortcutControllerModern = byPos.mShortcutController
        // The future is handed to a runnable posted through YPay.runOnUiThread, which
        // handles the pin result.
        val future = controller4.pinOrUpdateShortcut(
            "dialog://?open_fullscreen=true",
            byPos.mActivity.getString(R.string.bro_alice_shortcut_icon_name),
            IconCompat.createWithResource(
                controller4.mContext,
                R.mipmap.ic_launcher_dialog
            ),
            3
        )
        YPay.runOnUiThread(BooleanResultRunnable(byPos, future, 9), 7)
        return
    }
}
