package com.yandex.browser.popup

import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.util.Consumer

import com.appsflyer.AppsFlyerLib
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.auth.browser.api.PassportPushPlatform
import com.yandex.browser.appsflyer.AppsFlyerPushTokenListenerImpl
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.jetweb.`ZeroSerpPreloader$$ExternalSyntheticLambda0`
import com.yandex.browser.popup.div.DivPopupAnimation
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.preferences.NativeDelegateStrategy
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer
import com.yandex.browser.push.SearchAppMetricaPushTokenListener
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.overlayview.OverlaySwipeViewController
import com.yandex.qrscanner.zxing.QrUrlData
import com.yandex.report.ReportManager

import flex.command.Command
import flex.engine.ui.scaffold.ScaffoldUpdate

import io.appmetrica.analytics.push.TokenUpdateListener

import java.util.UUID

import kotlin.coroutines.Continuation


import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper

import ru.yandex.searchplugin.cookie.CookieAsyncContinuation
import ru.yandex.searchplugin.service.push.PushPreferencesImpl

import com.yandex.browser.popup.div.`DivPopupAnimation$None`
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueProvider`
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueSetter`
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$OnCheckedChangedDelegate`
import com.yandex.overlayview.`OverlaySwipeViewController$OnSwipeListener`
import org.chromium.personal_data.mojom.`PersonalDataPageHandler$CreateContact_Response`
import org.chromium.personal_data.mojom.`PersonalDataPageHandler$UpdateContact_Response`

/**
 * Single callback object for many interfaces. Each method casts target to the type that callback
 * needs, so a target of another type throws ClassCastException when called. Where one method
 * serves several targets, id picks the branch.
 */
class `PopupWindow$$ExternalSyntheticLambda0`(@JvmField val `f$0`: Any, @JvmField val id: Int) :
    `PersonalDataPageHandler$CreateContact_Response`,
    `PersonalDataPageHandler$UpdateContact_Response`,
    `OverlaySwipeViewController$OnSwipeListener`,
    PopupWindow.OnDismissListener,
    `NativeDelegateStrategy$ValueProvider`,
    `NativeDelegateStrategy$ValueSetter`,
    YCookieHelper.YCookieObserver,
    `OverlayWindowSettingsController$OnCheckedChangedDelegate`,
    TokenUpdateListener {
    private val target: Any get() = `f$0`
    // The get/remove/reload contact responses, the refresh listener and the Supplier no file creates: cut.
    // The fixed popup-params provider (id 9) is BasePopup's own lambda now.


    override fun onSwipe() { (target as `ZeroSerpPreloader$$ExternalSyntheticLambda0`).run() }

    override fun onDismiss() {
        val ui = target as DivPopupUi
        ui.hide("unknown", `DivPopupAnimation$None`.INSTANCE)
        ui.divView?.tryLogVisibility()
    }

    /**
     * The key is ignored. The value always comes from the wrapped supplier.
     */
    override fun get(p0: String): Any? = (target as androidx.core.util.Supplier<*>).get()

    // The Supplier get() (ids 28 and others) no file creates: cut.

    /**
     * The key is ignored. Only the value reaches the consumer.
     */
    override fun set(p0: String, p1: Any?) = (target as Consumer<Any?>).accept(p1)

    override fun cookieValueChanged(p0: QrUrlData) {
        val url = p0.url
        val synchronizer = target as BroGeoCookieSynchronizer
        // Because && binds tighter than ||, this runs when the feature is enabled, or otherwise
        // only for a non-blank url.
        if (!Features.FILTER_GEO_FROM_COOKIES.isDisabled() || url != null && !url.isBlank()) {
            // Only "0" turns automatic region detection off. Any other value, null included, turns
            // it on.
            val detectAutomatically = url != "0"
            // Cookie values change nothing while the controller disallows geo changes from
            // cookies.
            if (synchronizer.filterGeoChangesFromCookiesController.isGeoChangesFromCookiesAllowed()) {
                (synchronizer.geoSettingsManager.get() as GeoSettingsManager)
                    .setDetectingRegionIdAutomatically(detectAutomatically)
            }
        }
    }

    override fun onCheckedChanged(p0: Boolean) {
        val update = target as ScaffoldUpdate
        ReportManager.getReporter("main")
            .logEvent("settings",
                "pip_full fullscreen", if (p0) "on" else "off")
        // Only turning the switch off while refreshing clears the flag and stores false. Turning
        // it on only logs the event.
        if (!p0 && update.refreshing) {
            update.refreshing = false
            (update.shared as PreferencesManager).pipCanUseOldPip.store(false)
        }
    }

    // The reload, refresh, get-contact and get-contacts branches no file creates: cut.

    override fun call(p0: Int) {
        // Id 5 (create) resumes its own continuation. Every other id (6, update) resumes the
        // cookie continuation's.
        when(id) {
            // Id 3 no file creates: cut.
            5 -> ((target as JvmNetwork).httpUrlConnectionTweaker as Continuation<Any?>).resumeWith(Result.success(p0))
            else -> (target as CookieAsyncContinuation).continuation.resumeWith(Result.success(p0))
        }

    }

    override fun onTokenUpdated(p0: MutableMap<String, String>) {
        val listener = target as SearchAppMetricaPushTokenListener
        // A missing "firebase" entry becomes an empty token. It is recorded as invalid but is
        // still passed to every consumer below.
        val token = p0["firebase"] ?: ""
        val histograms = listener.histograms.histograms as RecordHistogramProxyImpl
        val isValid = token.length > 0
        histograms.recordBooleanHistogram("ABRO.PushMessaging.ValidToken", isValid)
        // The flag is set before recording, so the First histogram is written once per preference
        // store.
        if (!CommonPreferences.getBoolean("push_token_acquired", false)) {
            CommonPreferences.setBoolean("push_token_acquired", true)
            histograms.recordBooleanHistogram("ABRO.PushMessaging.ValidToken.First", isValid)
        }
        listener.messenger.onNewToken(token)
        listener.authenticatorPushHandler.onNewToken(token)
        // Within this method the lock lets only one of two concurrent updates generate a hardware
        // id.
        synchronized(listener) {
            if (Settings.Secure.getString(listener.application.contentResolver, "android_id") == null) {
                var hasDeviceId = false
                try {
                    // A RuntimeException here, such as SecurityException without permission,
                    // counts as no device id.
                    hasDeviceId = (listener.application.getSystemService("phone") as TelephonyManager).deviceId != null
                } catch (e: RuntimeException) {
                }
                // Neither ANDROID_ID nor a device id is available: keep a generated hardware id instead
                if (!hasDeviceId) {
                    val pushPreferences: PushPreferencesImpl = getApplicationStartComponent().pushPreferences
                    // An existing hardware id is kept. A new UUID is written only when none is
                    // stored.
                    if (pushPreferences.mPreferences.getString("hardware_id", null) == null) {
                        val hardwareId = UUID.randomUUID().toString()
                        pushPreferences.mPreferences.edit().putString("hardware_id", hardwareId).apply()
                    }
                }
            }
        }
        Command.getLogsProvider().logPushToken(token)
        val appsFlyerListener = listener.appsFlyerListener.value as AppsFlyerPushTokenListenerImpl?
        if (appsFlyerListener != null) {
            // The uninstall token is updated only when the AppsFlyer listener is present.
            AppsFlyerLib.getInstance().updateServerUninstallToken(appsFlyerListener.application, token)
        }
        // Each platform whose key appears in the token map is notified once. Platforms without a
        // token are skipped.
        for (entry in (listener.transportAssociations as Map<*, *>).entries) {
            val key = entry.key as String
            val platform = entry.value as PassportPushPlatform
            if (p0.containsKey(key)) {
                listener.passportApi.onNewPushToken(platform)
            }
        }
    }
}
