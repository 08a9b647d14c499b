/*
 * Hosts the OCR result screen as a FrameLayout that builds a dependency graph on attach and
 * exposes the recognition, selection, language and visibility calls that the presenter and image
 * layout drive. Each collaborator (presenter, view delegate, translate dialog, navigation) is
 * fetched through the component created in onAttachedToWindow, so none of them may be read before
 * attach. After the first layout pass, onStart either restores an OCR result carried by the image
 * path or starts recognition, then registers language observation and marks readyHandler ready.
 * Permission results and progress changes are routed through readyHandler.postAction. Visibility
 * changes, detach and destroy undo the observation and tear down the delegate, dialog and child
 * views.
 */
package ru.yandex.mt.translate.ocr

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import dagger.internal.Preconditions.checkNotNullFromComponent
import com.yandex.yazeka.R
import jason.statham.tools.convertNodesToTextByDelimiter
import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.ReadyHandler
import ru.yandex.mt.feedback.ui.FeedbackDialogState
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.ocr_dialog_ui_impl.ui.OcrTranslateDialog
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.dagger.`DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl` as OcrRecognitionComponentImpl
import ru.yandex.mt.translate.ocr.ui.OcrImageLayout
import ru.yandex.mt.translate.ocr.ui.OcrLanguageClickListener
import ru.yandex.mt.translate.ocr.ui.OcrResultMode
import ru.yandex.mt.translate.ocr.ui.OcrResultViewState
import ru.yandex.mt.translate.ocr.ui.OcrViewDelegate
import ru.yandex.mt.translate.ocr.ui.OcrViewDelegateImpl
import ru.yandex.mt.translate.translation_dialog.TranslateDialogListener
import ru.yandex.mt.views.ViewLayoutObserver
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.controllers.OcrFeedbackControllerImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.translate.views.TranslateOcrDependencyProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrViewStub

