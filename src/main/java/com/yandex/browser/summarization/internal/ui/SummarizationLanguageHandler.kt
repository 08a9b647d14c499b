/*
 * Routes one of two callbacks, chosen by classId. With 0 it reacts to changes in video
 * summarization state. With any other value it takes a language and moves the state model to
 * RELOADING, keeping the current data type and log data. State changes are ignored unless their
 * data type is VIDEO; otherwise the UiState ordinal routes them to stopping, loading, showing,
 * restricted display or restarting. The controller's showTimer is shared by the branches: the
 * showing branch stores the first show time, and the stopping branch consumes it to report the
 * view duration in whole seconds.
 */
package com.yandex.browser.summarization.internal.ui

import com.yandex.browser.report.MainReporter
import J.N
import androidx.core.os.mapOfNotNullValues
import androidx.room.util.DBUtilApp
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.yatagan.Lazy
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.SummarizationVideoError
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade
import com.yandex.browser.summarization.internal.data.SummarizationReaderButtonContentLoader
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoCacheData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.summarization.internal.session.SummarizationSessionControllerImpl
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.utils.`FlowUtils$collect$1`
import com.yandex.camera.CameraApi
import com.yandex.chatlist.`UtilsKt$$ExternalSyntheticLambda6`
import com.yandex.div.DivAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`
import kotlinx.coroutines.launch

/**
 * A callable whose behaviour is fixed at construction by classId; the view controller registers an
 * instance with 0 as the observer of its state model's live data.
 */
class SummarizationLanguageHandler(
    val controller: SummarizationVideoViewController,
    val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (classId) {
            // The cast throws if the argument is not a State, so instances built with 0 must only
            // receive state values.
            0 -> onStateChanged(argument as SummarizationStateModel.State)
            else -> {
                // Any classId other than 0 lands here. The reload below reads only the current
                // live data value, which must be a non-null State or the cast fails.
                val language = argument as SummarizationLanguage
                val stateModel: SummarizationStateInternalModel = controller.stateModel
                var state: SummarizationStateModel.State = stateModel._liveData.value as SummarizationStateModel.State
                val dataType: SummarizationStateModel.DataType? = state.dataType
                state = stateModel._liveData.value as SummarizationStateModel.State
                val logData: SummarizationStateModel.LogData? = state.logData
                // Only the UI state changes; the data type and log data are passed through as they
                // were, including null.
                stateModel.doTransition(SummarizationStateModel.UiState.RELOADING, dataType, logData)
            }
        }
    }

    private fun onStateChanged(state: SummarizationStateModel.State) {
        val showTimer: CallbackHolder = controller.showTimer
        val activeTabProvider = controller.activeTabProvider
        val contentLoader = controller.contentLoader
        val type = SummarizationStateModel.DataType.VIDEO
        // Returns early for any state whose data type is not VIDEO, including a null data type.
        if (state.dataType != type) {
            return
        }
        // Branches follow the ordinals of SummarizationStateModel.UiState.
        when (state.uiState.ordinal) {
            0 -> {
                // Report how long the sheet was shown, stop summarization and hide the sheet.
                val startTime = showTimer.other as Long?
                val durationSeconds: Long?
                if (startTime != null) {
                    // Clearing showTimer.other consumes the start time, so a repeated stop state
                    // does not report the same view twice.
                    val currentTimeMillis = System.currentTimeMillis()
                    showTimer.other = null
                    // Integer division truncates, for example a start at 1000 ms and now at 4999
                    // ms gives 3999 / 1000 = 3 seconds.
                    durationSeconds = (currentTimeMillis - startTime) / 1000L
                } else {
                    durationSeconds = null
                }
                // Nothing is logged when the show branch never stored a start time.
                if (durationSeconds != null) {
                    val summarizationReporter = controller.summarizationReporter
                    val gurl = (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                    MainReporter.logEvent(
                        "video summarization bottom sheet view",
                        mapOfNotNullValues(
                            "session_id" to summarizationReporter.sessionId(),
                            "url" to SummarizationReporter.toReportString(gurl),
                            "video_id" to summarizationReporter.currentVideoId(),
                            "type" to summarizationReporter.videoSummarizationType(),
                            "format" to summarizationReporter.videoViewModeIfPresent(),
                            "duration" to durationSeconds,
                        ),
                    )
                }
                // Stopping needs the current request's video id; without a request, a video tab
                // helper or a core bridge, the native stop is skipped without any report.
                val request = (contentLoader.deepLinkScheme as SummarizationVideoDataModelImpl).getRequest()
                if (request != null) {
                    val activeTabFacade = contentLoader.quasarCloudUrl as SummarizationVideoActiveTabFacade
                    val videoId = request.videoId
                    val videoTabHelper = activeTabFacade.activeTabProvider.videoTabHelper
                    if (videoTabHelper != null) {
                        val coreBridge = videoTabHelper.coreBridge
                        if (coreBridge != null) {
                            // The bridge is checked for destruction before its native pointer is
                            // handed to native code.
                            coreBridge.assertNotDestroyed("Trying to stop after destruction")
                            N.MZGZ0M1z(coreBridge.mNativePtr, videoId)
                        }
                    }
                }
                // The session job is cancelled separately from the native stop, so this runs even
                // when there is no request.
                val sessionHandle = (contentLoader.captiveUrl as SummarizationSessionControllerImpl).sessionHandle
                if (sessionHandle != null) {
                    (sessionHandle.reader as Job).cancel(null)
                }
                (controller.bottomSheetController.get() as NeurotoolsBottomSheetController).viewProvider
                    .containerBehavior.setState(5)
            }
            1 -> {
                // Start loading the summarization and the reader button content.
                val contentListener = controller.contentListener
                // Loading is dispatched for VIDEO with a flag taken from the
                // INTERNATIONAL_SUMMARIZATION parameter available_for_videos, which is false when
                // unset.
                val cameraApi = contentLoader.quasarUrl as CameraApi
                val feature = Features.INTERNATIONAL_SUMMARIZATION
                cameraApi.dispatchLoadingData(
                    type,
                    contentListener,
                    ConfigCore.getParam(feature, "available_for_videos", false),
                )
                // The session starts with a flow mapped from the data flow and combined with the
                // loader and listener, plus a callback bound to the same loader and listener.
                val sessionController = contentLoader.captiveUrl as SummarizationSessionControllerImpl
                val flow = (contentLoader.iotBaseUrl as SummarizationDataFlow<*>).flow
                val mappedFlow = `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(flow, 13)
                val combinedFlow = `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(
                    mappedFlow,
                    contentLoader,
                    contentListener,
                    2,
                )
                val callback = `UtilsKt$$ExternalSyntheticLambda6`(2, contentLoader, contentListener)
                sessionController.start(CallbackHolder(17, combinedFlow, callback))
                // The reader button loader is optional; when present, its job field is replaced by
                // a new collection launched in its uiScope that feeds contentListener.
                val value = controller.summarizationReaderButtonContentLoader.value
                if (value != null) {
                    val loader = value as SummarizationReaderButtonContentLoader
                    loader.job = loader.uiScope.launch(
                        block = `FlowUtils$collect$1`(loader, contentListener, null, 2)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            2 -> {
                // Show the sheet and remember when it was first shown.
                val summarizationViewController = controller.summarizationViewController
                val gurl = (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                // The action built from this controller and the page URL becomes the sheet's state
                // listener before the sheet is sized and themed.
                val action = DivAction(12, controller, gurl)
                val bottomSheet = (summarizationViewController.bottomSheetControllerProvider
                    as Lazy<*>).get() as NeurotoolsBottomSheetController
                val configuration = summarizationViewController.showConfiguration()
                bottomSheet.stateListener = action
                bottomSheet.updateSize(configuration)
                bottomSheet.updateTheme()
                // Showing is posted to the container view's message queue, so it runs on a later
                // pass after this observer call returns.
                bottomSheet.viewProvider.sheetContainer
                    .post(`SummarizationLanguageHandler$ShowSheetRunnable`(bottomSheet, configuration))
                // Only the first show records a time, so repeated show states keep the original
                // start and the reported duration covers the whole visible period.
                if ((showTimer.other as Long?) == null) {
                    showTimer.other = System.currentTimeMillis()
                }
            }
            3 -> {
                // Restricted display needs a valid cache entry with a video rectangle; an invalid
                // cache or a null rectangle leaves the sheet unchanged.
                val data = controller.cacheProvider.cachedData()
                val valid = data as? SummarizationVideoCacheData.Valid
                val rect = valid?.videoRectPx
                if (rect != null) {
                    controller.showRestricted(rect)
                }
            }
            4 -> {
                // Restart summarization; report an abort if the native side could not restart it.
                val request = (contentLoader.deepLinkScheme as SummarizationVideoDataModelImpl).getRequest()
                if (request != null) {
                    val activeTabFacade = contentLoader.quasarCloudUrl as SummarizationVideoActiveTabFacade
                    val videoId = request.videoId
                    val videoTabHelper = activeTabFacade.activeTabProvider.videoTabHelper
                    if (videoTabHelper != null) {
                        val coreBridge = videoTabHelper.coreBridge
                        if (coreBridge != null) {
                            coreBridge.assertNotDestroyed("Trying to restart after destruction")
                            // A true result from the native restart ends handling; false falls
                            // through to the abort report.
                            if (N.`MrqrQY$T`(coreBridge.mNativePtr, videoId)) {
                                return
                            }
                        }
                        // Also reached when the core bridge is null, so a missing bridge is
                        // reported as a client abort for this video id.
                        activeTabFacade.tabHelperObserver.onSummarizationAborted(
                            videoId,
                            SummarizationVideoError.Client(0),
                        )
                    }
                } else {
                    // Without a request there is no video id to restart or to report as aborted.
                    DBUtilApp.assertsAreIgnored()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
