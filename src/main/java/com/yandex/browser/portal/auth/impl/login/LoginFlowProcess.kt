/*
 * Tracks one login across several TLDs, recording a result per TLD and notifying the registered
 * callbacks once none is still in progress. Both authorize and stop feed results through
 * onTldAuthorizationResult, which runs the completion check on every call. Actions sent to
 * callbacks are also stored in callbackActions. When the flow completes, onFinished receives this
 * process and the first TLD's result.
 */
package com.yandex.browser.portal.auth.impl.login

import android.app.Activity
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController

internal class LoginFlowProcess(
    authTlds: List<String>,
    @JvmField val baseTld: String,
    @JvmField val authorize: LoginFlowAuthorizer,
    initialCallback: PortalLoginFlowController.LoginCallback?,
    private val onFinished: (process: LoginFlowProcess, result: Int) -> Unit
) : Cancellable {

    /**
     * The linked map keeps the order of authTlds, so first() later picks the first listed TLD.
     * Duplicate TLDs collapse into one entry.
     */
    @JvmField val authTldResults = authTlds.associateWithTo(linkedMapOf<String, LoginFlowResult>()) { LoginFlowResult.InProgress }
    @JvmField val callbacks = ArrayList<PortalLoginFlowController.LoginCallback>()
    @JvmField val callbackActions = ArrayList<(PortalLoginFlowController.LoginCallback) -> Unit>()

    init {
        if (initialCallback != null) {
            callbacks += initialCallback
        }
    }

    /**
     * Every TLD is marked finished with the same result and account.
     */
    fun stop(result: Int, authenticatedAccountUid: AccountUid) {
        for (tld in authTldResults.keys) {
            onTldAuthorizationResult(tld, result, authenticatedAccountUid)
        }
    }

    fun authorize(uid: AccountUid) {
        for (tld in authTldResults.keys) {
            authorize(uid, tld) { result ->
                onTldAuthorizationResult(tld, result, uid)
            }
        }
    }

    /**
     * Compares only the TLD key set, the base TLD and the authorizer by equality. Callbacks and
     * progress are not compared.
     */
    fun isSimilarTo(process: LoginFlowProcess): Boolean {
        return authTldResults.keys == process.authTldResults.keys &&
                baseTld == process.baseTld &&
                authorize == process.authorize
    }

    /**
     * Only the callbacks are dropped; authorizations already started still report results and can
     * still reach onFinished.
     */
    override fun cancel() {
        callbacks.clear()
    }

    fun doForCallbacks(action: PortalLoginFlowController.LoginCallback.() -> Unit) {
        callbackActions.add(action)
        callbacks.forEach(action)
    }

    fun onTldAuthorizationResult(tld: String, result: Int, authenticatedAccountUid: AccountUid) {
        authTldResults[tld] = LoginFlowResult.Finished(result)
        // Callbacks are notified only once every TLD has finished.
        if (authTldResults.all { (_, result) -> result !is LoginFlowResult.InProgress }) {
            // Skipped when baseTld is not one of the auth TLDs. The cast holds because the check
            // above found no InProgress entry.
            authTldResults[baseTld]?.let {
                doForCallbacks {
                    onBaseTldAuthorizationResult((it as LoginFlowResult.Finished).result, authenticatedAccountUid)
                }
            }
            val loginFlowResult = authTldResults
                .map { (tld, result) -> tld to (result as LoginFlowResult.Finished).result }
                .toMap()
            doForCallbacks {
                onAuthorizationOnTldResult(loginFlowResult)
            }
            // For TLDs [ru, com], onFinished gets the result recorded for ru, whichever TLD
            // finished last.
            val firstResult = authTldResults.values.first() as? LoginFlowResult.Finished
            onFinished(this@LoginFlowProcess, firstResult?.result ?: Activity.RESULT_CANCELED)
        }
    }

    internal sealed interface LoginFlowResult {

        data object InProgress : LoginFlowResult

        class Finished(val result: Int) : LoginFlowResult
    }

}
