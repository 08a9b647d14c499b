package com.yandex.searchapp.flexntp

import com.yandex.browser.flexntp.data.MordaActionsSharedData
import flex.core.model.SharedData

/**
 * FlexBottomBarUriHandler's shared-data callback (moved out of RecordingRunnableLambda0, where it
 * was kind 24).
 */
class FlexBottomBarHomeActionDispatcher(private val handler: FlexBottomBarUriHandler) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val mordaActionsSharedData =
            (p0 as SharedData).take(MordaActionsSharedData::class) as MordaActionsSharedData?
        if (mordaActionsSharedData != null) {
            // Priority order is onHomeButtonAction, then scrollToInitialPositionAnimated,
            // then scrollToBenderAnimated. If none is present, nothing is dispatched.
            val action = mordaActionsSharedData.getAction("onHomeButtonAction")
                ?: mordaActionsSharedData.getAction("scrollToInitialPositionAnimated")
                ?: mordaActionsSharedData.getAction("scrollToBenderAnimated")
            if (action != null) {
                handler.feedSdkComponent.get()
                    .cacheDocumentEngine()
                    .dispatchAction(action)
            }
        }
        return Unit
    }
}
