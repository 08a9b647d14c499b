package com.yandex.browser.autofill

import android.app.ProgressDialog
import android.view.View
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams

/**
 * The click listener of the Yandex ID suggestion (id 207) on [CommonSuggestionsContainer], moved
 * out of AsmOnClick$$ExternalSyntheticLambda1 (its else branch, created with kind 29).
 */
class `CommonSuggestionsContainer$YandexIdClickListener`(private val target: CommonSuggestionsContainer) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val commonSuggestionsContainer = target

        val fillFromYandexIdController =
            commonSuggestionsContainer.mFillFromYandexIdController
        val autofillDelegate =
            commonSuggestionsContainer.mAutofillDelegate
        val state = fillFromYandexIdController.state
        // Any earlier request is destroyed before a new one replaces it.
        if (state != null) {
            state.destroy()
        }

        var networkRequest: NetworkRequest?
        try {
            networkRequest = NetworkRequest(
                fillFromYandexIdController,
                fillFromYandexIdController.activity,
                autofillDelegate
            )
        } catch (e: `FillFromYandexIdController$YidSubscriptionException`) {
            // A subscription failure leaves the state null, so no progress dialog is shown
            // later.
            networkRequest = null
        }
        fillFromYandexIdController.state = networkRequest

        val launcher =
            fillFromYandexIdController.portalLoginFlowActivityLauncher
        val authLauncher = fillFromYandexIdController.authLauncher
        // The state is already replaced when authLauncher turns out to be null, and the
        // click then throws instead of launching login.
        if (authLauncher != null) {
            launcher.launchForResult(
                authLauncher,
                PortalLoginFlowActivityLaunchParams("browser_android_login_autofill_suggestion")
            )
            // The progress dialog is shown only after the login flow is launched and only
            // when a request was created.
            val networkRequest2 = fillFromYandexIdController.state
            if (networkRequest2 != null) {
                (networkRequest2.url as ProgressDialog).show()
            }
        } else {
            throw UninitializedPropertyAccessException(
                "lateinit property authLauncher has not been initialized"
            )
        }
    }
}
