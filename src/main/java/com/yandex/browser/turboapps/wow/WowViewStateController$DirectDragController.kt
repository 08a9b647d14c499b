package com.yandex.browser.turboapps.wow

/**
 * The drag controller used when the features give no unyielding drag height: a drag moves the
 * position straight by its delta (the merged com.yandex.iot.js.JsParsers' kind 4, moved here
 * beside its one creator).
 */
class `WowViewStateController$DirectDragController`(private val controller: WowViewStateController) :
    WowViewStateController.DragController {

    override val pillExpansion: Float
        get() = 0.0f

    /**
     * coerceIn requires maximized <= closed. For example, position 100 with delta -150 and
     * maximized 0 ends at 0.
     */
    override fun drag(delta: Float) {
        val callback = controller
        callback.position =
            (callback.position + delta).coerceIn(callback.maximized, callback.closed)
    }

    override fun disengage() {}
}
