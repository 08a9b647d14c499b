/*
 * Two callbacks for the Sovetnik details screen: one launches a coroutine that calls close with
 * the given initiator, the other requests hiding with the forbidden-domain reason and the
 * initiator's screen id.
 */
package com.yandex.browser.lib.slidepanel.details.web.view

import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory
import kotlinx.coroutines.launch

class SovetnikWebDetailsViewAction(
    private val controller: SearchV2ModeFacadeFactory,
    private val initiator: Initiator
) : () -> Unit {

    override fun invoke() {
        (controller.okHttpClientFactory as SlidePanelCoroutineScope).launch {
            // Running in a launched coroutine lets invoke return at once, so it works as a plain
            // () -> Unit callback.
            controller.close(initiator)
        }
    }
}

class SovetnikWebDetailsHideAction(
    private val controller: SearchV2ModeFacadeFactory,
    private val initiator: Initiator
) : () -> Unit {

    /**
     * Unlike the close action, the hide request is made synchronously, without a coroutine.
     */
    override fun invoke() {
        (controller.nativeLibLoader as DetailsViewStateController).requestHide(FlexHiddenReason.FORBIDDEN_DOMAIN_ERROR_SCREEN, initiator.screenId)
    }
}
