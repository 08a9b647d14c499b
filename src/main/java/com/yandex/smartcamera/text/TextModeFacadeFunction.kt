/*
 * Holds one function object that runs a different action against its bound receiver each time it
 * is invoked, with classId choosing the action. Each branch casts the receiver from
 * FunctionReferenceImpl to the type it needs. It then either performs side effects and returns
 * Unit, or returns a value: a permission result, the current selection, a frame rect or a view
 * matrix. The object keeps no state of its own beyond classId and that receiver, so callers must
 * pair each classId with a receiver of the matching type, or the cast throws ClassCastException.
 */
package com.yandex.smartcamera.text

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.os.mapPointsInternal

import com.yandex.smartcam.SearchByBitmapAction
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureControllerImpl
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search2.realtime.view.VoiceFeatureActionHandler
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import com.yandex.smartcamera.textcore.tracking.Selection
import com.yandex.wordtranslation.presentation.WordTranslationLogic

import flex.engine.DocumentEngine
import flex.engine.state.DocumentState
import flex.engine.state.event.DocumentResetRequestedEvent
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import flex.trim.memory.DocumentMemoryPriority
import flex.trim.memory.MemoryPriority

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Provider

import kotlin.jvm.internal.FunctionReferenceImpl

import com.yandex.smartcamera.textcore.tracking.OrientedSelection

import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.mt.feedback.ui.FeedbackDialogModel
import ru.yandex.mt.feedback.ui.FeedbackDialogState
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.translate.ocr.OcrRecognitionPresenterImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.ocr.ui.OcrViewDelegateImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

/**
 * The FunctionReferenceImpl arguments go straight to the superclass. classId is the only extra
 * field, and it fixes at construction which branch every later invoke call takes.
 */
