/*
 * Builds and tracks the views for div cards, in both the div2 and the legacy div format, inside a
 * single container. A card goes through addCard to addCardInternal, which records its request id
 * in the shared DivRequestIdCache and pushes any theme palette into the div2 variable controller.
 * It then creates the view, optionally wraps it in a bordered layout, and registers it for
 * transitions before attaching it. div2Items reads the div2 cards back together with their palette
 * and request id, and restoreDiv2Items rebuilds from that list. resetInternal undoes the cache
 * entries, the transition targets, the views and the palettes, and hides the container.
 */
package com.yandex.alice.ui.cloud2.content.div

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup

import com.yandex.alice.ui.cloud2.DivRequestIdCache
import androidx.core.view.forEach
import androidx.core.view.iterator
import androidx.transition.TransitionSet

import coil.ImageLoader

import com.galraro.logging.InflateUtils
import com.facebook.internal.UtilityApp
import com.yandex.alice.model.Card
import com.yandex.alice.model.Div2Content
import com.yandex.alice.model.DivContent
import com.yandex.alice.theme.ThemeController
import com.yandex.alice.ui.cloud2.ThemedDiv2Data
import com.yandex.alice.ui.cloud2.model.ContentItem
import com.yandex.alice.vins.dto.ResponseDivPaletteJson
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div.legacy.DivContext
import com.yandex.div.legacy.view.DivView
import com.yandex.div2.DivData
import com.yandex.yazeka.R

