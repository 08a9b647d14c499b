package com.yandex.browser.navigation.intenthandler.welcome

import com.yandex.browser.offline.RunnableIdleTask
import com.yandex.payment.sdk.ui.view.`PersonalInfoView$$ExternalSyntheticLambda0`
import kotlin.jvm.functions.Function0

/**
 * Queues the welcome action on the facade's idle task scheduler. Moved, body unchanged, out of
 * PopupWindow$2$$ExternalSyntheticLambda0 (kind 8).
 */
class `WelcomePromoConfigFacade$IdleTaskRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        (first as WelcomePromoConfigFacade).idleTaskScheduler
            .addTask(RunnableIdleTask(`PersonalInfoView$$ExternalSyntheticLambda0`(3, second as Function0<*>?)))
    }
}