class TextModeFacadeFunction(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * The result type depends on classId, so a caller must know which kind it holds to read the
     * Any? it gets back. Any classId without its own branch, including 1, 2, negatives and values
     * above 28, falls into the else branch and is treated as an OcrViewDelegateImpl.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val textModeFacade = receiver as TextModeFacade
                val textSelectionProcessor = textModeFacade.textSelectionProcessor
                // The nodes holder must be a TrackingNodesHolder whose message is a
                // DetectionsStorage; only its visible nodes are fed to the selection processor.
                val textTrackingNodes =
                    ((textModeFacade.nodesHolder as TrackingNodesHolder).message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData

                // The processor is refreshed before textHandles is read, so the handle check below
                // sees handles derived from the latest visible nodes.
                textSelectionProcessor.processDataChanged(textTrackingNodes)
                val textHandles = textSelectionProcessor.textHandles
                // With no handles there is nothing to map, and the tracking controller is never
                // touched.
                if (textHandles.isEmpty()) {
                    return Unit
                }
                val trackingResultsController = textModeFacade.trackingResultsController
                val start = textHandles.currentColorFilter as PointF
                val end = textHandles.currentRenderEffect as PointF
                // The remainder keeps the sign of the dividend, so 400 becomes 40 and maps to 1,
                // 100 maps to 2, and a negative value such as -90 stays negative and also falls
                // through to 1.
                val angle = textHandles.currentBlurRadius % 360.0f
                // Map the handle angle to one of four orientations
                val orientation = if (45.0f <= angle && angle < 135.0f) {
                    2
                } else if (135.0f <= angle && angle < 225.0f) {
                    3
                } else if (225.0f <= angle && angle < 315.0f) {
                    4
                } else {
                    1
                }
                val selectionHandler = trackingResultsController.selectionHandler
                val matrix = trackingResultsController.matrix()
                // isIdle is true only when selectionState is exactly 0; it is passed on as the
                // second argument to refineSelection.
                val isIdle = trackingResultsController.selectionState == 0
                // Both handle points are mapped in one call through the controller's current
                // matrix, and the results at indices 0 and 1 are used as the new start and end.
                val mappedPoints = mapPointsInternal(matrix, false, arrayOf(start, end))
                val selection = Selection(mappedPoints[0], mappedPoints[1], 4)
                selectionHandler.refineSelection(OrientedSelection(selection, orientation), isIdle)

                return Unit
            }
            // Kinds 1 and 2 (the multimodal capture screen's text and clear clicks, on
            // CaptureImageScreenController, a class in no file) are created by no file and were cut.

            3 -> {
                // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, only when the
                // permission is held, so this returns true only when RECORD_AUDIO has been
                // granted.
                return (receiver as MultimodalFeatureControllerImpl).context
                    .checkSelfPermission("android.permission.RECORD_AUDIO") == 0
            }

            4 -> {
                val multimodalFeatureController = receiver as MultimodalFeatureControllerImpl
                // Opens the system details screen for this app, using a "package:" URI built from
                // the context's own package name. FLAG_ACTIVITY_NEW_TASK lets the start succeed
                // from a context that is not an Activity.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = multimodalFeatureController.context
                context.startActivity(
                    intent.setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return Unit
            }

            5 -> {
                // Returns the currently selected detected object, or null when nothing is
                // selected.
                return (receiver as SearchTrackingResultsController).selection.value as DetectedObject?
            }

            6 -> {
                return (receiver as SmartCameraViewfinderController).frameRect
            }

            7 -> {
                return (receiver as TrackingResultsView).viewMatrix
            }

            8 -> {
                // Same permission check as kind 3, but against the handler's activity.
                return (receiver as VoiceFeatureActionHandler).activity
                    .checkSelfPermission("android.permission.RECORD_AUDIO") == 0
            }

            9 -> {
                val voiceFeatureActionHandler = receiver as VoiceFeatureActionHandler
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val activity = voiceFeatureActionHandler.activity
                // Same settings launch as kind 4; the new-task flag is added even though an
                // activity starts it.
                activity.startActivity(
                    intent.setData(Uri.fromParts("package", activity.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return Unit
            }

            10 -> {
                val storiesControllerImpl = receiver as StoriesControllerImpl
                // The job is cancelled but the field is not cleared, so a later read still sees
                // the cancelled job.
                val job = storiesControllerImpl.timerJob
                if (job != null) {
                    job.cancel(null)
                }
                return Unit
            }

            11 -> {
                (receiver as StoriesControllerImpl).initTimerForActivePage()
                return Unit
            }

            12 -> {
                (receiver as StoriesControllerImpl).close()
                return Unit
            }

            // Kinds 12 and 13 do the same thing: both close the stories controller.
            13 -> {
                (receiver as StoriesControllerImpl).close()
                return Unit
            }

            14 -> {
                val viewHolder = receiver as EntitiesTextBottomSheetResultsViewHolder
                val request = viewHolder.request
                // With no request, no browser opens and no "search" action is logged.
                if (request != null) {
                    viewHolder.externalBrowserLauncher.launch(request.buildUri(viewHolder.serpUrl))
                    viewHolder.logButtonAction("search")
                }
                return Unit
            }

            15 -> {
                val viewHolder = receiver as EntitiesTextBottomSheetResultsViewHolder
                val context = viewHolder.context
                // The text is read from the full-text view at click time, so the clipboard gets
                // whatever that view shows now.
                val text = viewHolder.textFullView.text
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
                // The toast appears after the clip is set, and "copy" is logged after the toast.
                Toast.makeText(
                    context,
                    com.yandex.yazeka.R.string.smartcamera_text_copy_to_clipboard_toast,
                    Toast.LENGTH_SHORT
                ).show()
                viewHolder.logButtonAction("copy")
                return Unit
            }

            16 -> {
                val viewHolder = receiver as EntitiesTextBottomSheetResultsViewHolder
                // "translate" is logged first, so it is recorded even when no bitmap is available
                // and navigation is skipped.
                viewHolder.logButtonAction("translate")
                var bitmap: Bitmap? = null
                try {
                    // The image provider holds an AtomicReference to a Provider. A null Provider
                    // or a null bitmap leaves bitmap null, and this branch then ends without
                    // navigating.
                    val provider = (viewHolder.bitmapImageProvider.value as AtomicReference<*>).get() as Provider<*>?
                    val sourceBitmap = provider?.get() as Bitmap?
                    if (sourceBitmap != null) {
                        // The copy is ARGB_8888 and not mutable, so the translate mode gets its
                        // own bitmap rather than the source instance.
                        bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false)
                    }
                } catch (e: OutOfMemoryError) {
                    // Only OutOfMemoryError is caught here; after it is logged, bitmap stays null
                    // and navigation is skipped.
                    viewHolder.logsProvider.logError("SMARTCAMERA_TEXT_NAV_TRANSLATE_OOM", e)
                }
                if (bitmap != null) {
                    viewHolder.modeNavigator.navigateToMode("translate", SearchByBitmapAction(bitmap))
                }
                return Unit
            }

            17 -> {
                val viewHolder = receiver as EntitiesTextBottomSheetResultsViewHolder
                val callbacks = viewHolder.callbacks
                val size = callbacks.size
                // Every registered callback gets onShare in list order with an empty completion
                // lambda. An empty list still logs "share" once.
                for (i in 0 until size) {
                    (callbacks[i] as BottomSheetCallback).onShare { }
                }
                viewHolder.logButtonAction("share")
                return Unit
            }

            18 -> {
                val wordTranslationLogic = receiver as WordTranslationLogic
                // The popup is moved vertically to the Y value computed by the logic, and nothing
                // else is changed.
                wordTranslationLogic.view.updatePositionY(wordTranslationLogic.calculatePopupY())
                return Unit
            }

            19 -> {
                (receiver as WordTranslationLogic).closeTranslation()
                return Unit
            }

            20 -> {
                val documentEngine = receiver as DocumentEngine
                val flexStore = documentEngine.store

                // Only release resources if engine is not destroyed and not focused
                if (!documentEngine.destroyed && !documentEngine.lifecycleHandler.engineLifecycleCallbacks.isFocused()) {
                    val flexDocument = (flexStore.state as DocumentState).lastDocument?.document
                    // A missing last document, no shared data or no priority entry gives null,
                    // which is not LOW, so nothing is trimmed.
                    val memoryPriority = flexDocument?.shared?.take(DocumentMemoryPriority::class)?.priority
                    if (memoryPriority == MemoryPriority.LOW) {
                        documentEngine.logger.debug("Handling trim memory")
                        // Teardown runs in a fixed order: views are removed from the container,
                        // both controllers destroy their views, trimmed is set, and only then is
                        // the reset event dispatched to the store.
                        documentEngine.container?.removeAllViews()
                        documentEngine.scaffoldController?.ensureDestroyedView()
                        documentEngine.contentController?.ensureDestroyedView()
                        documentEngine.trimmed = true
                        flexStore.dispatch(DocumentResetRequestedEvent.INSTANCE)
                    }
                }
                return Unit
            }

            21 -> {
                (receiver as FeedbackDialogModel).`onChangeRatingClicked$feedback_ui_release`()
                return Unit
            }

            22 -> {
                val feedbackDialogModel = receiver as FeedbackDialogModel
                // Kinds 22 and 23 move the dialog to Details carrying their vote, 0 or 1, and
                // report that same vote.
                feedbackDialogModel.feedbackMutableStateFlow.value = FeedbackDialogState.Details(0)
                feedbackDialogModel.reporter.reportFeedbackVoteClicked(0)
                return Unit
            }

            23 -> {
                val feedbackDialogModel = receiver as FeedbackDialogModel
                feedbackDialogModel.feedbackMutableStateFlow.value = FeedbackDialogState.Details(1)
                feedbackDialogModel.reporter.reportFeedbackVoteClicked(1)
                return Unit
            }

            24 -> {
                val feedbackDialogModel = receiver as FeedbackDialogModel
                feedbackDialogModel.feedbackMutableStateFlow.value =
                    FeedbackDialogState.Success(2, false, false, false, null)
                feedbackDialogModel.reporter.reportFeedbackVoteClicked(2)
                return Unit
            }

            25 -> {
                val feedbackDialogModel = receiver as FeedbackDialogModel
                val state = feedbackDialogModel.feedbackDialogStateFlow.value
                // check throws IllegalStateException unless the dialog is in Details, such as the
                // state set by kinds 22 and 23.
                check(state is FeedbackDialogState.Details)
                val vote = state.vote
                val notAllTextTranslated = state.notAllTextTranslated
                val wrongTranslation = state.wrongTranslation
                val badReadability = state.badReadability
                val userComment = state.userComment
                // The Details fields are copied unchanged into Success before the analytics event
                // is built from the same values.
                feedbackDialogModel.feedbackMutableStateFlow.value = FeedbackDialogState.Success(
                    vote, notAllTextTranslated, wrongTranslation, badReadability, userComment
                )
                val reporter = feedbackDialogModel.reporter
                val unifiedLogger = reporter.delegate as UnifiedLogger
                val voteParam = DelegateHolder.convertFeedbackVoteToAnalyticsEventParam(vote)
                val feedbackParam = DelegateHolder.buildFeedbackFromUserSelection(
                    notAllTextTranslated, wrongTranslation, badReadability
                )
                // Every event carries sid, source, vote and the fixed votes string; feedback and
                // comment are added only when non-null.
                val params = ArrayMap<String, String>(0)
                params["sid"] = unifiedLogger.env.value
                params["source"] = "ocr"
                params["vote"] = voteParam
                params["votes"] = "angry neutral exited"
                // feedback is present only when buildFeedbackFromUserSelection returns a value for
                // the three flags; when it returns null the key is left out.
                if (feedbackParam != null) {
                    params["feedback"] = feedbackParam
                }
                if (userComment != null) {
                    params["comment"] = userComment
                }
                (unifiedLogger.transport as UnifiedLoggerTransport).send("feedback_send", params)
                return Unit
            }

            26 -> {
                (receiver as FeedbackDialogModel).`onChangeRatingClicked$feedback_ui_release`()
                return Unit
            }

            27 -> {
                val ocrRecognitionViewAbs = receiver as OcrRecognitionViewAbs
                // Forwards the collection change to the OCR view.
                ocrRecognitionViewAbs.onCollectionChanged()
                return Unit
            }

            28 -> {
                val ocrViewDelegateImpl = receiver as OcrViewDelegateImpl
                val ocrRecognitionPresenterImpl = ocrViewDelegateImpl.presenter as OcrRecognitionPresenterImpl
                // Closes the presenter's view; the presenter must be an
                // OcrRecognitionPresenterImpl.
                ocrRecognitionPresenterImpl.view.closeSelf()
                return Unit
            }

            else -> {
                val ocrViewDelegateImpl2 = receiver as OcrViewDelegateImpl
                val presenter = ocrViewDelegateImpl2.presenter
                // selectable is read before the dialog is hidden, and its inverse is applied, so
                // true becomes false and false becomes true.
                val selectable = ocrViewDelegateImpl2.imageLayout.resultView.selectable
                val ocrRecognitionPresenterImpl2 = presenter as OcrRecognitionPresenterImpl
                ocrRecognitionPresenterImpl2.view.hideTranslateDialog()
                // The dialog is hidden first, then selectability is flipped with "button" given as
                // the source.
                ocrRecognitionPresenterImpl2.setViewSelectable("button", !selectable)
                return Unit
            }
        }
    }
}