import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal abstract class DivContentItemBase(
    context: Context,
    val div2Context: Div2Context,
    val divContext: DivContext,
    val container: ViewGroup,
    val themeController: ThemeController,
    val aliceCloud2AnimationsFactory: ImageLoader.Builder,
    val divRequestIdCache: DivRequestIdCache,
) : ContentItem {
    /**
     * Pixel gap set as the bottom margin of every card wrapper added to the container.
     */
    private val verticalSpaceSize = context.resources.getDimensionPixelSize(R.dimen.alice_cloud2_div_spacing)
    /**
     * Keyed by the DivData instance, so div2Items can pair a Div2View's data with the palette it
     * was added with; cleared on every reset.
     */
    private val div2PaletteMap = mutableMapOf<DivData, ResponseDivPaletteJson>()

    /**
     * A card with neither content returns false before addCardInternal runs, so the container's
     * visibility is left as it was.
     */
    open fun addCard(card: Card, disableAnimations: Boolean): Boolean {
        val divContent = card.divContent
        val div2Content = card.div2Content
        if (div2Content == null && divContent == null) {
            return false
        }
        return addCardInternal(divContent, div2Content, disableAnimations, card.requestId)
    }

    private fun addCardInternal(
        div: DivContent?,
        div2: Div2Content?,
        disableAnimations: Boolean,
        requestId: String?
    ): Boolean {
        // Request ids are stored before any view exists; a card carrying both formats gets an
        // entry in both cache maps.
        if (div2 != null) {
            val divData = div2.divData as DivData
            requestId?.let { divRequestIdCache.requestIdMap[divData] = it }
        }
        if (div != null) {
            val legacyDivData = div.mDivData as com.yandex.div.DivData
            requestId?.let {
                divRequestIdCache.legacyRequestIdMap[legacyDivData] = it
            }
        }

        val hasBorder: Boolean
        val view: ViewGroup?
        // binds the legacy div data once the view is attached to the container
        val bindDiv: (() -> Unit)?
        if (div2 != null) {
            val data = div2.divData as DivData
            val palette = div2.palette
            val div2Context = div2Context
            if (palette != null) {
                // Only the palette of the current theme is applied, and only at the moment the
                // card is added.
                val paletteItems = if (themeController.isDarkTheme()) palette.dark else palette.light
                // Each palette entry becomes a string variable named after the entry, so the
                // colors live in the shared div2Context rather than in this one view.
                div2Context.div2Component.mDivVariableController.putOrUpdate(
                    *paletteItems.map { Variable.StringVariable(it.name, it.color) }.toTypedArray()
                )
                div2PaletteMap[data] = palette
            }

            hasBorder = div2.hasBorder
            view = Div2View(div2Context).apply {
                // The random UUID gives every Div2View its own tag, even when two cards carry the
                // same data.
                setData(DivDataTag(DIV_CARD_TAG_PREFIX + UUID.randomUUID()), data)
            }
            bindDiv = null
        } else if (div != null) {
            // Legacy cards get the bordered wrapper unless their data consists of a gallery only.
            hasBorder = !div.divDataContainsGalleryOnly()
            val divView = DivView(divContext)
            view = divView
            // Binding is deferred until the view is inside the container, which happens below
            // after addView.
            bindDiv = { divView.setData(div.mDivData as com.yandex.div.DivData) }
        } else {
            hasBorder = false
            view = null
            bindDiv = null
        }

        if (view != null) {
            // The wrapper is inflated with attachToRoot false, so it is attached to the container
            // in exactly one place, further down.
            val wrapper = if (hasBorder) {
                (InflateUtils.inflate(container, R.layout.alice_compact_div_card_container, container, false) as ViewGroup).apply {
                    addView(view)
                }
            } else {
                view
            }
            // Footer items and calls with animations disabled are not added as transition targets.
            if (!disableAnimations && this !is FooterDivContentItem) {
                (aliceCloud2AnimationsFactory.options as TransitionSet?)?.addTarget(wrapper)
            }
            container.addView(wrapper)
            bindDiv?.invoke()
            (wrapper.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = verticalSpaceSize
            // Turns off saved-state handling for every view in the card, depth first, so none of
            // them writes or restores instance state.
            view.traverse {
                it.isSaveEnabled = false
            }
            container.visibility = View.VISIBLE
            return true
        }
        // Reached only when both contents are null.
        container.visibility = View.GONE
        return false
    }

    /**
     * Checks only the container's direct children, so a Div2View nested inside a bordered wrapper
     * is not included.
     */
    val div2Items: ArrayList<ThemedDiv2Data>
        get() = ArrayList<ThemedDiv2Data>().also { result ->
            container.forEach { view ->
                if (view is Div2View) {
                    view.divData?.let { divData ->
                        val palette = div2PaletteMap[divData]
                        val requestId = divRequestIdCache.requestIdMap[divData]
                        result.add(ThemedDiv2Data(divData, palette, requestId))
                    }
                }
            }
        }

    fun getHeight(): Int = UtilityApp.heightWithMargins(container)

    fun isShown(): Boolean = container.visibility == View.VISIBLE

    /**
     * Cache entries are removed while the views are still attached, because their data is read
     * from those views.
     */
    fun resetInternal(isAppCall: Boolean) {
        container.forEach {
            if (it is Div2View) {
                it.divData?.let { divData ->
                    divRequestIdCache.requestIdMap.remove(divData)
                }
            }
            if (it is DivView) {
                it.divData?.let { divData ->
                    divRequestIdCache.legacyRequestIdMap.remove(divData)
                }
            }
        }

        // reset() passes false, so for non-footer items the transition targets are kept unless an
        // app-level call asks otherwise.
        if (isAppCall || this is FooterDivContentItem) {
            val transitionSet = aliceCloud2AnimationsFactory.options as TransitionSet?
            if (transitionSet != null) {
                container.forEach { transitionSet.removeTarget(it) }
            }
        }

        container.removeAllViews()
        div2PaletteMap.clear()
        container.visibility = View.GONE
    }

    override fun reset() {
        resetInternal(false)
    }

    /**
     * Existing cards are cleared first; only div2 cards are rebuilt, each with animations enabled
     * and its saved palette and request id.
     */
    fun restoreDiv2Items(div2Items: List<ThemedDiv2Data>) {
        resetInternal(false)
        div2Items.forEach {
            addCardInternal(
                div = null,
                div2 = Div2Content(it.divData, it.palette, false, 0),
                disableAnimations = false,
                requestId = it.requestId
            )
        }
    }

    companion object {
        /**
         * Visits the view itself, then each descendant, in pre-order.
         */
        private fun View.traverse(lambda: (View) -> Unit) {
            lambda.invoke(this)
            if (this is ViewGroup) {
                for (view in this) {
                    view.traverse(lambda)
                }
            }
        }

        private const val DIV_CARD_TAG_PREFIX = "alice_cloud2_card"
    }
}
