package com.yandex.browser.customtab

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri

import com.yandex.browser.tabs.TitleHolder

import org.chromium.base.Log

/**
 * Sends a custom tab action's pending intent with the current page's URL as the intent data.
 * Moved, body unchanged, out of com.google.mlkit.common.sdkinternal.zzbApp (kind 17).
 */
class `CustomTabDataHandler$SendPendingIntentRunnable`(
    private val window: CustomTabDataHandler,
    private val pendingIntent: PendingIntent,
) : Runnable {
    override fun run() {
        val rootIntent = Intent()
        rootIntent.data =
            Uri.parse((window.mFeatureOverrideMap as TitleHolder).mActiveTitle.url)

        val options = ActivityOptions.makeBasic()
        // The options permit a background activity start for the send.
        Log.setActivityOptionsBackgroundActivityStartAllowAlways(options)
        try {
            pendingIntent.send(
                window.mManager as Activity,
                0,
                rootIntent,
                null,
                null,
                null,
                options.toBundle()
            )
        } catch (e: PendingIntent.CanceledException) {
            // The pending intent is no longer valid; nothing to do.
        }
    }
}
