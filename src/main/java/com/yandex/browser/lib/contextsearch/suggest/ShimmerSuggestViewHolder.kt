/*
 * Shows a loading placeholder whose overlay carries an animated gradient mask. init sets a minimum
 * width and builds the mask from a theme color, and bindSuggest blocks clicks and can override the
 * height from config. While the view is attached, the animation runs and every bottom sheet state
 * change invalidates the mask. Attach and detach must come in pairs, because the observer is
 * registered forever and only detach removes it.
 */
package com.yandex.browser.lib.contextsearch.suggest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.convertDpToPixels
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.ThemeAttrsRetriever
import com.yandex.yazeka.R

class ShimmerSuggestViewHolder(
    private val contextProvider: ActualContextProvider,
    private val bottomSheetState: ContextSearchBottomSheetState
) : BaseSingleViewHolder<BaseSuggest>() {
    /**
     * Kept as a single field so removeObserver receives the same instance that observeForever
     * registered.
     */
    private val stateObserver: (Any?) -> Unit = {
        maskDrawable?.invalidateSelf()
    }

    /**
     * Both stay null until init, so the safe calls in attach and detach do nothing before it.
     */
    private var maskDrawable: AnimatedGradientMaskDrawable? = null
    private var overlayView: View? = null

    override fun bindSuggest(queryText: String?, suggest: BaseSuggest?, position: SuggestPosition?) {
        // A non-null suggest that is not a ShimmerSuggest throws here.
        super.bindSuggest(queryText, suggest as ShimmerSuggest?, position)
        mRootView?.apply {
            // swallow clicks on the placeholder
            setOnClickListener { }
            // Only a positive value overrides the height. The value is in dp, so 48 at density 2
            // becomes 96 px; 0, the default, keeps the layout's height.
            if (ConfigCore.getParam(Features.CONTEXT_SEARCH_SERP, "override_shimmer_height", 0) > 0) {
                val pixels = context.convertDpToPixels(
                    ConfigCore.getParam(Features.CONTEXT_SEARCH_SERP, "override_shimmer_height", 0)
                )
                layoutParams.height = pixels.toInt()
            }
        }
    }

    override fun init(
        inflater: LayoutInflater?,
        suggestsAttrsProvider: SuggestsAttrsProvider?,
        rootView: ViewGroup?,
        listener: SuggestViewActionListener?
    ) {
        super.init(inflater, suggestsAttrsProvider, rootView, listener)

        // Resources come from the provided context rather than from the root view's context.
        val context = contextProvider.provideActualContext()

        mRootView?.minimumWidth = context.resources
            .getDimensionPixelSize(R.dimen.context_search_suggest_richview_skeleton_min_width)

        overlayView = mRootView?.findViewById(R.id.suggest_richview_holder_overlay)

        // The mask color is read from the custom style's theme attributes, defaulting to 0. The
        // callback redraws the overlay whenever the drawable asks for it.
        maskDrawable = AnimatedGradientMaskDrawable(
            `AnimatedGradientMaskDrawable$Config`(
                ThemeAttrsRetriever.fromCustomStyle(
                    this.rootView.context,
                    mSuggestsAttrsProvider.customStyle
                ).getColor(25, 0)
            )
        ) {
            overlayView?.invalidate()
        }
        overlayView?.background = maskDrawable
    }

    override fun isIconBoundByHolder(): Boolean {
        return true
    }

    override fun onViewAttachedToWindow() {
        // observeForever is not tied to a lifecycle, so the matching removeObserver in
        // onViewDetachedFromWindow is the only thing that unregisters it.
        bottomSheetState.state.observeForever(stateObserver)

        maskDrawable?.start()
    }

    override fun onViewDetachedFromWindow() {
        // Stops the animation before unregistering, so no further invalidations are issued once
        // detached.
        maskDrawable?.stop()

        bottomSheetState.state.removeObserver(stateObserver)
    }

    override fun provideRootLayoutId(): Int {
        return R.layout.context_search_alice_shimmer_holder
    }
}
