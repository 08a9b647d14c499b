/*
 * Callbacks that finish a suspended sync-disable request. Each one logs a "main" reporter event
 * with the login type, the source and the affected data types, then resumes the waiting
 * continuation. On success the continuation resumes with null, and on failure it resumes with the
 * received exception. The awaiting coroutine therefore learns the outcome only from whether the
 * returned Throwable is null.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.report.ReportManager

import java.util.EnumSet

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import org.chromium.base.Callback

class DisableSyncResultCallback(
    val authParams: AuthParams,
    val typesToDisable: EnumSet<*>,
    val continuation: CancellableContinuation<Throwable?>
) : Callback<Void?> {
    override fun onResult(v: Void?) {
        val type = ProfileLoginMigrationReporter.toTypeValue(authParams)
        val source = authParams.profileLoginSource
        val args = mapOf(
            "type" to type,
            "source" to source,
            "data types" to typesToDisable
        )
        ReportManager.getReporter("main").logEvent(
            "profile login auth flow sync disable success",
            args
        )
        // Resumes only while the awaiting coroutine is still active, so a cancelled or already
        // resumed continuation is not resumed again.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}

class DisableSyncFailCallback(
    val authParams: AuthParams,
    val typesToDisable: EnumSet<*>,
    val continuation: CancellableContinuation<Throwable?>
) : Callback<Exception> {
    override fun onResult(throwable: Exception) {
        val type = ProfileLoginMigrationReporter.toTypeValue(authParams)
        val source = authParams.profileLoginSource
        val args = mapOf(
            "type" to type,
            "source" to source,
            "data types" to typesToDisable
        )
        ReportManager.getReporter("main")
            .logEvent("profile login auth flow sync disable fail", args)
        // The failure is returned as a value rather than thrown into the coroutine, so the caller
        // must check the result for non-null.
        if (continuation.isActive) {
            continuation.resume(throwable)
        }
    }
}
