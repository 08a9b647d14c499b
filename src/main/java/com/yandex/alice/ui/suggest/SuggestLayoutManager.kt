/*
 * A horizontal layout manager for the suggests view that checks the view's width after each layout
 * pass and, when it changed, posts one more layout request to the UI thread.
 */
package com.yandex.alice.ui.suggest

import androidx.recyclerview.widget.HackScrollLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alicekit.core.utils.SafeHandler
import com.yandex.alicekit.core.utils.UiThreadHandler

internal class SuggestLayoutManager(private val suggestsView: AliceSuggestsView) :
    HackScrollLayoutManager(HORIZONTAL, false) {

    private var currentWidth = 0
    private var currentRotation = 0
    private var rotationAlreadyHappened = false
    private val context = suggestsView.context

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        val newWidth = suggestsView.width
        // The new width is stored before posting, so the follow-up pass sees an unchanged width
        // and posts nothing, which ends the loop.
        if (newWidth != currentWidth) {
            currentWidth = newWidth
            val handler: SafeHandler = UiThreadHandler.handler
            handler.post { suggestsView.requestLayout() }
        }
    }
}
