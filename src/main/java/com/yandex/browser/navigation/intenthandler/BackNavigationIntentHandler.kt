/*
 * Turns a "navigate-back" deep link into a back press on the phone back dispatcher. The press is
 * posted to the activity handler rather than run inline, so it happens asynchronously on that
 * handler.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.navigation.backdispatcher.PhoneBackDispatcher
import com.yandex.browser.utils.ActivityHandlerImpl

class BackNavigationIntentHandler(
    private val abstractBackDispatcher: PhoneBackDispatcher,
    activityHandler: ActivityHandlerImpl,
) {
    private val activityHandler: ActivityHandler = activityHandler

    companion object {
        private const val SCHEME_BACK_NAVIGATION = "navigate-back"

        fun canHandle(intent: Intent?): Boolean = intent?.data?.scheme == SCHEME_BACK_NAVIGATION
    }

    /**
     * Returns false for a null intent, missing data or another scheme; true only means the back
     * press was queued.
     */
    fun tryHandleIntent(intent: Intent?): Boolean {
        val data = intent?.data ?: return false

        if (data.scheme == SCHEME_BACK_NAVIGATION) {
            activityHandler.handler.post {
                abstractBackDispatcher.onBackPressed()
            }
            return true
        }

        return false
    }
}
