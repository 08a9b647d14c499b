package com.yandex.browser.summarization.internal.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Operation
import com.yandex.browser.YazekaApplication

internal class SummarizationShareResultReceiver : BroadcastReceiver() {
    /**
     * Context and intent are ignored even when null. Every broadcast logs success as true.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        onReceive()
    }

    private fun onReceive() {
        YazekaApplication.setComponentsUsed()
        Operation.State.logEvent("summarization sharing result", mapOf("success" to true))
    }
}
