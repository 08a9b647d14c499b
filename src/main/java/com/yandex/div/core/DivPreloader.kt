/*
 * Walks a card's element tree, starts the loads its elements need and fires one callback when the
 * last tracked load ends. preload visits elements depth-first through visit, lets extensions
 * prepare each one, and starts custom-view and video preloads. It then passes the whole tree to
 * the image preloader with the filter and a shared completion lambda. The returned Ticket cancels
 * the custom-view and image loads gathered on the way.
 */
package com.yandex.div.core

import com.yandex.div.core.extension.DivExtensionController
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.player.DivPlayerPreloader
import com.yandex.div.core.view2.DivImagePreloader
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads ahead what a card's elements need: images, custom views' content, videos and what the
 * extensions prepare. The callback hears once all loads end, with whether any failed.
 */
class DivPreloader @JvmOverloads constructor(
    private val imagePreloader: DivImagePreloader?,
    private val customContainerViewAdapter: DivCustomContainerViewAdapter,
    private val extensionController: DivExtensionController,
    private val videoPreloader: DivPlayerPreloader,
    private val preloadFilter: PreloadFilter = PreloadFilter.PRELOAD_ALL_FILTER,
) {
    @JvmOverloads
    constructor(context: Div2Context, preloadFilter: PreloadFilter = PreloadFilter.PRELOAD_ALL_FILTER) : this(
        DivImagePreloader(context.divConfiguration.mImageLoader),
        context.divConfiguration.mDivCustomContainerViewAdapter,
        DivExtensionController(context.divConfiguration.mExtensionHandlers),
        context.divConfiguration.mDivPlayerPreloader,
        preloadFilter,
    )

    /** Hears the end of a preload: true when something failed. */
    fun interface Callback {
        fun finish(hasErrors: Boolean)
    }

    /** A started preload of one part, to cancel it. */
    fun interface PreloadReference {
        fun cancel()

        companion object {
            @JvmField
            val EMPTY = PreloadReference { }
        }
    }

    /** Which elements' content is loaded: all, or only what the card marks as required. */
    fun interface PreloadFilter {
        fun shouldPreload(div: Div, resolver: ExpressionResolver): Boolean

        companion object {
            @JvmField
            val PRELOAD_ALL_FILTER = PreloadFilter { _, _ -> true }

            /**
             * Non-image elements always pass, and an image passes only when its preloadRequired
             * expression evaluates true. Videos are not images, so this filter still preloads
             * them.
             */
            @JvmField
            val ONLY_PRELOAD_REQUIRED_FILTER = PreloadFilter { div, resolver ->
                div !is Div.Image || div.value.preloadRequired.evaluate(resolver)
            }
        }
    }

    /** A running preload, to cancel all its loads. */
    fun interface Ticket {
        fun cancel()
    }

    fun preload(div: Div, resolver: ExpressionResolver, callback: Callback = NO_CALLBACK): Ticket {
        // Starts at 1 as a guard for the walk: completions that arrive while loads are still being
        // started can't bring it to 0 until done(true) at the end releases the guard.
        val pending = AtomicInteger(1)
        val failed = AtomicInteger(0)
        // Every load's completion shares this lambda, and the atomics keep the counts exact across
        // threads. Example: one custom view and two images raise pending from 1 to 4. Three
        // completions bring it to 1, the guard call brings it to 0, and the callback gets true if
        // any completion passed false.
        val done: (Boolean) -> Unit = { success ->
            if (!success) failed.incrementAndGet()
            if (pending.decrementAndGet() == 0) callback.finish(failed.get() > 0)
        }
        val started = ArrayList<LoadReference>()
        visit(div) { element ->
            extensionController.preprocessExtensions(element.value(), resolver)
            if (element is Div.Custom) {
                pending.incrementAndGet()
                // The adapter reports hasErrors, so the flag is inverted into done's success flag.
                val reference = customContainerViewAdapter.preload(element.value) { hasErrors -> done(!hasErrors) }
                started += LoadReference { reference.cancel() }
            }
            if (element is Div.Video && preloadFilter.shouldPreload(element, resolver)) {
                // Video preloads are neither counted in pending nor kept for the Ticket, so the
                // callback doesn't wait for them.
                videoPreloader.preloadVideo(element.value.videoSources.map { it.url.evaluate(resolver) })
            }
        }
        // Image loads raise pending only through the lambda given here, and done serves as their
        // completion; a null image preloader adds nothing.
        started += imagePreloader?.preloadImages(
            div, resolver, { preloadFilter.shouldPreload(it, resolver) }, { pending.incrementAndGet() }, done,
        ).orEmpty()
        // Releases the guard; if no load was started, the callback fires here at once with false.
        done(true)
        return Ticket { started.forEach { it.cancel() } }
    }

    /**
     * Pre-order and depth-first, so a parent's action runs before its children's. Tabs give each
     * item's div, and states without a div are skipped.
     */
    private fun visit(div: Div, action: (Div) -> Unit) {
        action(div)
        val children: List<Div> = when (div) {
            is Div.Container -> div.value.items.orEmpty()
            is Div.Gallery -> div.value.items.orEmpty()
            is Div.Grid -> div.value.items.orEmpty()
            is Div.Pager -> div.value.items.orEmpty()
            is Div.Custom -> div.value.items.orEmpty()
            is Div.Tabs -> div.value.items.map { it.div }
            is Div.State -> div.value.states.mapNotNull { it.div }
            else -> emptyList()
        }
        children.forEach { visit(it, action) }
    }

    companion object {
        @JvmField
        val NO_CALLBACK = Callback { }
    }
}
