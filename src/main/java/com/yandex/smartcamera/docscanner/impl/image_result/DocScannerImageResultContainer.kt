/*
 * Hosts the document scanner's result screen and turns its button taps, page swipes, zoom changes
 * and rotations into calls on the listener, which is cast to DocScannerResultViewAbs and its
 * presenters. A theme flag picks either a single-image layout (ZoomableLayout with one
 * DocScannerImageResultView) or a multi-page layout (ViewPager2 with
 * DocScannerResultPagerAdapter). Most behaviour then depends on the listener's isMultipageEnabled,
 * so the listener must be set before the view is attached, because onAttachedToWindow builds the
 * adapter and click handlers from that flag. Page edits replace ResultPage entries by copy and
 * notify the adapter, and onDetachedFromWindow undoes the attach-time wiring.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evraro.cookies.getEventCoordinates
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.smartcam.LoginController
import com.yandex.smartcamera.docscanner.DocScannerImageCacheImpl
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig
import com.yandex.smartcamera.docscanner.base.DocScannerMultiPageSaveConfig
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageLoader
import com.yandex.smartcamera.docscanner.impl.DocScannerLoggerImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs
import com.yandex.smartcamera.docscanner.result.DocScannerResultViewImpl
import com.yandex.yazeka.R
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.views.ViewUtils
import ru.yandex.mt.views.ZoomableLayout
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl

class DocScannerImageResultContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Destroyable, Listenable<DocScannerImageResultListener>, DocScannerImageLoader {

    /**
     * Receives every user action. It is always cast to DocScannerResultViewAbs, so any other
     * implementation fails with ClassCastException on first use. While it is null,
     * isMultipageEnabled reads false.
     */
    var listener: DocScannerImageResultListener? = null
    private val zoomableLayout: ZoomableLayout by lazy {
        findViewById(R.id.mt_doc_scanner_image_zoomable_layout)
    }
    private val imageResultView: DocScannerImageResultView by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_view)
    }
    /**
     * Assigned only in multi-page mode during onAttachedToWindow, so any access in single-image
     * mode throws UninitializedPropertyAccessException.
     */
    lateinit var imageResultContainerPagerAdapter: DocScannerResultPagerAdapter
    internal val imageResultContainerPager: ViewPager2 by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_container_pager)
    }
    private val resultBackButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_back_button)
    }
    private val resultCropButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_crop_button)
    }
    private val resultDeleteButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_delete_button)
    }
    private val resultSaveButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_save_button)
    }
    private val resultAppendButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_append_button)
    }
    private val resultRetakeButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_retake_button)
    }
    private val resultRotateLeftButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_rotate_left_button)
    }
    private val resultRotateRightButton: View by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_rotate_right_button)
    }
    /**
     * ViewPager2 keeps its pages in an internal RecyclerView child, which this finds by type.
     * first() throws if there is none, and the lazy uses no locking, so it must only be read from
     * one thread.
     */
    internal val pagerRV by lazy(LazyThreadSafetyMode.NONE) {
        imageResultContainerPager.children.first { it is RecyclerView } as RecyclerView
    }

    /**
     * Drives single-image rotation as a 0→1 fraction over 200 ms that each update listener scales
     * to ±90 degrees.
     */
    private val rotateAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
    }
    /**
     * isStarted also covers any start delay before isRunning turns true, so taps made during that
     * window are ignored as well.
     */
    val isRotateInProgress: Boolean get() = rotateAnimator.isStarted || rotateAnimator.isRunning
    lateinit var pageTransformer: ViewPager2.PageTransformer
    /**
     * Swapped in by onZoom while a page is zoomed, in place of pageTransformer.
     */
    private val cancelTransformer: ViewPager2.PageTransformer = CancelPageTransformer(this)
    /**
     * Tracks the transformer last passed to the pager so onZoom only calls setPageTransformer when
     * the choice actually changes.
     */
    var currTransformer: ViewPager2.PageTransformer? = null
    /**
     * Mirrors the running state reported by the one-shot item animator installed in onRemovePage.
     */
    var isItemAnimRunning = false

    init {
        // The flag is read through the context theme and defaults to false when the attribute is
        // missing. It decides only which layout is inflated, while later logic relies on the
        // listener's flag instead.
        val isMultiPage = context.obtainStyledAttributes(
            intArrayOf(R.attr.mt_doc_scanner_multipage_flag)
        ).use { it.getBoolean(0, false) }
        if (isMultiPage) {
            inflate(context, R.layout.smartcamera_doc_scanner_image_result_container_multipage, this)
        } else {
            inflate(context, R.layout.smartcamera_doc_scanner_image_result_container, this)
        }
        // Applies window insets to the three top buttons, each with its own pair of arguments.
        resultBackButton.applyInsets(View.SCROLLBARS_INSIDE_OVERLAY, 12)
        resultRetakeButton.applyInsets(View.OVER_SCROLL_IF_CONTENT_SCROLLS, 7)
        resultCropButton.applyInsets(View.AUTOFILL_TYPE_NONE, 11)
        // Apply window insets to the multi-page bottom panel
        if (isMultiPage) {
            val bottomPanel = findViewById<View>(R.id.mt_doc_scanner_bottom_back)
            val into = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_bottom_panel_height)
            // The panel height dimension is passed along so the insets listener can size the panel
            // around the system bar inset.
            bottomPanel.doOnApplyWindowInsets(BottomPanelInsetsListener(bottomPanel, into))
        }
    }

    override fun setListener(listener: DocScannerImageResultListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires the listener to be set already, otherwise the single-image branch is taken even
        // for a multi-page layout.
        if (isMultipageEnabled) {
            resultDeleteButton.setOnClickListener { handleDeleteButtonClick() }
            // Starts with an empty page list, and pages are added later through onAppendPage.
            imageResultContainerPagerAdapter = DocScannerResultPagerAdapter().apply {
                pages = ArrayList()
            }
            imageResultContainerPager.adapter = imageResultContainerPagerAdapter
            imageResultContainerPager.isVisible = true
            resultAppendButton.isEnabled = true

            zoomableLayout.isGone = true
            // The container itself acts as the adapter's image loader, so pages load bitmaps
            // through load(), which reads the listener's image cache.
            imageResultContainerPagerAdapter.adapterCallback = this@DocScannerImageResultContainer
            imageResultContainerPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Applies the current sliding permission to the newly selected page, then
                        // resets the flag to true so a restriction lasts only until the next page
                        // change. requiresMultiPage throws if the listener stopped being
                        // multi-page.
                        imageResultContainerPager.isUserInputEnabled = canSlidePager
                        requiresMultiPage(true)
                        canSlidePager = true
                        resultDeleteButton.isEnabled = true
                    }
                }
            )
            // Keeping two pages on either side laid out lets the neighbouring previews drawn by
            // the overlap transformer show.
            imageResultContainerPager.offscreenPageLimit = 2
            val previewOverlap = resources.getDimension(R.dimen.smartcamera_doc_scanner_page_preview_overlap)
            pageTransformer = PreviewOverlapPageTransformer(this@DocScannerImageResultContainer, previewOverlap)
            imageResultContainerPager.setPageTransformer(pageTransformer)
            currTransformer = pageTransformer
            // A single page cannot be deleted from here. With an empty adapter this stays disabled
            // until onAppendPage or a page selection enables it.
            resultDeleteButton.isEnabled = pageCount > 1
        } else {
            zoomableLayout.isVisible = true
            imageResultContainerPager.isGone = true
            imageResultView.isVisible = true
        }
        resultBackButton.setOnClickListener {
            listener?.let { (it as DocScannerResultViewAbs).requirePresenter().onBackRequest() }
        }
        resultCropButton.setOnClickListener {
            // Crop and save are ignored while a rotation animation runs, so the angle passed on is
            // never a mid-animation value.
            if (!isRotateInProgress) {
                listener?.let {
                    val currImgAngle = imageResultView.angle
                    (it as DocScannerResultViewAbs).requirePresenter().onCropRequest(currImgAngle)
                }
            }
        }
        resultSaveButton.setOnClickListener {
            if (!isRotateInProgress) {
                if (!isMultipageEnabled) {
                    // Nothing happens when the view has no bitmap yet.
                    val bitmap = imageResultView.bitmap ?: return@setOnClickListener
                    listener?.let {
                        val currImgAngle = imageResultView.angle
                        (it as DocScannerResultViewAbs).requirePresenter().onSaveRequest(currImgAngle, bitmap)
                    }
                } else if (imageResultContainerPagerAdapter.pages.size > 1) {
                    listener?.let { listener ->
                        val imageSaveConfig = DocScannerMultiPageSaveConfig(
                            imageResultContainerPagerAdapter.pages.mapNotNull {
                                // Pages whose key is still null are left out of the save config,
                                // so the config can hold fewer entries than the pager.
                                it.key?.let { key -> DocScannerMultiPageSaveConfig.PageConfig(key, it.angle) }
                            }
                        )
                        val presenterMultiPage = (listener as DocScannerResultViewAbs).presenterMultiPage
                            ?: error("PresenterMultiPage is not initialized!")
                        with(presenterMultiPage.view) {
                            imageSaveDialog?.apply {
                                titleText?.setText(R.string.smartcamera_doc_scanner_image_save_title_pdf)
                                filenameInput?.setText(defaultFileName("GALLERY"))
                                ViewUtils.setVisible(fileNameContainer)

                                multiPageSaveConfig = imageSaveConfig
                                // Clears the single-image config so the dialog uses only the
                                // multi-page one.
                                this.imageSaveConfig = null

                                val token = ((authProvider as TranslateTtsListenerImpl).eventDispatcher as LoginController?)?.token
                                authToken = token
                                // The disk item shows only when saving there is enabled and a
                                // non-empty login token was found.
                                ViewUtils.toggle(ydiskItem, saveToYDiskEnabled && !token.isNullOrEmpty())
                                ViewUtils.setGone(fileExtRadioGroup)
                                invalidateSaveToDownloadsTitle()

                                show()
                            }
                        }
                        with(presenterMultiPage.model) {
                            val dewarpModesNames = presenterMultiPage.view.selectedModes
                            val angles = imageSaveConfig.pages.map { it.angle }
                            // Looks up, for each index, the cached result image of the mode
                            // selected at that index, giving one image per position in
                            // selectedModes.
                            val imagesMap = dewarpModesNames.mapIndexed { idx, modeName ->
                                cache.resultImageCacheHolder[idx][modeName]
                            }
                            // If any image, size or dewarp point is missing, the whole click
                            // handler returns here. The dialog is already shown by then, so only
                            // the "preview_save" log is skipped.
                            val widths = imagesMap.map { it?.bitmapWith ?: return@setOnClickListener }
                            val heights = imagesMap.map { it?.bitmapHeight ?: return@setOnClickListener }
                            val points = cache.dewarpConfigHolder
                                .map { it?.points ?: return@setOnClickListener }
                            dewarpConfigDTO()?.let {
                                val offlineAvailable = canUseOffline()
                                val logData = multipageLogData()
                                val loggerImpl = logger as DocScannerLoggerImpl
                                val params = loggerImpl.createModeParams(offlineAvailable)
                                params["selectedEnhancementMode"] = DocScannerLoggerImpl.commaConcat(dewarpModesNames)
                                // Each list is joined by commaConcat, e.g. angles [0, 90] become
                                // one comma-separated value under "orientation".
                                params["coordinates"] = DocScannerLoggerImpl.commaConcat(points.map { getEventCoordinates(it) })
                                params["orientation"] = DocScannerLoggerImpl.commaConcat(angles)
                                params["documentWidth"] = DocScannerLoggerImpl.commaConcat(widths)
                                params["documentHeight"] = DocScannerLoggerImpl.commaConcat(heights)
                                with(DocScannerLoggerImpl) { params.pageParams(logData) }
                                loggerImpl.abstractLogger.invoke("preview_save", params)
                            }
                        }
                    }
                } else {
                    // Multi-page mode with at most one page
                    val imageSaveConfig = imageResultContainerPagerAdapter.pages.run {
                        if (isEmpty())
                            return@run null
                        val page = first()
                        val key = page.key
                        if (key == null)
                            return@run null
                        val bitmap = imageResultContainerPagerAdapter.adapterCallback?.load(key)
                            ?: return@run null
                        DocScannerImageSaveConfig(page.angle, bitmap)
                    } ?: return@setOnClickListener
                    listener?.let {
                        (it as DocScannerResultViewAbs).requirePresenter()
                            .onSaveRequest(imageSaveConfig.angle, imageSaveConfig.bitmap)
                    }
                }
            }
        }
        resultAppendButton.setOnClickListener {
            (listener as DocScannerResultViewAbs?)?.onNextImage()
        }
        resultRetakeButton.setOnClickListener {
            listener?.let { (it as DocScannerResultViewAbs).onResultRetake() }
        }

        resultRotateLeftButton.setOnClickListener { handleRotateButtonClick(true) }
        resultRotateRightButton.setOnClickListener { handleRotateButtonClick(false) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and dropping update listeners stops a running rotation from writing the angle
        // after detach.
        rotateAnimator.cancel()
        rotateAnimator.removeAllUpdateListeners()
        // All handlers are cleared so none reaches the listener after detach, and
        // onAttachedToWindow installs them again.
        resultBackButton.setOnClickListener(null)
        resultCropButton.setOnClickListener(null)
        resultSaveButton.setOnClickListener(null)
        resultAppendButton?.setOnClickListener(null)
        resultRetakeButton.setOnClickListener(null)
        resultRotateLeftButton.setOnClickListener(null)
        resultRotateRightButton.setOnClickListener(null)

        resultDeleteButton.setOnClickListener(null)
    }

    /**
     * true rotates by −90 degrees and false by +90. The presenter is told the angle as it was
     * before the change.
     */
    fun handleRotateButtonClick(isCounterClockwise: Boolean) {
        if (isRotateInProgress) {
            return
        }
        val finalValue = if (isCounterClockwise) -90 else 90
        val currImgAngle = angle
        listener?.let { (it as DocScannerResultViewAbs).requirePresenter().onResultRotate(currImgAngle, isCounterClockwise) }
        if (isMultipageEnabled) {
            val pageIdx = currentPage
            // Kotlin's % keeps the sign, so 0 rotated counter-clockwise gives −90, and 270 rotated
            // clockwise gives 0.
            val newAngle = (imageResultContainerPagerAdapter.pages[pageIdx].angle + finalValue) % 360
            imageResultContainerPagerAdapter.pages[pageIdx] = imageResultContainerPagerAdapter.pages[pageIdx].copy(angle = newAngle)
            // The "rotate" payload lets the adapter apply a partial rebind instead of a full one.
            imageResultContainerPagerAdapter.notifyItemChanged(pageIdx,"rotate")
        } else {
            rotateAnimator.removeAllUpdateListeners()
            rotateAnimator.addUpdateListener {
                // animatedValue is cast to Float before the multiply. Example: from 90 rotating
                // clockwise, at fraction 0.5 the view shows 90 + 45 = 135 and ends at 180.
                val angle = currImgAngle + (finalValue * rotateAnimator.animatedValue as Float).let { rotation ->
                    rotation.toInt()
                }
                imageResultView.angle = angle
            }
            rotateAnimator.start()
        }
    }

    /**
     * Scales the current page's container by the reciprocal of its current scale around its
     * centre, e.g. 2.0 gives a factor of 0.5. It does nothing when that page's holder is not
     * bound.
     */
    fun resetScale() {
        val v = pagerRV.findViewHolderForAdapterPosition(currentPage)
        if (v is `DocScannerResultPagerAdapter$ResultPageViewHolder`) {
            v.containerView.apply{
                val koef = 1 / currentScale
                applyScaleTransform(koef, width / 2f, height / 2f)
            }
        }
    }

    /**
     * Single-image mode only, and throws if the listener is multi-page.
     */
    fun setResult(bitmap: Bitmap) {
        requiresMultiPage(false)
        imageResultView.bitmap = bitmap
    }

    /**
     * Attaches a cache key to the page at the pager's current item and rebinds it, so that page
     * can load its bitmap through load().
     */
    fun setResultImageKey(key: String) {
        requiresMultiPage(true)
        resetScale()
        val pageIdx = imageResultContainerPager.currentItem
        imageResultContainerPagerAdapter.pages[pageIdx] =
            imageResultContainerPagerAdapter.pages[pageIdx].copy(key = key)
        imageResultContainerPagerAdapter.notifyItemChanged(pageIdx)
    }

    /**
     * Inserts a blank page (no key, angle 0) at the given index and jumps there without animation.
     * Delete is enabled once more than one page exists, and append is disabled at 50 pages.
     */
    fun onAppendPage(page: Int) {
        requiresMultiPage(true)
        resetScale()
        imageResultContainerPagerAdapter.pages.add(page, ResultPage(null, angle = 0))
        imageResultContainerPagerAdapter.notifyItemInserted(page)
        imageResultContainerPager.setCurrentItem(page, false)
        if(pageCount > 1) resultDeleteButton.isEnabled = true
        if(pageCount >= 50) resultAppendButton.isEnabled = false
    }

    fun onRemovePage(page: Int) {
        requiresMultiPage(true)
        resetScale()
        // A one-shot animator. The first time isRunning sees animations in progress, it registers
        // a finished callback that removes the animator from the RecyclerView and re-applies page
        // transforms, so later changes run without item animation.
        pagerRV.itemAnimator = object : DefaultItemAnimator() {
            private var isRunningListenerSet = false
            override fun isRunning(): Boolean {
                val running = super.isRunning()
                if (running && !isRunningListenerSet) {
                    isRunningListenerSet = true
                    isRunning(RecyclerView.ItemAnimator.ItemAnimatorFinishedListener{
                                isRunningListenerSet = false
                                pagerRV.itemAnimator = null
                                imageResultContainerPager.requestTransform() // re-apply page transforms after removal
                    })
                }
                isItemAnimRunning = running
                return running
            }
        }
        // The count is read before the page is removed.
        if(pageCount < 50) resultAppendButton.isEnabled = true
        imageResultContainerPagerAdapter.pages.removeAt(page)
        imageResultContainerPagerAdapter.notifyItemRemoved(page)
    }

    /**
     * Drops the listener and the displayed bitmap reference. isMultipageEnabled reads false
     * afterwards.
     */
    override fun destroy() {
        listener = null
        imageResultView.bitmap = null
    }

    /**
     * Jumps without animation after resetting the zoom of the page being left.
     */
    fun onPageSelected(page: Int) {
        requiresMultiPage(true)
        resetScale()
        imageResultContainerPager.setCurrentItem(page, false)
    }

    /**
     * -1 means single-image mode or an empty page list. Otherwise it is the pager's current item.
     */
    val currentPage: Int get() {
        if (!isMultipageEnabled) {
            return -1
        }
        return if (imageResultContainerPagerAdapter.pages.size > 0)
            imageResultContainerPager.currentItem
        else
            -1
    }
    /**
     * Throws unless the listener is multi-page.
     */
    val pageCount: Int get() {
        requiresMultiPage(true)
        return imageResultContainerPagerAdapter.pages.size
    }

    fun handleDeleteButtonClick() {
        listener?.let {
            val page = currentPage
            val resultView = it as DocScannerResultViewAbs
            // Deleting the last remaining page closes the whole result view instead of removing
            // it. Other deletions are logged as "delete_page" first and then routed through the
            // result view, which owns the removal.
            if (resultView.pageCount == 1) {
                (resultView as DocScannerResultViewImpl).closeSelf()
            } else {
                resultView.presenterMultiPage?.model?.run {
                    canUseOffline()
                    val logData = multipageLogData()
                    val loggerImpl = logger as DocScannerLoggerImpl
                    val params = loggerImpl.createBaseParams()
                    with(DocScannerLoggerImpl) { params.pageParams(logData) }
                    loggerImpl.abstractLogger.invoke("delete_page", params)
                }
                resultView.onRemovePage(page)
            }
        }
    }

    /**
     * Sets the flag that onInterceptTouchEvent and the next page selection apply. The pager is
     * written only when its value differs.
     */
    fun allowSliding(allow: Boolean) {
        requiresMultiPage(true)
        canSlidePager = allow
        if (imageResultContainerPager.isUserInputEnabled != allow) {
            imageResultContainerPager.isUserInputEnabled = allow
        }
    }

    var canSlidePager = true
    /**
     * Every touch event passing through re-evaluates swiping, which is off while sliding is
     * disallowed or two or more fingers are down (a pinch). It returns super's result, so the
     * container itself does not take the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val allow = canSlidePager && ev.pointerCount < 2
        if (imageResultContainerPager.isUserInputEnabled != allow) {
            imageResultContainerPager.isUserInputEnabled = allow
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * While zoomed, swiping is blocked, the cancelling transformer replaces the overlap one, and
     * the page indicator and mode switcher fade out. On zoom-out they fade back in, with the
     * indicator shown only when the result view has more than one page.
     */
    fun onZoom(isZoomed: Boolean) {
        allowSliding(!isZoomed)
        val newTransformer = if (isZoomed) cancelTransformer else pageTransformer
        if (currTransformer != newTransformer) {
            currTransformer = newTransformer
            imageResultContainerPager.setPageTransformer(newTransformer)
        }
        (listener ?: return).let {
            with(it as DocScannerResultViewAbs) {
                if (isZoomed) {
                    ViewUtils.fadeOut(pageIndicator)
                    ViewUtils.fadeOut(imageResultSwitcher)
                } else {
                    if (pageCount > 1) {
                        ViewUtils.fadeIn(pageIndicator)
                    }
                    ViewUtils.fadeIn(imageResultSwitcher)
                }
            }
        }
    }

    /**
     * Implements DocScannerImageLoader through the listener's image cache, returning null when the
     * listener or its cache is null.
     */
    override fun load(path: String): Bitmap? {
        return ((listener as DocScannerResultViewAbs?)?.imageCache as DocScannerImageCacheImpl?)?.load(path)
    }

    val angle: Int
        get() {
        // In multi-page mode an index past the end, e.g. current item 0 with no pages, yields 0
        // rather than throwing.
        return if (isMultipageEnabled) {
            val pageIdx = imageResultContainerPager.currentItem
            if (pageIdx > imageResultContainerPagerAdapter.pages.size - 1) {
                0
            } else {
                imageResultContainerPagerAdapter.pages[pageIdx].angle
            }
        } else {
            imageResultView.angle
        }
    }

    /**
     * Throws IllegalStateException when the listener's mode differs from the one the call needs.
     * With no listener the mode counts as single-image, so a true argument throws.
     */
    fun requiresMultiPage(boolean: Boolean) {
        val isMultiPage = listener?.let {
            (it as DocScannerResultViewAbs).isMultipageEnabled
        } ?: false
        when {
            isMultiPage && !boolean -> error("multi page forbidden for call")
            !isMultiPage && boolean -> error("multi page required for call")
        }
    }

    val isMultipageEnabled get() = (listener as DocScannerResultViewAbs?)?.isMultipageEnabled ?: false
}
