package com.yandex.smartcamera.search

import androidx.pdf.adapter.PdfPageCacheApp
import com.yandex.browser.books.data.db.`BookDao_Impl$$ExternalSyntheticLambda9`
import com.yandex.music.view.ClickHandler
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.analytics.`LogsProviderImpl$$ExternalSyntheticLambda30`
import com.yandex.smartcam.detection.Box
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.detection.SearchResultRequestParams
import com.yandex.smartcamera.search.detection.online.`ObjectInfoLoader$BuildRequestResult$PerformRequest`
import com.yandex.smartcamera.search.detection.online.`ObjectInfoLoader$BuildRequestResult$UseCachedResponse`
import com.yandex.smartcamera.search.detection.online.SearchResponseStorage
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.info.ProductObjectInfo
import com.yandex.smartcamera.search.multimodal.ResultViewType
import com.yandex.smartcamera.search.multimodal.ResultsViewWrapper
import com.yandex.smartcamera.search.view.DetectionResultViewControllerImpl
import com.yandex.smartcamera.search.view.`DetectionResultViewControllerImpl$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.di.`TcaModule$$ExternalSyntheticLambda3`
import com.yandex.smartcamera.search.detection.CbirId
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`
import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.async.TinyWorker
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.vn

/**
 * The detection result loader that SearchCameraModeFacade builds: it uploads the picked object's
 * image, loads its results and tells the registered view controllers of each state. Moved out of
 * com.yandex.iot.sdk.IotSdkDependencies (the smart-camera detection-loader family: load,
 * loadResults, resetState, setState and the slots they read), bodies unchanged.
 */
class `SearchCameraModeFacade$DetectionLoader` {
    // Untyped slots, named as in the merged holder; each method casts them to the type it needs.
    @JvmField var aliceLanguage: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var authorizationApi: Any? = null
    @JvmField var coroutineDispatchers: Any? = null
    @JvmField var coroutineScope: Any? = null
    @JvmField var idProvider: Any? = null
    @JvmField var onReportEvent: Any? = null
    @JvmField var panelSettings: Any? = null
    @JvmField var remindersSynchronizer: Any? = null
    @JvmField var sdkSettings: Any? = null
    @JvmField var systemBarColorRequestHandler: Any? = null
    @JvmField var urlsProvider: Any? = null
    @JvmField var webInterfaceFacade: Any? = null

    fun load(request: DetectionResultLoader.Request) {
        val obj = request.obj
        Objects.toString(obj)
        resetState()
        setState(DetectionResultLoader.State.Uploading(request))
        urlsProvider = obj
        val taskRunner = this.coroutineDispatchers as d
        val image = request.image
        val text = request.text
        val customCbirId = request.customCbirId
        val stateManager = this.panelSettings as MetricsStateManager
        val storage = taskRunner.b as PdfPageCacheApp
        val cachedPageMap = storage.cachedPageMap
        var entry = cachedPageMap.get(SearchResponseStorage.Key(image.hashCode(),
                text)) as SearchResponseStorage.Entry?
        var result: DetectionResult? = null
        val response: SearchApiResponse?
        if (entry != null) {
            // A cached entry is found by image hash code and text. When the text is non-blank, the
            // entry is also dropped unless it was stored for this same object, so a text query
            // never reuses another object's response. With blank or null text, any object's entry
            // for this image and text is accepted.
            if (text != null && !text.isBlank() && obj != entry.detectedObject) {
                entry = null
            }
            if (entry != null) {
                response = entry.response
            } else {
                response = null
            }
        } else {
            response = null
        }
        val cbirId = storage.getCbirId(image, obj, text)
        val buildResult: Any
        // Three ways to avoid or shape a network request, tried in order. First, a stored cbir id
        // plus a cached response. Second, the object's own cbir id plus a cached response. Third,
        // with no custom cbir id, an image request that reuses a cached detection result. If a
        // custom cbir id is set, a cbir id request is sent, unless one of the first two cached
        // paths already applied.
        if (cbirId != null && response != null) {
            image.hashCode()
            buildResult = `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`(cbirId, response)
        } else {
            val objectCbirId = obj.cbirId
            if (objectCbirId != null && response != null) {
                buildResult = `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`(CbirId(objectCbirId, null, null, null), response)
            } else if (customCbirId == null) {
                // Reuse the detection result of any cached response for the same image.
                val iterator = cachedPageMap.entries.iterator()
                var match: Any?
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while (((match as Map.Entry<*, *>).key as SearchResponseStorage.Key).imageHashCode != image.hashCode())
                val imageEntry = match as Map.Entry<*, *>?
                if (imageEntry != null) {
                    val value = imageEntry.value as SearchResponseStorage.Entry?
                    if (value != null) {
                        result = value.response.detectionResult
                    }
                }
                buildResult = `ObjectInfoLoader$BuildRequestResult$PerformRequest`(ObjectSearchApi.Request.ImageRequest(obj,
                        image, true, text, result, 48))
            } else {
                buildResult = `ObjectInfoLoader$BuildRequestResult$PerformRequest`(ObjectSearchApi.Request.CbirIdRequest(obj,
                        image, text, customCbirId))
            }
        }
        // A cached response reports success at once and returns without starting a task, so no
        // worker is left for resetState to abort.
        if (buildResult is `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`) {
            stateManager.onSuccess(buildResult.cbirId, obj, buildResult.searchApiResponse)
            return
        }
        if (buildResult is `ObjectInfoLoader$BuildRequestResult$PerformRequest`) {
            val successCallback = `ZipFilesKt$$ExternalSyntheticLambda0`(taskRunner,
                    image, text, stateManager, 22)
            val errorCallback = `TcaModule$$ExternalSyntheticLambda3`(stateManager, 12)
            taskRunner.startTask(buildResult.request, successCallback, errorCallback)
            return
        }
        `bl0$$ExternalSyntheticLambda0`.m()
    }

