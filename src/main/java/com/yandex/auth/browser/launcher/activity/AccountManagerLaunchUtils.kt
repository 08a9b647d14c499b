/*
 * Writes the login flow's launch params into a Bundle under fixed keys and reads them back, for
 * both the activity's launch intent and its saved state. saveFromIntent copies the intent's params
 * into the saved state, so after recreation fromSavedState reads the same keys.
 */
package com.yandex.auth.browser.launcher.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams

/** Carries the login flow's launch params in the activity's intent and in its saved state. */
object AccountManagerLaunchUtils {
    private const val KEY_SOURCE = "portal_login_source"
    private const val KEY_PHONE = "portal_login_phone"
    private const val KEY_REDIRECT_URL = "portal_login_redirect_url"
    private const val KEY_ALWAYS_SHOW_UI = "portal_login_always_show_ui"
    private const val KEY_ALWAYS_AUTHORIZE_WEB = "portal_login_always_authorize_web"

    @JvmStatic
    fun toIntent(params: PortalLoginFlowActivityLaunchParams, context: Context): Intent =
        Intent(context, PortalLoginFlowActivity::class.java).putExtras(toBundle(params))

    @JvmStatic
    fun fromIntent(intent: Intent?): PortalLoginFlowActivityLaunchParams? = intent?.extras?.let(::fromBundle)

    @JvmStatic
    fun fromSavedState(savedState: Bundle): PortalLoginFlowActivityLaunchParams? = fromBundle(savedState)

    /** Copies the params of the launch intent, if it has any, into the saved state. */
    @JvmStatic
    fun saveFromIntent(intent: Intent?, outState: Bundle) {
        // Nothing is written when the intent carries no params, so fromSavedState then returns
        // null.
        fromIntent(intent)?.let { outState.putAll(toBundle(it)) }
    }

    private fun toBundle(params: PortalLoginFlowActivityLaunchParams) = Bundle().apply {
        putString(KEY_SOURCE, params.source)
        putString(KEY_PHONE, params.phone)
        putString(KEY_REDIRECT_URL, params.redirectUrl)
        putBoolean(KEY_ALWAYS_SHOW_UI, params.alwaysShowUi)
        putBoolean(KEY_ALWAYS_AUTHORIZE_WEB, params.alwaysAuthorizeWeb)
    }

    private fun fromBundle(bundle: Bundle): PortalLoginFlowActivityLaunchParams? {
        // The source is required: without it the whole result is null.
        val source = bundle.getString(KEY_SOURCE) ?: return null
        // Missing flags default to alwaysShowUi true and alwaysAuthorizeWeb false. For a bundle
        // holding only source "menu", phone and redirectUrl are null and the two flags are true
        // and false.
        return PortalLoginFlowActivityLaunchParams(
            source = source,
            phone = bundle.getString(KEY_PHONE),
            redirectUrl = bundle.getString(KEY_REDIRECT_URL),
            alwaysShowUi = bundle.getBoolean(KEY_ALWAYS_SHOW_UI, true),
            alwaysAuthorizeWeb = bundle.getBoolean(KEY_ALWAYS_AUTHORIZE_WEB, false),
        )
    }
}
