/*
 * Handles intents with the div-welcome scheme while the BS_PROMO feature is enabled. It dispatches
 * on the URI host: one host asks the default-state controller for the current state, and the other
 * triggers the GDPR link click. Each collaborator comes from a provider and is cast to its type at
 * the moment it is used.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div

import android.content.Intent
import android.net.Uri

import com.yandex.browser.config.Features
import com.yandex.browser.gdpr.GdprLinkHelper
import com.yandex.browser.lib.setdefault.state.DefaultStateController
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.setdefault.popup.SetDefaultIntentHandlerStateCallback
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl

class WelcomeDivActionsHandler(
    private val defaultStateController: ProviderImpl,
    @JvmField val defaultSetter: ProviderImpl,
    @JvmField val toastOnResult: ProviderImpl,
    private val gdprLinkHelper: ProviderImpl,
    private val handler: ProviderImpl,
    @JvmField val defaultStateChecker: ProviderImpl,
) {

    /**
     * Returns false with no side effects when the scheme check, the feature flag check or the data
     * URI check fails.
     */
    fun handle(intent: Intent): Boolean {
        if (intent.scheme != "div-welcome") return false
        if (!Features.BS_PROMO.isEnabled()) return false
        val uri = intent.data ?: return false
        var handled = false

        // Any host other than these two matches nothing, so handled stays false.
        when (uri.host) {
            "set_default_browser" -> {
                (defaultStateController.get() as DefaultStateController)
                    .requestState(SetDefaultIntentHandlerStateCallback(this, 3))
                handled = true
            }

            "open_gdpr_link" -> {
                (gdprLinkHelper.get() as GdprLinkHelper).onGdprLinkClick()
                handled = true
            }
        }

        // The completion link is forwarded as a new intent whatever the host was
        val completionUriString = uri.getQueryParameter("completion")
        if (completionUriString != null) {
            val completionIntent = Intent()
                .apply {
                    // The forwarded intent carries only this data URI; no action, component or
                    // extras are set on it.
                    data = Uri.parse(completionUriString)
                }
            (handler.get() as IntentHandler).onNewIntent(completionIntent)
            return true
        }

        // This line is reached only when there is no completion parameter, so true here means one
        // of the two known hosts matched.
        return handled
    }
}
