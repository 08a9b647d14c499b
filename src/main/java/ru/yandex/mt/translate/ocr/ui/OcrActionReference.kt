/*
 * Wraps many unrelated UI and playback actions in one no-argument callable: the integer `classId`
 * picks a branch in `invoke`, and that branch casts the captured `receiver` to the type it expects
 * and acts on it. The OCR branches handle copy, share, save, rotate, language swap,
 * send-to-translate, feedback and recognition. They work through the view delegate or the
 * presenter and its model, and log analytics events before or after the action. The other branches
 * invalidate result views, request a translation, react to account sign-in state, dismiss
 * tutorials and bottom sheets, handle the camera permission, replay a buffered scroll, or flush
 * accumulated download bandwidth to listeners. The caller must pair each `classId` with a receiver
 * of the matching type; a mismatched receiver fails with ClassCastException when invoked.
 */
package ru.yandex.mt.translate.ocr.ui

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.SystemClock
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope

import com.google.android.material.snackbar.Snackbar
import com.yandex.alice.views.AliceRootLayout
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.xplat.xflags.Version
import com.yandex.yazeka.R


import jason.statham.tools.convertNodesToTextByDelimiter
import jason.statham.tools.convertNodesToTranslatedText


import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.collections.isEmpty
import ru.yandex.mt.compose.components.snackbar.SnackBarData
import ru.yandex.mt.feedback.ui.FeedbackBottomDialog
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.translate.common.controllers.ClipboardController
import ru.yandex.mt.translate.ocr.OcrClipboardControllerImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionModelImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionPresenterImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.ocr.OcrSettingsImpl
import ru.yandex.mt.translate.ocr.OcrShareImageControllerImpl
import ru.yandex.mt.translate.ocr.SaveImageState
import ru.yandex.mt.translate.ocr.saveImage
import ru.yandex.mt.translate.ocr.shareImage
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.AllTextResultViewImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.ByWordsResultViewImpl
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogResultCallback
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogResultRegister
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2RequestDialogShadowViewController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialController
import ru.yandex.searchplugin.permission.InitialPermissionRequestor
import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetController
import ru.yandex.searchplugin.smartcamera.attachimage.ui.SmartCameraAttachImageBottomSheet
import ru.yandex.searchplugin.smartcamera.fragment.ImageSearchContainerFragment
import ru.yandex.searchplugin.translate.controllers.OcrFeedbackControllerImpl
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.video.ab.interactor.strategy.MostRecent
import ru.yandex.video.list_player_manager.impl.image.ListPreloaderWithBufferedScroll
import ru.yandex.video.player.provider.DrmTypeProvider
import ru.yandex.videoplayer.multiplatform.fetcher.BandwidthInfo
import ru.yandex.videoplayer.multiplatform.fetcher.FetcherProgressAccumulator

import melvirix.parser.Parser

import yads.DurationMeasurer

