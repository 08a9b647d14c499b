/*
 * Routes logging URIs to reporters and returns whether the URI was claimed. A "report-manager" URI
 * with host "ecom_cheaper" goes to the cheaper-Alice reporter if that component exists. Any URI
 * with host "ecom" becomes a ReportManager event, plus a separate realtime event when rt_name is
 * given.
 */
package com.yandex.browser.lib.slidepanel.logging

import android.net.Uri
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.lib.ecom.EcomComponentProvider
import com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

class EcomReportManagerUriHandler(
    private val orchestratorVersionHolder: Optional<OrchestratorVersionHolder>,
    private val ecomComponentProvider: Lazy<EcomComponentProvider>
) {
    /**
     * Fetched once when the object is built and shared by every call to handlePanelEvent.
     */
    private val reporter = ReportManager.getReporter("main")

    fun handle(uri: Uri): Boolean {
        return when {
            // Returns true even when cheaperAlice has no value, so the URI counts as handled
            // without logging anything.
            uri.scheme == "report-manager" && uri.host == "ecom_cheaper" -> {
                val component = ecomComponentProvider.get().component.cheaperAlice.value
                if (component != null) {
                    handleEcomCheaperEvent(component.cheaperAliceReporter, uri)
                }
                true
            }
            // Only the host is checked, so any scheme with host "ecom" reaches this branch.
            uri.host == "ecom" -> {
                handlePanelEvent(uri)
            }
            else -> {
                false
            }
        }
    }

    private fun handlePanelEvent(uri: Uri) =
        if (uri.pathSegments.size > 1) {
            false
        } else when (val event = uri.lastPathSegment) {
            null -> false
            else -> {
                // Maps each query name to its value; when a name repeats, getQueryParameter gives
                // the first value.
                val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
                val realtimeParamName = params["rt_name"]
                // With "?rt_name=n&rt_value=v", a realtime event is sent with name n and value v.
                // If rt_value is absent, "" is sent, and the version is null when no holder is
                // bound.
                if (!realtimeParamName.isNullOrEmpty()) {
                    RedirLogReporter.sendRTEvent(
                        "ecom",
                        realtimeParamName,
                        params.getOrDefault("rt_value", ""),
                        orchestratorVersionHolder.value?.version
                    )
                }

                // Realtime parameters are sent separately and are not part of the regular event
                reporter.logEvent(event, params.filterKeys { !it.startsWith("rt_", false) })

                // Every single-segment URI is claimed, even with no parameters.
                true
            }
        }

    /**
     * Sends "show" or "click" only for the events "menu_shown" and "menu_clicked"; any other
     * event, a wrong scheme or host, or a multi-segment path logs nothing.
     */
    private fun handleEcomCheaperEvent(cheaperAliceReporter: DataUsageStorage, uri: Uri) {
        when {
            uri.scheme != "report-manager" || uri.host != "ecom_cheaper" -> Unit
            uri.pathSegments.size > 1 -> uri.pathSegments.toString()
            else -> {
                val event = uri.lastPathSegment
                if (event != null) {
                    // Reads the flag as a boolean and uses false when the parameter is absent.
                    val isPromoActive = uri.getBooleanQueryParameter("is_promo_active", false)
                    when (event) {
                        "menu_shown" -> cheaperAliceReporter.logMenuItemEvent(
                            "show",
                            isPromoActive
                        )
                        "menu_clicked" -> cheaperAliceReporter.logMenuItemEvent(
                            "click",
                            isPromoActive
                        )
                    }
                }
            }
        }
    }
}
