/*
 * Single URL row using the facelift layout. init caches the icon view for the forced image size.
 * With url_facelift on, bindSuggest rewrites the title with highlighted or plain text. With
 * suggest_ellipsized also on, it ellipsizes the title now if layout is settled and attaches two
 * layout listeners: a persistent one that re-ellipsizes whenever the horizontal bounds change, and
 * a one-shot one for the next layout pass. The persistent listener is detached through
 * titleBoundsChangeCancellable when the row is recycled.
 */
package com.yandex.suggest.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.UrlSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.suggest.richview.adapters.holders.navigation.ellipsizeSuggestedText
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref

class CustomBroFacelift2025SsdkUrlViewHolder(val imageForcedSizePx: Int) :
    SsdkViewHolderProvider.SsdkSingleUrlViewHolder() {

    var networkImageView: View? = null
    /**
     * Detaches the persistent title listener created by the latest bind; it is cancelled in
     * onViewRecycled.
     */
    var titleBoundsChangeCancellable: Cancellable? = null
    /**
     * Both flags are read once per holder, when it is constructed.
     */
    val isUrlFacelift: Boolean =
        ConfigCore.getParam(Features.SSDK_NAV_THEME, "url_facelift", false)
    val isSuggestEllipsized: Boolean =
        ConfigCore.getParam(Features.SSDK_NAV_THEME, "suggest_ellipsized", false)

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_single_url_item_facelift2025
    }

    override fun init(
        inflater: LayoutInflater,
        provider: SuggestsAttrsProvider,
        parent: ViewGroup,
        listener: SuggestViewActionListener
    ) {
        super.init(inflater, provider, parent, listener)
        networkImageView = rootView.findViewById<View>(R.id.suggest_richview_icon)
    }

    override fun bindSuggest(query: String?, suggest: UrlSuggest, position: SuggestPosition) {
        super.bindSuggest(query, suggest, position)
        // With the flag off, the parent's title binding stays as it is.
        if (!isUrlFacelift) return

        val highlighter = mSuggestHighlighter
        // Without a highlighter, the title is the suggest's raw mText, with no spans.
        val highlighted = if (highlighter != null) {
            highlighter.getHighlightedTextBy(query, suggest) { it.mText }
        } else {
            suggest.mText
        }

        mTitleView.text = highlighted
        if (!isSuggestEllipsized) return

        val view = mTitleView
        // Ellipsizing needs final widths, so it runs immediately only when the view is laid out
        // with no layout pending; otherwise the listeners below handle it.
        if (view.isLaidOut && !view.isLayoutRequested) {
            ellipsizeSuggestedText(view, highlighted)
        }
        // One mutable flag is shared by the listener and its cancellable, so cancel can silence
        // the listener as well as detach it.
        val cancelled = Ref.BooleanRef()
        val listener = HorizontalBoundsChangeListener(cancelled, highlighted)
        view.addOnLayoutChangeListener(listener)
        titleBoundsChangeCancellable = HorizontalBoundsChangeCancellable(cancelled, view, listener)

        // Guarantees one ellipsize pass on the next layout, even if the horizontal bounds do not
        // change.
        mTitleView.addOnLayoutChangeListener(
            NextLayoutChangeListener(highlighted)
        )
    }

    override fun onViewRecycled() {
        titleBoundsChangeCancellable?.cancel()
    }

    override fun onSuggestImageLoadStart() {
        val size = imageForcedSizePx
        // Only acts when a forced size is set; otherwise nothing is done here.
        if (size <= 0) return

        networkImageView?.setBackgroundColor(Color.TRANSPARENT)

        networkImageView?.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = size
            params.height = size
            layoutParams = params
        }
    }

    private class HorizontalBoundsChangeListener(
        private val isCancelled: Ref.BooleanRef,
        private val highlighted: CharSequence
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only horizontal changes matter: left 0, right 300 becoming 0, 250 re-ellipsizes,
            // while a change of top alone does not. The flag also stops work if a callback still
            // arrives after cancel.
            if (isCancelled.element || (left == oldLeft && right == oldRight)) return
            val textView = view as? TextView ?: return
            ellipsizeSuggestedText(textView, highlighted)
        }
    }

    private class HorizontalBoundsChangeCancellable(
        private val isCancelled: Ref.BooleanRef,
        private val view: View,
        private val layoutWidthChangeListener: HorizontalBoundsChangeListener
    ) : Cancellable {
        override fun cancel() {
            isCancelled.element = true
            // Removing the listener stops later layout callbacks from reaching this view holder's
            // text.
            view.removeOnLayoutChangeListener(layoutWidthChangeListener)
        }
    }

    private class NextLayoutChangeListener(private val highlighted: CharSequence) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View, left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first, so it fires exactly once, on the first layout after binding.
            view.removeOnLayoutChangeListener(this)
            val textView = view as? TextView ?: return
            ellipsizeSuggestedText(textView, highlighted)
        }
    }
}
