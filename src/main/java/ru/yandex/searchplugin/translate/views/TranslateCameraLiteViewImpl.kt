/*
 * A camera view for live text recognition and translation that extends CameraLiteViewAbs, gets its
 * collaborators through lateinit properties assigned from outside, and hands them back to the base
 * class through the provide overrides. Preview start and stop events go out to the CameraListener
 * entries in listeners. Tracking results drive a dots animation drawn over the children and a
 * nested ContextualHintsController, which picks the viewfinder hint and the recognition button
 * state. setupView must run after the dependencies are assigned: it builds the hint controller,
 * seeds the source and target languages in the controller's view state, then loads the native
 * library synchronously.
 */
package ru.yandex.searchplugin.translate.views

import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraPresenter
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper

import ru.yandex.searchplugin.translate.controllers.LangPairPreferences
import androidx.lifecycle.Lifecycle

import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraTextTail
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.animations.DotsAnimator
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import com.yandex.yazeka.R

import java.util.Locale

import org.chromium.base.ObserverList

import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.core.Factory
import ru.yandex.mt.language.select.api.LanguageSelectRepository
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.translate.common.controllers.ClipboardController
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManager
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManagerStub
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrSettings
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteConfig
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteNavigation
import ru.yandex.mt.translate.realtime.ocr.hint.RealtimeOcrHintController
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLiteViewAbs
import ru.yandex.mt.translate.realtime.ocr.popup.PopupTheme
import ru.yandex.searchplugin.translate.TranslateCameraLiteConfig
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.controllers.RealtimeOcrButtonWrapper
import ru.yandex.searchplugin.translate.controllers.SmartCameraRealtimeOcrButtonWrapperImpl
import ru.yandex.searchplugin.translate.controllers.TranslateCameraLiteController
import ru.yandex.searchplugin.translate.controllers.TranslateCameraLiteControllerImpl

/**
 * The hint controller flags (hasResult, pendingHasResult, temporaryHidden, hasTranslatedResult and
 * the offline availability pair) are written only by this view's callbacks and read back in
 * ContextualHintsController.refreshHint.
 */
class TranslateCameraLiteViewImpl(context: Context) : CameraLiteViewAbs(context) {
    // dependencies
    lateinit var cameraLiteConfig: CameraLiteConfig
    /**
     * Each lateinit property here must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException. setupView reads rootViewBottomSpaceProvider,
     * smartCameraViewfinderController, realtimeOcrButton and controller.
     */
    lateinit var cameraLiteNavigation: CameraLiteNavigation
    lateinit var config: TranslateCameraLiteConfig
    lateinit var logger: CameraLiteLogger
    lateinit var controller: TranslateCameraLiteController
    lateinit var permissionManager: PermissionManager
    /**
     * Returned by provideDownloadManager only while the left language is selected; otherwise a
     * stub is handed out.
     */
    lateinit var downloadManager: LangChooserDownloadManager
    public override lateinit var translateOfflineProvider: TranslateOfflineProvider
    /**
     * Also returned by provideOcrLangRepository, so OCR and translation share one repository.
     */
    lateinit var translateLangRepository: LangChooserRepository
    lateinit var translateLangValidator: LangChooserValidator
    public override lateinit var ocrLangController: OcrLangController
    lateinit var ocrLangValidator: LangChooserValidator
    lateinit var ocrResultDrawer: OcrResultDrawer
    lateinit var trackerSessionFactory: Factory<*>
    lateinit var popupTheme: PopupTheme
    lateinit var clipboardController: ClipboardController
    lateinit var langFilter: LangChooserItemFilter

    /**
     * Read only in provideThemeId, and only so that a missing value fails there.
     */
    lateinit var translateThemeProvider: TranslateThemeProvider
    public override lateinit var ocrSettings: OcrSettings
    public override lateinit var languageSelectRepository: LanguageSelectRepository

    public override lateinit var componentUpdateVerifier: RealtimeOcrUpdateVerifier
    public override lateinit var cameraImageConverter: CameraImageConverter
    public override lateinit var cameraPreviewFactory: Factory<*>
    public override lateinit var cameraManagerFactory: Factory<*>
    /**
     * Passed into ContextualHintsController, whose refreshHint casts it to
     * SmartCameraRealtimeOcrButtonWrapperImpl, so any other implementation throws
     * ClassCastException on the first refresh.
     */
    lateinit var realtimeOcrButton: RealtimeOcrButtonWrapper
    public override lateinit var lifecycle: Lifecycle
    lateinit var rootViewBottomSpaceProvider: RootViewBottomSpaceProvider