    /**
     * Results can only be loaded from the Uploaded state. Any other state becomes an Error that
     * keeps the last correct state. If the loader is already in Error, that error's own
     * lastCorrectState is carried forward, so an Error never wraps another Error.
     */
    fun loadResults(logger: CbirId, detectedObject: DetectedObject, info: ObjectInfo?) {
        val state = this.onReportEvent as DetectionResultLoader.State
        if (state !is DetectionResultLoader.State.Uploaded) {
            val error = IllegalStateException("Load results from not Uploaded state. Current state: "
                    + state::class.simpleName)
            val currentState = this.onReportEvent as DetectionResultLoader.State
            if (currentState !is DetectionResultLoader.State.Error) {
                setState(DetectionResultLoader.State.Error(error, currentState))
                return
            }
            setState(DetectionResultLoader.State.Error(error,
                    currentState.lastCorrectState))
            return
        }
        val request = state.request
        val registeredFlags = logger.cbirId
        val exposedFlagLogs = if (registeredFlags == null) logger.imageUrl else null
        val metricaEnvironment = if (registeredFlags == null) logger.cropId else null
        val serializer = logger.regionOverride
        val objectType = if (info is ProductObjectInfo) "products" else null
        val analyticsValue = this.analytics as String
        val imageSource = request.image.source.toBackendParam()
        val cropSessionId = detectedObject.cropSessionId
        val objectParams = detectedObject.params
        val text = request.text
        val webQueryParams = request.webQueryParams
        val params = SearchResultRequestParams(registeredFlags, exposedFlagLogs, metricaEnvironment, serializer,
                objectType, analyticsValue, cropSessionId, imageSource, objectParams, text, webQueryParams)
        val scope = this.sdkSettings as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        remindersSynchronizer = scope.launch(block = vn(this, logger, info, state, detectedObject, null, 9)
                as suspend CoroutineScope.() -> Unit)
        setState(DetectionResultLoader.State.Loading(request, logger, params,
                state.searchApiResponse))
    }

    /**
     * Safe to call with nothing pending. It aborts the upload worker, cancels the load job started
     * by loadResults, resets the results view, forgets the current object and returns to
     * NotLoaded.
     */
    fun resetState() {
        val taskRunner = this.coroutineDispatchers as d
        val pendingTask = taskRunner.f as ClickHandler?
        if (pendingTask != null) {
            val worker = pendingTask.onNext as TinyWorker?
            if (worker != null) {
                // The worker is detached from the pending task before it is aborted.
                pendingTask.onNext = null
                worker.abort()
            }
        }
        taskRunner.f = null
        val loadJob = this.remindersSynchronizer as Job?
        if (loadJob != null) {
            loadJob.cancel(null)
        }
        this.remindersSynchronizer = null
        (idProvider as ResultsViewWrapper).reset()
        urlsProvider = null
        setState(DetectionResultLoader.State.NotLoaded)
    }

