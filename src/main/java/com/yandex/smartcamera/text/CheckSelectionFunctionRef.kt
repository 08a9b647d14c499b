/*
 * Routes a single-argument callback to one of many receivers, picking the behaviour from an
 * integer id fixed at construction. The receiver held by the function reference is cast to the
 * type that id expects, and the argument is cast to match, so each id must be paired with a
 * receiver and argument of the right types or a ClassCastException follows. Handlers cover text
 * and search selection lookup, analytics for smart balloons, story page changes, OCR storage and
 * error reporting, promise settlement and view-model events. Most handlers return Unit, and the
 * selection lookups return the receiver's result.
 */
package com.yandex.smartcamera.text

import androidx.compose.ui.geometry.Offset
import androidx.room.toAnalyticsData
import com.yandex.smartcam.analytics.`LogsProviderImpl$$ExternalSyntheticLambda26`
import com.yandex.smartcam.analytics.LogsProviderImplLambda35
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.detection.online.BadResponseCodeException
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureControllerImpl
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search2.freeze.homework.HomeworkPreviewViewController
import com.yandex.smartcamera.search2.freeze.search.ImageSearchMultimodalJsApiImpl
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.textcore.gallerypreview.TextCoreGalleryPreviewController
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.tracking.Selection
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.xplat.common.DeferImpl
import com.yandex.xplat.common.PromiseResult
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.common.YSError
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference shared by several callers; [classId] selects the target function.
 */
