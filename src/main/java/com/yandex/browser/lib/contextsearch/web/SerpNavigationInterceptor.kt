package com.yandex.browser.lib.contextsearch.web

import android.app.Activity
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.navigation.ExternalAppController

/**
 * What the SERP sheet needs to hand a navigation to an external app: the activity, the external
 * app controller and the provider of the intent handler.
 */
class SerpNavigationInterceptor(
    val activity: Activity,
    val externalAppController: ExternalAppController,
    val intentHandlerProvider: `Yatagan$PilotServiceComponent$ProviderImpl`,
)