// Abstract base view for OCR recognition UI, handling lifecycles, permissions, and state.
abstract class OcrRecognitionViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    TranslateDialogListener,
    OcrLanguageClickListener,
    OcrImageLayout.ResultListener,
    Destroyable,
    ActivityCompat.OnRequestPermissionsResultCallback {

    // Dedicated component for OCR recognition (Dagger graph holder)
    lateinit var ocrRecognitionComponent: OcrRecognitionComponentImpl

    // Initialization state holder
    val readyHandler = ReadyHandler()

    // Platform-aware storage permission string
    val readStoragePermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Chosen once at construction; onPermission checks this same string for request code
            // 97, so the grant check matches the permission that applies on the running release.
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Members to be provided by concrete implementations.
     */
    abstract val ocrRecognitionComponentDependencies: OcrRecognitionComponentDeps

    /**
     * Called from onAttachedToWindow after the component is assigned and before the layout
     * observer is set, so subclasses can use component-backed members here.
     */
    abstract fun setupView()
    /**
     * Called from destroy after the view delegate and translate dialog are destroyed and before
     * all child views are removed.
     */
    abstract fun destroyView()

    // --- Lifecycle Callbacks ---

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Initialize OCR component graph
        ocrRecognitionComponent = OcrRecognitionComponentImpl(
            ocrRecognitionComponentDependencies,
            context,
            this,
            this,
            this,
            this
        )

        // Bind image layout listeners and setup view elements
        imageLayout.resultListener = this
        ocrCollectionDialog

        // Must come after the component assignment, because imageLayout and the other getters read
        // the lateinit component and would throw UninitializedPropertyAccessException before it.
        setupView()

        // Trigger ready state once layout passes
        ViewLayoutObserver.observe(this) { _, observer -> onStart(observer) }
    }

    /**
     * Reverses what onStart set up: clears isViewReady, unregisters language observation, destroys
     * the model, drops lifecycle observation, and then destroys the presenter's view before
     * calling super.
     */
    final override fun onDetachedFromWindow() {
        // Stop presenter lifecycle on view detachment
        val presenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
        presenter.isViewReady = false
        val model = presenter.model
        model.langChangesObserver.unregister()
        model.destroy()
        presenter.lifecycle.removeObserver(presenter)
        // presenter.view is of this class, since it is used below for hideTranslateDialog and
        // sendTextToTranslate, so this runs destroy(), which clears readyHandler and removes all
        // children.
        presenter.view.destroy()
        super.onDetachedFromWindow()
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape reset the transform and peek height; any other orientation
        // value matches no branch and does nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Reset image transform settings on orientation changes
                imageLayout.resetTransform()
                // Update translation sheet peek height
                (ocrTranslateDialog as OcrNewTranslateDialog).dialog.updatePeekHeight()
            }
        }
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Acts only when this view itself changes visibility, not an ancestor, and only once
        // onStart has set readyHandler ready; before that, onStart does the registration itself.
        if (changedView === this && readyHandler.isReady) {
            if (this.visibility == View.VISIBLE) {
                val presenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
                // Becoming visible refreshes languages through handleLangUpdate before observation
                // is registered again; the hidden branch removes both the language observer and
                // the lifecycle observer.
                presenter.handleLangUpdate()
                presenter.model.langChangesObserver.register()
                presenter.lifecycle.addObserver(presenter)
            } else {
                val presenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
                presenter.model.langChangesObserver.unregister()
                presenter.lifecycle.removeObserver(presenter)
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the request code is forwarded; the grant array is not read, and onPermission asks
        // the permission manager instead.
        readyHandler.postAction {
            onPermission(requestCode)
        }
    }

    final override fun destroy() {
        // Cleared first, so from here on onBackPressed returns false and onVisibilityChanged no
        // longer touches the presenter.
        readyHandler.isReady = false
        (ocrViewDelegate as OcrViewDelegateImpl).destroy()
        (ocrTranslateDialog as OcrNewTranslateDialog).dialog.destroy()
        ocrCollectionDialog
        destroyView()
        // Children are removed last, after the delegate, dialog and subclass cleanup.
        ViewUtils.removeAllViews(this)
    }

    fun onBackPressed(): Boolean {
        // Consumes the back press only while ready; before onStart or after destroy it returns
        // false, leaving back handling to the caller.
        if (readyHandler.isReady) {
            (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).onBackPressed()
            return true
        }
        return false
    }

    // --- State & Presentation Encapsulation ---

    fun updateBottomSpace(space: Int) {
        (ocrViewDelegate as OcrViewDelegateImpl).bottomSpaceState.value = space
    }

    fun updateTopSpace(space: Int) {
        (ocrViewDelegate as OcrViewDelegateImpl).topSpaceState.value = space
    }

    /**
     * Always writes false to the back button visibility state; toggleLogo and toggleGradient below
     * do the same for their states.
     */
    fun toggleBackButton() {
        (ocrViewDelegate as OcrViewDelegateImpl).backButtonVisibleState.value = false
    }

    fun hideTranslateDialog() {
        (ocrTranslateDialog as OcrNewTranslateDialog).dialog.hide()
    }

    fun toggleLogo() {
        (ocrViewDelegate as OcrViewDelegateImpl).logoVisibleState.value = false
    }

    fun toggleGradient() {
        (ocrViewDelegate as OcrViewDelegateImpl).gradientVisibleState.value = false
    }

    /**
     * Logs only when the requested value differs from the current one, so repeated calls with the
     * same value send nothing, while the state is written either way.
     */
    fun toggleControls(visible: Boolean) {
        val delegate = ocrViewDelegate as OcrViewDelegateImpl
        val controlsVisibleState = delegate.controlsVisibleState
        if (controlsVisibleState.value != visible) {
            val logger = (delegate.presenter as OcrRecognitionPresenterImpl).model.ocrLogger.logger
            val params = ArrayMap<String, Any>()
            params["sid"] = logger.env.value
            // Example: controls currently visible and visible=false, so the event is sent with
            // isHidden "1".
            params["isHidden"] = if (!visible) "1" else "0"
            (logger.transport as UnifiedLoggerTransport).send("ocr_results_toggle_interface_visibility", params)
        }
        controlsVisibleState.value = visible
    }

    /**
     * Clears selection and nodes and disables the layout like onRecognitionStart, but sets
     * NoTranslationState and leaves progress and the feedback state untouched.
     */
    fun onStartRotate() {
        (ocrViewDelegate as OcrViewDelegateImpl).viewState.value = OcrResultViewState.NoTranslationState
        imageLayout.selectionView.clearSelection()
        imageLayout.setSelectableNodes(null)
        imageLayout.setTranslatableNodes(null)
        setLayoutEnabled(false)
    }

    /**
     * Nodes are cleared and the layout disabled before progress and LoadingState are shown, and
     * the feedback flow is reset to Initial on every new recognition.
     */
    fun onRecognitionStart() {
        imageLayout.selectionView.clearSelection()
        imageLayout.setSelectableNodes(null)
        imageLayout.setTranslatableNodes(null)
        setLayoutEnabled(false)
        (ocrViewDelegate as OcrViewDelegateImpl).apply {
            toggleProgress(true)
            viewState.value = OcrResultViewState.LoadingState
        }
        (ocrFeedbackController as OcrFeedbackControllerImpl).feedbackDialogModel.feedbackMutableStateFlow.value =
            FeedbackDialogState.Initial
    }

    /**
     * Image patch, scale and nodes are applied before the layout is enabled, and
     * updateLayoutState(0) is the success counterpart of the error code passed in
     * onRecognitionError.
     */
    fun onRecognitionEnd(
        pair: LangPair,
        patch: OcrImagePatch,
        scaleFactor: Float,
        selectableNodes: List<ImageRecognizerResult.NodeExt>,
        translatableNodes: List<ImageRecognizerResult.Block>
    ) {
        imageLayout.setImagePatch(patch)
        imageLayout.setScaleFactor(scaleFactor)
        imageLayout.setSelectableNodes(selectableNodes)
        imageLayout.setResultLang(pair.targetCode)
        imageLayout.setTranslatableNodes(translatableNodes)
        setLayoutEnabled(true)
        (ocrViewDelegate as OcrViewDelegateImpl).apply {
            toggleProgress(false)
            updateLayoutState(0)
        }
        // ocrResult is null when there is no bitmap or the model's result cache is empty.
        ocrNavigation.onImageRecognized(ocrResult)
    }

    /**
     * Leaves nodes and image as they are, disables the layout, stops progress and reports
     * ocrResult to navigation just as the success path does.
     */
    fun onRecognitionError(error: Int) {
        setLayoutEnabled(false)
        (ocrViewDelegate as OcrViewDelegateImpl).apply {
            toggleProgress(false)
            updateLayoutState(error)
        }
        ocrNavigation.onImageRecognized(ocrResult)
    }

    fun closeSelf() {
        ocrNavigation.closeSelf()
    }

    open fun setImageBitmap(bitmap: Bitmap) {
        imageLayout.setImage(bitmap)
    }

    open fun setImageOrientation(orientation: Int) {
        // The transform is reset before the new orientation is applied; onStart relies on this
        // when it sets 0 and then the restored rotation.
        imageLayout.resetTransform()
        imageLayout.orientation = orientation
    }

    /**
     * Selectable maps to ORIGINAL mode and non-selectable to TRANSLATION; the view state becomes
     * ResultState in both cases.
     */
    open fun setSelectable(enabled: Boolean) {
        val delegate = ocrViewDelegate as OcrViewDelegateImpl
        delegate.imageLayout.setSelectable(enabled)
        delegate.ocrModeState.value =
            if (enabled) OcrResultMode.ORIGINAL else OcrResultMode.TRANSLATION
        delegate.viewState.value = OcrResultViewState.ResultState
    }

    /**
     * Returns true when at least one title changed; example: stored "English"/"French" and a pair
     * giving "English"/"German" make targetEqual false, so the result is true.
     */
    fun refreshLangs(pair: LangPair, enabled: Boolean): Boolean {
        val delegate = ocrViewDelegate as OcrViewDelegateImpl
        // Titles get an upper-case first letter before comparison, so they compare against the
        // form stored earlier; the swap button state is written whatever the result.
        val sourceTitle = StringUtils.upCaseFirstLetter(pair.source.title)
        val targetTitle = StringUtils.upCaseFirstLetter(pair.target.title)

        val sourceEqual = delegate.sourceLanguageTitleState.value == sourceTitle
        val targetEqual = delegate.targetLanguageTitleState.value == targetTitle

        delegate.sourceLanguageTitleState.value = sourceTitle
        delegate.targetLanguageTitleState.value = targetTitle
        delegate.swapButtonEnabledState.value = enabled

        return !(sourceEqual && targetEqual)
    }

    /**
     * Clears selection, nodes, bitmap and patch, but not orientation or transform; onStart follows
     * it with setImageOrientation.
     */
    fun resetImage() {
        imageLayout.selectionView.clearSelection()
        imageLayout.setSelectableNodes(null)
        imageLayout.setTranslatableNodes(null)
        imageLayout.setImage(null)
        imageLayout.setImagePatch(null)
    }

    fun onPause() {
        val speechSynthesizer = (ocrTranslateDialog as OcrNewTranslateDialog).dialog
            .requirePresenter().model.speechProvider.speechSynthesizer as YandexSpeechSynthesizer
        // Speech is stopped on both players, reached through the translate dialog's presenter
        // model.
        speechSynthesizer.nativePlayer.cancel(0)
        speechSynthesizer.onlinePlayer.handleVocalizerStop(null)
    }

    // --- Language & Navigation Interface implementation ---

    override fun onLangClick(isSource: Boolean) {
        ocrNavigation.onLangClick(isSource)
    }

    final override fun onCollectionChangeDialogRequest() {
        ocrCollectionDialog
    }

    final override fun onDialogStop() {
        // Closing the translate dialog resets the image selection.
        imageLayout.resetSelection()
    }

    /**
     * Goes through the presenter's view: the dialog is hidden first, then the text and pair are
     * handed to navigation by sendTextToTranslate.
     */
    final override fun onDialogPaste(text: String, pair: LangPair) {
        val view = (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).view
        view.hideTranslateDialog()
        view.sendTextToTranslate(text, pair)
    }

    fun sendTextToTranslate(text: String?, pair: LangPair) {
        val navigation = ocrNavigation
        ocrResult
        navigation.sendTextToTranslate(text, pair)
    }

    fun onCollectionChanged() {
        val dialog = (ocrTranslateDialog as OcrNewTranslateDialog).dialog
        val snackbarListener = dialog.snackbarListener
        // A snackbar appears only when the dialog has a listener; a null snackbarHelper makes this
        // a no-op.
        if (snackbarListener != null) {
            dialog.snackbarHelper?.showSnackbar(R.string.mt_collections_message_changed, snackbarListener)
        }
    }

    // --- Image layout result user interactions adaptation ---

    fun onResultClick() {
        (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).setViewSelectable("tap", true)
    }

    /**
     * Long click and zoom both toggle controls; the zoomed flag is not read.
     */
    fun onResultLongClick() {
        (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).toggleViewControls()
    }

    fun onResultZoom(zoomed: Boolean) {
        (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).toggleViewControls()
    }

    fun onResultPress(pressed: Boolean) {
        val presenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
        // Controls toggle only on release, when pressed is false.
        if (pressed.not()) {
            presenter.toggleViewControls()
        }
    }

    /**
     * An empty selection turns selectable mode off with "tap" and hides the dialog without
     * logging; otherwise it logs, joins the node text and opens the translate dialog with the
     * current language pair.
     */
    fun onSelectionResult(source: Int, selectedNodes: List<ImageRecognizerResult.NodeExt>) {
        imageLayout.selectionView.clearSelection()
        // Any scale other than exactly 1.0 counts as scaled; example: 1.5 gives "1" in the event
        // params, 1.0 gives "0".
        val isScaled = imageLayout.scale.compareTo(1.0f) != 0
        val presenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
        val model = presenter.model
        val view = presenter.view
        val itemCount = selectedNodes.size
        if (itemCount == 0) {
            presenter.setViewSelectable("tap", false)
            view.hideTranslateDialog()
            return
        }
        // Source 1 logs a box tap; any other source logs ocr_select_area with the item count and
        // scaled flag.
        if (source == 1) {
            model.ocrLogger.logger.ocrBoxTap("photo")
        } else {
            val logger = model.ocrLogger.logger
            val params = ArrayMap<String, Any>()
            params["sid"] = logger.env.value
            params["item_count"] = itemCount
            params["scaled"] = if (isScaled) "1" else "0"
            (logger.transport as UnifiedLoggerTransport).send("ocr_select_area", params)
        }
        // A missing image path falls back to mode 0, which keeps the presenter's own client ids.
        val cameraMode = presenter.imagePathProvider.imagePath?.ocrCameraMode ?: 0
        val text = convertNodesToTextByDelimiter(" ", selectedNodes, false)
        val currentLangPair = model.currentLangPair
        var srcClientId = presenter.srcClientId
        var dstClientId = presenter.dstClientId
        // Camera modes use their own client ids for the translation request
        if (cameraMode == 3 || cameraMode == 4) {
            srcClientId = 6
            dstClientId = 7
        } else if (cameraMode == 2) {
            srcClientId = 8
            dstClientId = 9
        }
        (view.ocrTranslateDialog as OcrNewTranslateDialog).dialog.show(srcClientId, dstClientId, text, currentLangPair)
    }

    // --- Progress Utilities ---

    fun setProgressEnabled(enabled: Boolean) {
        // The progress change is handed to readyHandler.postAction rather than applied directly.
        readyHandler.postAction { onProgress(enabled) }
    }

    // --- Recognition data adapters ---

    open val imageBitmap: Bitmap?
        get() = imageLayout.bitmap

    open val resultNodes: List<ImageRecognizerResult.NodeExt>?
        get() = imageLayout.resultNodes

    /**
     * Null without a bitmap or with an empty cache; otherwise the cache is copied into a new
     * ArrayMap, so clearing model.resultCache later, as onStart does, leaves the snapshot intact.
     */
    private val ocrResult: OcrResult?
        get() {
            val bitmap = imageBitmap ?: return null
            val map = (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).model.resultCache
            return if (map.isNotEmpty()) {
                OcrResult(bitmap, ArrayMap<Any?, Any?>(map), imageOrientation)
            } else null
        }

    open val imageHeight: Int
        get() = imageLayout.height

    open val imageWidth: Int
        get() = imageLayout.width

    open var imageOrientation: Int
        get() = imageLayout.orientation
        set(value) { imageLayout.orientation = value }

    // --- Lazy Component Access ---

    private val ocrTranslateDialog: OcrTranslateDialog
        get() = ocrRecognitionComponent.provideOcrTranslateDialogProvider.get() as OcrTranslateDialog

    private val ocrCollectionDialog: OcrCollectionDialog
        get() {
            // Reading the component fails fast if the view is not attached yet
            ocrRecognitionComponent
            return TranslateOcrViewStub.INSTANCE
        }

    private val ocrNavigation: OcrNavigation
        get() = (ocrRecognitionComponent.ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrNavigation

    /**
     * checkNotNullFromComponent throws if the dependency provider returns null, so reading this
     * fails instead of yielding null.
     */
    private val ocrConfig: OcrConfig
        get() {
            val value = (ocrRecognitionComponent.ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrConfig
            checkNotNullFromComponent(value)
            return value
        }

    private val ocrFeedbackController: OcrFeedbackController
        get() = (ocrRecognitionComponent.ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrFeedbackController

    private val permissionManager: PermissionManager
        get() = (ocrRecognitionComponent.ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).permissionManager

    internal val ocrRecognitionPresenter: OcrRecognitionPresenter
        get() = ocrRecognitionComponent.provideRecognitionPresenterProvider.get() as OcrRecognitionPresenter

    private val ocrViewDelegate: OcrViewDelegate
        get() = ocrRecognitionComponent.provideOcrViewDelegateProvider.get() as OcrViewDelegate

    /**
     * Resolved through the view delegate on every access.
     */
    private val imageLayout: OcrImageLayout
        get() = (ocrViewDelegate as OcrViewDelegateImpl).imageLayout

    private fun setLayoutEnabled(enabled: Boolean) {
        (ocrViewDelegate as OcrViewDelegateImpl).imageLayout.isEnabled = enabled
    }

    /**
     * Immediately adjusts visibility of view delegate layout progress flags.
     */
    private fun onProgress(enabled: Boolean) {
        // Enabling only sets the flag; disabling also cancels both progress animators and hides
        // the progress view.
        val delegate = ocrViewDelegate as OcrViewDelegateImpl
        delegate.progressEnabled = enabled
        if (enabled.not()) {
            delegate.progressView.apply {
                fadeAnimator.cancel()
                linesOffsetAnimator.cancel()
                visibility = View.GONE
            }
        }
    }

    /**
     * Single invocation routine invoked when the layout parameters are fully validated.
     */
    private fun onStart(observer: ViewLayoutObserver) {
        // Listeners are removed first, so onStart runs once per observation even if later layout
        // passes occur.
        observer.removeListeners()
        val presenterInstance = ocrRecognitionPresenter as OcrRecognitionPresenterImpl

        val model = presenterInstance.model
        val layout = presenterInstance.view

        // The presenter is marked ready and languages refreshed before any recognition or restore
        // starts.
        presenterInstance.isViewReady = true
        presenterInstance.refreshViewLangs()

        // A result carried by the image path is restored; without one, recognition starts with
        // recognizeImage(true).
        val takenOcrResult = presenterInstance.imagePathProvider.imagePath?.ocrResult

        if (takenOcrResult != null) {
            // Any preview task is aborted and dropped, loading is cleared and recognition stopped
            // before the cache is replaced.
            val previewTaskWorker = model.previewTaskWorker
            if (previewTaskWorker != null) {
                previewTaskWorker.abort()
                model.previewTaskWorker = null
            }

            model.isLoadingResults = false
            model.recognitionManager.stopRecognition()
            val bundleResultCache = takenOcrResult.resultCache
            val currentCache = model.resultCache
            // Cleared before putAll, so the restored entries replace the cache rather than merge
            // with it.
            currentCache.clear()
            currentCache.putAll(bundleResultCache as Map<Any?, Any?>)

            layout.resetImage()
            // Orientation goes to 0 before the bitmap is set and the restored rotation after it;
            // each call also resets the transform.
            layout.setImageOrientation(0)
            layout.setImageBitmap(takenOcrResult.bitmap)
            layout.setImageOrientation(takenOcrResult.rotateValue)

            // When the cache has no data for the current orientation, this falls back to
            // recognizeImage(false).
            if (model.requestCacheData(layout.imageOrientation).not()) {
                presenterInstance.recognizeImage(false)
            }
        } else {
            presenterInstance.recognizeImage(true)
        }

        // Observation and readiness come last; onVisibilityChanged and onBackPressed act only once
        // isReady is true.
        model.langChangesObserver.register()
        presenterInstance.lifecycle.addObserver(presenterInstance)
        readyHandler.isReady = true
    }

    /**
     * Routes standard Activity permission feedback down into internal logic.
     */
    private fun onPermission(requestCode: Int) {
        ocrConfig
        // For request code 97, a granted read permission starts recognizeImage(true); a denial
        // reports onRecognitionError(1) instead.
        if (requestCode == 97) {
            val pickerPresenter = ocrRecognitionPresenter as OcrRecognitionPresenterImpl
            val layout = pickerPresenter.view
            if ((layout.permissionManager as PermissionManagerImpl).isGranted(layout.readStoragePermission)) {
                pickerPresenter.recognizeImage(true)
                return
            }
            layout.onRecognitionError(1)
            return
        }
        ocrConfig
        if (requestCode == 88) {
            (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).view
        }
    }
}
