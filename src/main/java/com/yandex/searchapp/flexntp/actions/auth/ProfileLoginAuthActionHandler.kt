/*
 * Dispatches an auth action's onSuccess action at once when the account is signed in; otherwise it
 * launches the auth flow on a shared scope and dispatches onSuccess or onFailure by the flow's
 * boolean result.
 */
package com.yandex.searchapp.flexntp.actions.auth

import coil.util.isSignedIn
import com.yandex.browser.flexntp.actions.AuthAction
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler
import kotlinx.coroutines.launch

class ProfileLoginAuthActionHandler(
    val accountProvider: com.yandex.yatagan.Lazy<Any>,
    val authFlowController: com.yandex.yatagan.Lazy<Any>,
    val singletonCoroutineScope: SingletonCoroutineScope
) : ActionHandler {

    override fun handle(action: Action, visitor: ActionContext) {
        // Any action that is not an AuthAction throws ClassCastException here.
        val authAction = action as AuthAction

        val successHandler: () -> Unit = { authAction.onSuccess?.let { visitor.visitAction(it) } }

        // Stays null when onFailure is absent, so a failed flow then does nothing.
        val failureHandler = authAction.onFailure?.let { failureAction ->
            { visitor.visitAction(failureAction) }
        }

        if ((accountProvider.get() as ProfileLoginAccountModel).isSignedIn) {
            successHandler()
            return
        }

        // Not signed in yet: run the auth flow and report its outcome
        singletonCoroutineScope.launch {
            // Resolved inside the coroutine, so the controller is obtained only when sign-in is
            // needed; handle returns before the flow ends.
            val controller = authFlowController.get() as AuthFlowController
            if (controller.startAuth()) {
                successHandler()
            } else {
                failureHandler?.invoke()
            }
        }
    }
}
