/*
 * Claims intents with the welcome_tab_after_sessionness action and, when conditions allow, posts
 * the welcome screen to the activity handler. Any matching intent counts as handled even when
 * nothing is shown.
 */
package com.yandex.browser.activator.sessionness

import android.content.Intent
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeScreenDisplayer
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivShownDataHolder
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.yatagan.Optional

class WelcomeTabAfterSessionnessIntentHandler(
    @JvmField val welcomeScreenDisplayer: WelcomeScreenDisplayer,
    private val activator: Activator,
    activityHandler: ActivityHandlerImpl,
    private val welcomeDivShownDataHolderOpt: Optional<WelcomeDivShownDataHolder>
) {
    private val activityHandler: ActivityHandler = activityHandler

    fun tryHandleIntent(intent: Intent): Boolean {
        if (!intentCanBeHandled(intent)) {
            return false
        }
        when {
            // Showing is skipped when the welcome div is already marked shown, when there is no
            // current activation, or when it has action 1024 disabled; otherwise tryToShow runs
            // later on the handler's thread.
            welcomeDivShownIsPresent() -> Unit
            activator.mCurrentActivation == null -> Unit
            activator.mCurrentActivation?.isActionEnabled(1024L) == false -> Unit
            else -> activityHandler.handler.post {
                welcomeScreenDisplayer.tryToShow()
            }
        }
        return true
    }

    private fun welcomeDivShownIsPresent() = welcomeDivShownDataHolderOpt.isPresent
        && welcomeDivShownDataHolderOpt.get().isShownInternal.value == true

    companion object {

        @JvmStatic
        fun intentCanBeHandled(intent: Intent): Boolean =
            "welcome_tab_after_sessionness" == intent.action
    }
}
