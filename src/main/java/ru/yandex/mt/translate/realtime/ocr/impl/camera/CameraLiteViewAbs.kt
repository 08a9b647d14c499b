/*
 * Builds a camera screen for live text recognition and translation on top of
 * RealtimeOcrCameraViewAbs. setupView creates a CameraLitePresenterImpl from dependencies the
 * subclass supplies, inflates the layout under a themed context, and looks up the widgets, camera
 * view and dialogs. bindEvents and unbindEvents attach this view as listener of the button and
 * dialogs, and detach it again. destroyView releases the widget references and drops the
 * presenter, after which requireLitePresenter throws. Language picking takes two steps:
 * onLangClick records which side was tapped and opens the dialog, then the chooser-provider
 * methods and onLangsSelected read that flag, and both steps are logged through the unified logger
 * transport.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.core.view.ViewCompat
import com.yandex.yazeka.R
import java.util.concurrent.atomic.AtomicReference
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.camera.CameraContainerAbs
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.camera.CameraManager
import ru.yandex.mt.camera.CameraPreview
import ru.yandex.mt.camera.CameraView
import ru.yandex.mt.core.Factory
import ru.yandex.mt.image_tracker.TrackerSession
import ru.yandex.mt.language.select.api.LanguageSelectRepository
import ru.yandex.mt.strings.LangUtils
import ru.yandex.mt.translate.common.controllers.ClipboardController
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserDependencyProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.ocr.OcrLangChooserController
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrSettings
import ru.yandex.mt.translate.ocr.ui.OcrLangBottomDialog
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBar
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBarActionInfo
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrViewProvider
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteConfig
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteNavigation
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButton
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButtonListener
import ru.yandex.mt.translate.realtime.ocr.hint.RealtimeOcrHintController
import ru.yandex.mt.translate.realtime.ocr.hint.RealtimeOcrHintViewImpl
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrPopupLangDrawable
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionAbs
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.AllTextResultViewImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrErrorViewImpl
import ru.yandex.mt.translate.realtime.ocr.popup.PopupTheme
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupView
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupViewImpl
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.controllers.RealtimeOcrButtonWrapper
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

/**
 * The subclass supplies the dependencies, factories, logger, config and language repositories and
 * validators through the abstract members. This class wires them into the presenter and views, and
 * acts as listener for camera-button clicks and for language choosing.
 */
