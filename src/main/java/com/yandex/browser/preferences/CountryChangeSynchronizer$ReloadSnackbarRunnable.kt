package com.yandex.browser.preferences

import com.yandex.browser.startup.BarrierHolder

/**
 * Shows [CountryChangeSynchronizer]'s reload snackbar once the experiments are loaded.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 13).
 */
class `CountryChangeSynchronizer$ReloadSnackbarRunnable`(private val target: CountryChangeSynchronizer) : Runnable {
    override fun run() {
        val target = target as CountryChangeSynchronizer
        val barrierHolder = target.snackbarHolder as BarrierHolder?
        barrierHolder?.showReloadSnackbar()
    }
}
