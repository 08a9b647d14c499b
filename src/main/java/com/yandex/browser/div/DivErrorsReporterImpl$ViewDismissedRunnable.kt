package com.yandex.browser.div

import com.yandex.browser.infobars.shortcuts.AddToHomescreenController.Mediator

/**
 * Tells the add-to-homescreen mediator of [owner] that its view is dismissed, moved out of
 * ZeroSerpPreloader$$ExternalSyntheticLambda0 (kind 11), body unchanged.
 */
class `DivErrorsReporterImpl$ViewDismissedRunnable`(private val owner: DivErrorsReporterImpl) : Runnable {
    override fun run() {
        (owner.reporter as Mediator).onViewDismissed()
    }
}
