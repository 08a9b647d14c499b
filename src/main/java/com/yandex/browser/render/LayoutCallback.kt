package com.yandex.browser.render

/** Gives RenderDimensionsDelegateImpl the render view whose layout it computes. */
interface LayoutCallback {
    val renderView: UniRenderView
}
