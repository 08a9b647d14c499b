/*
 * Displays promos over a camera screen, either as a full Div layout in a focusable popup or as a
 * small image preview that slides in from the side, and removes them again. The init block
 * registers a consumer with the engine's display dispatcher, so the dispatcher's calls are what
 * drive showing, previewing and hiding. The mutable fields divView, previewView, promoShowCallback
 * and promoPopupWindow describe what is on screen, and hidePromoInternal clears them together. A
 * shared gestures controller is attached to the overlay container for both forms, and the
 * companion helpers run the slide and fade animations.
 */
package com.yandex.smartcamera.promo.impl.view

import com.yandex.div.core.util.AccessibilityStateProvider
import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.room.toColorHex
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.ColorVariable
import com.yandex.div2.DivData
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.smartcam.div.DivContextFactoryImpl
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.promo.PromoViewDependenciesImpl
import com.yandex.smartcam.util.metrics
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.smartcamera.palette.DivPalette
import com.yandex.smartcamera.promo.base.PromoConsumer
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoShowCallback
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.promo.impl.PromoEngineImpl
import com.yandex.yazeka.R
import dagger.internal.Providers
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import org.slf4j.helpers.Util
import melvirix.render.Measures

/**
 * Must be built before the dispatcher delivers promos, because the consumer is only registered in
 * init. promoEngine is public because other code reaches the dispatcher through it.
 */
