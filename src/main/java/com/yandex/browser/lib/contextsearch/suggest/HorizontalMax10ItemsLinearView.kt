/*
 * Shows up to ten suggests in one horizontal row, building fresh holders on each call instead of
 * reusing them from a pool. The constructor reads the margins and width caps once: margins come
 * from landscape resources, and width caps are chosen per suggest type. The three providers must
 * be set before calling setSuggests. Each call then recycles the previous holders, binds new ones,
 * wraps every holder's root in a width-capped frame and adds the frames to the inner container.
 */
package com.yandex.browser.lib.contextsearch.suggest

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.utils.Assert
import com.yandex.yazeka.R

// similar to HorizontalSuggestsView but supports only 10 suggestions, without view pool
class HorizontalMax10ItemsLinearView @JvmOverloads constructor(
    private val context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Start margin of the first item, read from landscape resources.
     */
    @JvmField
    val firstSuggestLeftMargin: Int

    /**
     * Start margin of every item after the first, also read from landscape resources.
     */
    @JvmField
    val otherSuggestsLeftMargin: Int

    /**
     * Fallback width cap for suggest types missing from typeToMaxItemWidth. It is 0 when the
     * styled attribute is unset.
     */
    @JvmField
    val defMaxWidth: Int

    // suggest type to max item width
    @JvmField
    val typeToMaxItemWidth: Map<Int, Int>

    /**
     * Inner row taken from the inflated layout. Only this view is cleared and refilled by
     * setSuggests.
     */
    internal val suggestsContainer: LinearLayout

    /**
     * Holders bound by the last setSuggests call. The next call recycles and drops them before
     * binding new ones.
     */
    @JvmField
    val attachedHolders = ArrayList<BaseSingleViewHolder<*>>()

    /**
     * This and the next two providers must be non-null before setSuggests, otherwise the call
     * returns without touching the views.
     */
    internal var holderProvider: SuggestViewHolderProvider? = null
    internal var suggestAttrsProvider: SuggestsAttrsProvider? = null
    internal var actionListener: SuggestViewActionListener? = null

    init {
        // Copies the current configuration with orientation forced to landscape, so both margins
        // are landscape values even in portrait.
        val configExp = Configuration(context.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        }
        val contextExp = context.createConfigurationContext(configExp)
        firstSuggestLeftMargin = contextExp.resources
            .getDimensionPixelSize(R.dimen.context_search_collapsed_padding_suggests_horizontal)
        otherSuggestsLeftMargin = contextExp.resources
            .getDimensionPixelSize(R.dimen.context_search_collapsed_padding_suggests)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.suggest_richview_horizontal_simple_layout, this)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.HorizontalSuggestsView, defStyleAttr, 0
        )
        // Reads index 0 of the HorizontalSuggestsView styleable, defaulting to 0. The array is
        // recycled straight after, as TypedArray requires.
        defMaxWidth = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()

        val dimensionPixelSize1 =
            context.resources.getDimensionPixelSize(R.dimen.context_search_suggest_landscape_max_width_shimmer)
        val dimensionPixelSize2 =
            context.resources.getDimensionPixelSize(R.dimen.context_search_suggest_landscape_max_width_text)
        val dimensionPixelSize3 =
            context.resources.getDimensionPixelSize(R.dimen.context_search_suggest_landscape_max_width_onboarding)
        // Only these three type keys get a dedicated cap; every other type uses defMaxWidth.
        typeToMaxItemWidth = mapOf(
            1008 to dimensionPixelSize1,
            3 to dimensionPixelSize2,
            1009 to dimensionPixelSize3
        )

        suggestsContainer = view.findViewById(R.id.suggest_richview_suggests_linear_container)
    }

    fun setSuggests(queryText: String?, suggests: List<BaseSuggest>?, position: SuggestPosition) {
        // A null list counts as empty, so the row is simply cleared. With 12 suggests only the
        // first 10 are taken.
        val suggestsSize = suggests?.size ?: 0
        val slicedSuggests = (suggests ?: emptyList()).take(10)

        if (suggestsSize > 10) {
            suggestsSize
            AssertionError()
        }

        Assert.assertNotNull(holderProvider, "set holderProvider before setSuggests")
        Assert.assertNotNull(suggestAttrsProvider, "set suggestAttrsProvider before setSuggests")
        Assert.assertNotNull(actionListener, "set actionListener before setSuggests")

        // Local non-null copies keep the loop below clear of null checks on the mutable fields.
        val holderProvider = this.holderProvider ?: return
        val suggestAttrsProvider = this.suggestAttrsProvider ?: return
        val actionListener = this.actionListener ?: return

        // Old views are removed and old holders recycled before new ones are bound. Skipping the
        // clear would recycle the same holders again on the next call.
        suggestsContainer.removeAllViews()

        for (holder in attachedHolders) {
            holder.onViewRecycled()
        }
        attachedHolders.clear()

        val inflater = LayoutInflater.from(context)
        // Each item's container position is the base position plus its index: base 4 and index 2
        // give 6. The row stays the same, and the index is the position within the row.
        slicedSuggests.forEachIndexed { index, suggest ->
            val suggestPosition = SuggestPosition(
                position.mPositionInContainer + index,
                position.mRow,
                index
            )
            val type = suggest.type
            val holder = holderProvider.provideHolder(type)

            // Holders of any other class are skipped, so their suggest gets no view and no margin
            // slot.
            if (holder is BaseSingleViewHolder) {
                attachedHolders.add(holder)
                // init must run before bindSuggest, since binding relies on the views that init
                // sets up.
                holder.init(inflater, suggestAttrsProvider, suggestsContainer, actionListener)
                holder.bindSuggest(queryText, suggest, suggestPosition)

                val suggestContainer = FrameLayoutMaxWidth(context, null, 0).apply {
                    maxWidth = Int.MAX_VALUE

                    // Caps the wrapper's width by suggest type, falling back to defMaxWidth.
                    maxWidth = typeToMaxItemWidth[suggest.type] ?: defMaxWidth
                    // Copies width and height from the holder root's own layout params and pins
                    // the root to the top of its wrapper.
                    val layoutParams = FrameLayout.LayoutParams(holder.rootView.layoutParams).apply {
                        gravity = Gravity.TOP
                    }
                    addView(holder.rootView, layoutParams)
                }

                val containerParams = generateDefaultLayoutParams().apply {
                    gravity = Gravity.TOP
                    width = ViewGroup.LayoutParams.WRAP_CONTENT

                    // Index 0 gets firstSuggestLeftMargin; indexes 1 to 9 get
                    // otherSuggestsLeftMargin.
                    val marginPx = if (index != 0) otherSuggestsLeftMargin else firstSuggestLeftMargin
                    marginStart = marginPx
                }
                suggestsContainer.addView(suggestContainer, containerParams)
            }
        }
        // Asks for one layout pass after all wrappers have been added.
        suggestsContainer.requestLayout()
    }
}
