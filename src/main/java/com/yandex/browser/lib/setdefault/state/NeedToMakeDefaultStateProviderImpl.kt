package com.yandex.browser.lib.setdefault.state

import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker
import kotlin.coroutines.suspendCoroutine

/** Answers whether the browser should still be made default, from the controller's state. */
class NeedToMakeDefaultStateProviderImpl(
    private val defaultStateController: DefaultStateController,
    private val defaultStateChecker: DefaultStateChecker
) {
    /** Suspends until the controller delivers the state (at once when it is cached). */
    suspend fun needToMakeDefault(): Boolean = suspendCoroutine { continuation ->
        defaultStateController.requestState(NeedToMakeDefaultCallback(continuation, defaultStateChecker))
    }
}
