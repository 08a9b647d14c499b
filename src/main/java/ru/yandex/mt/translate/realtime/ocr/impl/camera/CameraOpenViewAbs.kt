/*
 * An abstract camera screen view that inflates the camera-open layout, wires the camera view,
 * preview, language bar, bottom bar, resume button, error view, snackbar and download popup, and
 * routes user actions to a CameraOpenPresenterImpl. setupView builds the presenter and looks up
 * the child widgets, bindEvents attaches listeners, unbindEvents detaches them, and destroyView
 * releases each widget and nulls its reference, presenter included. setupView must therefore run
 * before bindEvents and before any handler that calls requirePresenter. Subclasses supply the
 * logger, settings, config, navigation, result drawer and tracker session factory through abstract
 * provide methods. The gallery, back, mode-toggle and resume handlers send named events with a
 * "sid" parameter through the logger's transport.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.Manifest
import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import androidx.core.view.ViewCompat
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrSettingsImpl
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.camera.CameraManager
import ru.yandex.mt.camera.CameraPreview
import ru.yandex.mt.camera.CameraView
import ru.yandex.mt.core.Factory
import ru.yandex.mt.image_tracker.TrackerSession
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBar
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBarActionInfo
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView
import ru.yandex.mt.translate.realtime.ocr.base.ByWordsResultView
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrSettings
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrViewProvider
import ru.yandex.mt.translate.realtime.ocr.base.TrackerDebugView
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraNavigation
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraOpenConfig
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBar
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBarListener
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButton
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButtonListener
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrErrorViewImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrSnackbarImpl
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupView
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.translate.views.TranslateCameraViewImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.weatherlib.graphql.model.location.Location
import java.util.concurrent.atomic.AtomicReference

/**
 * Widget fields are nullable because setupView fills them and destroyView clears them, so most
 * methods null-check a widget and return early instead of failing.
 */
