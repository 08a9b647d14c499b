/*
 * Builds the content controller for one piece of content and picks the kind by classId. A value of
 * 0 makes a new DivkitContentController wired to the engine context's view lifecycle owner,
 * visible-bounds tracker, action dispatcher and animation player. Any other value looks through a
 * supplied list of skeleton controllers for one whose content type matches the content. The
 * untyped constructor argument is cast on every call, so its runtime type must agree with classId
 * or a ClassCastException is thrown.
 */
package com.yandex.feedsdk.internal

import com.yandex.browser.flexntp.contenttypes.skeleton.SkeletonContent
import com.yandex.browser.flexntp.contenttypes.skeleton.SkeletonContentController
import com.yandex.feedsdk.ContentControllerFactory
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider
import flex.content.DivkitContentController
import flex.core.model.Content
import flex.engine.EngineContext
import flex.engine.ui.content.ContentController

internal class DivkitContentControllerFactory(
    private val div2ContextProvider: Any,
    private val classId: Int,
) : ContentControllerFactory {

    override fun getContentController(context: EngineContext, content: Content): ContentController {
        // classId 0: div2ContextProvider is a FeedSdkDiv2ContextProvider;
        // otherwise it is the list of registered skeleton controllers
        return when (classId) {
            0 -> {
                // A fresh controller is created per call, and cardLogId is handed over as a
                // function reference rather than a computed id.
                DivkitContentController(
                    viewLifecycleOwner = context.viewLifecycleOwner,
                    div2ContextProvider = div2ContextProvider as FeedSdkDiv2ContextProvider,
                    visibleBoundsAware = context.visibleBoundsAware,
                    cardLogId = AlternativeCardIds::forDivkitContent,
                    logEventDispatcherService = context.actionDispatcher,
                    animationPlayer = context.animationPlayer,
                )
            }
            else -> {
                // Non-skeleton content, or a skeleton type with no match in the list, falls back
                // to a new SkeletonContentController, so this branch never returns null.
                if (content is SkeletonContent) {
                    // A matching controller is returned as the same list instance for every
                    // content of that type, not a copy.
                    @Suppress("UNCHECKED_CAST")
                    (div2ContextProvider as List<SkeletonContentController>)
                        .firstOrNull { it.contentType == content.skeletonType }
                        ?: SkeletonContentController()
                } else {
                    SkeletonContentController()
                }
            }
        }
    }
}
