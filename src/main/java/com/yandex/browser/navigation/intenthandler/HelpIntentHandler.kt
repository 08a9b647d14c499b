/*
 * Handles "help"-scheme intents by relaunching the main activity with a help URL that DivAction
 * builds from feedback info. The relaunch uses ACTION_VIEW with FLAG_ACTIVITY_CLEAR_TOP, so if the
 * main activity already runs in the task, the activities above it are cleared.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.div.DivAction
import com.yandex.feedback.content.FeedbackInfoFactory

class HelpIntentHandler(
    activity: YandexBrowserMainActivity,
    private val feedbackInfoFactory: FeedbackInfoFactory
) {
    private val activity: AppCompatActivity = activity

    companion object {
        fun canHandle(intent: Intent?): Boolean {
            return intent?.data?.scheme == "help"
        }
    }

    fun tryHandleIntent(intent: Intent?): Boolean {
        val data = intent?.data ?: return false
        if (data.scheme == "help") {
            val link = generateUrl()
            // This local intent shadows the parameter; the incoming intent is not used after its
            // scheme check.
            val intent = Intent(activity, YandexBrowserMainActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(link)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("finish_on_close", false)
            activity.startActivity(intent)
            return true
        }
        return false
    }

    private fun generateUrl(): String {
        return DivAction(1, feedbackInfoFactory, activity).createHelpUrl()
    }
}
