package com.yandex.browser.turboapps.wow

/**
 * The states of WowViewStateController.currentState: HIDDEN is the panel at the very top, drawn
 * full screen, EXPANDED shows its header, CLOSED moves it off screen.
 */
object WowViewState {
    const val HIDDEN = 1
    const val MAXIMIZED = 2
    const val EXPANDED = 3
    const val CLOSED = 4
}
