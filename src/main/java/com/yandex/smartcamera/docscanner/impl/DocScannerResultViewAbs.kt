/*
 * Implements the document-scanner result screen as a FrameLayout that hosts the crop, scan, error,
 * result and mode-switcher child containers, acts as the listener for all of them and forwards
 * their events to a presenter. setupView runs on each attach: it picks the theme, builds either a
 * multi-page presenter or a single-page FlagsLogger presenter, inflates the layout, wires the
 * children and then applies any saved state. Multi-page mode holds only when the instance is a
 * DocScannerResultViewImpl and an image cache is available; page counts, page removal, the page
 * indicator, state saving and the "remove previous image on success" flag depend on it. Restored
 * state is held in pending fields until setupView has inflated the children. onDetachedFromWindow
 * destroys the children and the presenter and removes all child views, so a later attach rebuilds
 * the screen.
 */
package com.yandex.smartcamera.docscanner.impl

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Patterns
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.StringRes

import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImage
import com.yandex.smartcam.LoginController
import com.yandex.smartcamera.docscanner.DocScannerImageCacheImpl
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveResult
import com.yandex.smartcamera.docscanner.base.DocScannerResultAppendConfig
import com.yandex.smartcamera.docscanner.base.DocScannerResultView
import com.yandex.smartcamera.docscanner.base.DocScannerResultViewMultiPage
import com.yandex.smartcamera.docscanner.base.ImageSaveListener
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultDTO
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelMultiPageImpl.ImageDewarperDewarpConfigDTO
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelMultiPageImpl.ModelCacheHolder
import com.yandex.smartcamera.docscanner.impl.image_crop.DocScannerImageCropContainer
import com.yandex.smartcamera.docscanner.impl.image_crop.DocScannerImageCropListener
import com.yandex.smartcamera.docscanner.impl.image_error.DocScannerImageErrorContainer
import com.yandex.smartcamera.docscanner.impl.image_error.DocScannerImageErrorListener
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultContainer
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultListener
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultSwitcher
import com.yandex.smartcamera.docscanner.impl.image_save.DocScannerImageSaveBottomDialog
import com.yandex.smartcamera.docscanner.impl.image_save.DocScannerImageSaveToast
import com.yandex.smartcamera.docscanner.impl.image_scan.DocScannerImageScanContainer
import com.yandex.smartcamera.docscanner.impl.image_scan.DocScannerImageScanListener
import com.yandex.smartcamera.docscanner.result.DocScannerResultControllerImpl
import com.yandex.smartcamera.docscanner.result.DocScannerResultViewImpl
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R

import ru.yandex.mt.core.ReadyHandler
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.views.ViewLayoutObserver
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl

/**
 * The image cache comes from provideImageCache and the Disk option from provideSaveToYDiskEnabled.
 * setupView, onNextImage, runRetake and onResultRetake in single-page mode cast this to
 * DocScannerResultViewImpl, so those paths require that subclass.
 */
