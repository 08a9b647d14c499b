package com.yandex.browser.lib.setdefault.state

import android.net.Uri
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
        // Each instance may resume its continuation only once; a second onReceived would throw.
        continuation.resume(defaultStateChecker.needToMakeDefault(result))
    }
}

// Makes the browser default once the state is known, then unsubscribes itself.
internal class SetDefaultIntentStateCallback(
    private val handler: SetDefaultBrowserIntentHandler,
    private val uri: Uri?
) : DefaultStateCallback {
    override fun onReceived(result: DefaultStateResult) {
        if (handler.defaultStateChecker.get().needToMakeDefault(result)) {
            val defaultSetter = handler.defaultSetter
            // Only the open-dialog authority asks for the role dialog; any other or null uri goes
            // straight to settings.
            if (uri?.authority == "open-dialog") {
                defaultSetter.get().makeDefault()
            } else {
                defaultSetter.get().makeDefaultWithSettings()
            }
        }
        // Removed whether or not anything was set, so this acts on a single state.
        handler.defaultStateController.get().mExternalCallbacks.removeObserver(this)
    }
}
