/*
 * Asks for the default role through a system dialog and turns the dialog's outcome into a
 * RoleRequestResult. requestRole stores a CompletableDeferred in activityResult and suspends until
 * onActivityResult, with request code 12, completes it with the result code. The host must
 * therefore forward activity results here while a request is pending. Progress moves to stage 2
 * when the dialog opens and is reset when its result arrives. A cancel counts as a user dismissal
 * only if the dialog stayed open for at least the configured threshold; quick cancels and other
 * codes give NotAvailable.
 */
package com.yandex.browser.lib.setdefault.setter

import android.app.Activity
import android.content.Intent
import com.yandex.browser.base.lifecycle.ActivityResult
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl
import com.yandex.browser.utils.SystemClock
import com.yandex.report.ReportManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred

class EnhancedRoleManagerDefaultSetterDelegate(
    private val defaultByRoleSetter: DefaultByRoleSetter,
    private val progress: SettingProcessProgress,
    private val clock: SystemClock,
    private val histogramProxy: RecordHistogramProxyImpl,
    private val popupReporter: SetDefaultPopupReporterImpl
) : ActivityResult {

    /**
     * Holds the pending request's deferred and is null otherwise, so a result that arrives with no
     * request waiting is ignored by the safe call.
     */
    private var activityResult: CompletableDeferred<Int>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DEFAULT_ROLE_MANAGER_REQUEST_CODE) {
            activityResult?.complete(resultCode)
            progress.reset()
        }
    }

    suspend fun requestRole(): RoleRequestResult {
        val deferred = CompletableDeferred<Int>()
        activityResult = deferred
        // Uptime is used so that the measured duration is not shifted by wall-clock changes.
        val startTime = android.os.SystemClock.uptimeMillis()
        // requestRole answers 0 when the role is not available, 1 when it is held already and 2
        // when the system dialog was opened.
        when (defaultByRoleSetter.requestRole(false)) {
            0 -> {
                activityResult = null
                return `RoleRequestResult$NotAvailable`.INSTANCE
            }
            1 -> {
                activityResult = null
                return `RoleRequestResult$AlreadyHeld`.INSTANCE
            }
            // Stage 2 follows a role request, as in DefaultByRoleSetterMainActivity.
            2 -> progress.goToNewStageOrReset(2)
        }

        // Suspends until onActivityResult delivers a code; if none arrives, this call stays
        // suspended.
        val resultCode = deferred.await()
        activityResult = null

        val endTime = android.os.SystemClock.uptimeMillis()

        when (resultCode) {
            Activity.RESULT_OK -> {
                ReportManager.getReporter("main").logEvent("default role chooser shown")
                return `RoleRequestResult$GrantedByUser`.INSTANCE
            }
            Activity.RESULT_CANCELED -> {
                // We can't distinguish real dismissal of dialog from cases when user's only option
                // was dismissal. Assume it's dismiss only if it was slow enough to be believed
                // that user did it intentionally
                val duration = endTime - startTime
                histogramProxy.recordTimesHistogram(
                    HISTOGRAM_REQUEST_TIME,
                    duration,
                    TimeUnit.MILLISECONDS
                )
                // The threshold defaults to 0, so without config every RESULT_CANCELED becomes
                // Canceled. For example, with 500 configured, a cancel after 300 ms falls through
                // to NotAvailable.
                val userCancelThreshold = ConfigCore.getParam(
                    Features.ENHANCED_SET_DEFAULT_BY_ROLE_MANAGER,
                    "user_cancel_request_threshold_ms",
                    0
                )
                if (duration >= userCancelThreshold) {
                    ReportManager.getReporter("main").logEvent("default role chooser shown")
                    return `RoleRequestResult$Canceled`.INSTANCE
                }
            }
        }
        // Reached by quick cancels and by codes other than OK and CANCELED, and it makes
        // EnhancedRoleManagerDefaultSetter fall back to settings.
        return `RoleRequestResult$NotAvailable`.INSTANCE
    }

    private companion object {
        const val DEFAULT_ROLE_MANAGER_REQUEST_CODE = 12
        const val HISTOGRAM_REQUEST_TIME = "ABRO.SetDefault.RoleRequestTime"
    }
}
