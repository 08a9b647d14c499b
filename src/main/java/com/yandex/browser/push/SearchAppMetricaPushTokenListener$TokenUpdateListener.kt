package com.yandex.browser.push

import android.provider.Settings
import android.telephony.TelephonyManager
import com.appsflyer.AppsFlyerLib
import com.yandex.auth.browser.api.PassportPushPlatform
import com.yandex.browser.appsflyer.AppsFlyerPushTokenListenerImpl
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import flex.command.Command
import io.appmetrica.analytics.push.TokenUpdateListener
import ru.yandex.searchplugin.service.push.PushPreferencesImpl
import java.util.UUID

/**
 * Hands a new push token from AppMetrica to [SearchAppMetricaPushTokenListener]'s consumers.
 * Moved out of PopupWindow$$ExternalSyntheticLambda0 (kind 27).
 */
class `SearchAppMetricaPushTokenListener$TokenUpdateListener`(private val target: SearchAppMetricaPushTokenListener) : TokenUpdateListener {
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