    /**
     * Null until setupView creates it, so every caller reads it into a local and checks for null
     * first.
     */
    var contextualHintController: ContextualHintsController? = null

    lateinit var smartCameraViewfinderController: SmartCameraViewfinderController

    /**
     * Entries are typed Any?, but both preview callbacks cast each one to CameraListener, so
     * anything else added here throws ClassCastException.
     */
    val listeners = ObserverList<Any?>()

    /**
     * Built on first access without synchronization, so it is meant to be touched from the UI
     * thread only. The same drawable is loaded twice: once to draw and once to read its intrinsic
     * width as the dot size.
     */
    private val dotsAnimatorDelegate: Lazy<DotsAnimator> = lazy(LazyThreadSafetyMode.NONE) {
        DotsAnimator(
            this,
            this.context.getDrawable(R.drawable.tr_gradient_dot),
            this.context.getDrawable(R.drawable.tr_gradient_dot)!!.intrinsicWidth.toFloat()
        )
    }

    private val dotsAnimator: DotsAnimator
        get() = dotsAnimatorDelegate.value

    /**
     * The dots are drawn after super.dispatchDraw, so they appear on top of every child view.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        dotsAnimator.drawDots(canvas)
    }

    /**
     * Undoes the hiding done in showDownloadPopup. The flag is cleared only if it was set, so the
     * hint is refreshed once per popup.
     */
    override fun hideDownloadPopup() {
        super.hideDownloadPopup()
        val contextualHintController = contextualHintController
        if (contextualHintController != null && contextualHintController.temporaryHidden) {
            contextualHintController.temporaryHidden = false
            contextualHintController.refreshHint()
        }
    }

    override fun onBackClick() {
        // do nothing
    }

    /**
     * Listeners are told with false, then the hints are refreshed, because offline availability
     * can be computed once the preview is running.
     */
    override fun onPreviewStarted() {
        super.onPreviewStarted()
        val it = listeners.iterator()
        while (it.hasNext()) {
            (it.next() as CameraListener).onPreviewStarted(false)
        }
        refreshContextualHints()
    }

    override fun onPreviewStopped() {
        val it = listeners.iterator()
        while (it.hasNext()) {
            (it.next() as CameraListener).onPreviewStopped(false)
        }
    }

