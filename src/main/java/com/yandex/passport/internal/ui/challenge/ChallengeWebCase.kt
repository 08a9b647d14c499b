/*
 * Turns the challenge page's return URL into a one-shot success flag that callers await through
 * result.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.alicekit.core.base.ObserverList
import com.yandex.passport.common.url.CommonUrl
import kotlinx.coroutines.CompletableDeferred

class ChallengeWebCase(
    val startUrl: String,
    val returnUrl: String
) {
    val result: CompletableDeferred<Boolean> = CompletableDeferred()
    val observerList: ObserverList<Any> = ObserverList()
    val shouldLockOrientation: Boolean = true

    // A missing status counts as success.
    fun processReturnUrl(url: CommonUrl) {
        // Only an exact "ok" succeeds, so "OK" or "fail" give false.
        val isOk = url.getQueryParameter("status") ?.let {it == "ok"} ?: true
        // Only the first completion counts, and later calls leave result unchanged.
        result.complete(isOk)
    }
}
