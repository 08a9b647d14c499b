package com.yandex.browser.tablist.view

import com.yandex.browser.tablist.view.common.TabsGestureHandler

/**
 * The tab list's gesture controller: it times the list's scrolls through its scroll state
 * handler, attaches the item touch helper, and turns tab gestures on and off. Moved unchanged out
 * of the merged flex.engine.ui.scaffold.ScaffoldUpdate (its kind 8), whose slots held the helper,
 * the gesture handler and the enabled flag.
 */
class GestureController(
    view: TabListRecyclerView,
    @JvmField val itemTouchHelper: TabsItemTouchHelper,
    @JvmField val gestureHandler: TabsGestureHandler,
) {
    /** Taps on tabs are acted on only while this is set; it starts false. */
    @JvmField
    var gesturesEnabled = false

    init {
        view.addOnScrollListener(`GestureController$ScrollStateHandler`(this))
        itemTouchHelper.attach()
    }

    fun setEnabled(z: Boolean) {
        gesturesEnabled = z
        itemTouchHelper.setGestureEnabled(z)
    }
}
