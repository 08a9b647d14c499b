/*
 * Handles the AppsFlyer SDK's conversion callbacks. On success it reports the full conversion map
 * to the "metrica_only" reporter, adding the device's AppsFlyer UID when one is available. It then
 * drops a fixed set of keys, saves the rest as attribution data in a coroutine, sets a preference
 * flag and unregisters the SDK's conversion listener. The failure and app-open callbacks do
 * nothing.
 */
package com.yandex.browser.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.yandex.browser.attribution.AttributionDataRepository
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.report.ReportManager
import kotlinx.coroutines.launch

class AppsFlyerConversionListenerImpl(
    private val appsFlyerReporter: AppsFlyerEventReporter,
    private val attributionDataRepository: AttributionDataRepository,
    private val scope: SingletonCoroutineScope,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(appsFlyerReporter.context)
        // The UID goes into a copy, so the incoming map is never changed and the stored
        // attribution data never gets appsflyer_id. With a null UID, the original map is reported
        // as it is.
        val conversionDataWithAppsFlyerId: MutableMap<String, Any> = if (appsFlyerId != null) {
            LinkedHashMap<String, Any>(conversionData).apply { put("appsflyer_id", appsFlyerId) }
        } else {
            conversionData
        }
        ReportManager.getReporter("metrica_only").logAppsFlyerAttribution(conversionDataWithAppsFlyerId)
        // Only the remaining keys are stored as attribution data
        val attributionData = LinkedHashMap<String, Any>(conversionData)
        // Keys that are absent are simply skipped. For example, {campaign=x, af_sub1=y,
        // click_time=z} keeps only campaign=x.
        for (key in KEYS_TO_REMOVE) {
            attributionData.remove(key)
        }
        // The save runs asynchronously in the shared scope. The flag and the unregister call below
        // run without waiting for it to finish.
        scope.launch {
            attributionDataRepository.updateAttributionData(AppsFlyerAttributionData(attributionData))
        }
        // This is set on every successful callback, even before the launched save has finished.
        CommonPreferences.setBoolean("appsflyer_conversion_data_was_received", true)
        // After this, the SDK's conversion listener is no longer registered.
        AppsFlyerLib.getInstance().unregisterConversionListener()
    }

    /**
     * Does nothing and does not unregister, so a later success callback is still handled.
     */
    override fun onConversionDataFail(s: String?) = Unit

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit

    override fun onAttributionFailure(s: String?) = Unit

    companion object {
        /**
         * Exposed as a static field to Java callers. onConversionDataSuccess uses it to filter
         * attribution data before storage.
         */
        @JvmField
        val KEYS_TO_REMOVE: Set<String> = setOf(
            "af_dp",
            "scheme",
            "path",
            "af_xp",
            "link",
            "host",
            "source_caller",
            "deep_link_value",
            "is_deferred",
            "is_retargeting",
            "redirect_response_data",
            "adgroup_id",
            "engmnt_source",
            "is_incentivized",
            "retargeting_conversion_type",
            "orig_cost",
            "is_first_launch",
            "af_click_lookback",
            "CB_preload_equal_priority_enabled",
            "af_cpi",
            "iscache",
            "click_time",
            "is_branded_link",
            "match_type",
            "campaign_id",
            "shortlink",
            "af_pmod_lookback_window",
            "install_time",
            "agency",
            "af_siteid",
            "af_sub1",
            "af_sub2",
            "af_sub3",
            "af_sub4",
            "af_sub5",
            "deep_link_sub1",
            "deep_link_sub2",
            "deep_link_sub3",
            "deep_link_sub4",
            "deep_link_sub5",
            "deep_link_sub6",
            "deep_link_sub7",
            "deep_link_sub8",
            "deep_link_sub9",
            "deep_link_sub10",
            "cost_cents_USD",
            "af_reengagement_window",
            "adset_id",
            "esp_name",
            "http_referrer",
            "is_universal_link",
            "adgroup",
        )
    }
}
