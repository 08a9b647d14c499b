/*
 * Routes each div action from story views through three handlers in turn and stops at the first
 * one that returns true.
 */
package com.yandex.smartcamera.stories.div

import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.smartcamera.stories.StoriesControllerImpl

internal class DivStoriesActionHandler(
    impl: StoriesControllerImpl,
    private val inputConfig: DivConfiguration,
) : DivActionHandler() {

    private val divStoriesActionHandler = AliceCloud2DivActionHandler(impl, 4)

    /**
     * The configuration's own handler runs first, then the cloud handler built from the
     * controller; the base class sees only actions both of them declined.
     */
    override fun handleAction(
        action: DivAction,
        view: Div2View,
        resolver: ExpressionResolver,
    ): Boolean = inputConfig.mActionHandler
        .handleAction(action, view, resolver) ||
        divStoriesActionHandler.handleAction(action, view, resolver) ||
        super.handleAction(action, view, resolver)
}
