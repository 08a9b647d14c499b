/*
 * Handles an incoming broadcast by marking components as used and logging a summarization sharing
 * result event with success set to true.
 */
package com.yandex.browser.summarization.internal.share

import com.yandex.browser.report.MainReporter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.yandex.browser.ComponentsUsage

internal class SummarizationShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Context and intent are both ignored.
        onReceive()
    }

    private fun onReceive() {
        ComponentsUsage.setComponentsUsed()
        MainReporter.logEvent("summarization sharing result", mapOf("success" to true))
    }
}
