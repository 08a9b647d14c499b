/*
 * Callbacks that act on a DefaultStateResult once it is delivered. NeedToMakeDefaultCallback
 * resumes a suspended coroutine with whether the browser still needs to become default.
 * SetDefaultIntentStateCallback acts on that answer for an incoming intent, using the handler's
 * checker, setter and controller.
 */
package com.yandex.browser.lib.setdefault.state

import android.net.Uri
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult
import com.yandex.browser.setdefault.SetDefaultBrowserIntentHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class NeedToMakeDefaultCallback(
    private val continuation: Continuation<Boolean>,
    private val defaultStateChecker: DefaultStateChecker
) : DefaultStateCallback {
    override fun onReceived(result: DefaultStateResult) {
        // A continuation may be resumed only once, so this callback must receive at most one
        // result.
        continuation.resume(defaultStateChecker.needToMakeDefault(result))
    }
}

// Makes the browser default once the state is known, then unsubscribes itself.
internal class SetDefaultIntentStateCallback(
    private val handler: SetDefaultBrowserIntentHandler,
    private val uri: Uri?
) : DefaultStateCallback {
    override fun onReceived(result: DefaultStateResult) {
        if ((handler.defaultStateChecker.get() as DefaultStateChecker).needToMakeDefault(result)) {
            val defaultSetter = handler.defaultSetter.get() as DefaultSetter
            // Only the open-dialog authority takes the dialog path; a null uri or any other
            // authority goes to the settings path.
            if (uri?.authority == "open-dialog") {
                defaultSetter.makeDefault()
            } else {
                defaultSetter.makeDefaultWithSettings()
            }
        }
        (handler.defaultStateController.get() as DefaultStateController).mExternalCallbacks.removeObserver(this)
    }
}