    /**
     * Setting an equal state does nothing: no stage event is logged and no listener is notified
     * again. onReportEvent must already hold a state, because the non-null cast throws on the
     * first call otherwise.
     */
    fun setState(newState: DetectionResultLoader.State) {
        if ((this.onReportEvent as DetectionResultLoader.State) == newState) {
            return
        }
        this.onReportEvent = newState
        val logsProvider = this.coroutineScope as LogsProviderImpl
        // Each state logs one stage event; Error logs none but still reaches the listeners. A
        // state type not listed here stops before any listener is notified.
        if (newState is DetectionResultLoader.State.NotLoaded) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("reset", null, 11))
        } else if (newState is DetectionResultLoader.State.Uploading) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("uploading", null, 11))
        } else if (newState is DetectionResultLoader.State.Uploaded) {
            val cbirId = newState.cbirId.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("uploaded", cbirId, 11))
        } else if (newState is DetectionResultLoader.State.Loading) {
            val params = newState.params.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("load_web_page_started", params, 11))
        } else if (newState is DetectionResultLoader.State.Loaded) {
            val params = newState.params.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("load_web_page_finished", params, 11))
        } else if (newState !is DetectionResultLoader.State.Error) {
            `bl0$$ExternalSyntheticLambda0`.m()
            return
        }
        // Map the loader state to a UI state for every registered view controller.
        val listeners = this.systemBarColorRequestHandler as ArrayList<*>
        val size = listeners.size
        var i = 0
        while (i < size) {
            val listener = listeners.get(i)
            i++
            val viewController = (listener as `DetectionResultViewControllerImpl$$ExternalSyntheticLambda0`).`f$0`
            val isReset = newState == DetectionResultLoader.State.NotLoaded
            val progress = DetectionResultViewControllerImpl.UiState.Progress
            val idle = DetectionResultViewControllerImpl.UiState.Idle
            val uiState: DetectionResultViewControllerImpl.UiState
            // Mapping: NotLoaded becomes Idle. Uploading, Uploaded and Loading all become
            // Progress. Error becomes Error, and Loaded becomes Results for the request's object.
            if (isReset) {
                uiState = idle
            } else if (newState !is DetectionResultLoader.State.Uploading
                    && newState !is DetectionResultLoader.State.Uploaded
                    && newState !is DetectionResultLoader.State.Loading) {
                if (newState is DetectionResultLoader.State.Error) {
                    uiState = DetectionResultViewControllerImpl.UiState.Error(newState.error)
                } else {
                    if (newState !is DetectionResultLoader.State.Loaded) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                    uiState = DetectionResultViewControllerImpl.UiState.Results(newState.request.obj)
                }
            } else {
                uiState = progress
            }
            // An unchanged UI state is skipped, so progress, error and results are never shown
            // twice in a row. Idle only updates the stored state and calls nothing on the view.
            if (uiState == viewController.uiState) {
                continue
            }
            if (uiState != idle) {
                if (uiState is DetectionResultViewControllerImpl.UiState.Error) {
                    viewController.onError(uiState.error)
                } else if (uiState == progress) {
                    viewController.showProgress()
                } else {
                    if (uiState !is DetectionResultViewControllerImpl.UiState.Results) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                    val obj = uiState.obj
                    val multimodalFeatureController = viewController.multimodalFeatureController
                    val detectionResultView = viewController.detectionResultView
                    detectionResultView.hideProgress()
                    detectionResultView.showResultView()
                    viewController.selectedObject = obj
                    // Extra details come from the view controller's own loader. They are only used
                    // when that loader is Loaded; otherwise loaded is null and the event falls
                    // back to defaults.
                    val loaderState = viewController.detectionResultLoader.onReportEvent as DetectionResultLoader.State?
                    val loaded: DetectionResultLoader.State.Loaded?
                    if (loaderState is DetectionResultLoader.State.Loaded) {
                        loaded = loaderState
                    } else {
                        loaded = null
                    }
                    val loadedFeedbackResultsData = viewController.loadedFeedbackResultsData
                    viewController.feedbackController.onResultsShown(loadedFeedbackResultsData)
                    // Only objects of type 1 get compliments and multimodal results. Any other
                    // type closes the multimodal results.
                    if (obj.type == 1) {
                        viewController.complimentsFeatureController.onSearchResultsShown(loaded)
                        multimodalFeatureController.onResultsShown(loaded)
                    } else {
                        multimodalFeatureController.onResultsClosed()
                    }
                    val resultLogsProvider = viewController.logsProvider
                    val cbirId = obj.cbirId
                    val box: Box = obj.imageBox.normalize(obj.srcWidth, obj.srcHeight)
                    val logId = obj.logId
                    // Stays "main" when nothing is loaded, when the view type is null, or when it
                    // is Main.
                    var viewType = "main"
                    if (loaded != null) {
                        val resultViewType: ResultViewType? = loaded.loadResult.resultViewType
                        if (resultViewType != null && resultViewType != ResultViewType.Main) {
                            if (resultViewType == ResultViewType.Generative) {
                                viewType = "generative"
                            } else {
                                if (resultViewType != ResultViewType.Instruct) {
                                    `bl0$$ExternalSyntheticLambda0`.m()
                                    return
                                }
                                viewType = "instruct"
                            }
                        }
                    }
                    val providedViewType = viewController.viewTypeProvider.invoke() as String?
                    val text = loaded?.request?.text
                    val multimodalType = loaded?.searchApiResponse?.multimodalType?.raw
                    val url = if (loaded != null) loaded.loadResult.url else null
                    resultLogsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_LOAD",
                            `LogsProviderImpl$$ExternalSyntheticLambda30`(cbirId, box, resultLogsProvider, logId, viewType,
                            providedViewType, emptyMap(), text, multimodalType, url))
                }
            }
            // Stored after the view is updated, so the next comparison sees the state that was
            // actually shown.
            viewController.uiState = uiState
        }
        newState::class.simpleName
    }
}
