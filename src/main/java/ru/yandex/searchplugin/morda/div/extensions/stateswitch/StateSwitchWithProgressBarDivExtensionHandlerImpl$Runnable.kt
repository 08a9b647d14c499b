package ru.yandex.searchplugin.morda.div.extensions.stateswitch

import com.yandex.div2.DivBase

/**
 * StateSwitchWithProgressBarDivExtensionHandlerImpl schedules it as an idle task to start a bound
 * controller (kind 28). Moved, body unchanged, out of
 * flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `StateSwitchWithProgressBarDivExtensionHandlerImpl$Runnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val stateSwitchWithProgressBarDivExtensionHandlerImpl = `f$0` as StateSwitchWithProgressBarDivExtensionHandlerImpl
        val stateSwitchWithProgressBarController = `f$1` as StateSwitchWithProgressBarController
        val divBase = `f$2` as DivBase
        // The flag is set before branching. Controllers with no bound view are dropped
        // from the map instead of started.
        stateSwitchWithProgressBarDivExtensionHandlerImpl.searchAppIsReady = true
        if (stateSwitchWithProgressBarController.getHasBoundView()) {
            stateSwitchWithProgressBarController.start()
        } else {
            stateSwitchWithProgressBarDivExtensionHandlerImpl.controllers.remove(divBase)
        }
    }
}
