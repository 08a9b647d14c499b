/*
 * Binds a navigation suggest row whose layout, image size and warning styling are tuned per
 * instance. When remote flags allow, it re-highlights either the title or the short URL and keeps
 * both texts ellipsized to their current width. bindSuggest attaches layout listeners to the title
 * and subtitle views and stores cancellable wrappers that share a flag with those listeners.
 * onViewRecycled cancels the wrappers so a recycled row stops reacting to layouts from an old
 * bind.
 */
package com.yandex.suggest.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.util._Collections
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.image.SuggestImage
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.NoHighlightSuggestHighlighter
import com.yandex.suggest.richview.adapters.highlightstrategy.TitleOrUrlHighlightData
import com.yandex.suggest.richview.adapters.holders.SsdkSingleNavigationViewHolder
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider
import com.yandex.suggest.richview.adapters.holders.navigation.ellipsizeSuggestedText
import com.yandex.suggest.richview.view.ThemeAttrsRetriever
import com.yandex.yazeka.R
import java.util.Locale
import kotlin.jvm.internal.Ref

class CustomSsdkNavigationViewHolder(
    warningProvider: VectorWarningProvider,
    val titleRows: Int,
    val imageForcedSizePx: Int
) : SsdkSingleNavigationViewHolder(warningProvider) {

    /**
     * Built on first access with no synchronization, so it should only be read from one thread; in
     * this class it is first read in init, after super.init.
     */
    private val attrsRetriever by lazy(LazyThreadSafetyMode.NONE) { ThemeAttrsRetriever.fromCustomStyle(mRootView.context, mSuggestsAttrsProvider.customStyle) }

    /**
     * Both flags are read once, when the holder is constructed, so a later config change does not
     * reach holders that already exist.
     */
    val isUrlFacelift = ConfigCore.getParam_gJ3kvFI(Features.SSDK_NAV_THEME, "url_facelift", false)

    val isSuggestEllipsized = ConfigCore.getParam_gJ3kvFI(Features.SSDK_NAV_THEME, "suggest_ellipsized", false)

    /**
     * Set by bindSuggest only when ellipsizing is on and stays null otherwise, which the
     * null-checked calls in onViewRecycled allow for.
     */
    var titleBoundsChangeCancellable: TitleBoundsCancellable? = null

    var subtitleBoundsChangeCancellable: SubtitleBoundsCancellable? = null

    /**
     * Cancels the width listeners from the latest bind; the one-shot next-layout listeners are not
     * tracked here and remove themselves on their first layout pass.
     */
    override fun onViewRecycled() {
        titleBoundsChangeCancellable?.let {
            it.cancel()
        }
        subtitleBoundsChangeCancellable?.let {
            it.cancel()
        }
    }

    override fun bindSuggest(query: String?, suggest: NavigationSuggest, suggestPosition: SuggestPosition) {
        super.bindSuggest(query, suggest, suggestPosition)

        // Without the facelift flag, the superclass binding is left as it is.
        if (!isUrlFacelift) {
            return
        }
        val highlighter = mSuggestHighlighter ?: NoHighlightSuggestHighlighter.HIGHLIGHTER_NO
        val shortUrl = suggest.mShortUrl
        val text = suggest.mText
        // Highlight the title when it contains the query, otherwise highlight the URL.
        val titleOrUrlHighlightData = if (query == null) {
            TitleOrUrlHighlightData(text, shortUrl)
        } else {
            // Trimming and lowercasing the query, and lowercasing the title, makes the match
            // ignore case and outer spaces; e.g. query " Mail " becomes "mail", title "Mail Inbox"
            // contains it, so the title is highlighted and the URL stays plain.
            val normalizedQuery = query.trim().lowercase(Locale.getDefault())
            if (text.lowercase(Locale.ROOT).contains(normalizedQuery)) {
                TitleOrUrlHighlightData(
                    highlighter.getHighlightedTextBy(normalizedQuery, suggest) { it.mText },
                    shortUrl
                )
            } else {
                // The title has no match, so the same normalized query is highlighted in the short
                // URL and the title is shown unhighlighted.
                TitleOrUrlHighlightData(
                    text,
                    highlighter.getHighlightedTextBy(normalizedQuery, suggest) { suggest.mShortUrl }
                )
            }
        }
        val highlightedTitle = titleOrUrlHighlightData.highlightedTitle
        titleView?.text = highlightedTitle
        val highlightedSubtitle = titleOrUrlHighlightData.highlightedUrl
        subtitleView?.text = highlightedSubtitle

        if (isSuggestEllipsized) {
            val titleSubtitleView = titleView
            titleBoundsChangeCancellable = titleSubtitleView?.let {
                val isCancelled = Ref.BooleanRef()
                // A view that already has a valid layout may get no layout pass soon, so it is
                // ellipsized now rather than waiting for a listener.
                if (titleSubtitleView.isLaidOut && !titleSubtitleView.isLayoutRequested) {
                    ellipsizeSuggestedText(it, highlightedTitle)
                }
                // Re-ellipsizes whenever the horizontal bounds change; the flag it shares with the
                // returned cancellable lets cancel silence it.
                val titleBoundsListener = TitleHorizontalBoundsListener(isCancelled, highlightedTitle)
                titleSubtitleView.addOnLayoutChangeListener(titleBoundsListener)
                return@let TitleBoundsCancellable(isCancelled, titleSubtitleView, titleBoundsListener)
            }
            // One-shot listener that ellipsizes after the very next layout pass, even one that
            // keeps the same bounds, which the bounds listener would skip.
            titleView?.addOnLayoutChangeListener(TitleNextLayoutListener(highlightedTitle))

            val subtitleSubtitleView = subtitleView
            subtitleBoundsChangeCancellable = subtitleSubtitleView?.let {
                val isCancelled = Ref.BooleanRef()
                if (subtitleSubtitleView.isLaidOut && !subtitleSubtitleView.isLayoutRequested) {
                    ellipsizeSuggestedText(it, highlightedSubtitle)
                }
                val subtitleBoundsListener = SubtitleHorizontalBoundsListener(isCancelled, highlightedSubtitle)
                subtitleSubtitleView.addOnLayoutChangeListener(subtitleBoundsListener)
                return@let SubtitleBoundsCancellable(isCancelled, subtitleSubtitleView, subtitleBoundsListener)
            }
            subtitleView?.addOnLayoutChangeListener(SubtitleNextLayoutListener(highlightedSubtitle))
        }
    }

    override fun provideRootLayoutId(): Int {
        // More than one title row selects the multi-row layout; 1, 0 or a negative value selects
        // the one-row layout.
        return if (titleRows > 1) {
            R.layout.suggest_richview_navigation_suggest_item_theme2023
        } else {
            R.layout.suggest_richview_navigation_suggest_item_theme2023_one_row
        }
    }

    override fun init(layoutInflater: LayoutInflater, suggestsAdapter: SuggestsAttrsProvider, parent: ViewGroup, listener: SuggestViewActionListener) {
        super.init(layoutInflater, suggestsAdapter, parent, listener)

        if (Features.SSDK_SMALL_ADS_WARNING.isEnabled) {
            warningView?.apply {
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                val textSizePx = context.resources.getDimension(R.dimen.suggest_richview_shield_warning_text_size)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSizePx
                )
                val textColor = attrsRetriever.getColor(50, 0)
                setTextColor(textColor)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = _Collections.px(R.dimen.suggest_richview_shield_warning_top_margin, this)
                    // Reassigning the params makes the view request a layout so the new top margin
                    // takes effect.
                    layoutParams = params
                }
            }
        }
    }

    override fun onSuggestImageLoadStart() {
        // A positive forced size replaces the superclass sizing; e.g. 48 gives a 48 by 48 px view
        // with a transparent background while loading. Zero or less falls back to the superclass.
        if (imageForcedSizePx > 0) {
            mNetworkImageView.setBackgroundColor(Color.TRANSPARENT)
            val lp = mNetworkImageView.layoutParams
            lp.width = imageForcedSizePx
            lp.height = imageForcedSizePx
            mNetworkImageView.layoutParams = lp
        } else {
            super.onSuggestImageLoadStart()
        }
    }

    override fun updateImageSize(suggestImage: SuggestImage) {
        // Once the image is known, its own size is ignored and the view stays square at the forced
        // size.
        if (imageForcedSizePx > 0) {
            val lp = mNetworkImageView.layoutParams
            lp.width = imageForcedSizePx
            lp.height = imageForcedSizePx
            mNetworkImageView.layoutParams = lp
        } else {
            super.updateImageSize(suggestImage)
        }
    }
}
