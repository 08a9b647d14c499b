/*
 * Error action that moves the orchestrator into a Failure state. That state's retry lambda reloads
 * the page and sets the state back to Loading.
 */
package com.yandex.browser.lib.slidepanel.details.web.view

import com.yandex.browser.lib.slidepanel.details.web.loading.WebDetailsLoadingState
import com.yandex.browser.lib.slidepanel.details.web.loading.`WebDetailsLoadingState$Loading`
import com.yandex.browser.lib.slidepanel.details.web.loading.`WebDetailsLoadingState$Failure`
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.stories.Yatagan

class DetailsWebViewAction(
    private val component: Yatagan.StoriesComponent
) : () -> Unit {

    override fun invoke() {
        (component.mStoriesPagerViewProviderInstance as OrchestratorStateController)
            .update(`WebDetailsLoadingState$Failure` {
                val webViewPageApi = component.webViewPageApi
                // The reload may be postponed by runOrPostpone, but the state changes to Loading
                // right away, so stubs replace the error view even before the reload runs.
                webViewPageApi.mWebContentsSafeWrapper.runOrPostpone { component.reload() }
                (component.mStoriesPagerViewProviderInstance as OrchestratorStateController)
                    .update(`WebDetailsLoadingState$Loading`.INSTANCE)
            })
    }
}
