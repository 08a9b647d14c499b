/*
 * Routes yandex-auth URIs, whether they arrive in intents or through navigation, into the portal
 * login flow. Both entry points end in handleUriImpl. It builds the launch params from the URI's
 * query parameters, where a source in the URI overrides the source the caller supplied. It then
 * launches the flow with the handler's own context.
 */
package com.yandex.auth.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.yandex.browser.config.Config
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLauncher
import com.yandex.browser.uri.handler.ContextfulUriHandler
import com.yandex.browser.uri.handler.UriHandlerResult

class YandexAuthUriHandler(
    private val context: Context,
    private val portalLoginFlowActivityLauncher: PortalLoginFlowActivityLauncher,
) : ContextfulUriHandler(context) {

    companion object {
        @JvmStatic
        fun isYandexAuthIntent(intent: Intent?): Boolean {
            return isYandexAuthScheme(intent?.data)
        }

        @JvmStatic
        fun isYandexAuthScheme(uri: Uri?): Boolean {
            val scheme = uri?.scheme
            // The comparison is exact and case-sensitive, and a null intent, data or scheme yields
            // false.
            return scheme == "yandex-auth"
        }
    }

    override fun getSchemes(): Array<String> = arrayOf("yandex-auth")

    fun handleIntent(intent: Intent?): Boolean {
        val uri = intent?.data
        // Intents use a fixed source, unlike handleUri, which reads its source from the bundle.
        if(uri == null) return false
        else if(isYandexAuthScheme(uri)){
            handleUriImpl(uri, "browser_android_login_intent")
            return true
        }
        return false
    }

    override fun handleNavigation(activity: Activity, uri: Uri, bundle: Bundle?): UriHandlerResult {
        return handleUri(uri, bundle)
    }

    override fun handleUri(uri: Uri, args: Bundle?): UriHandlerResult {
        val sourceFromArguments = args?.getString("source")
        // Falls back to "searchapp" when there is no bundle or it has no source.
        handleUriImpl(uri, sourceFromArguments ?: "searchapp")
        // Reports the URI as handled in a foreign activity whatever the launch does.
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY
    }

    private fun handleUriImpl(uri: Uri, source: String): UriHandlerResult {
        // Results are unused: the native login screen is never shown by default.
        Config.isStartApp()
        Config.isSearchApp()
        val portalLoginFlowActivityLaunchParams = PortalLoginFlowActivityLaunchParams(
            source = uri.getQueryParameter("source") ?: source,
            phone = uri.getQueryParameter("phone"),
            redirectUrl = uri.getQueryParameter("redirect_to"),
            alwaysShowUi =
                uri.getQueryParameter("always_show_dialog")?.toBoolean() ?: true,
        )
        portalLoginFlowActivityLauncher.launch(context, portalLoginFlowActivityLaunchParams)
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY
    }
}
