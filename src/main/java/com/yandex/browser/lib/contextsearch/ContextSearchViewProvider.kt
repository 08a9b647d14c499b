/*
 * Supplies the views of a context-search bottom sheet by finding each one lazily inside the sheet
 * content that doCreate inflates. The feature's suggest source decides which collapsed layout
 * exists: with a source set, only the suggests container is inflated; with NONE, only the text
 * container is. Every view looked up inside the missing container is null. The
 * enable_custom_omnibox parameter defaults to true and, while on, nulls out the three
 * suggest-header views. Each lazy uses LazyThreadSafetyMode.NONE, so all of them must be read from
 * one thread.
 */
package com.yandex.browser.lib.contextsearch

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.config.`ContextSearchFeature$Source` as ContextSearchFeatureSource
import com.yandex.browser.config.Features
import com.yandex.browser.config.getParam
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetViewProvider
import com.yandex.suggest.SuggestViewConfiguration
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

/**
 * The activity goes to the base provider and supplies resources for minCollapsedHeight, and
 * applyStyle unwraps suggestThemeProvider on every call.
 */
class ContextSearchViewProvider(
    activity: YandexBrowserMainActivity,
    internal val rootLayoutDimensions: RootLayoutDimensions,
    private val suggestThemeProvider: Optional<ContextSearchSuggestsThemeProvider>,
    private val feedbackController: Optional<FeedbackController>
) : BottomSheetViewProvider(activity) {

    private val isOmniboxEnabled = Features.CONTEXT_SEARCH_SERP.getParam("enable_custom_omnibox", true)

    /**
     * The !! throws on first read if the inflated content has no view with this id.
     */
    internal val collapsedView by lazy(LazyThreadSafetyMode.NONE) { content.findViewById<View>(R.id.context_search_collapsed_view)!! }

    // Inflated only when a suggest source is configured
    private val collapsedSuggestsContainer by lazy(LazyThreadSafetyMode.NONE) {
        // This condition is the exact inverse of the one in collapsedTextContainer, so exactly one
        // of the two containers is non-null.
        if (Features.CONTEXT_SEARCH_SERP.suggestSource != ContextSearchFeatureSource.NONE) {
            getStubContent(
                R.id.context_search_collapsed_suggests_stub,
                R.id.context_search_collapsed_suggests,
                parent = content,
                onInflate = { it.visibility = View.VISIBLE }
            )
        } else {
            null
        }
    }

    // Inflated only when there is no suggest source
    internal val collapsedTextContainer by lazy(LazyThreadSafetyMode.NONE) {
        // With suggestSource NONE this returns the text stub's content. Otherwise it is null, and
        // so are selectedText, description and the omniboxShort views.
        if (Features.CONTEXT_SEARCH_SERP.suggestSource != ContextSearchFeatureSource.NONE) {
            null
        } else {
            getStubContent(
                R.id.context_search_collapsed_text_stub,
                R.id.context_search_collapsed_text,
                parent = content
            )
        }
    }

    val collapsedSuggestsHeader by lazy(LazyThreadSafetyMode.NONE) {
        // When the omnibox is enabled, the header, its text and its summary stay null even if the
        // suggests container exists. Otherwise, the first read makes the header visible.
        if (isOmniboxEnabled) {
            return@lazy null
        }
        collapsedSuggestsContainer?.findViewById<View>(R.id.context_search_header)?.apply {
            visibility = View.VISIBLE
        }
    }

    val collapsedSuggestsHeaderText by lazy(LazyThreadSafetyMode.NONE) {
        if (isOmniboxEnabled) {
            return@lazy null
        }
        collapsedSuggestsHeader?.findViewById<TextView>(R.id.context_search_header_text)
    }

    val collapsedSuggestsComment by lazy(LazyThreadSafetyMode.NONE) {
        if (isOmniboxEnabled) {
            return@lazy null
        }
        collapsedSuggestsHeader?.findViewById<TextView>(R.id.context_search_header_summary)
    }

    /**
     * The theme is applied once, when this is first read, and not again on later reads.
     */
    val richView by lazy(LazyThreadSafetyMode.NONE) {
        collapsedSuggestsContainer?.findViewById<SuggestRichView?>(R.id.context_search_richview)
            ?.apply {
                applyStyle(this)
            }
    }

    val richViewContainer by lazy(LazyThreadSafetyMode.NONE) {
        collapsedSuggestsContainer?.findViewById<FrameLayout?>(R.id.context_search_richview_container)
    }

    val spinner by lazy(LazyThreadSafetyMode.NONE) { content.findViewById<View>(R.id.context_search_spinner) }

    internal val contentPlaceholder: FrameLayout? by lazy(LazyThreadSafetyMode.NONE) { content.findViewById<FrameLayout?>(R.id.content_placeholder) }

    /**
     * These omnibox views exist only under a suggest source, while the omniboxShort views below
     * exist only without one.
     */
    val omnibox by lazy(LazyThreadSafetyMode.NONE) { collapsedSuggestsContainer?.findViewById<ConstraintLayout>(R.id.context_search_omnibox) }
    val omniboxText by lazy(LazyThreadSafetyMode.NONE) { collapsedSuggestsContainer?.findViewById<TextView>(R.id.context_search_omnibox_text) }
    val omniboxMicrophoneIcon by lazy(LazyThreadSafetyMode.NONE) { collapsedSuggestsContainer?.findViewById<ImageView>(R.id.context_search_microphone_icon) }

    val omniboxShort by lazy(LazyThreadSafetyMode.NONE) { collapsedTextContainer?.findViewById<LinearLayout>(R.id.context_search_omnibox_button) }
    val omniboxShortIcon by lazy(LazyThreadSafetyMode.NONE) { collapsedTextContainer?.findViewById<ImageView>(R.id.context_search_omnibox_button_icon) }
    val omniboxShortText by lazy(LazyThreadSafetyMode.NONE) { collapsedTextContainer?.findViewById<TextView>(R.id.context_search_omnibox_button_text) }

    val selectedText by lazy(LazyThreadSafetyMode.NONE) { collapsedTextContainer?.findViewById<TextView>(R.id.context_search_text) }
    val description by lazy(LazyThreadSafetyMode.NONE) { collapsedTextContainer?.findViewById<TextView>(R.id.context_search_header_summary) }

    val bugIcon: ImageView? by lazy(LazyThreadSafetyMode.NONE) { content.findViewById<ImageView>(R.id.context_search_bug_icon) }

    /**
     * The icon is shown and given a listener only when no rich-view container was found. On every
     * layout change the listener sets the bottom margin in split mode, and sets the end margin in
     * split mode or when showLogo is true. Neither margin is cleared when those flags turn false.
     */
    val closeIcon: ImageView? by lazy(LazyThreadSafetyMode.NONE) {
        content.findViewById<ImageView>(R.id.context_search_close_icon).apply {
            if (richViewContainer == null) {
                visibility = View.VISIBLE
                addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        if (rootLayoutDimensions.isDisplaySplitMode) {
                            bottomMargin = context.resources.getDimensionPixelSize(
                                R.dimen.context_search_close_icon_margin_bottom
                            )
                        }
                        if (rootLayoutDimensions.isDisplaySplitMode || showLogo) {
                            this.marginEnd = context.resources.getDimensionPixelSize(
                                R.dimen.context_search_close_icon_margin
                            )
                        }
                    }
                }
            }
        }
    }

    private var lastRootHeight = 0

    fun getCollapsedView(): View? = collapsedView

    fun getCollapsedSuggestsContainer(): View? = collapsedSuggestsContainer

    fun getCollapsedTextContainer(): View? = collapsedTextContainer

    fun getContentPlaceholder(): FrameLayout? = contentPlaceholder

    fun getMinCollapsedHeight() = minCollapsedHeight

    /**
     * This is the context_search_collapsed_min_height dimension converted to pixels once, on first
     * read.
     */
    internal val minCollapsedHeight by lazy(LazyThreadSafetyMode.NONE) {
        activity.resources.getDimensionPixelSize(R.dimen.context_search_collapsed_min_height)
    }

    /**
     * Keeps any configuration the view already has by copying it with newBuilder, or starts a
     * blank builder when there is none. Only the custom style is replaced with the current theme.
     */
    fun applyStyle(view: SuggestRichView) {
        view.setConfiguration(
            (view.configuration?.newBuilder() ?: SuggestViewConfiguration.Builder())
                .setCustomStyle(suggestThemeProvider.get().get())
                .build()
        )
    }

    @SuppressLint("InflateParams")
    override fun doCreate(): View {
        // Inflates the bottom-sheet stub with the context_search_bottomsheet layout. The other
        // lazy lookups search inside the content it returns.
        val view = getStubContent(R.id.context_search_bottomsheet_stub, R.id.context_search_bottomsheet, R.layout.context_search_bottomsheet)
        Config.isStartApp()
        return view
    }
}