abstract class CameraOpenViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RealtimeOcrCameraViewAbs(
    context, attrs
), OcrBottomBarListener, RealtimeOcrViewProvider {

    /**
     * setupView fills this with compareAndSet(null, ...), so a second setupView without an
     * intervening destroyView fails with IllegalArgumentException; destroyView swaps it back to
     * null and destroys the old view.
     */
    @JvmField
    val cameraViewRef = AtomicReference<CameraViewImpl?>()

    @JvmField
    var languageBar: OcrLanguageBar? = null

    /**
     * Holds the same object as resumeButtonView; the View-typed copy is what isRealtimeOcrPaused
     * checks for visibility.
     */
    @JvmField
    var resumeButton: RealtimeOcrButton? = null
    @JvmField
    var resumeButtonView: View? = null
    @JvmField
    var bottomBar: OcrBottomBar? = null

    @JvmField
    var errorView: RealtimeOcrErrorView? = null
    @JvmField
    var downloadPopup: RealtimeOcrPopupView? = null

    @JvmField
    var cameraContainer: CameraOpenContainer? = null
    @JvmField
    var cameraPreview: CameraPreview? = null

    /**
     * Null before setupView and after destroyView; requirePresenter throws
     * IllegalArgumentException in both windows.
     */
    @JvmField
    var presenter: CameraOpenPresenterImpl? = null

    final override fun requirePresenter(): CameraOpenPresenterImpl =
        requireNotNull(presenter) { "Presenter is not initialized!" }

    @JvmField
    var realtimeOcrSnackbar: RealtimeOcrSnackbarImpl? = null

    /**
     * elapsedRealtime of the last accepted gallery tap; taps less than 1000 ms after it are
     * dropped by onGalleryOpenClick.
     */
    @JvmField
    var galleryLastClickTimeMillis = 0L
    @JvmField
    var focusOnTextPlaceholder: View? = null
    @JvmField
    var realtimeOcrWordPlaceholder: View? = null

    @JvmField
    var realtimeOcrWordPlaceholderButton: View? = null

    abstract fun provideReadStoragePermissionCode()

    /**
     * The same permission string is used both to check and to request, so the check and the
     * request always match: READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below.
     */
    @JvmField
    val readStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Each call looks the view up again and re-attaches the drawer and the current cameraPreview,
     * which is still null if setupView has not run; requireViewById throws when the id is missing.
     */
    override fun getAllTextResultView(): AllTextResultView = (ViewCompat.requireViewById<View>(
        this, R.id.mt_realtime_ocr_all_text_result_view
    ) as AllTextResultView).also { it.setResultDrawer(provideOcrResultDrawer()); it.setCameraPreview(cameraPreview) }

    open fun getByWordsResultView(): ByWordsResultView =
        ViewCompat.requireViewById<View>(this, R.id.mt_realtime_ocr_by_words_result_view) as ByWordsResultView

    override fun getCameraView(): CameraView? = cameraViewRef.get()
    override fun getDownloadPopup(): RealtimeOcrPopupView? = downloadPopup
    override fun getDownloadText() = R.string.mt_realtime_ocr_download_text_short
    override fun getErrorView(): RealtimeOcrErrorView? = errorView
    override fun getLanguageBar(): OcrLanguageBar? = languageBar

    /**
     * Throws NullPointerException when no camera view is held, i.e. before setupView or after
     * destroyView.
     */
    open fun getMainView(): View = cameraViewRef.get()!!

    override fun getTextureView(): TextureView =
        ViewCompat.requireViewById(this, R.id.mt_camera_texture_view)

    open fun getTrackerDebugView(): TrackerDebugView =
        ViewCompat.requireViewById<View>(this, R.id.mt_realtime_ocr_debug_view) as TrackerDebugView

    open fun getWordCardView(): View = ViewCompat.requireViewById(this, R.id.mt_realtime_ocr_word_card)

    /**
     * These setters forward to the bottom bar and silently do nothing while it is null.
     */
    open fun setRealtimeOcrEnabled(enabled: Boolean) {
        (bottomBar ?: return).setRealtimeOcrEnabled(enabled)
    }

    open fun setMockCameraVideoEnabled(enabled: Boolean) {
        (bottomBar ?: return).setMockCameraVideoEnabled(enabled)
    }

    open fun setCapturingEnabled(enabled: Boolean) {
        (bottomBar ?: return).setCapturingEnabled(enabled)
    }

    /**
     * Empty hook; subclasses may override it.
     */
    open fun setInitialOcrMode(realtimeOcrEnabled: Boolean) {
    }

    /**
     * Listeners are attached only to widgets that setupView has already created; a tap on the word
     * placeholder button switches the tracker into word mode.
     */
    final override fun bindEvents() {
        super.bindEvents()
        bottomBar?.setListener(this)
        resumeButton?.setListener(resumeButtonListener)
        realtimeOcrWordPlaceholderButton?.setOnClickListener {
            toggleRealtimeOcrWordMode(true)
        }
    }

    /**
     * Each widget is destroyed or has its listener cleared before its field is nulled, so later
     * calls on this view become no-ops instead of touching released widgets.
     */
    final override fun destroyView() {
        errorView?.let {
            (it as RealtimeOcrErrorViewImpl).destroy()
            errorView = null
        }
        bottomBar?.let {
            it.destroy()
            bottomBar = null
        }
        languageBar?.let {
            it.destroy()
            languageBar = null
        }
        resumeButton?.let {
            it.destroy()
            resumeButton = null
        }
        resumeButtonView = null
        downloadPopup?.let {
            it.setListener(null)
            downloadPopup = null
        }
        // getAndSet takes the view out atomically, so the held view is destroyed at most once.
        cameraViewRef.getAndSet(null)?.destroy()
        cameraPreview = null
        cameraContainer?.let {
            it.setListener(null)
            cameraContainer = null
        }
        realtimeOcrSnackbar?.let {
            it.destroy()
            realtimeOcrSnackbar = null
        }
        focusOnTextPlaceholder = null
        realtimeOcrWordPlaceholder = null
        realtimeOcrWordPlaceholderButton?.let {
            it.setOnClickListener(null)
            realtimeOcrWordPlaceholderButton = null
        }
        // Nulled last; from here on requirePresenter throws.
        presenter = null
    }

    /**
     * The presenter is registered as a session listener so tracker events reach it; this needs a
     * presenter, so it only works after setupView.
     */
    final override fun createTrackerSession(): TrackerSession {
        val session = provideRealtimeOcrTrackerSessionFactory().create() as TranslateTrackerSessionImpl
        session.addListener(requirePresenter())
        return session
    }

    override fun getCameraContainer(): CameraOpenContainer? {
        return cameraContainer
    }

    /**
     * The superclass gets the first chance; returning false for other codes lets the caller pass
     * them on.
     */
    final override fun handlePermissionRequestCode(requestCode: Int): Boolean {
        if (super.handlePermissionRequestCode(requestCode)) {
            return true
        }
        provideReadStoragePermissionCode()
        // 97 is the request code of the read storage permission
        if (requestCode == 97) {
            // When granted, the controller is set as the camera provider's listener before the
            // gallery opens, so the picked image is delivered back to it.
            requirePresenter().view.let {
                if (it.isReadStoragePermissionGranted()) {
                    ((it.provideCameraNavigation() as Location).geoHierarchy as TranslateCameraControllerImpl).let { controller ->
                        controller.cameraProvider.let { cameraProvider ->
                            cameraProvider.setTranslateCameraListener(controller)
                            cameraProvider.openImageGallery()
                        }
                    }
                } else {
                    val presenter = it.requirePresenter()
                    // The snackbar's action runs only when tapped and opens this app's system
                    // settings; nothing is shown if the bottom bar or snackbar is gone.
                    it.showSnackbar({
                        ((presenter.view.provideCameraNavigation() as Location).geoHierarchy as TranslateCameraControllerImpl)
                            .appProvider.activity.let { activity ->
                                Device.startActivity(
                                    activity,
                                    Device.createAppSettings(activity)
                                )
                            }
                    }, R.string.mt_error_storage_not_granted)
                }
            }
            return true
        }
        return false
    }

    /**
     * Assumes this instance is a TranslateCameraViewImpl with a PermissionManagerImpl; the cast
     * fails otherwise.
     */
    open fun isReadStoragePermissionGranted(): Boolean =
        ((this as TranslateCameraViewImpl).permissionManager as PermissionManagerImpl).isGranted(
            readStoragePermission
        )

    /**
     * The "ocr_close" event is sent before the controller's view is asked to go back.
     */
    final override fun onBackClick() {
        requirePresenter().let { presenter ->
            (presenter.model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger.let { logger ->
                val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                params.put("sid", logger.env.value)
                (logger.transport as UnifiedLoggerTransport).send("ocr_close", params)
            }
            ((presenter.view.provideCameraNavigation() as Location).geoHierarchy as TranslateCameraControllerImpl).let {
                it.view.goBack()
            }
        }
    }

    /**
     * The flash button state is refreshed from the camera before the superclass handles the event,
     * so the language bar matches the camera's flash availability.
     */
    final override fun onCameraError() {
        setFlashMode()
        super.onCameraError()
    }

    final override fun onCameraOpen() {
        setFlashMode()
        super.onCameraOpen()
    }

    /**
     * An orientation change makes the old tracked positions stale, so tracking is reset through
     * the presenter's view.
     */
    final override fun onDeviceOrientationChanged() {
        requirePresenter().view.resetTracking()
    }

    /** A tap on the capture button takes a photo for recognition. */
    final override fun onCaptureOpenClick() = takePicture()

    /**
     * A dropped tap does not move the timestamp. Example: last accepted at 5000 ms, a tap at 5600
     * (600 < 1000) is ignored, a tap at 6100 is accepted and stores 6100.
     */
    fun onGalleryOpenClick() {
        if (SystemClock.elapsedRealtime() - galleryLastClickTimeMillis < 1_000) {
            return
        }
        galleryLastClickTimeMillis = SystemClock.elapsedRealtime()
        requirePresenter().let { presenter ->
            presenter.view.let {
                // With permission the gallery opens and "ocr_gallery_open" is logged; without it,
                // permission is requested with code 97, and the result returns through
                // handlePermissionRequestCode, which then opens the gallery or shows the settings
                // snackbar.
                if (it.isReadStoragePermissionGranted()) {
                    ((it.provideCameraNavigation() as Location).geoHierarchy as TranslateCameraControllerImpl).let { controller ->
                        controller.cameraProvider.let { cameraProvider ->
                            cameraProvider.setTranslateCameraListener(controller)
                            cameraProvider.openImageGallery()
                        }
                    }
                    (presenter.model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger.let { logger ->
                        val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                        params.put("sid", logger.env.value)
                        (logger.transport as UnifiedLoggerTransport).send("ocr_gallery_open", params)
                    }
                } else {
                    val permissionManager = (it as TranslateCameraViewImpl).permissionManager
                    it.provideReadStoragePermissionCode()
                    (permissionManager as PermissionManagerImpl).requestPermission(
                        97,
                        it.readStoragePermission
                    )
                }
            }
        }
    }

    /**
     * The selected side is stored in translateViewState before startRecognitionLangs runs, so that
     * call sees the new value.
     */
    final override fun onLangClick(sourceSelected: Boolean) {
        ((provideCameraNavigation() as Location).geoHierarchy as TranslateCameraControllerImpl).view.let {
            it.translateViewState.sourceSelected = sourceSelected
            it.startRecognitionLangs()
        }
    }

    /**
     * Resets zoom, records the mode, logs "ocr_mode_changed" with type "realtime" or "photo", then
     * starts or stops recognition.
     */
    fun onRealtimeModeToggled(enabled: Boolean) {
        requirePresenter().let { presenter ->
            presenter.view.resetScale()
            presenter.model.let { model ->
                (model.realtimeOcrSettings as RealtimeOcrSettingsImpl).sharedPreferences.let { sharedPreferences ->
                    if (enabled != sharedPreferences.getBoolean("realtime_ocr_mode_enabled", true)) {
                        `CachePolicy$EnumUnboxingLocalUtility`.m(sharedPreferences, "realtime_ocr_mode_enabled", enabled)
                    }
                }
                (model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger.let { logger ->
                    val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                    params.put("sid", logger.env.value)
                    params.put("type", if (enabled) "realtime" else "photo")
                    (logger.transport as UnifiedLoggerTransport).send("ocr_mode_changed", params)
                }
            }
            if (enabled) {
                presenter.tryToStartRealtimeOcr()
            } else {
                // The state is updated after stopping so the UI reflects the stopped recognizer.
                presenter.stopRealtimeOcr(true)
                presenter.updateRealtimeOcrState()
            }
        }
    }

    /**
     * Only the by-words view of the current tracker session gets the zoom matrix; nothing happens
     * when there is no session or no such view.
     */
    final override fun onZoomFinished(matrix: Matrix) {
        (trackerSession as TranslateTrackerSessionImpl?)?.byWordsView?.setZoomMatrix(matrix)
    }

    /**
     * The presenter is built first from dependencies of TranslateCameraViewImpl, which this
     * instance must be; the layout is then inflated with a themed context and the widgets are
     * looked up. requireViewById throws on a missing id, while the findViewById lookups may leave
     * a field null.
     */
    final override fun setupView() {
        provideCameraOpenConfig()
        val view = this as TranslateCameraViewImpl
        view.lifecycle.let { lifecycle ->
            view.ocrSettings.let { ocrSettings ->
                view.ocrLangController.let { ocrLangController ->
                    provideRealtimeOcrLogger().let { realtimeOcrLogger ->
                        provideRealtimeOcrSettings().let { realtimeOcrSettings ->
                            view.cameraImageConverter.let { imageConverter ->
                                view.translateOfflineProvider.let { translateOfflineProvider ->
                                    view.languageSelectRepository.let {
                                        presenter = CameraOpenPresenterImpl(
                                            this,
                                            lifecycle,
                                            ocrSettings,
                                            3,
                                            ocrLangController,
                                            realtimeOcrLogger,
                                            realtimeOcrSettings,
                                            imageConverter,
                                            translateOfflineProvider,
                                            it,
                                            view.componentUpdateVerifier
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        provideCameraNavigation()
        context.let { context ->
            view.translateThemeProvider
            // The themed wrapper is used both to inflate the layout and to build the snackbar, so
            // both get the same theme.
            ContextThemeWrapper(context, R.style.Ytr_Theme_Tr)
        }.let { theme ->
            View.inflate(theme, getLayoutResId(), this)
            (ViewCompat.requireViewById<View>(this, R.id.mt_camera_language_bar) as OcrLanguageBar).let {
                it.setActionButtonInfo(
                    OcrLanguageBarActionInfo(
                        R.drawable.mt_ui_svg_ic_flash, R.string.mt_a11y_ocr_flash
                    )
                )
                languageBar = it
            }
            // Camera manager and preview come from factories; the preview is also kept in
            // cameraPreview for getAllTextResultView.
            ViewCompat.requireViewById<CameraViewImpl>(this, R.id.mt_camera_view).let {
                (view.cameraManagerFactory.create() as CameraManager).let { cameraManager ->
                    it.setCameraManager(cameraManager)
                    it.setCameraPreview(
                        (view.cameraPreviewFactory.create() as CameraPreview).also { preview ->
                            cameraPreview = preview
                        }
                    )
                    require(cameraViewRef.compareAndSet(null, it)) {
                        "CameraView is present!"
                    }
                    // The debug view shows the name of the camera manager in use.
                    getTrackerDebugView().setCameraManagerName(cameraManager.name)
                }
            }
            (ViewCompat.requireViewById<View>(this, R.id.mt_realtime_ocr_error_view) as RealtimeOcrErrorView).also {
                it.setOverlayView(
                    findViewById<View>(R.id.mt_realtime_ocr_overlay)
                )
                errorView = it
            }
            // The stub's layout must be set before inflate, which replaces the stub and returns
            // the inflated root; that root must be an OcrBottomBar.
            ViewCompat.requireViewById<ViewStub>(this, R.id.mt_camera_bottom_bar).also {
                it.layoutResource = getBottomBarLayoutResId()
            }.inflate().let {
                bottomBar = it as OcrBottomBar
            }
            (ViewCompat.requireViewById<View>(this, R.id.mt_realtime_ocr_resume_button) as RealtimeOcrButton).also {
                resumeButton = it
                resumeButtonView = it as View
            }.let {
                it.setAppearance(3)
            }
            findViewById<View>(R.id.mt_realtime_ocr_focus_on_text_placeholder).also {
                focusOnTextPlaceholder = it
            }
            // Built with the themed context; showSnackbar later fills in its text and position.
            realtimeOcrSnackbar = RealtimeOcrSnackbarImpl(theme)
            findViewById<CameraOpenContainer>(
                R.id.mt_camera_container
            ).also {
                cameraContainer = it
            }
            ViewCompat.requireViewById<View>(this, R.id.mt_realtime_ocr_word_placeholder).also {
                realtimeOcrWordPlaceholder = it
            }.let {
                // Looked up inside the placeholder, so this is null if the placeholder lacks that
                // child.
                realtimeOcrWordPlaceholderButton =
                    it.findViewById(R.id.mt_realtime_ocr_word_placeholder_button)
            }
            (ViewCompat.requireViewById<View>(this, R.id.mt_camera_download_popup) as RealtimeOcrPopupView).apply {
                setAppearance(getDownloadPopupAppearance())
            }.also {
                downloadPopup = it
            }
        }
    }

    /**
     * Flash is switched off and the button reset before the preview stops, so the flash does not
     * stay on; pauseCameraPreview does the same but pauses instead of stopping.
     */
    fun stopCameraPreview() {
        getCameraView()?.toggleFlash(false)
        setFlashUiState(false)
        getCameraView()?.stopPreview()
    }

    fun pauseCameraPreview() {
        getCameraView()?.toggleFlash(false)
        setFlashUiState(false)
        getCameraView()?.pausePreview()
    }

    final override fun unbindEvents() {
        super.unbindEvents()
        bottomBar?.setListener(null)
        resumeButton?.setListener(null)
        realtimeOcrWordPlaceholderButton?.setOnClickListener(null)
    }

    /**
     * Only state 3 is accepted; any other state throws IllegalStateException before the presenter
     * is touched. On success realtime OCR resumes and "ocr_realtime_resume_button_tap" is logged.
     */
    @JvmField
    val resumeButtonListener: RealtimeOcrButtonListener = object : RealtimeOcrButtonListener {
        override fun onRealtimeOcrButtonClick(state: Int) {
            if (state != 3) {
                throw IllegalStateException("resumeButton must be in resume state")
            }
            requirePresenter().let { presenter ->
                presenter.resumeRealtimeOcr()
                (presenter.model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger.let { logger ->
                    val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                    params.put("sid", logger.env.value)
                    (logger.transport as UnifiedLoggerTransport).send("ocr_realtime_resume_button_tap", params)
                }
            }
        }
    }

    /**
     * False when there is no bottom bar.
     */
    val isRealtimeOcrEnabled: Boolean
        get() = bottomBar?.isRealtimeModeEnabled
            ?: false
    /**
     * The elvis binds tighter than ||, so this is true if the resume button is visible or the bar
     * reports paused, and false when neither holds or the bar is gone.
     */
    val isRealtimeOcrPaused: Boolean
        get() = ViewUtils.isVisible(resumeButtonView) || bottomBar?.isPaused
            ?: false

    /**
     * ViewUtils handles the fade; the placeholder may be null because it was found with
     * findViewById.
     */
    fun toggleFocusOnTextPlaceholder(show: Boolean) {
        if (show) {
            ViewUtils.fadeIn(focusOnTextPlaceholder)
        } else {
            ViewUtils.fadeOut(focusOnTextPlaceholder)
        }
    }

    /**
     * The bottom bar's realtime mode is set to the opposite of word mode. The session mode becomes
     * 2 for word mode and 1 otherwise, and only a change triggers updateActiveView and a new
     * anchor search. Example: mode 1 with enabled=true sets mode 2, while enabled=false at mode 1
     * does nothing.
     */
    fun toggleRealtimeOcrWordMode(enabled: Boolean) {
        bottomBar?.let {
            it.toggleRealtimeMode(!enabled)
        }
        (trackerSession as TranslateTrackerSessionImpl?)?.let { session ->
            ((if (enabled) {
                2
            } else {
                1
            }).takeUnless {
                it == session.mode
            })?.let {
                session.mode = it
                session.updateActiveView()
                session.needToStartFindingAnchor = true
            }
        }
    }

    /**
     * Active shows progress and re-enables the realtime modes; inactive shows the pause button.
     * Does nothing without a bottom bar.
     */
    fun toggleRecognitionStatus(active: Boolean) {
        (bottomBar ?: return).let {
            if (active) {
                it.showRecognitionProgress()
                it.toggleRealtimeModes(true)
            } else {
                it.showPauseButton()
            }
        }
    }

    /**
     * Sets state 1 when the camera reports flash available, otherwise 3, which includes the case
     * where no camera view is held.
     */
    fun setFlashMode() {
        (languageBar ?: return).setActionButtonState(
            if (getCameraView()?.isFlashAvailable == true) {
                1
            } else {
                3
            }
        )
    }

    /**
     * Returns the camera's resulting flash state, or false without a camera, and mirrors that
     * value on the action button.
     */
    fun toggleFlash(): Boolean {
        return (getCameraView()?.toggleFlash() ?: false).also(::setFlashUiState)
    }

    /**
     * Centers the snackbar horizontally on the capture button and places it just above the button.
     * Example: button at window x 400 and width 100 gives center 450; a measured width of 300
     * gives x 300; a button top at 1800 and height 120 give y 1680.
     */
    fun showSnackbar(what: Runnable, text: Int) {
        val bottomBar = bottomBar ?: return
        val realtimeOcrSnackbar = realtimeOcrSnackbar ?: return

        with(realtimeOcrSnackbar) {
            textView.setText(text)
            // The snackbar is dismissed before the action runs.
            actionButton.setOnClickListener {
                dismiss()
                what.run()
            }
            val anchor = bottomBar.captureButton
            hideDebouncer.start()
            anchor.getLocationInWindow(anchorLocation)
            val anchorX = anchorLocation[0]

            val dX = anchorX + anchor.width / 2
            val views = anchor.parent as View
            // Measured with unspecified specs so width and height are the content's natural size,
            // needed before x and y can be computed.
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            width = contentView.measuredWidth
            height = contentView.measuredHeight
            val x = dX - width / 2
            // place the snackbar right above the capture button
            val y = anchorLocation[1] - height
            // An already visible snackbar is moved in place, and -1 keeps its current size;
            // otherwise it is shown in the button's parent window at absolute coordinates.
            if (isShowing) {
                update(x, y, -1, -1)
            } else {
                showAtLocation(
                    views,
                    Gravity.NO_GRAVITY,
                    x,
                    y
                )
            }
        }
    }

    /**
     * Sets state 2 while the flash is on and 1 when it is off; does nothing without a language
     * bar.
     */
    private fun setFlashUiState(active: Boolean) {
        (languageBar ?: return)
            .setActionButtonState(
                if (active) {
                    2
                } else {
                    1
                }
            )
    }

    /**
     * The layout that setupView inflates into this view.
     */
    private fun getLayoutResId(): Int {
        provideCameraOpenConfig()
        return R.layout.mt_camera_open_view
    }

    /**
     * The layout that setupView assigns to the bottom bar stub before inflating it.
     */
    private fun getBottomBarLayoutResId(): Int {
        provideCameraOpenConfig()
        return R.layout.mt_ocr_bottom_bar
    }

    /**
     * The appearance value that setupView applies to the download popup.
     */
    private fun getDownloadPopupAppearance(): Int {
        provideCameraOpenConfig()
        return 2
    }

    abstract fun provideOcrResultDrawer():
        OcrResultDrawer

    abstract fun provideRealtimeOcrLogger():
        RealtimeOcrLogger

    abstract fun provideCameraOpenConfig():
        CameraOpenConfig

    /**
     * The gallery, back, language and permission handlers cast this result to Location and its
     * geoHierarchy to TranslateCameraControllerImpl, so implementations must return an object that
     * passes both casts.
     */
    abstract fun provideCameraNavigation():
        CameraNavigation

    abstract fun provideRealtimeOcrSettings():
        RealtimeOcrSettings

    /**
     * createTrackerSession calls create on this factory and registers the presenter as a listener
     * on the result.
     */
    abstract fun provideRealtimeOcrTrackerSessionFactory():
        Factory<TranslateTrackerSessionImpl>
}
