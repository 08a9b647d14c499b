/*
 * Routes intents with the div-feature-toggle scheme to feature actions chosen by the URI host and
 * its "feature" query parameter. The update host only handles "aon", which is reported as
 * unsupported. The enable host can request notification or location permission, start setting the
 * browser as default, set the assistant as default or open keyboard settings. Each action is gated
 * by feature flags, and anything refused or unrecognised is logged as a service error. Every
 * dependency is lazy, so an object is created only when a branch calls get().
 */
package com.yandex.browser.featuretoggle

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.android.permissions.PermissionHelper
import com.yandex.android.utils.UriUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features.DIV_FEATURE_TOGGLE
import com.yandex.browser.keyboard.YandexKeyboard
import com.yandex.browser.lib.setdefault.state.DefaultStateController
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.yatagan.Lazy
import javax.inject.Inject
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridge
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl

class DivFeatureToggleIntentHandlerImpl @Inject constructor(
    activity: YandexBrowserMainActivity,
    val defaultStateController: Lazy<DefaultStateController>,
    @JvmField val defaultSetter: Lazy<DefaultSetter>,
    @JvmField val defaultStateChecker: Lazy<DefaultStateChecker>,
    @JvmField val toastOnResult: Lazy<ToastOnResult>,
    aliceSdk: Lazy<IOAliceKitHolder>,
    ioAliceClientFactory: Lazy<IOAliceClientFactory>,
    val yandexKeyboard: Lazy<YandexKeyboard>,
    val aliceSettingsBridge: Lazy<AliceSettingsBridge>,
    val geoPermissionHelper: Lazy<SearchAppGeoPermissionsHelper>,
) {
    /**
     * Stored under the narrower AppCompatActivity type; this is the only activity reference the
     * permission and default-setter calls receive.
     */
    val activity: AppCompatActivity = activity

    @Suppress("LongMethod")
    fun handle(intent: Intent): Boolean {
        val scheme = intent.scheme
        // Returning false here is the only way to decline the intent, so callers can offer it to
        // other handlers.
        if (scheme != "div-feature-toggle") {
            return false
        }
        val iData = intent.data
        if (iData === null) {
            // Kotlin assert fires only when JVM assertions are enabled; otherwise a data-less
            // intent is silently consumed.
            assert(false)
            return true
        }

        // Logs the same error name as reportUnsupportedAction, but with its own message, for a
        // feature value the branch does not recognise.
        fun reportIntentParseException(uri: Uri) {
            RedirLogReporter.logServiceError(
                "morda",
                "div_feature_toggle_error",
                "feature is not set",
                null,
                { uri.toString() }
            )
        }

        when (iData.host) {
            "update" -> {
                // A missing or unrecognised value lands in the else branch because no case matches
                // it.
                val feature = UriUtils.getQueryParameterSafe(iData, "feature")
                when (feature) {
                    "aon" -> {
                        // Activation is not supported yet; only the availability is queried
                        DIV_FEATURE_TOGGLE.isAonActivateAvailable()
                        reportUnsupportedAction(iData)
                    }
                    else -> reportIntentParseException(iData)
                }
            }
            "enable" -> {
                val feature = UriUtils.getQueryParameterSafe(iData, "feature")
                when (feature) {
                    "notification" -> {
                        if (DIV_FEATURE_TOGGLE.isAppPermissionsAvailable) {
                            // Below Android 13 no notification request is made and nothing is
                            // reported.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                PermissionHelper.requestStraightAway(
                                    96, activity, PermissionHelper.NOTIFICATIONS
                                )
                            }
                        } else {
                            reportUnsupportedAction(iData)
                        }
                    }
                    "location" -> {
                        if (DIV_FEATURE_TOGGLE.isAppPermissionsAvailable) {
                            val helper = geoPermissionHelper.get()
                            // On Android 10 and older, background location is requested; newer
                            // versions request only foreground location.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                helper.requestBackground(
                                    activity,
                                    95,
                                    emptyArray(),
                                    needRationale = false,
                                    openAppSettings = true
                                )
                            } else {
                                helper.requestForeground(
                                    activity,
                                    95,
                                    emptyArray(),
                                    needRationale = false,
                                    openAppSettings = true
                                )
                            }
                        } else {
                            reportUnsupportedAction(iData)
                        }
                    }
                    "aon" -> {
                        // Activation is not supported yet; only the availability is queried
                        DIV_FEATURE_TOGGLE.isAonActivateAvailable()
                        reportUnsupportedAction(iData)
                    }
                    "default_browser" ->
                    {
                        // Needs both the global toggle and the per-action config flag, which
                        // defaults to false, so a missing config entry makes the action
                        // unsupported.
                        if (DIV_FEATURE_TOGGLE.isEnabled && ConfigCore.getParam<Boolean>(DIV_FEATURE_TOGGLE, "default_browser", false)) {
                            // setAsDefault runs inside the state callback and only when the
                            // checker says the browser is not already default, so a repeated
                            // intent does nothing once it is default.
                            defaultStateController.get().requestState { state ->
                                if (!defaultStateChecker.get().isDefault(state)) {
                                    defaultSetter.get().setAsDefault(activity, toastOnResult.get())
                                }
                            }
                        } else reportUnsupportedAction(iData)
                    }
                    "default_assistant" -> {
                        // The cast requires the injected bridge to be AliceSettingsBridgeImpl; any
                        // other implementation throws ClassCastException here.
                        if (DIV_FEATURE_TOGGLE.isEnabled && ConfigCore.getParam<Boolean>(DIV_FEATURE_TOGGLE, "default_assistant", false)) {
                            (aliceSettingsBridge.get() as AliceSettingsBridgeImpl).assistantWizard.setAsDefaultAssistant(AssistantWizard.SetAssistantSource.DEFAULT)
                        } else reportUnsupportedAction(iData)
                    }
                    "keyboard" -> {
                        // The config key is keyboard_activate, not the feature name, unlike the
                        // two branches above.
                        if (DIV_FEATURE_TOGGLE.isEnabled && ConfigCore.getParam<Boolean>(DIV_FEATURE_TOGGLE, "keyboard_activate", false)) {
                            yandexKeyboard.get().openSettings()
                        } else reportUnsupportedAction(iData)
                    }
                    else -> reportIntentParseException(iData)
                }
            }
            else -> reportUnsupportedAction(iData)
        }

        // Every intent with this scheme is reported as handled, including ones that were logged as
        // unsupported or malformed.
        return true
    }

    companion object {
        /**
         * JvmStatic makes this a plain static method for Java callers as well as the handler.
         */
        @JvmStatic
        fun reportUnsupportedAction(uri: Uri) {
            RedirLogReporter.logServiceError(
                "morda",
                "div_feature_toggle_error",
                "Unsupported div-feature-toggle action",
                null,
                { uri.toString() }
            )
            // The lazy message is the host, so a debug build with assertions enabled names the
            // failing action.
            assert(false) { uri.host }
        }
    }
}