public final class CheckSelectionFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every call switches on classId. There is no default failure: ids 28 and above all fall
     * through to the view-model event handler, so an unknown id is not rejected.
     */
    override fun invoke(t: Any?): Any? {
        when (this.classId) {
            0 -> {
                val baseDetectedObject = t as BaseDetectedObject
                // Returns whatever the facade's tracking controller gives for this object as its
                // current selection, so callers of id 0 get a selection value and not Unit.
                return (this.receiver as TextModeFacade).trackingResultsController.getSelectionFor(baseDetectedObject)
            }
            1 -> throw NotImplementedError("An operation is not implemented: Do not detect objects on biglones")
            2 -> {
                // Publishes only the vertical component of the offset; the x coordinate is dropped
                // and the mediator's status becomes that y value.
                val bottomOffsetMediator = (this.receiver as MultimodalFeatureControllerImpl).bottomOffsetMediator
                val y = (t as Offset).y
                bottomOffsetMediator._status.value = y
                return Unit
            }
            // Kind 3 (the multimodal load request) is cut: no file creates it.
            4, 5 -> {
                // Ids 4 and 5 behave the same: the tapped object is handed to the controller as a
                // manual selection.
                val detectedObject = t as DetectedObject
                (this.receiver as SearchTrackingResultsController).handleManualSelection(detectedObject)
                return Unit
            }
            6 -> {
                val detectedObject = t as DetectedObject
                val controller = this.receiver as SearchTrackingResultsController
                // The node is marked selected before the tap is logged, so the controller's
                // selection state is already updated when the event is reported.
                controller.onNodeSelected(detectedObject)
                // Object info may be absent; then cbirId, title, logType, subtype and logInfo all
                // go to the event as null, while logId, detector type and class name come from the
                // object itself.
                val objectInfo = controller.objectInfoStorage.getObjectInfo(detectedObject)
                val logsProvider = controller.logsProvider
                val logId = detectedObject.logId
                val logType = objectInfo?.logType
                val cbirId = objectInfo?.cbirId
                val title = objectInfo?.title
                val detectorType = detectedObject.detectorType
                val className = detectedObject.className
                val subtype = objectInfo?.subtype
                val logInfo = objectInfo?.logInfo
                val analyticsData = detectedObject.toAnalyticsData()
                // Two of the builder's arguments are passed as null, and the trailing 0 is handed
                // through unchanged.
                logsProvider.reportEvent(
                    "IMAGE_SEARCH_SMART_BALOON_TAP",
                    `LogsProviderImpl$$ExternalSyntheticLambda26`(
                        cbirId, logId, title, detectorType, className,
                        logType, subtype, null, null, logInfo, analyticsData, 0
                    ) as Analytics.ParamsBuilder.() -> Unit
                )
                return Unit
            }
            // Same fields as the tap event of id 6 plus the current view type, but nothing is
            // selected; this only reports that the balloon was shown.
            7 -> {
                val detectedObject = t as DetectedObject
                val controller = this.receiver as SearchTrackingResultsController
                val objectInfo = controller.objectInfoStorage.getObjectInfo(detectedObject)
                val logsProvider = controller.logsProvider
                val logId = detectedObject.logId
                val logType = objectInfo?.logType
                val cbirId = objectInfo?.cbirId
                val title = objectInfo?.title
                val detectorType = detectedObject.detectorType
                val className = detectedObject.className
                val subtype = objectInfo?.subtype
                val logInfo = objectInfo?.logInfo
                // The view type is read at report time through the provider, so it reflects the
                // controller's current state and not the state when the object was detected.
                val viewType = controller.viewTypeProvider.invoke()
                val analyticsData = detectedObject.toAnalyticsData()
                logsProvider.reportEvent(
                    "IMAGE_SEARCH_SMART_BALOON_SHOW",
                    LogsProviderImplLambda35(
                        cbirId, logId, logType, subtype, title, detectorType,
                        className, logInfo, viewType, analyticsData, 0
                    ) as Analytics.ParamsBuilder.() -> Unit
                )
                return Unit
            }
            8 -> {
                // Sends the prompt to the JS side as the argument of "sendNeuroPrompt"; nothing
                // happens when no handler is attached or its channel function returns null.
                val prompt = t as String?
                val handler = (this.receiver as ImageSearchMultimodalJsApiImpl).handler
                if (handler != null) {
                    // A prompt of abc becomes the text "abc" with the quotes included, and a null
                    // prompt becomes the bare word null, so the JS side receives a literal it can
                    // read.
                    val argument = if (prompt != null) "\"" + prompt + "\"" else "null"
                    @Suppress("UNCHECKED_CAST")
                    val function = (handler.channels as Function0<*>).invoke() as Function3<Any?, Any?, Any?, Any?>?
                    function?.invoke("sendNeuroPrompt", argument, null)
                }
                return Unit
            }
            9 -> {
                val ocrDetectedObject = t as OcrDetectedObject
                val finalSelectionCheckerDelegate = (this.receiver as HomeworkPreviewViewController).finalSelectionCheckerDelegate
                // Without a final-selection checker the answer is null, which callers get in place
                // of a selected OCR object.
                return if (finalSelectionCheckerDelegate != null) {
                    finalSelectionCheckerDelegate.invoke(ocrDetectedObject) as OcrSelectedObject?
                } else {
                    null
                }
            }
            10 -> throw NotImplementedError("An operation is not implemented: Do not detect objects on biglones")
            11 -> {
                val booleanValue = t as Boolean
                val controller = this.receiver as StoriesControllerImpl
                var activePagePosition = controller.activePagePosition
                // true moves one page back and false one page forward; from page 3, true asks for
                // page 2 and false for page 4. No bounds check is done here, so limits rest with
                // changeActivePage.
                if (booleanValue) {
                    activePagePosition--
                } else {
                    activePagePosition++
                }
                controller.changeActivePage(activePagePosition)
                return Unit
            }
            // The number is truncated to Int, so a value of 2.7 selects page 2.
            12 -> {
                (this.receiver as StoriesControllerImpl).changeActivePage((t as Number).toInt())
                return Unit
            }
            13 -> {
                val detectionResult = t as DetectionResult
                val controller = this.receiver as TextCoreGalleryPreviewController
                val trackingView = controller.trackingView
                val identityMatrix = controller.identityMatrix
                // A 3x3 matrix has nine values; copying the identity matrix into this array and
                // handing it to the tracking view resets its homography before the new result is
                // drawn.
                val values = FloatArray(9)
                identityMatrix.getValues(values)
                trackingView.setHomographyValues(values)
                // The detection result is passed with a mode value of 2.
                controller.detectionResultViewController.setDetectionResult(detectionResult, 2)
                return Unit
            }
            // Errors are passed straight to the controller's error handler without wrapping.
            14 -> {
                (this.receiver as TextCoreGalleryPreviewController).onError(t as Throwable)
                return Unit
            }
            15 -> {
                this.receiver as OnlineTextDetector
                return Unit
            }
            16 -> {
                val error = t as NetworkClient.Result.Error?
                this.receiver as OnlineTextDetector
                // When the network layer supplies an error, its status and message are kept;
                // otherwise status -1 marks that no response detail was available. This handler
                // never returns normally.
                if (error != null) {
                    throw BadResponseCodeException(error.status, error.error)
                }
                throw BadResponseCodeException(-1, "Unknown recognize error")
            }
            17 -> {
                val json = t as String?
                val storage = (this.receiver as OnlineTextDetector).ocrJsonStorage
                // Writes under the storage's own lock so that code also locking on it sees either
                // the old or the new JSON, and a null value clears what was stored.
                synchronized(storage) {
                    storage.data = json
                }
                return Unit
            }
            18 -> {
                val error = t as NetworkClient.Result.Error?
                this.receiver as OnlineTextDetector
                // Same handling as id 16, but the fallback message names the crop OCR request.
                if (error != null) {
                    throw BadResponseCodeException(error.status, error.error)
                }
                throw BadResponseCodeException(-1, "Unknown crop ocr error")
            }
            19 -> {
                val baseDetectedObject = t as BaseDetectedObject
                // Same lookup as id 0, but on the text-core tracking controller.
                return (this.receiver as TextCoreTrackingResultsController).getSelectionFor(baseDetectedObject)
            }
            20 -> {
                val selection = t as Selection
                val textCoreTrackingResultsController = this.receiver as TextCoreTrackingResultsController
                // State 1 marks a selection in progress; the rectangle is applied to the pending
                // list, which goes to the delegate as a preview, and the final selection list is
                // left unchanged.
                textCoreTrackingResultsController.selectionState = 1
                val pendingSelection = textCoreTrackingResultsController.pendingSelection
                textCoreTrackingResultsController.selectWithRect(pendingSelection, selection)
                val selectionType = selection.selectionType
                textCoreTrackingResultsController.selectionDelegate.processPreviewSelecton(pendingSelection)
                textCoreTrackingResultsController.invalidateView()
                return Unit
            }
            21 -> {
                val selection2 = t as Selection
                val i = selection2.selectionType
                val textCoreTrackingResultsController2 = this.receiver as TextCoreTrackingResultsController
                // State 0 ends the gesture: the pending preview is cleared first so it cannot
                // linger after the final selection is made.
                textCoreTrackingResultsController2.selectionState = 0
                textCoreTrackingResultsController2.pendingSelection.clear()
                val list3 = textCoreTrackingResultsController2.selection
                // The final selection is processed when selectWithRect reports true, or for
                // selection type 3 even when it reports false. The view is redrawn in either case.
                if (textCoreTrackingResultsController2.selectWithRect(list3, selection2) || i == 3) {
                    textCoreTrackingResultsController2.processFinalSelection(i, list3)
                }
                textCoreTrackingResultsController2.invalidateView()
                return Unit
            }
            // Ids 22 and 24 resolve the deferred with the raw argument; ids 23 and 25 reject it
            // and need a YSError argument.
            22, 24 -> {
                (this.receiver as DeferImpl<Any?>).resolve(t)
                return Unit
            }
            23, 25 -> {
                (this.receiver as DeferImpl<Any?>).reject(t as YSError)
                return Unit
            }
            26 -> {
                val promise = this.receiver as SettablePromise<Any?>
                promise.settled.set(PromiseResult.Value(t))
                // The result is stored before the pending execution is cancelled with
                // interruption, so anything reading the settled value finds it once the future
                // stops.
                promise.execFuture.cancel(true)
                return Unit
            }
            // Rejection requires a YSError; any other argument type fails the cast before the
            // promise is touched.
            27 -> {
                (this.receiver as SettablePromise<Any?>).reject(t as YSError)
                return Unit
            }
            // Id 28 and every other id take this route and forward the argument as a view-model
            // event.
            28 -> {
                (this.receiver as YazekaRedesignedBottomControlViewModel).onEventSent(t as YazekaRedesignedBottomControlViewModel.Event)
                return Unit
            }
            else -> {
                (this.receiver as YazekaRedesignedBottomControlViewModel).onEventSent(t as YazekaRedesignedBottomControlViewModel.Event)
                return Unit
            }
        }
    }
}
