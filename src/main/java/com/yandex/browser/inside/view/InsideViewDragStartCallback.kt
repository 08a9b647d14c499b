package com.yandex.browser.inside.view

/**
 * Handed to the teaser when a drag passes the touch slop: once the teaser has switched its render
 * mode, the panel counts as being dragged. A cancelled switch changes nothing.
 */
class InsideViewDragStartCallback(private val view: InsideView) : `InsideTeaserController$SwitchCallback` {
    override fun onCancel() {}

    override fun onSuccess() {
        view.mIsDragging = true
    }
}