/** Bound function reference; [classId] selects the action that [invoke] runs. */
class OcrActionReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : () -> Unit { // not a FunctionReferenceImpl: its raw Function type clashes with () -> Unit
    /**
     * Each call runs one branch selected by classId, and nothing is kept between calls. Any
     * classId outside 0 through 24 falls into the final branch, which treats the receiver as a
     * FetcherProgressAccumulator.
     */
    override fun invoke() {
        when(classId) {
            // Copies the recognized text currently laid out on the image to the clipboard, as
            // original or translated text depending on the result mode.
            0 -> {
/**. handleCopyClick */
        val viewDelegate: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        val presenter: OcrRecognitionPresenterImpl = viewDelegate.presenter as OcrRecognitionPresenterImpl
        val resultMode: OcrResultMode = viewDelegate.ocrModeState.value
        // Any mode other than ORIGINAL is treated as translation, both for the text that is copied
        // and for the logged source.
        val original: Boolean = resultMode == OcrResultMode.ORIGINAL
        val allText: List<ImageRecognizerResult.NodeExt>? = viewDelegate.imageLayout.resultNodes

        val clipboardController: OcrClipboardControllerImpl = presenter.model.clipboardController
        val textClipboardController: ClipboardController = clipboardController.clipboardController
        // A null or empty node list skips the logging, the copy and the snackbar, so the click has
        // no effect.
        if (allText != null && allText.isNotEmpty()) {
            val text = if (original) {
                convertNodesToTextByDelimiter("\n", allText, false)
            } else {
                convertNodesToTranslatedText("\n", allText, false)
            }
            val unifiedLogger: UnifiedLogger = clipboardController.actionsTracker.unifiedLogger
            val allTextResultSource: String = if (original) "original" else "translation"
            // The analytics event is sent before copying, so "ocr_results_copy" is logged even if
            // the clipboard copy then fails.
            val params = `b$EnumUnboxingLocalUtility`.m(unifiedLogger, 0)
            val env: Version = unifiedLogger.env
            params.put("sid", env.value)
            params.put("source", allTextResultSource)
            (unifiedLogger.transport as UnifiedLoggerTransport).send("ocr_results_copy", params)
            // The snackbar appears only when the copy reports success and the controller asks for
            // a notification; the message is written to the data flow before show() is called, so
            // the shown snackbar carries the copy message.
            if (textClipboardController.copy(text) && textClipboardController.needShowNotification()) {
                val snackBar: OcrSnackbarImpl = clipboardController.ocrSnackbar
                val message: String = snackBar.parent.context.getString(R.string.mt_translate_copy_tr)
                val data = SnackBarData(message, null)
                (snackBar.data as MutableStateFlow<SnackBarData?>).value = data
                (snackBar.snackBar.value as Snackbar).show()
            }
        }
            }
            // Delegates back navigation entirely to the presenter.
            1 -> {
/**. onBackPressed */
        (receiver as OcrRecognitionPresenterImpl).onBackPressed()
            }
            // Rotates the displayed image by a quarter turn, then requests results for the new
            // angle.
            2 -> {
/**. onClickRotate */
        val ref: OcrRecognitionPresenterImpl = receiver as OcrRecognitionPresenterImpl
        val view: OcrRecognitionViewAbs = ref.view
        val model: OcrRecognitionModelImpl = ref.model
        // Rotation is ignored while results are loading or when the model's last error is 2 or 3,
        // so no rotation, log or request happens in those states.
        if (model.isLoadingResults) return
        when (model.lastError) {
            2, 3 -> return
        }
        view.onStartRotate()
        // Subtracts 90 before normalizing, so each tap steps the orientation back by a quarter
        // turn; for example, 180 becomes 90.
        val newAngle: Int = (view.imageOrientation - 90).normalizeAngle()
        view.imageOrientation = newAngle
        val logger: UnifiedLogger = model.ocrLogger.logger
        val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
        val env: Version = logger.env
        params.put("sid", env.value)
        params.put("rotation_angle", newAngle)
        (logger.transport as UnifiedLoggerTransport).send("ocr_rotate_image", params)
        (model.ocrSettings as OcrSettingsImpl).isAutoRotateEnabled = false
        model.requestCacheData(newAngle)
            }
            // Swaps source and target languages, logs the flip with the "translation" tag, then
            // has the presenter react to the new language pair.
            3 -> {
/**. onSwapLangs */
        val ref: OcrRecognitionPresenterImpl = receiver as OcrRecognitionPresenterImpl
        val model: OcrRecognitionModelImpl = ref.model
        (model.langController as OcrLangControllerImpl).swapLangs()
        model.ocrLogger.logger.ocrLangselectFlip("translation")
        ref.handleLangUpdate()
            }
            4 -> {
/**. onClickTranslateText */
        val ref: OcrRecognitionPresenterImpl = receiver as OcrRecognitionPresenterImpl
        val model: OcrRecognitionModelImpl = ref.model
        val view: OcrRecognitionViewAbs = ref.view
        val allText: List<ImageRecognizerResult.NodeExt>? = view.resultNodes
        // The nodes are joined with newlines, and the result is null when there are none; null is
        // still passed on to the view and to the tracker.
        val nodes: String? = if (allText.isNullOrEmpty()) null else convertNodesToTextByDelimiter("\n", allText, false)
        view.sendTextToTranslate(nodes, model.currentLangPair)
        // The logged length is 0 for null or empty text; the isEmpty check runs first, so the
        // non-null assertion is reached only for non-empty text.
        model.ocrLogger.trackSendTextToTranslate(
            if (StringUtils.isEmpty(nodes)) 0 else nodes!!.length,
            model.currentLangPair,
            false
        )
            }
            // Shares an image of the current result mode. When no bitmap is available, the
            // presenter logs the image bounds and mode instead.
            5 -> {
/**. handleShareClick */
        val viewDelegate: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        val presenter: OcrRecognitionPresenterImpl = viewDelegate.presenter as OcrRecognitionPresenterImpl

        val resultMode: OcrResultMode = viewDelegate.ocrModeState.value
        val original: Boolean = resultMode == OcrResultMode.ORIGINAL
        val bitmap: Bitmap? = viewDelegate.getBitmap(original)
        if (bitmap != null) {
            val shareImageController: OcrShareImageControllerImpl = presenter.model.shareImageController
            // The share runs in the controller lifecycle's coroutine scope, so it is cancelled if
            // that lifecycle ends first.
            shareImageController.lifecycle.coroutineScope.launch { shareImageController.shareImage(bitmap) }
        } else {
            val bitmapRect: RectF = viewDelegate.imageLayout.bitmapRect
            presenter.logOcrBitmapIsEmpty(bitmapRect.height(), bitmapRect.width(), original)
        }
            }
            // Saves an image of the current result mode to storage, or logs the empty bitmap's
            // bounds when there is none.
            6 -> {
/**. handleDownloadClick */
        val viewDelegate: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        val presenter: OcrRecognitionPresenterImpl = viewDelegate.presenter as OcrRecognitionPresenterImpl

        val resultMode: OcrResultMode = viewDelegate.ocrModeState.value
        val original: Boolean = resultMode == OcrResultMode.ORIGINAL
        val bitmap: Bitmap? = viewDelegate.getBitmap(original)
        if (bitmap != null) {
            val shareImageController: OcrShareImageControllerImpl = presenter.model.shareImageController

            // The save state is reset to Idle before every save is launched, so observers start
            // from Idle for each attempt.
            shareImageController.saveImageState.value = SaveImageState.Idle

            // The file name is generated from a "source" or "translation" prefix that matches the
            // saved mode.
            val name: String = OcrShareImageControllerImpl.generateFileName(
                if (original) "source" else "translation"
            )
            shareImageController.lifecycle.coroutineScope.launch {
                shareImageController.saveImage(original, bitmap, name)
            }
        } else {
            val bitmapRect = viewDelegate.imageLayout.bitmapRect
            presenter.logOcrBitmapIsEmpty(bitmapRect.height(), bitmapRect.width(), original)
        }
            }
            // Hides the feedback promo first, then opens the feedback bottom dialog with the
            // controller's activity and dialog model.
            7 -> {
/**. handleFeedbackRequest */
        val ref: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        ref.feedbackPromoVisibleState.value = false
        val ocrFeedbackController = ref.ocrFeedbackController as OcrFeedbackControllerImpl
        FeedbackBottomDialog(ocrFeedbackController.activity, ocrFeedbackController.feedbackDialogModel).show()
            }
            // Positive feedback only hides the promo; no dialog is shown.
            8 -> {
/**. handlePositiveFeedback */
        val ref: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        ref.feedbackPromoVisibleState.value = false
            }
            // Negative feedback also only hides the promo.
            9 -> {
/**. handleNegativeFeedback */
        val ref: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        ref.feedbackPromoVisibleState.value = false
            }
            // Behaves the same as branch 7: it hides the promo and opens the feedback dialog.
            10 -> {
/**. handleFeedbackRequest */
        val ref: OcrViewDelegateImpl = receiver as OcrViewDelegateImpl
        ref.feedbackPromoVisibleState.value = false
        val ocrFeedbackController = ref.ocrFeedbackController as OcrFeedbackControllerImpl
        FeedbackBottomDialog(ocrFeedbackController.activity, ocrFeedbackController.feedbackDialogModel).show()
            }
            // Starts recognition on the presenter reached through the view delegate, passing
            // false.
            11 -> {
/**. handleRecognizeButtonClicked */
        val ref: OcrRecognitionPresenterImpl = (receiver as OcrViewDelegateImpl).presenter as OcrRecognitionPresenterImpl
        ref.recognizeImage(false)
            }
            // Requests a redraw of the whole-text result view.
            12 -> {
        val view: AllTextResultViewImpl = receiver as AllTextResultViewImpl
        view.invalidate()
            }
            // Requests a redraw of the word-by-word result view.
            13 -> {
        val view: ByWordsResultViewImpl = receiver as ByWordsResultViewImpl
        view.invalidate()
            }
            // Asks the dialog's presenter to request a translation.
            14 -> {
        val translateDialog: NewTranslateDialog = receiver as NewTranslateDialog
        val presenter = translateDialog.requirePresenter()
        presenter.requestTranslation()
            }
            // With no signed-in account, it stores an account-change observer whose callback
            // handles a later sign-in. With an account present, it subscribes to the trial state
            // at once.
            15 -> {
        val authRequestDialogResultRegister: AliceV2AuthRequestDialogResultRegister = receiver as AliceV2AuthRequestDialogResultRegister
        val accountInfoProvider: AccountInfoProvider = authRequestDialogResultRegister.accountInfoProvider
        if (accountInfoProvider.getAccountInfo() == null) {
            authRequestDialogResultRegister.accountInfoObserver = accountInfoProvider.observeChanges(
                AliceV2AuthRequestDialogResultCallback(authRequestDialogResultRegister, 1) as (AccountInfo?) -> Unit
            )
        } else {
            authRequestDialogResultRegister.subscribeOnTrialStateInfoHolder()
        }
            }
            // Hides the chat shadow view in the root layout. It does nothing when no controller is
            // held or the view is not found.
            16 -> {
        val shadowViewController = (receiver as AliceV2AuthRequestDialogResultRegister).shadowViewController.value
        if (shadowViewController != null) {
            val rootLayout = (shadowViewController as AliceV2RequestDialogShadowViewController).rootViewProvider.requestData as AliceRootLayout
            val shadowView: View? = rootLayout.findViewById(R.id.alice_chat_shadow_view)
            if (shadowView != null) {
                shadowView.visibility = View.GONE
            }
        }
            }
            // Drops the current bubble and cancels any pending dismiss runnable, so a scheduled
            // dismiss cannot fire after this.
            17 -> {
        val tutorialController: TutorialController = receiver as TutorialController
        tutorialController.bubble = null
        tutorialController.handler.removeCallbacks(tutorialController.dismissRunnable)
            }
            // Runs the finish callback at most once: it is cleared after running, so a second
            // invoke finds null and does nothing.
            18 -> {
        val initialPermissionRequestor: InitialPermissionRequestor = receiver as InitialPermissionRequestor
        val finish = initialPermissionRequestor.finishCallback
        if (finish != null) {
            finish.run()
        }
        initialPermissionRequestor.finishCallback = null
            }
            // Opens the camera at once when the CAMERA permission is granted; otherwise it
            // launches the permission request, whose result handler decides what follows.
            19 -> {
        val displayView: AttachImageBottomSheetController = receiver as AttachImageBottomSheetController
        if (ContextCompat.checkSelfPermission(displayView.activity, CAMERA) == PackageManager.PERMISSION_GRANTED) {
            displayView.launchTakePictureIntent()
        } else {
            displayView.cameraPermissionResultLauncher.launch(Unit)
        }
            }
            // Does the same as branch 19: camera if permitted, otherwise the permission request.
            20 -> {
        val displayView: AttachImageBottomSheetController = receiver as AttachImageBottomSheetController
        if (ContextCompat.checkSelfPermission(displayView.activity, CAMERA) == PackageManager.PERMISSION_GRANTED) {
            displayView.launchTakePictureIntent()
        } else {
            displayView.cameraPermissionResultLauncher.launch(Unit)
        }
            }
            // Closes the attach-image bottom sheet.
            21 -> {
        val fragment: SmartCameraAttachImageBottomSheet = receiver as SmartCameraAttachImageBottomSheet
        fragment.dismiss()
            }
            // Also closes the attach-image bottom sheet.
            22 -> {
        val fragment: SmartCameraAttachImageBottomSheet = receiver as SmartCameraAttachImageBottomSheet
        fragment.dismiss()
            }
            // Forwards the navigation click to the fragment's listener.
            23 -> {
        val fragment: ImageSearchContainerFragment = receiver as ImageSearchContainerFragment
        fragment.navigationClickListener()
            }
            // Marks the item size as known, then replays the most recent scroll that arrived
            // before sizing was done.
            24 -> {
        val preloader: ListPreloaderWithBufferedScroll = receiver as ListPreloaderWithBufferedScroll
        preloader.sizeIsReady = true
        preloader.pendingScroll?.let { pendingScroll ->
            preloader.onScrollImpl(
                pendingScroll.firstVisible,
                pendingScroll.visibleCount,
                pendingScroll.totalCount
            )
        }
        // The pending scroll is cleared after replay, so it is applied at most once.
        preloader.pendingScroll = null
            }
            else -> {
        // Flushes bytes gathered since the last flush to bandwidth listeners, or stops processing
        // once nothing is in flight.
        val accumulator: FetcherProgressAccumulator = receiver as FetcherProgressAccumulator
        val mutex: DrmTypeProvider = FetcherProgressAccumulator.mutex
        // The flag decides whether the body runs without locking or under the shared provider's
        // monitor; both paths run the same steps.
        val isMutexDisabled = DrmTypeProvider.experimentalIsMutexDisabled
        if (isMutexDisabled) {
            if (accumulator.processResponse) {
                // Processing stops only when no requests are running and no bytes are pending: the
                // measurer is dropped and the periodic task is stopped.
                if (accumulator.parallelRequests == 0 && accumulator.accumulatedSizeBytes == 0.0) {
                    accumulator.processResponse = false
                    accumulator.durationMeasurer = null
                    accumulator.processTask?.stop()
                } else {
                    // If requests are still running but no bytes have arrived, nothing is emitted
                    // and the measurer keeps running, so the next emitted duration covers both
                    // intervals.
                    val size = accumulator.accumulatedSizeBytes
                    if (size != 0.0) {
                        accumulator.accumulatedSizeBytes = 0.0
                        val durationMeasurer = accumulator.durationMeasurer
                        // Duration is in milliseconds since the measurer started, or 0 without a
                        // measurer; for example, 1000 bytes gathered over 250 ms give
                        // BandwidthInfo(250.0, 1000.0).
                        val duration = if (durationMeasurer != null) {
                            (SystemClock.elapsedRealtime() - durationMeasurer.startTime).toDouble()
                        } else {
                            0.0
                        }
                        // A fresh measurer is started before listeners are notified, so the next
                        // interval is timed from this flush.
                        accumulator.durationMeasurer = DurationMeasurer(accumulator.durationMeasurerFactory.ac as Parser)
                        val info = BandwidthInfo(duration, size)
                        // Every registered listener receives the same BandwidthInfo, in the
                        // emitter's list order.
                        for (listener in accumulator.progressEventEmitter.listeners) {
                            (listener as (BandwidthInfo) -> Any?).invoke(info)
                        }
                    }
                }
            }
        }else {
            // Locks on the shared provider so that concurrent flushes and updates on the
            // accumulator's fields are serialized.
            synchronized(mutex.statefulProvider as MostRecent) {
                if (accumulator.processResponse) {
                    if (accumulator.parallelRequests == 0 && accumulator.accumulatedSizeBytes == 0.0) {
                        accumulator.processResponse = false
                        accumulator.durationMeasurer = null
                        accumulator.processTask?.stop()
                    } else {
                        val size = accumulator.accumulatedSizeBytes
                        if (size != 0.0) {
                            accumulator.accumulatedSizeBytes = 0.0
                            val durationMeasurer = accumulator.durationMeasurer
                            val duration = if (durationMeasurer != null) {
                                (SystemClock.elapsedRealtime() - durationMeasurer.startTime).toDouble()
                            } else {
                                0.0
                            }
                            accumulator.durationMeasurer = DurationMeasurer(accumulator.durationMeasurerFactory.ac as Parser)
                            val info = BandwidthInfo(duration, size)
                            for (listener in accumulator.progressEventEmitter.listeners) {
                                (listener as (BandwidthInfo) -> Any?).invoke(info)
                            }
                        }
                    }
                }
            }
        }
            }
        }
    }
}
