/*
 * Runs a portal login activity as a suspending call and hands its result back to the caller. A
 * mutex lets only one flow run at a time, and isInFlow is true while a caller holds it.
 * startLoginFlow stores its continuation and launches the activity on the main dispatcher.
 * handleResult later resumes that continuation with the result the activity delivered.
 */
package com.yandex.browser.portal.auth.impl.login

import android.content.Context
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.api.PortalLoginFlowResult
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityResultHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.chromium.base.ObserverList

public class PortalLoginFlowSingletonControllerImpl(
    private val portalLoginFlowActivityLauncher: PortalLoginFlowActivityLauncherImpl,
    private val singletonScope: SingletonCoroutineScope,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl
) : PortalLoginFlowActivityResultHandler {

    private val loginFlowMutex = Mutex()
    private val _isInFlow = MutableStateFlow(false)
    public val isInFlow: StateFlow<Boolean> = _isInFlow

    /**
     * Set by startLoginFlow and cleared on cancellation; handleResult does nothing while it is
     * null.
     */
    private var continuation: CancellableContinuation<PortalLoginFlowResult>? = null
    private val coroutineDispatchers: ApplicationCoroutineDispatchers = coroutineDispatchers

    private val loginListeners = ObserverList<PortalLoginFlowController.LoginCallback>()

    override fun handleResult(result: PortalLoginFlowResult) {
        // Resumption is launched in singletonScope rather than done inline in the caller of
        // handleResult.
        singletonScope.launch { continuation?.resume(result) }
    }

    public suspend fun startLoginFlow(
        context: Context,
        params: PortalLoginFlowActivityLaunchParams
    ): PortalLoginFlowResult {
        // A second caller suspends here until the current flow returns, so only one flow waits for
        // a result at a time.
        loginFlowMutex.withLock {
            try {
                _isInFlow.value = true
                return withContext(coroutineDispatchers.main) {
                    suspendCancellableCoroutine { cont ->
                        continuation = cont
                        cont.invokeOnCancellation {
                            continuation = null
                        }
                        // The launch is posted to the main dispatcher rather than run inline. It
                        // therefore runs after this block returns and the coroutine has suspended.
                        coroutineDispatchers.main.dispatch(cont.context) {
                            portalLoginFlowActivityLauncher.launch(context, params)
                        }
                    }
                }
            } finally {
                // Runs on success, cancellation or failure, so isInFlow cannot stay true after a
                // flow ends.
                _isInFlow.value = false
            }
        }
    }
}