abstract class CameraLiteViewAbs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RealtimeOcrCameraViewAbs(context, attrs, defStyleAttr),
    RealtimeOcrViewProvider, OcrLangChooserController, RealtimeOcrButtonListener,
    LangChooserDependencyProvider {

    /**
     * Set from the inflated layout in setupView. destroyView clears its listener before dropping
     * it.
     */
    private var cameraContainer: CameraContainerAbs? = null
    @JvmField
    protected var languageBar: OcrLanguageBar? = null
    var cameraButton: RealtimeOcrButton? = null
    /**
     * Kept in an AtomicReference so setupView can check that no camera view is stored yet, and
     * destroyView can take and clear it in one step. getCameraView returns null between a destroy
     * and the next setup.
     */
    private val cameraViewRef: AtomicReference<CameraView> = AtomicReference()
    protected var cameraPreview: CameraPreview? = null
    private var downloadPopup: RealtimeOcrPopupView? = null
    var hintController: RealtimeOcrHintController? = null
    /**
     * Created without locking on first access. setupView hands this one instance to the download
     * popup, so showDownloadPopup can change its flag and redraw it in place.
     */
    private val downloadPopupIconDrawable by lazy(LazyThreadSafetyMode.NONE) {
        RealtimeOcrPopupLangDrawable(context)
    }
    private var errorView: RealtimeOcrErrorView? = null
    protected var topSpaceView: View? = null
    protected var bottomSpaceView: View? = null
    protected var presenter: CameraLitePresenterImpl? = null
    /**
     * Side the user last tapped in the language bar: true for source, false for target. It is set
     * by onLangClick and read by onLangsSelected and the chooser-provider methods, so onLangClick
     * must run before the dialog asks for its title, repository or validator.
     */
    protected var leftLangSelected: Boolean = false
    private var langBottomDialog: OcrLangBottomDialog? = null
    private var resultBottomDialog: CameraResultBottomDialog? = null

    // The dependencies the subclass holds (its injector sets them); read when the view is set up.
    protected abstract val lifecycle: Lifecycle
    protected abstract val ocrSettings: OcrSettings
    protected abstract val cameraImageConverter: CameraImageConverter
    protected abstract val ocrLangController: OcrLangController
    protected abstract val componentUpdateVerifier: RealtimeOcrUpdateVerifier
    protected abstract val translateOfflineProvider: TranslateOfflineProvider
    protected abstract val languageSelectRepository: LanguageSelectRepository
    protected abstract val cameraPreviewFactory: Factory<*>
    protected abstract val cameraManagerFactory: Factory<*>

    /**
     * Must run before bindEvents and before anything calls requireLitePresenter. Calling it twice
     * without destroyView in between fails the camera-view check with IllegalStateException.
     */
    override fun setupView() {
        val config = provideCameraLiteConfig()
        val logger = provideLogger()
        // The presenter is built first, from the config and logger the subclass provides. The last
        // argument switches online realtime on or off.
        presenter = CameraLitePresenterImpl(
            this,
            logger,
            lifecycle,
            ocrSettings,
            cameraImageConverter,
            ocrLangController,
            componentUpdateVerifier,
            translateOfflineProvider,
            provideClipboardController(),
            languageSelectRepository,
            config.isOnlineRealtimeEnabled
        )
        // Inflating through this wrapper gives the layout and both bottom dialogs the theme from
        // provideThemeId rather than the host context's theme.
        val themeWrapper = ContextThemeWrapper(context, provideThemeId())
        LayoutInflater.from(themeWrapper).inflate(layoutResId, this, true)
        val realtimeOcrOverlayView: View = findViewById(R.id.mt_realtime_ocr_overlay)
        // Runs after inflation because the default provideHintController looks up the hint
        // container inside the inflated layout.
        hintController = provideHintController()
        errorView = findViewById<RealtimeOcrErrorViewImpl>(R.id.mt_realtime_ocr_error_view).apply {
            setOverlayView(realtimeOcrOverlayView)
        }

        // The cast is to a nullable type, so a layout without the bar leaves languageBar null and
        // the later safe calls do nothing.
        languageBar = findViewById<View>(R.id.mt_camera_language_bar) as OcrLanguageBar?
        languageBar?.setActionButtonInfo(OcrLanguageBarActionInfo(R.drawable.mt_ui_svg_ic_magic, R.string.mt_realtime_ocr_live_translation))
        cameraButton = provideRealtimeOcrButton()

        /** Camera */
        cameraPreview = cameraPreviewFactory.create() as CameraPreview
        // requireViewById throws IllegalArgumentException if the layout lacks this id, and a
        // factory result of the wrong type throws ClassCastException. The preview created above
        // goes to the camera view and, later, to the all-text result view.
        val cameraView = ViewCompat.requireViewById<View>(this, R.id.mt_camera_view) as CameraView
        cameraView.setCameraManager(cameraManagerFactory.create() as CameraManager)
        cameraView.setCameraPreview(cameraPreview)
        // check throws IllegalStateException if a camera view is still stored, which means
        // destroyView has not run since the last setup.
        check(cameraViewRef.compareAndSet(null, cameraView))

        // The lazy icon is first created here. The popup gets the subclass's theme, which is null
        // by default.
        downloadPopup = findViewById<RealtimeOcrPopupViewImpl>(R.id.mt_realtime_ocr_download_popup).apply {
            setIcon(downloadPopupIconDrawable)
            setAppearance(3)
            setPopupTheme(providePopupTheme())
        }
        topSpaceView = findViewById(R.id.mt_realtime_ocr_top_space)
        bottomSpaceView = findViewById(R.id.mt_realtime_ocr_bottom_space)
        cameraContainer = findViewById(R.id.mt_camera_container)

        /* Lang dialog */
        langBottomDialog = OcrLangBottomDialog(themeWrapper, this)
        // The result dialog is shown over the camera, so the dim-behind flag is cleared on its
        // window whenever a window exists.
        resultBottomDialog = CameraResultBottomDialog(themeWrapper).apply { window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } }
    }

    /**
     * Default hint is a hidden hint view added to the layout's hint container, which requires the
     * layout to be inflated already. Subclasses may override it.
     */
    protected open fun provideHintController(): RealtimeOcrHintController {
        val hintView = RealtimeOcrHintViewImpl(context)
        hintView.setHint(R.string.mt_main_button_photo)
        hintView.setDescription(R.string.mt_realtime_ocr_take_text_placeholder)
        ViewUtils.setGone(hintView)
        findViewById<ViewGroup>(R.id.mt_realtime_ocr_hint_view).addView(hintView)
        return hintView
    }

    override fun showDownloadPopup(textResId: Int, langPair: LangPair) {
        super.showDownloadPopup(textResId, langPair)
        downloadPopupIconDrawable.apply {
            // Worked example: if the source code maps to country "DE", 'D' (68) becomes code point
            // 127465 and 'E' (69) becomes 127466. These are two regional indicators, drawn
            // together as that flag. A code with no map entry sets flag to null.
            val srcLang = langPair.source.code
            // Country code to regional indicator symbols, i.e. a flag emoji
            flag = LangUtils.LANG_COUNTRY_MAP[srcLang]?.let { country ->
                val builder = StringBuilder()
                for (ch in country) {
                    builder.appendCodePoint(ch.code + 127397)
                }
                builder.toString()
            }
            // A redraw is needed because the drawable's flag changed while its bounds did not.
            invalidateSelf()
        }
    }

    /**
     * The action button and presenter are updated only when the base class reports that tracking
     * actually started; a false result leaves both untouched.
     */
    override fun startTracking(): Boolean {
        return super.startTracking().also {
            if (it) {
                languageBar?.setActionButtonState(2)
                requireLitePresenter().onTrackingToggled(true)
            }
        }
    }

    /**
     * State 1 set here is the same state that setActionEnabled(true) sets.
     */
    override fun stopTracking(): Boolean {
        return super.stopTracking().also {
            if (it) {
                languageBar?.setActionButtonState(1)
                requireLitePresenter().onTrackingToggled(false)
            }
        }
    }

    /**
     * Base-class callers get the lite presenter, so this throws IllegalStateException before
     * setupView or after destroyView.
     */
    override fun requirePresenter() = requireLitePresenter()

    /**
     * Overrides must call super. unbindEvents resets each of these three assignments to null.
     */
    @CallSuper
    override fun bindEvents() {
        super.bindEvents()
        cameraButton?.setListener(this)
        langBottomDialog?.langController = this
        resultBottomDialog?.resultListener = this
    }

    @CallSuper
    override fun unbindEvents() {
        super.unbindEvents()
        cameraButton?.setListener(null)
        langBottomDialog?.langController = null
        resultBottomDialog?.resultListener = null
    }

    /**
     * Destroyable widgets are destroyed and listeners cleared before their references are dropped.
     * The error view is cast to RealtimeOcrErrorViewImpl, and another type throws
     * ClassCastException. The presenter is dropped last, after which requireLitePresenter throws.
     */
    override fun destroyView() {
        hintController = null
        errorView?.let {
            (it as RealtimeOcrErrorViewImpl).destroy()
            errorView = null
        }
        languageBar?.let {
            it.destroy()
            languageBar = null
        }
        topSpaceView = null
        cameraButton?.let {
            it.destroy()
            cameraButton = null
        }
        // getAndSet takes the view and empties the reference at once. A later setupView therefore
        // passes its check, and a repeated destroyView finds null and skips.
        cameraViewRef.getAndSet(null)?.destroy()
        cameraPreview = null
        downloadPopup?.let {
            it.setListener(null)
            downloadPopup = null
        }
        bottomSpaceView = null
        cameraContainer?.let {
            it.listener = null
            cameraContainer = null
        }
        langBottomDialog?.let {
            it.destroy()
            langBottomDialog = null
        }
        resultBottomDialog?.let {
            it.destroy()
            resultBottomDialog = null
        }
        presenter = null
    }

    /**
     * Every new session gets the lite presenter as listener, so the presenter must exist. The
     * factory result must be a TranslateTrackerSessionAbs, or the cast throws.
     */
    override fun createTrackerSession(): TrackerSession {
        val sessionFactory = provideTrackerSessionFactory()
        return (sessionFactory.create() as TranslateTrackerSessionAbs).apply {
            addListener(requireLitePresenter())
        }
    }

    override fun getTextureView(): TextureView =
        ViewCompat.requireViewById<TextureView>(this, R.id.mt_camera_texture_view)

    /**
     * Each call sets the drawer again and passes the current cameraPreview, which is null before
     * setupView or after destroyView.
     */
    override fun getAllTextResultView(): AllTextResultView {
        return ViewCompat.requireViewById<AllTextResultViewImpl>(this, R.id.mt_realtime_ocr_all_text_result_view).apply {
            setResultDrawer(provideOcrResultDrawer())
            setCameraPreview(this@CameraLiteViewAbs.cameraPreview)
        }
    }

    override fun getCameraContainer() = cameraContainer

    override fun getLanguageBar() = languageBar

    override fun getDownloadPopup() = downloadPopup

    override fun getCameraView(): CameraView? = cameraViewRef.get()

    override fun getErrorView() = errorView

    /**
     * The zoom matrix is ignored in this view.
     */
    override fun onZoomFinished(matrix: Matrix?) = Unit

    /**
     * Enabled gives state 1, the same as after stopTracking; disabled gives state 3.
     */
    open fun setActionEnabled(enabled: Boolean) {
        languageBar?.setActionButtonState(if (enabled) {
            1
        } else {
            3
        })
    }

    override fun getDownloadText() = R.string.mt_realtime_ocr_download_text

    /**
     * Any state other than 2 or 4 does nothing. In state 2 the dialog gets a copy of the session's
     * translatable nodes, so later changes in the session do not alter the shown list. If there is
     * no session or no nodes, nothing is shown.
     */
    override fun onRealtimeOcrButtonClick(state: Int) {
        when (state) {
            // Show the recognized text in the result dialog
            2 -> {
                val view = requireLitePresenter().view
                val trackerSession = view.trackerSession as TranslateTrackerSessionAbs?
                val nodes = trackerSession?.translatableNodes?.let { ArrayList(it) }
                if (nodes != null) {
                    view.resultBottomDialog?.let { dialog ->
                        dialog.resultNodes = nodes
                        dialog.show()
                    }
                }
            }
            // Take a photo
            4 -> {
                // The capturing animation starts before takePicture is called.
                val view = requireLitePresenter().view
                view.cameraButton?.toggleCapturingAnimation(true)
                view.takePicture()
            }
        }
    }

    /**
     * Both codes arrive, but only the one for the side recorded by onLangClick is applied. For
     * example, with leftLangSelected false and codes ("en", "ru"), "ru" is set as the target.
     */
    override fun onLangsSelected(leftLangCode: String, rightLangCode: String) {
        val presenter = requireLitePresenter()
        val isLeft = leftLangSelected
        val langCode = if (isLeft) leftLangCode else rightLangCode
        val model = presenter.model
        // The presenter is updated and "ocr_langselect_select" is sent only when setLang reports a
        // change. A missing "location" default then throws IllegalStateException after the
        // language has already been set.
        if ((model.langController as OcrLangControllerImpl).setLang(langCode, isLeft)) {
            presenter.handleLangUpdate()
            val logger = (model.logger as RealtimeOcrLoggerImpl).logger
            val params = ArrayMap<String, Any?>()
            params["sid"] = logger.env.value
            params["type"] = if (isLeft) "source" else "target"
            params["language"] = langCode
            val location = logger.defaults["location"]
                ?: error("value for implicit parameter location is not present")
            params["location"] = location
            logger.assertLocationParam(params)
            (logger.transport as UnifiedLoggerTransport).send("ocr_langselect_select", params)
        }
    }

    /**
     * The side is stored before anything else so the dialog's provider calls see it.
     * "ocr_langselect_open" is sent before show, so a missing "location" default throws and the
     * dialog stays closed.
     */
    override fun onLangClick(isLeft: Boolean) {
        leftLangSelected = isLeft
        val logger = (requireLitePresenter().model.logger as RealtimeOcrLoggerImpl).logger
        val params = ArrayMap<String, Any?>()
        params["sid"] = logger.env.value
        params["type"] = if (isLeft) "source" else "target"
        val location = logger.defaults["location"]
            ?: error("value for implicit parameter location is not present")
        params["location"] = location
        logger.assertLocationParam(params)
        (logger.transport as UnifiedLoggerTransport).send("ocr_langselect_open", params)
        langBottomDialog?.show()
    }

    override fun onCloseLangView() {
        langBottomDialog?.dismiss()
    }

    /**
     * Read from the controller's current pair each time. A controller that is not an
     * OcrLangControllerImpl throws ClassCastException.
     */
    override fun provideLeftLang(): String {
        return (ocrLangController as OcrLangControllerImpl).currentLangPair.source.code
    }

    /**
     * Same cast as provideLeftLang; this returns the target code of the current pair.
     */
    override fun provideRightLang(): String {
        return (ocrLangController as OcrLangControllerImpl).currentLangPair.targetCode
    }

    /**
     * The language chooser is told not to show flags.
     */
    override fun provideShowFlags() = false

    override fun provideLeftSelected() = leftLangSelected

    /**
     * The title follows the side recorded by onLangClick.
     */
    override fun provideTitle(): String {
        val titleResId = if (leftLangSelected) R.string.mt_select_title_source else R.string.mt_select_title_target
        return context.getString(titleResId)
    }

    /**
     * The source side uses the OCR validator and the target side uses the translate validator,
     * matching the repository choice below.
     */
    override fun provideLangValidator(): LangChooserValidator {
        return if (leftLangSelected) {
            provideOcrLangValidator()
        } else {
            provideTranslateLangValidator()
        }
    }

    override fun provideLangsRepository(): LangChooserRepository {
        return if (leftLangSelected) {
            provideOcrLangRepository()
        } else {
            provideTranslateLangRepository()
        }
    }

    /**
     * Default of null is passed to the download popup in setupView.
     */
    open fun providePopupTheme(): PopupTheme? = null

    /**
     * Its result must be a TranslateTrackerSessionAbs, since createTrackerSession casts it.
     */
    abstract fun provideTrackerSessionFactory(): Factory<*>


    abstract fun provideLogger(): CameraLiteLogger

    abstract fun provideCameraLiteConfig(): CameraLiteConfig

    abstract fun provideCameraLiteNavigation(): CameraLiteNavigation

    abstract fun onTrackingResultChanged(prevListExists: Boolean)

    /**
     * Called once in setupView, and the result is stored in cameraButton.
     */
    abstract fun provideRealtimeOcrButton(): RealtimeOcrButtonWrapper

    protected abstract fun provideOcrResultDrawer(): OcrResultDrawer

    abstract fun provideTranslateLangRepository(): LangChooserRepository

    abstract fun provideTranslateLangValidator(): LangChooserValidator

    abstract fun provideOcrLangRepository(): LangChooserRepository

    abstract fun provideOcrLangValidator(): LangChooserValidator

    abstract fun provideClipboardController(): ClipboardController
    abstract fun onFinalResultSuccess()


    /**
     * Throws IllegalStateException before setupView or after destroyView.
     */
    fun requireLitePresenter(): CameraLitePresenterImpl {
        return presenter ?: error("Presenter is not initialized!")
    }

    /**
     * Fixed layout for this view. The ids looked up in setupView and the getters must exist in it,
     * and the requireViewById lookups throw if they are missing.
     */
    @get:LayoutRes
    private val layoutResId: Int
        get() = R.layout.mt_camera_lite_view_new_flow

}