abstract class DocScannerResultViewAbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle), DocScannerResultView,
    DocScannerImageCropListener, DocScannerImageScanListener, DocScannerImageErrorListener, DocScannerImageResultListener,
    DocScannerImageResultSwitcher.Listener, ImageSaveListener, DocScannerResultViewMultiPage {

    /**
     * Set to not ready on detach. Permission results are posted through it instead of being
     * handled directly.
     */
    val readyHandler = ReadyHandler()

    /**
     * Assigned in setupView from the DocScannerResultViewImpl. Reading it before the first attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var networkRequestFactory: NetworkRequestFactory

    /**
     * The child containers stay null until setupView finds them and are cleared again on detach.
     * Every use goes through ?., so calls made outside that window do nothing.
     */
    private var imageCropContainer: DocScannerImageCropContainer? = null
    private var imageErrorContainer: DocScannerImageErrorContainer? = null
    private var imageResultContainer: DocScannerImageResultContainer? = null
    var imageResultSwitcher: DocScannerImageResultSwitcher? = null
    var imageSaveDialog: DocScannerImageSaveBottomDialog? = null
    private var imageSaveToast: DocScannerImageSaveToast? = null
    private var imageScanContainer: DocScannerImageScanContainer? = null

    var pageIndicator: TextView? = null

    /**
     * In multi-page mode this holds the same object as presenterMultiPage. requirePresenter throws
     * while it is null, which is before the first setupView and after detach.
     */
    var presenter: FlagsLogger? = null
    var presenterMultiPage: DocScannerResultPresenterMultiPageImpl? = null
    /**
     * Marks the current page as a backup to drop once a replacement capture succeeds. Retake and
     * crop start set it, and cancel or page removal clear it. It only changes through
     * setShouldRemovePrevImageOnSuccess, so it stays false in single-page mode.
     */
    private var shouldRemovePrevImageOnSuccess = false

    /**
     * The child hierarchy state from dispatchRestoreInstanceState. It is applied in setupView
     * after inflation and then cleared.
     */
    private var pendingState: SparseArray<Parcelable?>? = null
    /**
     * The saved model cache from SavedState. setupView turns it back into live result providers
     * and then clears it.
     */
    private var pendingPresenterState: Parcelable? = null
    /**
     * True after onRestoreInstanceState accepted a multi-page SavedState and false after any other
     * restore. Callers can also set it through setRestoredFromState.
     */
    private var restoredFromState: Boolean = false

    // ignores result image key updates while set
    private var resultListenerLock: Boolean = false

    /**
     * Evaluated once, on first use. The first read also forces imageCache, so provideImageCache
     * must be able to run at that point.
     */
    private val multiPageEnabled by lazy {
        this is DocScannerResultViewImpl && imageCache != null
    }

    /**
     * Created lazily and kept for the life of the view. A null result leaves the view in
     * single-page mode for good.
     */
    val imageCache: DocScannerImageCache? by lazy {
        provideImageCache()
    }

    /**
     * Android only saves and restores a view's state when it has an id, so a default id is set
     * when the layout gave none.
     */
    init {
        if (id == View.NO_ID) {
            id = R.id.smartcamera_doc_scanner_result_main_root
        }
    }

    /**
     * In single-page mode this does nothing, so the flag can never turn on there.
     */
    private fun setShouldRemovePrevImageOnSuccess(shouldRemovePrevImageOnSuccess: Boolean) {
        if (multiPageEnabled) {
            this.shouldRemovePrevImageOnSuccess = shouldRemovePrevImageOnSuccess
        }
    }

    fun cancelPendingRemoveBackupPage() {
        setShouldRemovePrevImageOnSuccess(false)
    }

    /**
     * The container is stored as well as passed on, because the children it targets are inflated
     * only in setupView on attach. super still runs so this view's own onRestoreInstanceState
     * receives its SavedState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        if (multiPageEnabled) {
            presenterMultiPage?.run {
                model.logger.logSome("result_view_dispatch_RestoreInstanceState", model.multipageLogData())
            }
            pendingState = container
        }
        super.dispatchRestoreInstanceState(container)
    }

    /**
     * Falls back to 0 when the result container does not exist.
     */
    override fun getAngle(): Int {
        return imageResultContainer?.angle ?: 0
    }

    /**
     * In single-page mode the page count is -1, and that value is passed on as is.
     */
    override fun getAppendConfig(): DocScannerResultAppendConfig {
        return DocScannerResultAppendConfig(getPageCount())
    }

    override fun getCurrentMode(): String {
        return imageResultSwitcher?.mode ?: "None"
    }

    /**
     * -1 means there is no page, either because the view is in single-page mode or because the
     * result container does not exist.
     */
    override fun getCurrentPage(): Int {
        if (!multiPageEnabled) return -1
        return imageResultContainer?.getCurrentPage() ?: -1
    }

    // 1 is an online error, 2 an offline error, anything else is unknown
    @StringRes
    fun getErrorStringRes(errorCode: Int): Int {
        return when (errorCode) {
            1 -> {
                when {
                    multiPageEnabled -> R.string.smartcamera_doc_scanner_image_error_online_multi
                    else -> R.string.smartcamera_doc_scanner_image_error_online
                }
            }
            2 -> {
                when {
                    multiPageEnabled -> R.string.smartcamera_doc_scanner_image_error_offline_multi
                    else -> R.string.smartcamera_doc_scanner_image_error_offline
                }
            }
            else -> {
                when {
                    multiPageEnabled -> R.string.smartcamera_doc_scanner_image_error_unknown_multi
                    else -> R.string.smartcamera_doc_scanner_image_error_unknown
                }
            }
        }
    }

    fun getImageSaveDialog(): DocScannerImageSaveBottomDialog? = imageSaveDialog

    /**
     * Returns -1 in single-page mode but 0 when multi-page has no result container, so callers can
     * tell the two apart.
     */
    override fun getPageCount(): Int {
        if (!multiPageEnabled) return -1
        return imageResultContainer?.getPageCount() ?: 0
    }

    fun getRestoredFromState() = restoredFromState

    override fun getSelectedModes(): List<String> {
        return imageResultSwitcher?.selectedModes ?: emptyList()
    }

    fun hideToast() {
        imageSaveToast?.dismiss()
        imageSaveToast = null
    }

    /**
     * Shows the page indicator only when there are two or more pages, which also hides it for the
     * -1 of single-page mode. For example, current page 0 of 3 is formatted with the arguments 1
     * and 3.
     */
    fun invalidatePageIndicator() {
        val currentPage = getCurrentPage()
        val pageCount = getPageCount()

        if (pageCount < 2) {
            pageIndicator?.visibility = View.GONE
            return
        }

        val text = context.getString(R.string.smartcamera_doc_scanner_pager_indicator_template_text, currentPage + 1, pageCount)
        pageIndicator?.run {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    val isMultipageEnabled: Boolean get() = multiPageEnabled

    /**
     * setupView runs on every attach because detach removes all child views. The presenter is
     * asked to show its pending content from the layout-observer callback, after the view has been
     * laid out.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setupView()
        ViewLayoutObserver.observe(this) {
            if (multiPageEnabled) {
                presenterMultiPage?.showPending()
            } else {
                presenter?.showPending()
            }
        }
    }

    /**
     * Only the save dialog reacts to configuration changes, by recomputing its width.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        imageSaveDialog?.updateWidth()
    }

    /**
     * Cancelling a crop keeps the page that was being replaced, so the backup flag is cleared
     * before the presenter is told.
     */
    override fun onCroppingCancel(points: ImageDewarperPoints?, defaultPoints: ImageDewarperPoints?) {
        setShouldRemovePrevImageOnSuccess(false)
        requirePresenter().onCroppingCancel(points, defaultPoints)
    }

    /**
     * The handler is marked not ready first, then the presenter is destroyed. requirePresenter
     * throws here if setupView never ran. Each child is released and its reference dropped, but
     * the error container only loses its listener and is not destroyed.
     */
    override fun onDetachedFromWindow() {
        readyHandler.setReady(false)
        requirePresenter().onDestroy()

        imageSaveToast?.run {
            dismiss()
            imageSaveToast = null
        }

        imageSaveDialog?.run {
            destroy()
            imageSaveDialog = null
        }

        imageCropContainer?.run {
            destroy()
            imageCropContainer = null
        }

        imageScanContainer?.run {
            destroy()
            imageScanContainer = null
        }

        imageErrorContainer?.run {
            listener = null
            imageErrorContainer = null
        }

        imageResultSwitcher?.run {
            destroy()
            imageResultSwitcher = null
        }

        imageResultContainer?.run {
            destroy()
            imageResultContainer = null
        }

        presenter = null
        ViewUtils.removeAllViews(this)
        super.onDetachedFromWindow()
    }

    /**
     * Multi-page only. It locks out result-key updates so that keys for the page being left are
     * ignored, logs "click_more" with the page parameters, hides the result and asks the result
     * appender for another image, passing the current page count.
     */
    fun onNextImage() {
        if (multiPageEnabled) {
            resultListenerLock = true
            presenterMultiPage?.run {
                model.canUseOffline()
                val pageData = model.multipageLogData()
                val loggerImpl = model.logger as DocScannerLoggerImpl
                val params = loggerImpl.createBaseParams()
                with(DocScannerLoggerImpl) { params.pageParams(pageData) }
                loggerImpl.abstractLogger.invoke("click_more", params)
                view.toggleResult(false)
                val appendConfig = view.getAppendConfig()
                ((view as DocScannerResultViewImpl).controller as DocScannerResultControllerImpl).resultAppender?.addNextImage(appendConfig)
            }
        }
    }

    /**
     * Removes a page everywhere it is tracked. The model cache drops the page's result provider,
     * result images and dewarp config, and their cached bitmaps are evicted. The result container,
     * the switcher's mode list and the page indicator are updated after that, and the backup flag
     * is cleared.
     */
    fun onRemovePage(pageNumber: Int) {
        presenterMultiPage?.run {
            if (pageNumber == -1) {
                model.logger.logSome("REALITY-1005", model.multipageLogData())
            } else {
                val cache = model.cache
                // The model cache is only changed when the index lies inside resultProviderHolder.
                if (pageNumber + 1 <= cache.resultProviderHolder.size) {
                    cache.resultProviderHolder.removeAt(pageNumber)
                    // Each value of the removed page's map is an ImageDewarperResultDTO whose key
                    // names a cached image.
                    for (dto in (cache.resultImageCacheHolder.removeAt(pageNumber) as Map<*, *>).values) {
                        var key = (dto as ImageDewarperResultDTO).key
                        val imageManager = (model.imageCache as DocScannerImageCacheImpl).kitManager as ImageManagerImpl
                        // A key that is a web URL is replaced with the file name NetImage builds
                        // for it, when one is built, before removeImage is called.
                        if (Patterns.WEB_URL.matcher(key).matches()) {
                            val fileName = NetImage(key).createFilename()
                            if (fileName != null) {
                                key = fileName
                            }
                        }
                        imageManager.mImageCache.removeImage(key)
                    }
                    // A page may have no dewarp config, or a config without a key. In both cases
                    // there is nothing to evict.
                    val dewarpConfig = cache.dewarpConfigHolder.removeAt(pageNumber) as ImageDewarperDewarpConfigDTO?
                    if (dewarpConfig != null) {
                        var key = dewarpConfig.key
                        if (key != null) {
                            val imageManager = (model.imageCache as DocScannerImageCacheImpl).kitManager as ImageManagerImpl
                            if (Patterns.WEB_URL.matcher(key).matches()) {
                                val fileName = NetImage(key).createFilename()
                                if (fileName != null) {
                                    key = fileName
                                }
                            }
                            imageManager.mImageCache.removeImage(key)
                        }
                    }
                    val currentPage = cache.currentPage
                    val size = cache.dewarpConfigHolder.size
                    // size is the count after removal. The page moves back when the removed page
                    // was before it, or when it now points past the end, unless it is already 0
                    // and pages remain. For 4 pages with current 2, removing 0 gives 1. With
                    // current 3, removing 3 gives 2. With current 0 and 3 pages, removing 0 keeps
                    // 0. Removing the only page gives -1.
                    cache.currentPage = if ((pageNumber < currentPage || currentPage == size) && (currentPage != 0 || size == 0)) {
                        currentPage - 1
                    } else {
                        currentPage
                    }
                }
            }
        }
        imageResultContainer?.onRemovePage(pageNumber)
        imageResultSwitcher?.run {
            modeState?.let { state ->
                val modes = state.cache
                modes.removeAt(pageNumber)
                var currentPage = state.currentPage
                val size = modes.size
                // Same adjustment as for the model cache, applied to the switcher's per-page
                // modes.
                if ((pageNumber < currentPage || currentPage == size) && (currentPage != 0 || size == 0)) {
                    currentPage--
                }
                state.currentPage = currentPage
                // When the index is unchanged, a different page now sits at that position, so
                // onPageSelected is called to refresh the shown mode. For example, with 3 pages
                // and current 1, removing 1 keeps current at 1 and triggers it.
                if (currentPage == pageNumber) {
                    onPageSelected(currentPage)
                }
            }
        }
        invalidatePageIndicator()
        setShouldRemovePrevImageOnSuccess(false)
    }

    /**
     * The presenter is notified through readyHandler.postAction instead of being called directly.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val lambda = Runnable {
            if (multiPageEnabled) {
                presenterMultiPage?.onPermissionsResult()
            } else {
                presenter?.onPermissionsResult()
            }
        }
        readyHandler.postAction(lambda)
    }

    /**
     * Only a multi-page SavedState is unpacked here. The pieces are stored rather than applied,
     * because the presenter and children are built later in setupView.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (multiPageEnabled && state is SavedState) {
            presenterMultiPage?.run {
                model.logger.logSome("result_view_save_instance", model.multipageLogData())
            }
            super.onRestoreInstanceState(state.superState)

            setShouldRemovePrevImageOnSuccess(state.shouldRemovePrevImageOnSuccess)
            pendingPresenterState = state.presenterState

            restoredFromState = true
            return
        }
        super.onRestoreInstanceState(state)
        restoredFromState = false
    }

    /**
     * The three save callbacks only forward to the presenter, and they throw if it has not been
     * created.
     */
    override fun onResultImageSaveComplete(originalKey: String, result: DocScannerImageSaveResult) {
        requirePresenter().onResultImageSaveComplete(originalKey, result)
    }

    override fun onResultImageSaveError(key: String, type: String, ex: Throwable) {
        requirePresenter().onResultImageSaveError(key, type, ex)
    }

    override fun onResultImageSaveStart(key: String, type: String) {
        requirePresenter().onResultImageSaveStart(key, type)
    }

    /**
     * In multi-page mode the current page is kept as a backup until the retake succeeds.
     * Single-page mode simply closes the screen.
     */
    fun onResultRetake() {
        if (multiPageEnabled) {
            setShouldRemovePrevImageOnSuccess(true)
            requirePresenter().onRetakeRequest()
        } else {
            (this as DocScannerResultViewImpl).closeSelf()
        }
    }

    /**
     * Single-page mode uses the default state. super's state must be non-null because of the !!.
     * Dewarping is aborted first, and the live result providers are turned into descriptors so the
     * model cache can be parceled. setupView rebuilds the providers from those descriptors.
     */
    override fun onSaveInstanceState(): Parcelable? {
        if (!multiPageEnabled) return super.onSaveInstanceState()

        presenterMultiPage?.run {
            model.logger.logSome("result_view_save_instance", model.multipageLogData())
        }
        val state = SavedState(super.onSaveInstanceState()!!)
        state.shouldRemovePrevImageOnSuccess = shouldRemovePrevImageOnSuccess

        presenterMultiPage?.run {
            model.abortDewarping()
            model.cache.resultProviderDescriptorHolder = model.cache.resultProviderHolder.map { it?.toDescriptor() }
            model.logger.logSome("model_state_saved")
            state.presenterState = model.cache
        }

        return state
    }

    /**
     * Runs only when the backup flag is set. The backup is taken to be the page just before the
     * current one, so with current page 3 the page at index 2 slides back and is removed. The flag
     * is then cleared, so a second call does nothing.
     */
    fun removeBackupPage() {
        if (shouldRemovePrevImageOnSuccess) {
            presenterMultiPage?.run {
                val currentPage = this@DocScannerResultViewAbs.getCurrentPage() - 1
                model.canUseOffline()
                val pageData = model.multipageLogData()
                val loggerImpl = model.logger as DocScannerLoggerImpl
                val params = loggerImpl.createBaseParams()
                with(DocScannerLoggerImpl) { params.pageParams(pageData) }
                loggerImpl.abstractLogger.invoke("remove_backup_page", params)
                slideBackAndRemovePage(currentPage)
            }
            setShouldRemovePrevImageOnSuccess(false)
        }
    }

    /**
     * Throws IllegalStateException with this message when no presenter exists.
     */
    fun requirePresenter(): FlagsLogger {
        return checkNotNull(presenter) { "Presenter is not initialized!" }
    }

    /**
     * Marks the current page as a backup, hides the result and scanning views, and asks the result
     * appender for the next image with the current page count.
     */
    fun runRetake() {
        setShouldRemovePrevImageOnSuccess(true)
        toggleResult(visible = false)
        toggleScanning(visible = false)
        val appendConfig = getAppendConfig()
        ((this as DocScannerResultViewImpl).controller as DocScannerResultControllerImpl).resultAppender?.addNextImage(appendConfig)
    }

    override fun setCurrentMode(mode: String) {
        imageResultSwitcher?.mode = mode
    }

    /**
     * Shows the original bitmap next to the string chosen by getErrorStringRes for the error code.
     */
    fun setError(error: Int, originalImage: Bitmap?) {
        imageErrorContainer?.run {
            this.image = originalImage
            setError(getErrorStringRes(error))
        }
    }

    fun setImageSaveDialog(dialog: DocScannerImageSaveBottomDialog?) {
        imageSaveDialog = dialog
    }

    fun setRestoredFromState(restoredFromState: Boolean) {
        this.restoredFromState = restoredFromState
    }

    override fun setResult(result: Bitmap) {
        imageResultContainer?.setResult(result)
    }

    /**
     * Ignored while resultListenerLock is set. Otherwise the key is applied only when the current
     * page index is within 0 until the page count, so -1 or an empty container leaves it
     * unchanged.
     */
    override fun setResultImageKey(key: String) {
        if (resultListenerLock) {
            return
        }

        imageResultContainer?.run {
            getCurrentPage().let {
                if (it in 0 until getPageCount()) {
                    setResultImageKey(key)
                }
            }
        }
    }

    /**
     * The theme is set before inflation so the layout's styling follows the multi-page flag. Only
     * multi-page mode enables state saving. The multi-page presenter is stored in both presenter
     * fields.
     */
    @CallSuper
    open fun setupView() {
        val impl = this as DocScannerResultViewImpl
        if (multiPageEnabled) {
            context.setTheme(R.style.DocScannerMultipageFlagEnabled)
            isSaveEnabled = true
            impl.config
            val presenter = DocScannerResultPresenterMultiPageImpl(
                this,
                impl.logger,
                impl.resultConfig,
                impl.imageDewarper,
                impl.resultConverter,
                impl.offlineProvider,
                imageCache
            )
            presenterMultiPage = presenter
            this.presenter = presenter
        } else {
            context.setTheme(R.style.DocScannerMultipageFlagDisabled)
            impl.config
            presenter = FlagsLogger(
                this,
                impl.logger,
                impl.resultConfig,
                impl.imageDewarper,
                impl.resultConverter,
                impl.offlineProvider
            )
            presenterMultiPage = null
        }
        networkRequestFactory = impl.networkRequestFactory

        // With a non-null root, View.inflate attaches the layout to this view and returns this
        // view, so root is this view itself.
        val root = View.inflate(context, R.layout.smartcamera_doc_scanner_result_view, this)
        setImageSaveDialog(
            DocScannerImageSaveBottomDialog(
                context,
                networkRequestFactory,
                impl.authProvider,
                this,
                provideSaveToYDiskEnabled(),
                imageCache,
                multiPageEnabled
            )
        )

        imageCropContainer = root.findViewById(R.id.mt_doc_scanner_image_crop_container)
        imageCropContainer?.listener = this

        imageScanContainer = root.findViewById(R.id.mt_doc_scanner_image_scan_container)
        imageScanContainer?.listener = this

        imageErrorContainer = root.findViewById(R.id.mt_doc_scanner_image_error_container)
        imageErrorContainer?.listener = this

        imageResultSwitcher = root.findViewById(R.id.mt_doc_scanner_image_result_switcher)
        imageResultSwitcher?.listener = this

        imageResultContainer = root.findViewById(R.id.mt_doc_scanner_image_result_container)
        imageResultContainer?.listener = this

        // Saved state is applied only after every child exists, because hierarchy state is matched
        // to views by id.
        if (multiPageEnabled) {
            presenterMultiPage?.run {
                pendingPresenterState?.let {
                    val savedState = it as ModelCacheHolder
                    model.cache = savedState
                    // Result providers are rebuilt by index from the saved descriptors. Each one
                    // is marked offline when its page's dewarp config says so, and treated as not
                    // offline when that page has no config. dewarpConfigHolder must hold at least
                    // as many entries as there are descriptors. The descriptors are then cleared
                    // so the cache holds only the live providers.
                    model.cache.resultProviderHolder = model.cache.resultProviderDescriptorHolder.indices.map { index ->
                        val descriptor = savedState.resultProviderDescriptorHolder[index] as Parcelable?
                        val dewarpConfig = savedState.dewarpConfigHolder[index] as ImageDewarperDewarpConfigDTO?
                        val offline = dewarpConfig?.offline ?: false
                        model.imageDewarperWithTaskProviderRestore.restoreTaskProvider(descriptor, offline)
                    }.toMutableList()
                    model.cache.resultProviderDescriptorHolder = emptyList()
                }
            }
            pendingPresenterState = null
            pendingState?.let {
                root.restoreHierarchyState(it)
                pendingState = null
            }

            // The page indicator is only looked up in multi-page mode, so in single-page mode it
            // stays null and invalidatePageIndicator has nothing to update.
            pageIndicator = findViewById(R.id.mt_doc_scanner_pager_indicator)
        }
    }

    /**
     * Builds an ACTION_SEND intent carrying the uri as a stream, with the MIME type the content
     * resolver reports for it, and wraps it in a chooser with no title.
     */
    fun shareResult(uri: Uri) {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri)

        val intent = Intent(Intent.ACTION_SEND)
            .setType(mime)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_STREAM, uri)

        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Sets up the dialog for a single-image save, so any multi-page save config is cleared. The
     * file-name field appears only in multi-page mode, prefilled with the default "GALLERY" name.
     * The Disk option appears only when it is enabled and the login token is non-empty.
     */
    fun showSaveDialog(imageSaveConfig: DocScannerImageSaveConfig) {
        imageSaveDialog?.run {
            titleText?.setText(R.string.smartcamera_doc_scanner_image_save_title)
            ViewUtils.toggle(fileNameContainer, multiPage)

            if (multiPage) {
                filenameInput?.text = defaultFileName("GALLERY")
            }

            this.imageSaveConfig = imageSaveConfig
            this.multiPageSaveConfig = null

            val authToken = ((authProvider as TranslateTtsListenerImpl).eventDispatcher as LoginController?)?.token
            this.authToken = authToken

            ViewUtils.toggle(ydiskItem, saveToYDiskEnabled && !authToken.isNullOrEmpty())
            ViewUtils.setVisible(fileExtRadioGroup)

            invalidateSaveToDownloadsTitle()
            show()
        }
    }

    /**
     * Each toast method first dismisses any current toast, so at most one save toast is held at a
     * time.
     */
    fun showSaveFailureToast() {
        hideToast()
        with(context) {
            imageSaveToast = DocScannerImageSaveToast(
                context = this,
                text = getString(R.string.smartcamera_doc_scanner_popup_title_error),
                icon = getDrawable(R.drawable.smartcamera_doc_scanner_icon_warning)
            )
        }
    }

    fun showSaveGalleryToast(originalImage: Bitmap, uri: Uri) {
        hideToast()
        with(context) {
            imageSaveToast = DocScannerImageSaveToast(
                context = this,
                text = getString(R.string.smartcamera_doc_scanner_image_save_complete),
                icon = BitmapDrawable(resources, originalImage),
                actionText = getString(R.string.smartcamera_doc_scanner_action_open),
                actionListener = {
                    shareResult(uri)
                    hideToast()
                }
            )
        }
    }

    /**
     * The cancel action aborts the save worker, if there is one, and detaches it from the dialog
     * before dismissing the toast.
     */
    fun showSaveInProgress() {
        hideToast()
        with(context) {
            imageSaveToast = DocScannerImageSaveToast(
                context = this,
                text = getString(R.string.smartcamera_doc_scanner_image_saving),
                actionText = getString(R.string.smartcamera_doc_scanner_action_cancel),
                actionListener = {
                    imageSaveDialog?.imageSaveWorker?.run {
                        abort()
                        imageSaveDialog?.imageSaveWorker = null
                    }
                    hideToast()
                }
            )
        }
    }

    /**
     * The Disk link is shown on a second line under the completion text.
     */
    fun showSaveYDiskToast(url: String, originalImage: Bitmap) {
        hideToast()
        with(context) {
            imageSaveToast = DocScannerImageSaveToast(
                context = this,
                text = "${getString(R.string.smartcamera_doc_scanner_image_save_complete_ydisk)}\n$url",
                icon = BitmapDrawable(resources, originalImage)
            )
        }
    }

    /**
     * The presenter is notified before cropping starts. In multi-page mode result-key updates are
     * locked out, and the current page is marked as a backup, which a cancelled crop clears again.
     */
    fun startCropping(imageToCrop: Bitmap, rotation: Int, keyPoints: ImageDewarperPoints?) {
        requirePresenter().onCroppingStart(keyPoints)

        if (multiPageEnabled) {
            resultListenerLock = true
            setShouldRemovePrevImageOnSuccess(true)
        }
        imageCropContainer?.startCropping(imageToCrop, rotation, keyPoints)
    }

    fun toggleCropping(visible: Boolean) {
        when {
            visible -> ViewUtils.fadeIn(imageCropContainer)
            else -> ViewUtils.fadeOut(imageCropContainer)
        }
    }

    fun toggleError(visible: Boolean) {
        when {
            visible -> ViewUtils.fadeIn(imageErrorContainer)
            else -> ViewUtils.fadeOut(imageErrorContainer)
        }
    }

    /**
     * Besides fading the container, this always notifies the presenter, so it throws when no
     * presenter exists.
     */
    override fun toggleResult(visible: Boolean) {
        when {
            visible -> ViewUtils.fadeIn(imageResultContainer)
            else -> ViewUtils.fadeOut(imageResultContainer)
        }
        requirePresenter().onResultToggled(visible)
    }

    /**
     * The scan state is reset before the container fades out.
     */
    fun toggleScanning(visible: Boolean) {
        when {
            visible -> ViewUtils.fadeIn(imageScanContainer)
            else -> {
                imageScanContainer?.resetScanning()
                ViewUtils.fadeOut(imageScanContainer)
            }
        }
    }

    /**
     * Holds the multi-page backup flag and the parceled model cache alongside the standard view
     * state.
     */
    class SavedState : BaseSavedState {

        var shouldRemovePrevImageOnSuccess = false
        var presenterState: Parcelable? = null

        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel) : super(parcel)
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader)

        /**
         * The flag is written as an int and then the presenter state. Both creators read the
         * fields back in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (shouldRemovePrevImageOnSuccess) 1 else 0)
            out.writeParcelable(presenterState, flags)
        }

        companion object {

            /**
             * The ClassLoaderCreator variant reads presenterState with the supplied class loader,
             * while the plain variant passes null.
             */
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(`in`: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(`in`, loader).apply {
                        shouldRemovePrevImageOnSuccess = `in`.readInt() == 1
                        presenterState = `in`.readParcelable(loader)
                    }
                }

                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`).apply {
                        shouldRemovePrevImageOnSuccess = `in`.readInt() == 1
                        presenterState = `in`.readParcelable(null)
                    }
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
