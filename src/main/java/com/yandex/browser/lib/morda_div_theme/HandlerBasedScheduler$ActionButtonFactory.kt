package com.yandex.browser.lib.morda_div_theme

import android.app.Activity
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Bundle
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.ActionButtonModel
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.customtab.`CustomTabDataHandler$SendPendingIntentRunnable`
import com.yandex.yazeka.R

/**
 * Builds the custom tab's action button model from the intent's button bundle; moved, body
 * unchanged, out of com.yandex.browser.config.DeferredFunction (kind 4).
 */
class `HandlerBasedScheduler$ActionButtonFactory`(private val receiver: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val common = receiver as CustomTabDataHandler
        val intent = common.mParamOverrideMap as Storage
        // A button model is built only when the bundle, icon, description and pending
        // intent are all present. Any missing piece returns null, and a missing id
        // defaults to 0.
        val bundle = intent.getParcelableExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE") as Bundle?
        if (bundle != null) {
            val id = bundle.getInt("android.support.customtabs.customaction.ID", 0)
            val icon = bundle.getParcelable<Bitmap>("android.support.customtabs.customaction.ICON")
            if (icon != null) {
                val resources = (common.mManager as Activity).resources
                val maxWidth = resources.getDimensionPixelSize(R.dimen.bro_omnibox_custom_action_button_width)
                val maxHeight = resources.getDimensionPixelSize(R.dimen.bro_omnibox_custom_action_button_height)
                // An icon larger than the slot in either dimension is not scaled; no
                // button is produced at all.
                if (icon.width <= maxWidth && icon.height <= maxHeight) {
                    val description = bundle.getString("android.support.customtabs.customaction.DESCRIPTION")
                    if (description != null) {
                        val pendingIntent = bundle.getParcelable<PendingIntent>("android.support.customtabs.customaction.PENDING_INTENT")
                        if (pendingIntent != null) {
                            val onClick = `CustomTabDataHandler$SendPendingIntentRunnable`(common, pendingIntent)
                            val tint = intent.getBooleanExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON")
                            return ActionButtonModel(id, icon, description, pendingIntent, onClick, tint)
                        }
                    }
                }
            }
        }
        return null
    }
}
