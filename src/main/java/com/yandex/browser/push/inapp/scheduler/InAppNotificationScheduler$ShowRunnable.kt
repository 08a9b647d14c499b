package com.yandex.browser.push.inapp.scheduler

/**
 * Shows [InAppNotificationScheduler]'s next queued push once the cooldown has passed.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 25).
 */
class `InAppNotificationScheduler$ShowRunnable`(private val target: InAppNotificationScheduler) : Runnable {
    override fun run() {
        val target = target as InAppNotificationScheduler
        var currentScreen = target.getCurrentScreen()
        // This throwable only turns a successful screen lookup into a failure, so onSuccess below
        // is skipped.
        val error = Throwable()
        // A failed screen lookup passes through unchanged, and nothing is shown.
        if (currentScreen.isSuccess) {
          // Nothing to show or the daily limit is reached.
          if (target.pushQueue.isEmpty() || !target.checkDayShowLimit()) {
            currentScreen = Result.failure(error)
          }
        }
        // A push is removed from the queue only when it is about to be shown. Skipped runs leave
        // the queue intact.
        currentScreen.onSuccess { screen ->
          target.showNotification(
            screen.activity,
            target.removePushFromQueue(),
            2,
            screen.activeScreen,
          )
        }
    }
}
