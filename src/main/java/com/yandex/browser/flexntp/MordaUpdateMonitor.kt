/*
 * Watches morda data requests in one of two modes, chosen by the constructor. In resolver mode, a
 * request that finishes with cause 1 or 3 unregisters the monitor. It then writes the force-update
 * payload and feature-prefix preferences and sets the resolver's startup state to 2. In tracking
 * mode, the monitor registers as a passive listener. Each request started with cause 1 gets a
 * fresh CompletableDeferred, which completes with true on finish and false on failure or when
 * superseded. await suspends on that deferred.
 */
package com.yandex.browser.flexntp

import androidx.lifecycle.MutableLiveData
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver
import kotlinx.coroutines.CompletableDeferred
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaError
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener

class MordaUpdateMonitor : MordaUpdateListener {
    internal val dataController: MordaDataController

    // Holds either the force update resolver to notify, or the pending request's completion.
    private var requestInProgress: Any?

    suspend fun await(): Boolean {
        // Returns false only when no request has started; otherwise it suspends until the pending
        // deferred completes.
        val pending = requestInProgress as CompletableDeferred<*>?
        return pending?.await() != null
    }

    override fun onRequestStart(startedCause: Int) {
        if (requestInProgress is MordaForceUpdateResolver) {
            return
        }
        // Only cause 1 is tracked. Any previous waiter is completed with false before the new
        // deferred replaces it, so it does not hang.
        if (startedCause == 1) {
            (requestInProgress as? CompletableDeferred<Boolean>)?.complete(false)
            requestInProgress = CompletableDeferred<Boolean>()
        }
    }

    override fun onRequestFinish(finishedCause: Int, result: MordaDataResult) {
        val forceUpdateResolver = requestInProgress
        if (forceUpdateResolver is MordaForceUpdateResolver) {
            // Other finish causes leave the resolver in place and the preferences untouched.
            if (finishedCause == 1 || finishedCause == 3) {
                dataController.removeListener(this)
                forceUpdateResolver.preference.setValue(ConfigCore.getParam(Features.MORDA_FORCE_UPDATE, "payload", ""))
                forceUpdateResolver.featuresWithPrefixPreference.setValue(forceUpdateResolver.featuresWithPrefix as String)
                (forceUpdateResolver.forceUpdateOnStartupState.reporterLazy as MutableLiveData<Int>).value = 2
            }
            return
        }
        // Finishes with other causes leave the deferred pending.
        if (finishedCause == 1) {
            (requestInProgress as? CompletableDeferred<Boolean>)?.complete(true)
        }
    }

    override fun onRequestFail(failedCause: Int, error: MordaError) {
        if (failedCause == 1) {
            (requestInProgress as? CompletableDeferred<Boolean>)?.complete(false)
        }
    }

    /**
     * Resolver mode: this constructor does not register the monitor with the controller.
     */
    constructor(controller: MordaDataController, forceUpdateResolver: MordaForceUpdateResolver) {
        dataController = controller
        requestInProgress = forceUpdateResolver
    }

    constructor(controller: MordaDataControllerImpl) {
        dataController = controller
        requestInProgress = null
        // Registered passively with the controller from construction onward.
        controller.addPassiveListener(this)
    }
}
