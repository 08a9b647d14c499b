package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcamera.text.view.EntityUi
import com.yandex.smartcamera.text.view.TextEntityView
import com.yandex.xplat.common.KromiseLambda

/**
 * Forwards a click (modes 0 and 2) or long click (other modes) to the entity UI
 * using the context of the entity view.
 */
class TextResultsViewControllerEntityUiAction(
    private val entityView: TextEntityView,
    private val mode: Int,
) : (EntityUi) -> Unit {

    override fun invoke(ui: EntityUi) {
        // Modes 0 and 2 do the same thing, and every other value long-clicks. Clicks pass
        // KromiseLambda(10) and long clicks pass KromiseLambda(9).
        when (mode) {
            0 -> ui.onClick(entityView.context, KromiseLambda(10))
            1 -> ui.onLongClick(entityView.context, KromiseLambda(9))
            2 -> ui.onClick(entityView.context, KromiseLambda(10))
            else -> ui.onLongClick(entityView.context, KromiseLambda(9))
        }
    }
}
