/*
 * Turns bouncer screen events into report events sent through the inherited reportWithParams, with
 * isReporterEnabled answering from feature.bouncerReporting. Fallback launches and process results
 * are reported without memory, while reportRender keeps the last stored login properties in
 * loginProps, so the url parameter it attaches depends on earlier renders.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.CodeParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.Param
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState

internal class BouncerReporter(
    reporter: EventReporter,
    private val feature: ReportingFeature,
    private val accountsRetriever: AccountsRetriever
) : AbstractReporter(reporter) {

    /**
     * Only reportRender reads and writes this; it stays null until the first render stores the
     * state's login properties.
     */
    private var loginProps: LoginProperties? = null

    fun reportFallbackLaunch(fallback: BouncerUiState.Fallback) {
        reportWithParams(
            Events.Bouncer.Fallback.Launch,
            UrlParam(fallback.properties, false),
            CodeParam(fallback.canGoBack, 13),
            IdParam(fallback.isRelogin, 8),
            CodeParam(fallback.forceNative, 29),
        )
    }

    /**
     * Every result variant is reported as the same Render event with its code; only Exception adds
     * the throwable as a uid parameter and only Success adds its loginAction.
     */
    fun reportProcessResult(result: BouncerResult) {
        when (result) {
            is BouncerResult.Cancelled,
            is BouncerResult.Forbidden,
            is BouncerResult.OpenUrl,
            is BouncerResult.Pending,
            is BouncerResult.Error -> reportWithParams(Events.Bouncer.Renderer.Render, CodeParam(result))
            is BouncerResult.Exception -> {
                reportWithParams(Events.Bouncer.Renderer.Render, CodeParam(result), UidParam(result.throwable))
            }
            is BouncerResult.Success -> {
                reportWithParams(Events.Bouncer.Renderer.Render, CodeParam(result), IdParam(result.loginAction, 15))
            }
        }
    }

    fun reportRender(state: BouncerState) {
        // True when the stored props equal the new ones. Trace: a first call with props A adds
        // UrlParam(A, false) and stores A; a second call with A adds no url param; a later call
        // with B adds UrlParam(B, true) and stores B.
        val propertiesChanged = loginProps == state.loginProperties
        val params = mutableListOf<Param>(
            CodeParam(state.uiState),
            CodeParam(state.result),
            CodeParam(state.bouncerParameters),
            CodeParam(state.challengeState),
        )
        if (loginProps == null) {
            params.add(UrlParam(state.loginProperties, false))
        } else if (!propertiesChanged) {
            params.add(UrlParam(state.loginProperties, true))
        }
        reportWithParams(Events.Bouncer.Renderer.Render, params)
        if (!propertiesChanged) {
            loginProps = state.loginProperties
        }
    }

    override fun isReporterEnabled() = feature.bouncerReporting
}
