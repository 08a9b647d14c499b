/*
 * Decides whether a URI with one of a fixed set of custom schemes should go to the app's intent
 * handling, and routes it there. Each URI is wrapped in an Intent and checked by canHandle, which
 * accepts a scheme based on its feature flag, its data URI or a delegate handler. When navigation
 * comes from the browser main activity and its component provides a cached intent handler, the
 * intent is delivered in place through onNewIntent. Otherwise handleUri launches the main
 * activity. The handlingIntent flag makes handleNavigation refuse a nested call that arrives while
 * onNewIntent is still running.
 */
package ru.yandex.searchplugin.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.room.util.DBUtilApp

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.linklibrary.LibraryIntentHandler
import com.yandex.browser.uri.handler.UriHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.browser.utils.unwrapSpecificAppScheme
import com.yandex.suggest.navigation.SuggestIntentHandler

internal class IntentHandlersToUriHandlerAdapter(val application: Application) : UriHandler {
    /**
     * True only while onNewIntent runs. A nested handleNavigation in that window returns
     * NOT_HANDLED and clears the flag, so the outer call's later reset changes nothing.
     */
    var handlingIntent = false

    /**
     * Each scheme here has a branch in canHandle, but being listed does not mean being accepted:
     * "settings" is always rejected there, and several others depend on feature flags.
     */
    override fun getSchemes(): Array<String> {
        return arrayOf("div-popup",
                "install-language",
                "morda-update",
                "portal-ptr",
                "div-welcome",
                "library",
                "settings",
                "div-stories",
                "div-feature-toggle",
                "system-settings",
                "flex-morda",
                "morda-settings",
                "nullify-data",
                "slidepanel",
                "vibrate-device",
                "alicepro",
                "bro-webview",
                "open-tab-with-animation",
                "suggest",
                "profile")
    }

    /**
     * Falls back to handleUri when the activity is not the browser main activity, or when its
     * component has no cached intent handler. In both cases the URI still reaches the app by
     * launching the activity.
     */
    override fun handleNavigation(activity: Activity, uri: Uri, extra: Bundle?): UriHandlerResult {
        val browserActivity = activity as? YandexBrowserMainActivity
        if (browserActivity == null) {
            return handleUri(uri, extra)
        }
        val intentHandler = (browserActivity.mComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`)
                .cacheIntentHandlerImpl() ?: return handleUri(uri, extra)

        // Only the data is set, so canHandle sees the URI's own scheme through intent.scheme.
        val intent = Intent().setData(uri)
        if (!canHandle(intent)) {
            return UriHandlerResult.NOT_HANDLED
        }

        // Re-entry guard: a second navigation arriving while onNewIntent is still running is
        // declined instead of being dispatched recursively.
        if (handlingIntent) {
            DBUtilApp.assertsAreIgnored()
            handlingIntent = false
            return UriHandlerResult.NOT_HANDLED
        } else {
            handlingIntent = true
            intentHandler.onNewIntent(intent)
            handlingIntent = false
            return UriHandlerResult.HANDLED
        }
    }

    override fun handleUri(uri: Uri, extra: Bundle?): UriHandlerResult {
        // The explicit target plus CLEAR_TOP means that if the main activity already exists in the
        // task, the activities above it are closed and this intent is delivered to it.
        val intent = Intent(application, YandexBrowserMainActivity::class.java)
                .setData(uri)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return if (canHandle(intent)) {
            // The callback only logs the failure. HANDLED is returned whether or not the activity
            // actually started.
            application.tryStartActivityNewTask(intent) { ex -> Log.e("UriHandlerAdapter", "could not start activity for intent $intent", ex) }
            UriHandlerResult.HANDLED
        } else {
            UriHandlerResult.NOT_HANDLED
        }
    }

    companion object {
        @JvmStatic
        // Какие интенты, переданные в тачэп, надо перенаправлять обработчикам интентов
        fun canHandle(intent: Intent): Boolean {
            when (intent.scheme) {
                "div-popup" -> {
                    if (!(intent.scheme == "div-popup" &&
                            Features.BS_PROMO.isEnabled))
                        return false
                }
                "install-language" -> {
                    if (!Features.SWITCH_LANGUAGE.isEnabled)
                        return false
                    if (intent.data?.scheme != "install-language")
                        return false
                }
                "morda-update" -> {
                    // Requires non-null data whose scheme is either morda-update or portal-ptr;
                    // null data returns false through the elvis.
                    intent.data?.scheme?.let {
                        if (it != "morda-update" && it != "portal-ptr")
                            return false
                    } ?: return false
                }
                "portal-ptr" -> {
                    intent.data?.scheme?.let {
                        if (it != "morda-update" && it != "portal-ptr")
                            return false
                    } ?: return false
                }
                "div-welcome" -> {
                    if (!(intent.scheme == "div-welcome" &&
                            Features.BS_PROMO.isEnabled))
                        return false
                }
                "library" -> {
                    // The library handler alone decides for this scheme.
                    return LibraryIntentHandler.canHandleIntent(intent)
                }
                "div-feature-toggle" -> {
                    return intent.scheme == "div-feature-toggle"
                }
                "system-settings" -> {
                    return intent.scheme == "system-settings"
                }
                "flex-morda" -> {
                    intent.data?.let { data -> return data.scheme == "flex-morda" }
                    return false
                }
                "morda-settings" -> {
                    intent.data?.let { data -> return data.scheme == "morda-settings" }
                    return false
                }
                "nullify-data" -> {
                    // Accepted when the data scheme matches, or when the unwrapped URI starts with
                    // "nullify-data". The `!= true` treats a null unwrap result as no match.
                    intent.data?.let { data ->
                        val wrappedUri = data.unwrapSpecificAppScheme()
                        if (data.scheme != "nullify-data"
                                && wrappedUri?.startsWith("nullify-data") != true)
                            return false
                    } ?: return false
                }
                "slidepanel" -> {
                    intent.data?.let { data ->
                        return data.toString().startsWith("slidepanel")
                    } ?: return false
                }
                "vibrate-device" -> {
                    intent.data?.let { data ->
                        val wrappedUri = data.unwrapSpecificAppScheme()
                        if (data.scheme != "vibrate-device"
                                && wrappedUri?.startsWith("vibrate-device") != true)
                            return false
                    } ?: return false
                }
                "alicepro" -> {
                    intent.data?.let { data -> return data.scheme == "alicepro" }
                    return false
                }
                "bro-webview" -> {
                    intent.data?.let { data -> return data.scheme == "bro-webview" }
                    return false
                }
                "open-tab-with-animation" -> {
                    intent.data?.let { data -> return data.scheme == "open-tab-with-animation" }
                    return false
                }
                "div-stories" -> {
                    if (intent.scheme != "div-stories")
                        return false
                    Config.isBrowser()
                    // Stories need at least one of the two flags to be on; with both off the
                    // intent is rejected.
                    if (!(Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled() ||
                                    Features.DIV_WELCOME_FEATURE.divStoriesEnabled))
                        return false
                }
                "suggest" -> {
                    // The decision is delegated entirely to the suggest handler.
                    return SuggestIntentHandler.canHandleIntent(intent)
                }
                "profile" -> {
                    intent.data?.let { data -> return data.scheme == "profile" }
                    return false
                }
                "settings" -> {
                    // This scheme is always rejected here, even though getSchemes lists it.
                    Config.isBrowser()
                    return false
                }
                else -> return false
            }
            return true
        }
    }
}
