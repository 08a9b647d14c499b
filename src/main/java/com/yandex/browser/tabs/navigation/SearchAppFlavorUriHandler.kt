/*
 * Decides how a navigation to a URI is handled and returns an OverrideResult or null.
 * Browser-scheme URIs may go to the end-screen handler or to an external app. In incognito, with
 * the dialog feature on, a dialog is shown and the navigation stays in the app. Any other URI may
 * be blocked when the app would send it back to itself; otherwise it goes to UriHandlerManager.
 * The injected Lazy dependencies are resolved only in the branch that uses them, and the shared
 * results come from the private companion constants.
 */
package com.yandex.browser.tabs.navigation

import android.app.Activity
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.browser.config.Features
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.isGooglePlayInstallUri
import com.yandex.iot.alice.di.AliceModule
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.`IntentUtils$HeavyStaticHolder`


class SearchAppFlavorUriHandler(
    private val turboAppController: Optional<TurboAppController>,
    private val marketStarter: SearchAppPlayMarketStarter,
    private val uriHandlerManager: Lazy<UriHandlerManager>,
    @JvmField val appRuntimeInfo: Lazy<AppRuntimeInfoImpl>,
    @JvmField val userPreferencesManager: Lazy<UserPreferencesManagerImpl>,
    aliceModule: AliceModule,
) {
    /**
     * Returns true when EndScreenNavigationMiddleware has taken the URI.
     */
    private val handler: (Activity, Uri) -> Boolean = EndScreenNavigationMiddleware::handle

    fun handleUri(
        activity: Activity,
        uri: Uri,
        externalResolvedInfos: List<ResolveInfo>,
        isIncognito: Boolean,
        referrer: String?,
    ): OverrideResult? {
        return when {
        ExternalAppController.isBrowserScheme(uri.scheme) -> {
            uri.toString()
            appRuntimeInfo.get()
            val userPreferencesManager = userPreferencesManager.get()
            val deviceManufacturer = AppRuntimeInfoImpl.getDeviceManufacturer()
            // Only for the two manufacturer codes checked here, and only with the external-browser
            // preference on, is the URI offered to handler; otherwise the resolved external apps
            // are examined.
            if ((deviceManufacturer == 1 || deviceManufacturer == 2) &&
                userPreferencesManager.isExternalBrowserEnabled
            ) {
                // Non-null turbo app navigation data means the URI belongs to a turbo app, so it
                // is not handed to handler.
                val inTurboApp = turboAppController.value?.getTurboAppNavigationDataInternal(uri)
                    ?.let { true } ?: false

                if (!inTurboApp) {
                    // Translate URIs are excluded; if handler declines, control falls through to
                    // NO_OVERRIDE.
                    if (!YPay.isTranslateUri(uri) && handler.invoke(activity, uri)) {
                        return OVERRIDE_WITH_INTENT
                    }
                }
            } else if (externalResolvedInfos.isNotEmpty()) {
                // Prefers the default resolver and falls back to the first one.
                val info = externalResolvedInfos.firstOrNull { it.isDefault }
                    ?: externalResolvedInfos[0]
                val appInfo = info.activityInfo
                if (appInfo != null) {
                    val packageName = appInfo.packageName
                    // An app link is handed out only when the package matches neither package
                    // pattern and Device reports that it must be opened externally.
                    if (packageName != null &&
                        !`IntentUtils$HeavyStaticHolder`.SEARCHPLUGIN_PACKAGES_PATTERN.matcher(packageName).matches() &&
                        !`IntentUtils$HeavyStaticHolder`.SEARCHAPP_PACKAGES_PATTERN.matcher(packageName).matches() &&
                        Device.isAppLinkMustBeOpenedExternal(uri, packageName)
                    ) {
                        // A store install URI that opens in the popup is overridden; any other
                        // matching link returns null rather than NO_OVERRIDE.
                        if (uri.isGooglePlayInstallUri() && marketStarter.tryOpenMarketInPopup(activity, uri)) {
                            return OVERRIDE_WITH_INTENT
                        }
                        return null
                    }
                }
            }
            // Reached when no earlier branch returned.
            OverrideResult.NO_OVERRIDE
        }

        isIncognito && Features.DIALOG_IN_INCOGNITO.isEnabled -> {
            // The listener keeps the activity and URI so the dialog can act on them later.
            AliceModule.createAndShowAnotherAppDialog(
                ActionClickListener(activity, uri)
            )
            NOT_OVERRIDE_STAYED_WITHIN_APP
        }

        else -> {
            if (Features.BLOCK_INTENTS_TO_SELF.isEnabled) {
                // The referrer counts as ours only when it has a browser scheme and the chosen
                // resolver belongs to this activity's package; such a navigation is blocked so the
                // app does not send the intent back to itself.
                val isReferrerOurs = if (referrer != null) {
                    ExternalAppController.isBrowserScheme(referrer) &&
                            run {
                                val info = externalResolvedInfos.firstOrNull { it.isDefault }
                                    ?: externalResolvedInfos[0]
                                val appInfo = info.activityInfo
                                if (appInfo != null) {
                                    val packageName = appInfo.packageName
                                    if (packageName != null) {
                                        activity.packageName == packageName
                                    } else false
                                } else false
                            }
                } else false
                if (isReferrerOurs) {
                    return OVERRIDE_BLOCK_NAVIGATION
                }
            }
            // NOT_HANDLED yields null; any other result yields OVERRIDE_WITH_INTENT.
            if (uriHandlerManager.get()
                    .handleNavigationWithResult(
                        activity,
                        uri,
                        5
                    ) == UriHandlerResult.NOT_HANDLED
            ) return null
            OVERRIDE_WITH_INTENT
        }
        }
    }

    /**
     * Shared immutable results reused across calls.
     */
    private companion object {
        val OVERRIDE_WITH_INTENT = OverrideResult(true, null)
        val NOT_OVERRIDE_STAYED_WITHIN_APP = OverrideResult(null, false, false, true, false)
        val OVERRIDE_BLOCK_NAVIGATION = OverrideResult(true, null)
    }
}
