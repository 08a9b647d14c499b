/*
 * Handles clicks on the feedback form root: the back id pops navigation, and any other id logs a
 * completion event with screenshot statistics, then starts sending through the state controller.
 * Both actions read the controller's current state and do not change it here.
 */
package com.yandex.feedback.dialog

import android.view.View
import com.yandex.feedback.dialog.navigation.FeedbackScreenNavigationController
import com.yandex.report.ReportManager
import kotlinx.coroutines.launch

class FeedbackFormRootControllerClickListener(
    private val navigationController: FeedbackScreenNavigationController,
    private val stateController: FeedbackFormStateController,
    private val ID: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (ID) {
            BACK_ID -> navigationController.navigateBack()
            else -> with(stateController) {
                val state = stateFlow.value
                // A screenshot that was not added by the user is the web page screenshot.
                val hasWebPageScreenshot = state.images.any {
                    !it.isByUser
                }
                // With the web page flag on, every image counts; with it off, only user-added ones
                // do. For example, one user image and one page image with the flag off give 1.
                val screenshotCount = state.images.count {
                    it.isByUser || state.attachWebPageScreenshot
                }
                // This is true only if the flag is set and a page screenshot actually exists, so
                // the flag alone is not reported.
                val attachWebPageScreenshot = state.attachWebPageScreenshot && hasWebPageScreenshot

                ReportManager.getReporter("main").logEvent(
                    "feedback_form_completed",
                    buildMap<String, Any> {
                        put("attach_web_page_screenshot", attachWebPageScreenshot)
                        put("has_web_page_screenshot", hasWebPageScreenshot)
                        put("screenshot_count", screenshotCount)
                    }
                )
                // The event is logged first, then sending runs in a coroutine on the controller's
                // uiScope, so onClick returns without waiting for it.
                uiScope.launch {
                    handleSendReportClick()
                }
            }
        }
    }

    companion object {
        const val BACK_ID = 0
    }
}
