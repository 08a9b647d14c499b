/*
 * Adapts the text-core result view controller for homework results by overriding its hooks while
 * passing every other dependency straight to the superclass. Loading a result marks it shown to
 * the feedback controller, keyed by the web view's current URL, and showing progress marks it
 * hidden, so the two calls bracket each displayed result. Analytics hooks send fixed event names
 * instead of the base behaviour, and detection data is built as homework-specific data.
 */
package com.yandex.smartcamera.homework.view

import android.app.Activity
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.FpsLogger
import com.yandex.smartcam.feedback.ResultsData
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.homework.HomeworkDetectionResultData
import com.yandex.smartcamera.homework.HomeworkDetectionResultLoader
import com.yandex.smartcamera.homework.tracking.HomeworkTrackingResultsController
import com.yandex.smartcamera.textcore.serp.SerpRequest
import com.yandex.smartcamera.textcore.serp.SerpRequestFactory
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

class HomeworkResultViewController(
    activity: Activity,
    private val webView: BroWebViewWebContentView,
    sharedState: SharedStateHolder,
    holder: HomeworkBottomSheetResultsViewHolder,
    trackingView: TrackingResultsView,
    trackingController: HomeworkTrackingResultsController,
    loader: HomeworkDetectionResultLoader,
    onResultAvailable: (Boolean) -> Unit,
    logger: FpsLogger,
    shareController: ShareController,
    userInfoProvider: UserInfoProviderImpl,
    appInfoProvider: ApplicationInfoProviderImpl,
    private val logsProvider: LogsProviderImpl,
    qrRecognizerFactory: QrRecognizerFactoryImpl,
    serpRequestFactory: SerpRequestFactory,
    private val feedbackController: ResultsFeedbackConditionController
) : TextCoreResultViewController(
    activity,
    sharedState,
    holder,
    trackingView,
    trackingController,
    loader,
    onResultAvailable,
    logger,
    shareController,
    userInfoProvider,
    appInfoProvider,
    logsProvider,
    qrRecognizerFactory,
    serpRequestFactory
) {
    /**
     * Runs the base handling first, then reports the result as shown; a null current load URL is
     * reported as an empty string, not skipped.
     */
    override fun onLoaded(imageWidth: Int) {
        super.onLoaded(imageWidth)
        feedbackController.onResultsShown(ResultsData.Main(webView.currentLoadUrl ?: ""))
    }

    /**
     * The image URL is ignored: the homework data keeps only the width and the SERP request.
     */
    override fun buildDetectionResultData(
        imageUrl: String?,
        width: Int,
        request: SerpRequest
    ): Any = HomeworkDetectionResultData(width, request)

    /**
     * Replaces the base reporting with a single load event; the image width is not sent.
     */
    override fun reportBottomSheetContentLoaded(imageWidth: Int) {
        logsProvider.reportEvent(ANALYTICS_URL_LOAD)
    }

    override fun reportBottomSheetShown(imageWidth: Int) {
        logsProvider.reportEvent(ANALYTICS_URL_SHOW)
    }

    /**
     * Sends the same show event as the bottom sheet hook, so progress display and sheet display
     * are counted together.
     */
    override fun reportProgressShown() {
        logsProvider.reportEvent(ANALYTICS_URL_SHOW)
    }

    /**
     * Hides the results for feedback only after the base progress display has run.
     */
    override fun showProgress() {
        super.showProgress()
        feedbackController.onResultsHidden()
    }

    private companion object {
        private const val ANALYTICS_URL_LOAD = "IMAGE_SEARCH_SMART_BLIND_LOAD"
        private const val ANALYTICS_URL_SHOW = "IMAGE_SEARCH_SMART_BLIND_SHOW"
    }
}