    /**
     * Releases the animator when the view leaves the window; onSizeChanged initializes it again.
     */
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotsAnimator.destroy()
    }

    /**
     * Reinitializes the animator on every size change so the dots match the new bounds.
     */
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dotsAnimator.initialize()
    }

    /**
     * The dots run while nothing is tracked and stop once a result appears. The hint side is
     * debounced: nothing is posted when the value equals the applied hasResult or the one already
     * pending. For example, with hasResult false, frames reporting true at 0 ms and 100 ms post
     * one callback, ignore the second, and set hasResult to true at 600 ms.
     */
    override fun onTrackingResultChanged(hasResult: Boolean) {
        if (hasResult) {
            dotsAnimator.cancel()
        } else {
            dotsAnimator.start()
        }

        val contextualHintController = contextualHintController
        if (contextualHintController != null) {
            val trackingResultsDebouncer = contextualHintController.trackingResultsDebouncer
            if (contextualHintController.hasResult != hasResult && contextualHintController.pendingHasResult != hasResult) {
                contextualHintController.pendingHasResult = hasResult
                // Drops any earlier pending callback so only the latest value can be applied.
                trackingResultsDebouncer.removeCallbacksAndMessages(null)
                // The new tracking result is applied only after it has stayed unchanged for the debounce delay.
                trackingResultsDebouncer.postDelayed({
                    contextualHintController.hasResult = contextualHintController.pendingHasResult
                    contextualHintController.refreshHint()
                }, ContextualHintsController.INVALID_FRAMES_DEBOUNCE_MS)
            }
        }
    }

    override fun provideOcrLangRepository(): LangChooserRepository {
        return translateLangRepository
    }

    override fun provideOcrLangValidator(): LangChooserValidator {
        return ocrLangValidator
    }

    protected override fun provideOcrResultDrawer(): OcrResultDrawer {
        return ocrResultDrawer
    }

    override fun provideCameraLiteConfig(): CameraLiteConfig {
        return cameraLiteConfig
    }

    override fun provideCameraLiteNavigation(): CameraLiteNavigation {
        return cameraLiteNavigation
    }

    override fun provideLogger(): CameraLiteLogger {
        return logger
    }

    override fun provideTranslateLangRepository(): LangChooserRepository {
        return translateLangRepository
    }

    override fun provideTranslateLangValidator(): LangChooserValidator {
        return translateLangValidator
    }

    override fun providePopupTheme(): PopupTheme {
        return popupTheme
    }

    override fun providePermissionManager(): PermissionManager {
        return permissionManager
    }

    override fun requirePresenter_2(): RealtimeOcrCameraPresenter = requirePresenter()

    override fun provideCameraPermissionCode(): Int {
        return config.cameraPermissionCode
    }

    /**
     * A stub replaces the real manager while the right language is selected, so downloads start
     * only from the left side.
     */
    override fun provideDownloadManager(): LangChooserDownloadManager {
        return if (leftLangSelected) {
            downloadManager
        } else LangChooserDownloadManagerStub.INSTANCE
    }

    /**
     * A new stub instance is created on every call.
     */
    protected override fun provideHintController(): RealtimeOcrHintController {
        return TranslateOcrViewStub()
    }

    override fun provideClipboardController(): ClipboardController {
        return clipboardController
    }

    override fun provideThemeId(): Int {
        // Fails early when the theme provider has not been set.
        translateThemeProvider
        return R.style.Ytr_Theme_Tr
    }

    override fun provideRealtimeOcrButton(): RealtimeOcrButtonWrapper {
        return realtimeOcrButton
    }

    override fun provideLangFilter(): LangChooserItemFilter {
        return langFilter
    }

    override fun provideTrackerSessionFactory(): Factory<*> {
        return trackerSessionFactory
    }

    /**
     * The order matters: the base setup runs first, then the spaces and the hint controller are
     * set up, and the languages are seeded before the native library loads.
     */
    override fun setupView() {
        super.setupView()
        // Only run when the base setup produced a language bar.
        val languageBar = languageBar
        if (languageBar != null) {
            languageBar.toggleLogo()
            languageBar.toggleBackButton()
            languageBar.toggleActionButton()
        }

        // Heights come from the provider; a missing space view or layout params object is skipped.
        val topSpace = rootViewBottomSpaceProvider.cameraTopSpace
        topSpaceView?.layoutParams?.height = topSpace
        val bottomSpace = rootViewBottomSpaceProvider.cameraBottomSpace
        bottomSpaceView?.layoutParams?.height = bottomSpace

        // Must be created before refreshContextualHints, which does nothing while the controller
        // is null.
        contextualHintController = ContextualHintsController(
            context, smartCameraViewfinderController, realtimeOcrButton
        )
        refreshContextualHints()

        // Casts to the concrete implementation to reach viewState, lastUsedLangPairController,
        // settingsProvider and nativeLibManager, so any other TranslateCameraLiteController throws
        // ClassCastException here.
        val controller = controller as TranslateCameraLiteControllerImpl
        val viewState = controller.viewState
        // Last used language pair, read from the preferences of the last used pair controller.
        @Suppress("UNCHECKED_CAST")
        val preferences = ((controller.lastUsedLangPairController.abConfig as LangPairPreferences).mLock
                as Lazy<SharedPreferences>).value
        val lastSource = preferences.getString("last_used_lang_source", null)
        val lastTarget = preferences.getString("last_used_lang_target", null)
        // Both values must be non-empty. For example, source "de" with target "" gives null, and
        // the default pair is used.
        val lastUsedLangPair: LangPair? = if (!lastSource.isNullOrEmpty() && !lastTarget.isNullOrEmpty()) {
            LangPair(lastSource, lastTarget)
        } else {
            null
        }
        if (lastUsedLangPair != null) {
            viewState.sourceLang = lastUsedLangPair.source.code
            viewState.targetLang = lastUsedLangPair.targetCode
        } else {
            // If we don't find last used lang pair, use 'en => $uiLang' default.
            viewState.sourceLang = "en"

            // Lowercasing with Locale.US keeps the result independent of the device locale. For
            // example, "KK" becomes "kk" and is kept, while "uk" falls back to "ru".
            val uiLang: String = controller.settingsProvider.uiLang.lowercase(Locale.US)
            val targetLang = if (uiLang.equals("kk") || uiLang.equals("tr")) {
                // Only kk and tr are taken from the UI language, everything else falls back to ru.
                uiLang
            } else {
                "ru"
            }
            viewState.targetLang = targetLang
        }

        // Blocks the calling thread until the library is loaded.
        controller.nativeLibManager.loadLibSync()
    }

    /**
     * While the popup is shown, the viewfinder frame is hidden and the hint is marked temporarily
     * hidden. hideDownloadPopup restores the hint but not the frame.
     */
    override fun showDownloadPopup(cmpCode: Int, langPair: LangPair) {
        super.showDownloadPopup(cmpCode, langPair)
        smartCameraViewfinderController.setFrameVisible(false)
        val contextualHintController = contextualHintController
        if (contextualHintController != null && !contextualHintController.temporaryHidden) {
            contextualHintController.temporaryHidden = true
            contextualHintController.refreshHint()
        }
    }

    /**
     * Acts only on the first success. Cancelling the debouncer stops a tracking value posted
     * earlier from overwriting hasResult, and hasTranslatedResult staying true makes later
     * successes a no-op.
     */
    override fun onFinalResultSuccess() {
        val contextualHintController = contextualHintController
        if (contextualHintController != null && !contextualHintController.hasTranslatedResult) {
            contextualHintController.trackingResultsDebouncer.removeCallbacksAndMessages(null)
            contextualHintController.hasResult = true
            contextualHintController.hasTranslatedResult = true
            contextualHintController.refreshHint()
        }
    }

    /**
     * Hints are refreshed only when the base class reports that the languages changed; the base
     * result is returned unchanged.
     */
    override fun refreshLangs(
        previousLangPair: LangPair,
        isManually: Boolean
    ): Boolean {
        val result = super.refreshLangs(previousLangPair, isManually)
        if (result) {
            refreshContextualHints()
        }
        return result
    }

    /**
     * Works out whether offline recognition is available for the current pair and pushes it into
     * the hint controller. getCurrentLangPair is treated as non-null.
     */
    fun refreshContextualHints() {
        val currentLangPair: LangPair? =
            (ocrLangController as OcrLangControllerImpl).getCurrentLangPair()
        val status: Int
        // An incorrect pair skips the offline provider and gets status 4, which counts as
        // unavailable below.
        if (currentLangPair!!.isCorrect) {
            status = (translateOfflineProvider as TranslateOfflineProviderImpl).getComponentStatus(1, currentLangPair)
        } else {
            status = 4
        }
        // Offline recognition is treated as unavailable for component statuses 2 to 5.
        val available = status != 2 && status != 3 && status != 4 && status != 5

        val contextualHintController = contextualHintController
        // Updates only on the first call or when availability flips, so repeated refreshes with
        // the same status leave the hint alone.
        if (contextualHintController != null && (!contextualHintController.offlineStatusInitialized || contextualHintController.offlineAvailable != available)) {
            contextualHintController.offlineAvailable = available
            contextualHintController.offlineStatusInitialized = true
            (contextualHintController.ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl)
                .setRealtimeRecognitionState(1)
            contextualHintController.refreshHint()
        }
    }
    /**
     * Chooses the viewfinder hint and the recognition button state from the flags the outer view
     * writes. The state field records what is on screen, so viewfinder calls are skipped when
     * nothing changed.
     */
    class ContextualHintsController(
        context: Context, viewfinderController: SmartCameraViewfinderController,
        ocrButtonWrapper: RealtimeOcrButtonWrapper
    ) {
        val viewfinderController: SmartCameraViewfinderController
        val ocrButtonWrapper: RealtimeOcrButtonWrapper
        /**
         * Hint strings are resolved from resources the first time each is shown.
         */
        private val firstHintRealtimeDelegate: Lazy<String>
        private val secondHintRealtimeDelegate: Lazy<String>
        private val nonRealtimeHintDelegate: Lazy<String>
        /**
         * Runs debounced tracking results on the main thread, where refreshHint touches views.
         */
        val trackingResultsDebouncer: Handler

        var hasResult: Boolean = false
        var hasTranslatedResult: Boolean = false
        var pendingHasResult: Boolean = false
        var temporaryHidden: Boolean = false
        /**
         * One of the STATE_ constants; starts as STATE_INITIAL, which means no hint is shown.
         */
        var state: Int
        var offlineStatusInitialized: Boolean = false
        var offlineAvailable: Boolean = false
        /**
         * When set, refreshHint returns at once.
         */
        var destroyed: Boolean = false
        /**
         * Keeps the capture button pulse to at most once per controller.
         */
        var wasPulsed: Boolean = false

        init {
            this.state = STATE_INITIAL
            this.firstHintRealtimeDelegate = lazy(LazyThreadSafetyMode.NONE) {
                context.resources.getString(
                    R.string.tr_camera_realtime_first_hint
                )
            }
            this.secondHintRealtimeDelegate = lazy(LazyThreadSafetyMode.NONE) {
                context.resources.getString(
                    R.string.tr_camera_realtime_second_hint
                )
            }
            this.nonRealtimeHintDelegate = lazy(LazyThreadSafetyMode.NONE) {
                context.resources.getString(
                    R.string.tr_camera_non_realtime_hint
                )
            }
            this.trackingResultsDebouncer = Handler(Looper.getMainLooper())

            this.viewfinderController = viewfinderController
            this.ocrButtonWrapper = ocrButtonWrapper
        }

        /**
         * Checks the flags in priority order: destroyed, temporarily hidden, offline unavailable,
         * translated result, tracking result, and finally the realtime hint. Except when destroyed
         * or hidden, each pass ends by setting a button recognition state.
         */
        fun refreshHint() {
            if (destroyed) {
                return
            }

            if (temporaryHidden) {
                if (state != STATE_INITIAL) {
                    state = STATE_INITIAL
                    viewfinderController.setHintVisible(false)
                }
                return
            }

            // Unlike the other branches, this one sets the text and button state on every call,
            // with no state check.
            if (!offlineAvailable) {
                state = STATE_ONLINE_MODE
                viewfinderController.setHintTextWithTail(
                    SmartCameraTextTail.INAPP_EMOJI,
                    nonRealtimeHintDelegate.value
                )
                (ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl).setRealtimeRecognitionState(1)
                return
            }

            // Once a translation has succeeded, this branch wins over hasResult, so later tracking
            // changes no longer hide the hint.
            if (hasTranslatedResult) {
                if (state != STATE_RESULT) {
                    state = STATE_RESULT
                    viewfinderController.setHintTextWithTail(
                        SmartCameraTextTail.INAPP_EMOJI,
                        secondHintRealtimeDelegate.value
                    )
                    if (!wasPulsed && offlineAvailable) {
                        wasPulsed = true
                        val button: SmartCameraCaptureButtonController? =
                            (ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl).captureButtonController
                        if (button != null) {
                            button.pulse()
                        }
                    }
                }
                (ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl).setRealtimeRecognitionState(4)
                return
            }

            // While text is tracked but not yet translated, the hint is hidden.
            if (hasResult) {
                if (state != STATE_INITIAL) {
                    state = STATE_INITIAL
                    viewfinderController.setHintVisible(false)
                }
                (ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl).setRealtimeRecognitionState(3)
                return
            }

            // Default branch: offline recognition is available and nothing is tracked, so the
            // first realtime hint is shown.
            if (state != STATE_REALTIME_MODE) {
                state = STATE_REALTIME_MODE
                viewfinderController.setHintText(
                    SmartCameraTextTail.INAPP_EMOJI,
                    firstHintRealtimeDelegate.value
                )
            }
            (ocrButtonWrapper as SmartCameraRealtimeOcrButtonWrapperImpl).setRealtimeRecognitionState(2)
        }

        companion object {
            const val STATE_INITIAL: Int = 1
            const val STATE_REALTIME_MODE: Int = 2
            const val STATE_RESULT: Int = 3
            const val STATE_ONLINE_MODE: Int = 4
            /**
             * Delay in milliseconds that a new tracking result must wait, without being replaced
             * by a different value, before it is applied.
             */
            const val INVALID_FRAMES_DEBOUNCE_MS = 600L
        }
    }
}
