/*
 * Walks a card's element tree to collect image and GIF urls, then starts one load per url through
 * the image loader and returns the load references. Containers, galleries, grids, pagers, custom
 * elements, tabs and states are descended into; the filter is asked only about image and GIF
 * leaves, so it cannot prune a whole subtree.
 */
package com.yandex.div.core.view2

import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import flex.engine.event.tracker.Event

/** Loads the images of a card's elements ahead of showing them. */
class DivImagePreloader(private val imageLoader: DivImageLoader?) {
    /**
     * Starts a load for each image url under [div] that [filter] lets through; [start] hears each
     * start before it, [done] each end.
     */
    fun preloadImages(
        div: Div,
        resolver: ExpressionResolver,
        filter: (Div) -> Boolean,
        start: () -> Unit,
        done: (success: Boolean) -> Unit,
    ): List<LoadReference> {
        // Without a loader nothing is started, so neither callback runs and the list is empty.
        val loader = imageLoader ?: return emptyList()
        // For a container with two passing images this maps two urls: start runs twice, each just
        // before its load, and each load's listener reports through done, true on success and
        // false on error.
        return imageUrls(div, resolver, filter).map { url ->
            start()
            loader.loadImage(url, object : Event() {
                override fun onSuccess(cachedBitmap: CachedBitmap) = done(true)
                override fun onError() = done(false)
            })
        }
    }

    private fun imageUrls(div: Div, resolver: ExpressionResolver, filter: (Div) -> Boolean): List<String> = when (div) {
        is Div.Image -> if (filter(div)) listOf(div.value.imageUrl.evaluate(resolver).toString()) else emptyList()
        is Div.GifImage -> if (filter(div)) listOf(div.value.gifUrl.evaluate(resolver).toString()) else emptyList()
        else -> children(div).flatMap { imageUrls(it, resolver, filter) }
    }

    private fun children(div: Div): List<Div> = when (div) {
        is Div.Container -> div.value.items.orEmpty()
        is Div.Gallery -> div.value.items.orEmpty()
        is Div.Grid -> div.value.items.orEmpty()
        is Div.Pager -> div.value.items.orEmpty()
        is Div.Custom -> div.value.items.orEmpty()
        is Div.Tabs -> div.value.items.map { it.div }
        is Div.State -> div.value.states.mapNotNull { it.div }
        else -> emptyList()
    }
}