class PromoViewControllerImpl @Inject constructor(
    val promoEngine: PromoEngineImpl,
    private val promoViewDependencies: PromoViewDependenciesImpl,
    private val divContextFactory: dagger.Lazy<DivContextFactoryImpl>,
    private val divPalette: dagger.Lazy<DivPalette>,
    private val promoLogger: SmartCameraScreenLogger,
    private val imageManager: Provider<ImageManagerImpl>
) {

    /**
     * Read lazily, so the dependencies' container is only touched when a promo or preview is first
     * handled.
     */
    val promoViewOverlayContainer by lazy(LazyThreadSafetyMode.NONE) {
        promoViewDependencies.promoViewContainer
    }

    /**
     * The lazies below use LazyThreadSafetyMode.NONE with no synchronization, so they must be used
     * from a single thread.
     */
    private val divContext by lazy(LazyThreadSafetyMode.NONE) { divContextFactory.get().create() }
    private val divInflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(divContext) }
    /**
     * Every promo and preview reuses this one controller, so listeners from an earlier promo stay
     * on it until hidePromoInternal clears them.
     */
    private val gesturesController by lazy(LazyThreadSafetyMode.NONE) {
        PromoGesturesController(promoViewOverlayContainer)
    }

    /**
     * Non-null only while a full promo popup exists, and its tag carries the PromoData later
     * passed to onPromoHidden.
     */
    private var divView: Div2View? = null
    var previewView: AppCompatImageView? = null
    /**
     * Set by both show paths and cleared on hide, so hide notifications go to the callback of
     * whatever is currently shown.
     */
    private var promoShowCallback: PromoShowCallback? = null

    /**
     * Bound to the main looper, and hidePromoPreview clears all of its pending messages.
     */
    private val handler = Handler(Looper.getMainLooper())
    var promoPopupWindow: PopupWindow? = null

    init {
        promoEngine.promoDisplayDispatcher.promoConsumers.add(object : PromoConsumer {
            // Always reports the promo as handled.
            override fun showPromo(promoData: PromoData, jsonData: DivData?, promoShowCallback: PromoShowCallback): Boolean {
                this@PromoViewControllerImpl.showPromo(promoData, jsonData, promoShowCallback)
                return true
            }

            override fun showPromoPreview(promoData: PromoData, jsonData: DivData?, promoShowCallback: PromoShowCallback): Boolean {
                // With accessibility on, the full promo is shown instead of the preview.
                if (AccessibilityStateProvider().isAccessibilityEnabled(promoViewOverlayContainer.context)) {
                    this@PromoViewControllerImpl.showPromo(promoData, jsonData, promoShowCallback)
                    return true
                }

                // The preview is a plain image view loaded from the preview URL, added straight
                // into the overlay container.
                val preview = promoData.preview
                val imageView = AppCompatImageView(promoViewOverlayContainer.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                NetImageCreator(preview.imageUrl, imageManager.get()).intoImpl(imageView, null)

                // A position of "right" selects one Measures value and any other position selects
                // the other. The gravity below is read from its width and the off-screen direction
                // sign from its height.
                val previewParams = if (preview.position == "right") {
                    Measures(21, -1, 24)
                } else {
                    Measures(19, 1, 24)
                }

                // The preview starts off-screen and slides in after a delay.
                val onLayout = {
                    imageView.apply {
                        // Moves the view one full measured width times previewParams.height off
                        // its resting place. With a width of 200, the shift is -200 times that
                        // factor.
                        translationX = measuredWidth.toFloat() * -previewParams.height
                        translationY = 0f
                        // After PROMO_ANIMATION_DELAY_MS the PromoPreviewRunnable takes over the
                        // preview, the callback and the data.
                        postDelayed(
                            PromoPreviewRunnable(
                                imageView,
                                previewParams,
                                preview,
                                promoShowCallback,
                                promoData
                            ),
                            PROMO_ANIMATION_DELAY_MS
                        )
                    }
                }

                // A freshly created view has not been laid out yet, so in practice the work waits
                // for doOnLayout, when measuredWidth is known.
                if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                    onLayout()
                } else {
                    imageView.doOnLayout { onLayout() }
                }

                // Size is the preview's width and height scaled by display density. For example,
                // 100 by 50 at density 3 gives 300 by 150 pixels.
                promoViewOverlayContainer.addView(
                    imageView,
                    FrameLayout.LayoutParams(
                        (preview.width * metrics.density).roundToInt(),
                        (preview.height * metrics.density).roundToInt()
                    )
                        .apply {
                            gravity = previewParams.width
                        }
                )
                // Tapping the preview opens the full promo, whose first step hides the preview,
                // and then logs the tap.
                imageView.setOnClickListener {
                    this@PromoViewControllerImpl.showPromo(promoData, jsonData, promoShowCallback)
                    promoLogger.processPromoTapped(promoData, false)
                }
                // The tag lets hidePromoPreview recover the promo data later without other state.
                previewView = imageView.apply {
                    setTag(R.id.promo_data_view_tag, promoData)
                }
                this@PromoViewControllerImpl.promoShowCallback = promoShowCallback

                gesturesController.apply {
                    // Hides the preview with mode 4 and isPrimaryHide false, so the overlay
                    // container's children are left in place.
                    val onPreviewHiddenListener = {
                        hidePromoPreview(animated = true, mode = 4, isPrimaryHide = false)
                    }

                    // The trailing lambda hides the preview with mode 3, which goes through the
                    // slide-out animation.
                    setupPreviewView(imageView, onPreviewHiddenListener) {
                        hidePromoPreview(animated = true, mode = 3)
                    }
                    setupParentOverlay()
                }
                // The container is shown but not clickable itself, so touches go to the preview
                // and the gesture handlers.
                promoViewOverlayContainer.isClickable = false
                promoViewOverlayContainer.isVisible = true

                return true
            }

            override fun hidePromo() {
                hidePromoInternal(animated = true)
            }
        })
    }

    /**
     * Throws ClassCastException if promoData.view is not a PromoView.Div.
     */
    private fun showPromo(promoData: PromoData, jsonData: DivData?, promoShowCallback: PromoShowCallback) {
        // Any earlier popup or preview is removed without animation before the new popup is built.
        hidePromoInternal(animated = false)

        val view =
            (divInflater.inflate(R.layout.smartcamera_promo_overlay, promoViewOverlayContainer, false) as Div2View)
                .apply {
                    // The popup is focusable and wraps the Div view. Dismissing it by any route
                    // runs hidePromoInternal.
                    PopupWindow(
                        this,
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                        true
                    ).apply {
                        animationStyle = R.style.PromoPopupStyle
                        setOnDismissListener {
                            hidePromoInternal(animated = false)
                        }
                        promoPopupWindow = this
                    }

                    // The tag joins the id, the mode ids and the div id with underscores. For
                    // example, "a", [1, 2] and "d" give "a_1_2_d", and null mode ids appear as the
                    // text "null".
                    setData(
                        DivDataTag(
                            listOf(
                                promoData.id,
                                promoData.modeIds?.joinToString(separator = "_"),
                                (promoData.view as PromoView.Div).divId
                            ).joinToString(separator = "_")
                        ),
                        jsonData
                    )

                    // Only colour variables declared in the Div data are overwritten, and only
                    // when the palette feature is enabled. Otherwise the map is empty and nothing
                    // is set.
                    val palette = divPalette.get()
                    val divData = this.divData
                    if (divData != null) {
                        val variables = divData.variables?.mapNotNull { (it.value() as? ColorVariable)?.name }
                            .orEmpty()
                        if (variables.isNotEmpty()) {
                            val paletteColorsProvider = palette.paletteColorsProvider
                            val paletteColors = if (paletteColorsProvider.featureEnabled) {
                                buildMap<String, Int?> {
                                    // The alias entry is added after the full map, so
                                    // "brand.alice" always takes the current "accents.newRed"
                                    // value.
                                    putAll(Util.getDivPaletteMap(paletteColorsProvider))
                                    // "brand.alice" takes the "accents.newRed" color.
                                    put("brand.alice", get("accents.newRed"))
                                }
                            } else {
                                emptyMap()
                            }
                            paletteColors.filterKeys { it in variables }.forEach { (key, value) ->
                                setVariable(key, value!!.toColorHex())
                            }
                        }
                    }

                    setTag(R.id.promo_data_view_tag, promoData)
                }
        // Once divView is set, the teardown branch in hidePromoInternal applies to this popup.
        divView = view

        gesturesController.apply {
            // A touch outside the popup hides it with animation.
            touchOutsideListener = { hidePromoInternal(animated = true) }
            setupParentOverlay()
        }

        // The vertical offset from screen centre is the midpoint between the top view's height and
        // the bottom view's top, minus half the bottom view's bottom, using integer division. For
        // example, (100 + 1500) / 2 - 1800 / 2 = 800 - 900 = -100, which lifts the popup by 100
        // pixels.
        val onLayout = {
            val promoWidthCenter = (promoViewDependencies.topViewConstraint.height +
                    promoViewDependencies.bottomViewConstraint.top) / 2
            val promoHeightCenter = promoViewDependencies.bottomViewConstraint.bottom / 2
            promoPopupWindow?.showAtLocation(
                view,
                Gravity.CENTER,
                0,
                promoWidthCenter - promoHeightCenter
            )
        }

        // The position depends on laid-out constraint views, so showing waits for layout when it
        // is not yet done.
        if (promoViewDependencies.topViewConstraint.isLaidOut &&
            !promoViewDependencies.topViewConstraint.isLayoutRequested) {
            onLayout()
        } else {
            promoViewDependencies.topViewConstraint.doOnLayout { onLayout() }
        }

        this.promoShowCallback = promoShowCallback
        // onPromoShown is reported straight away, even when the popup itself is still waiting for
        // layout.
        promoShowCallback.onPromoShown(promoData)
    }

    /**
     * Does nothing unless a popup or a preview exists. The preview is removed first, and then the
     * popup's listeners are detached and it is dismissed.
     */
    fun hidePromoInternal(animated: Boolean) {
        if (divView != null || previewView != null) {
            // Inside this block promoShowCallback is the controller's field, so it is cleared
            // before the divView branch below reads it.
            previewView?.apply {
                hidePromoPreview(animated)
                promoShowCallback = null
            }
            divView?.apply {
                promoShowCallback?.onPromoHidden(getTag(R.id.promo_data_view_tag) as? PromoData)
                // divView is cleared before dismiss, so the nested hidePromoInternal call from the
                // dismiss listener finds no popup to tear down again.
                divView = null
                val gestures = gesturesController
                gestures.previewView?.let {
                    it.setOnTouchListener(null)
                    gestures.previewView = null
                    gestures.swipeCallback = null
                }
                gestures.touchOutsideListener = null
                gestures.parentView.setOnTouchListener(null)
                promoPopupWindow?.dismiss()
                promoShowCallback = null
            }
        }
    }

    /**
     * By default, with isPrimaryHide set, the overlay container is emptied after the preview goes.
     * Without it, only the callback and animation run.
     */
    private fun hidePromoPreview(
        animated: Boolean,
        mode: Int = 5,
        isPrimaryHide: Boolean = true,
        onHidden: (() -> Unit)? = null
    ) {
        // Removes every pending message on this handler, not just those for the preview.
        handler.removeCallbacksAndMessages(null)
        val hidePreviewView = {
            if (isPrimaryHide) {
                if (animated && promoViewOverlayContainer.visibility == View.VISIBLE) {
                    fadeOut(promoViewOverlayContainer) { promoViewOverlayContainer.removeAllViews() }
                } else {
                    promoViewOverlayContainer.removeAllViews()
                }
            }
        }

        // previewView is cleared before the animation starts, so repeated hide calls do not
        // animate the same view twice. The elvis branch runs only when there was no preview.
        previewView?.also {
            previewView = null
        }?.apply {
            val promoData = getTag(R.id.promo_data_view_tag) as? PromoData
            val promoPreview = promoData?.preview
            // Without tagged data or preview info there is nothing to animate, so the container is
            // cleared at once and no callback is sent.
            if (promoData == null || promoPreview == null) {
                hidePreviewView.invoke()
                return@apply
            }

            val previewParams = if (promoPreview.position == "right") {
                Measures(21, -1, 24)
            } else {
                Measures(19, 1, 24)
            }
            // The slide-back distance is the view's width times visibleRatio. For example, a width
            // of 200 and a ratio of 0.4 move it 80 pixels in the direction opposite to
            // previewParams.height.
            val ratio = promoPreview.visibleRatio

            // onPreviewHidden is reported before any animation starts, with the mode passed in.
            promoShowCallback?.onPreviewHidden(promoData, mode)

            val onAnimationEnd: (View) -> Unit = {
                hidePreviewView()
                onHidden?.invoke()
            }

            if (animated) {
                // Mode 2 fades the preview out; other modes slide it back off-screen.
                if (mode == 2) {
                    fadeOut(this, onAnimationEnd)
                } else {
                    slide(
                        this,
                        -previewParams.height.toFloat() * measuredWidth * ratio.toFloat(),
                        0f,
                        onAnimationEnd
                    )
                }
            } else {
                // Without animation, the container is cleared and onHidden runs synchronously.
                hidePreviewView.invoke()
                onHidden?.invoke()
            }

        } ?: hidePreviewView.invoke()
    }

    companion object {

        private const val PROMO_ANIMATION_DELAY_MS = 1_000L

        /**
         * Moves the view relative to its current translation over 300 ms with an ease-out path.
         * onAnimationEnd receives the animated view.
         */
        fun slide(
            view: View,
            x: Float,
            y: Float,
            onAnimationEnd: (View) -> Unit
        ) {
            view.animate()
                .translationXBy(x)
                .translationYBy(y)
                .setDuration(300)
                .setInterpolator(PathInterpolator(0f, 0f, 0.58f, 1f))
                .setListener(
                    object : SimpleAnimatorListener() {

                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnd.invoke(view)
                        }
                    }
                )
                .start()
        }

        /**
         * Fades the view to transparent over 300 ms, then marks it gone before calling
         * onAnimationEnd, so the callback sees a hidden view.
         */
        fun fadeOut(
            view: View,
            onAnimationEnd: (View) -> Unit
        ) {
            view.animate()
                .alpha(0f)
                .setInterpolator(PathInterpolator(0f, 0f, 0.58f, 1f))
                .setDuration(300)
                .setListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.isGone = true
                        onAnimationEnd(view)
                    }
                })
                .start()
        }
    }
}
