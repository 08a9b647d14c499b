package com.yandex.browser.tabs.turboapps.wow

import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.render.RenderView
import com.yandex.browser.turboapps.wow.CompositorApi
import com.yandex.browser.turboapps.wow.`CompositorApi$$ExternalSyntheticLambda1`
import com.yandex.yatagan.Lazy
import org.chromium.chrome.browser.layouts.animation.CompositorAnimationHandler

/**
 * The render view's compositor for a WOW tab. The render view runs the listener lists: the layer
 * tree ones on every layout, the ready-to-render ones once, and the first-frame ones once after the
 * first frame is drawn.
 */
class CompositorApiImpl(
    @JvmField val renderView: Lazy<RenderView>,
    @JvmField val compositorAnimationHandler: kotlin.Lazy<CompositorAnimationHandler>,
) : CompositorApi {
    @JvmField val updateLayerTreeListeners = SingleIteratorObserverList<Function0<Unit>>()
    @JvmField val readyToRenderListeners = SingleIteratorObserverList<Function0<Unit>>()
    @JvmField val firstFrameSwappedListeners = SingleIteratorObserverList<Function0<Unit>>()
    @JvmField var readyToRender = false
    @JvmField var firstFrameSwapped = false

    override fun requestUpdate() {
        renderView.get().requestRender()
    }

    fun onFirstFrameRendered() {
        `CompositorApi$$ExternalSyntheticLambda1`(this, 1).run()
    }
}
