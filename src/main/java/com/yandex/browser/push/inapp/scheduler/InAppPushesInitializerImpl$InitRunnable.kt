package com.yandex.browser.push.inapp.scheduler

import com.facebook.`FacebookSdk$$ExternalSyntheticLambda1`
import com.yandex.browser.utils.DataCleanerRemoveTaskCallback
import com.yandex.pay.base.api.YPay

/**
 * [InAppPushesInitializerImpl]'s idle init task (YazekaApplication schedules it).
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 26).
 */
class `InAppPushesInitializerImpl$InitRunnable`(private val target: InAppPushesInitializerImpl) : Runnable {
    override fun run() {
        val target = target as InAppPushesInitializerImpl
        val scheduler = target.scheduler.get()
        YPay
          .runAsync(`FacebookSdk$$ExternalSyntheticLambda1`(scheduler, 7), 2)
          .then(DataCleanerRemoveTaskCallback(scheduler, 7))
    }
}
