package com.yandex.browser.lib.slidepanel.sessionness

import com.yandex.browser.activator.Activator
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason

/** A new session hides the slide panel details on every screen that still shows them. */
internal class SlidePanelSessionnessHandler(
    activator: Activator,
    private val detailsViewStateController: DetailsViewStateController,
) : SessionnessHandler(activator) {

    override fun onNewSession() {
        for (screen in detailsViewStateController.screenBoundState.value.keys) {
            detailsViewStateController.requestHide(FlexHiddenReason.SESSIONNESS, screen)
        }
    }
}
