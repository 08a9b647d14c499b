/*
 * Builds a new config request builder on each call, filled with platform, locale, country, mobile
 * country code, OAuth, experiment and device parameters. The portal request future starts first.
 * Everything else is added synchronously, then the method blocks on the future and merges the
 * portal request's query parameters and headers last. Lazy providers are cast to their concrete
 * types at the point of use, and some are resolved more than once. No state is kept between calls.
 */
package ru.yandex.searchplugin.settings.config

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.compose.material.getActivityManager
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.android.stats.RequestStatsManager
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.android.websearch.net.portal.PortalRequestProvider
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.images.ImagesLogger
import ru.yandex.common.abt.AbtControllerImpl
import ru.yandex.common.clid.ClidManagerWrapper
import ru.yandex.searchplugin.RequestParamBuildersImpl
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder.BodyType
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl
import yads.TabletCheck
import java.util.concurrent.CompletableFuture

class BaseConfigRequestCreator(
    val appContext: Context,
    val startupManagerProvider: com.yandex.yatagan.Lazy<Any>,
    val connectionInfoProvider: DoubleCheck,
    val requestParamBuilders: RequestParamBuildersImpl,
    val appRuntimeInfoProvider: com.yandex.yatagan.Lazy<Any>,
    val clidManagerWrapper: ClidManagerWrapper,
    val appPreferencesManager: AppPreferencesManagerImpl,
    val geoSettingsManager: GeoSettingsManager,
    val requestStatsManager: com.yandex.yatagan.Lazy<Any>,
    val redirLogReporter: RedirLogReporterWrapper,
    val networkStateProvider: DefaultNetworkStateProvider,
    val abtController: AbtControllerImpl,
    val tokenProvider: com.yandex.yatagan.Lazy<Any>,
    val portalRequestProvider: PortalRequestProvider,
) {
    /**
     * Blocks the calling thread at the join near the end until the portal request completes; if
     * the future failed, join throws CompletionException.
     */
    fun createConfigRequestBuilder(): `ConfigRequest$Builder` {
        val wwwUri: Uri = Uri.EMPTY
        // Started before the other parameters are built, so the portal request can run while they
        // are assembled.
        val supperFuture: CompletableFuture<*> =
            portalRequestProvider.getRequest(BodyType.UrlEncoded)
        // A nullable cast, so a null stats manager is passed on to the builder as is.
        val statsManager = requestStatsManager.get() as RequestStatsManager?

        val builder: `ConfigRequest$Builder` =
            `ConfigRequest$Builder`(
                startupManagerProvider,
                requestParamBuilders,
                statsManager,
                redirLogReporter,
                networkStateProvider,
                clidManagerWrapper,
                appRuntimeInfoProvider,
            )
        builder.mWifiAndCellParamBrick = requestParamBuilders.wifiAndCellParamBrick
        // The providers are resolved here only to make sure they are available
        startupManagerProvider.get() as StartupManagerImpl
        builder.param("app_platform", "android")
        // Starts as ""; if getStartupClid throws InterruptedException, mClidOverride stays ""; any
        // other exception propagates.
        var clid: String? = ""
        try {
            clid = clidManagerWrapper.getStartupClid()
        } catch (e: InterruptedException) {
            // Keep the empty clid when interrupted
        }
        builder.mClidOverride = clid
        builder.param("web_view_mode", "BROPP")
        appRuntimeInfoProvider.get() as AppRuntimeInfoImpl
        builder.param("abi", "arm64-v8a")
        appRuntimeInfoProvider.get() as AppRuntimeInfoImpl
        builder.param("yabro_supported", false.toString())
        builder.param("bropp", "1")

        // Add language and country
        val startupManagerImpl: StartupManagerImpl =
            startupManagerProvider.get() as StartupManagerImpl
        val country: String = startupManagerImpl.mCountryProvider.getCountry()
        val lang: String = startupManagerImpl.lang
        val deviceCountry: String =
            ImagesLogger.getCurrentDeviceLocale(startupManagerImpl.mAppContext).country
        val isAutoCountry: Boolean =
            startupManagerImpl.mCountryProvider.geoSettingsManager.isCountryAutomaticallyDetected()
        // The lang value combines the language and country through formatLocale; auto_country is
        // sent as "true" or "false".
        builder.param("lang", ImagesLogger.formatLocale(lang, country))
        builder.param("device_country_code", deviceCountry)
        builder.param("auto_country", isAutoCountry.toString())

        // Add country
        if (!geoSettingsManager.isCountryAutomaticallyDetected()) {
            val userSet: String? = geoSettingsManager.userSetCountry
            if (!TextUtils.isEmpty(userSet)) {
                builder.param("country_init", userSet)
            }
        } else {
            var autoDetected: String? = geoSettingsManager.autoDetectedCountryCode
            if (TextUtils.isEmpty(autoDetected)) {
                if (appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("country_is_reliable", false)) {
                    autoDetected = appPreferencesManager.countryCode
                }
            }
            if (!TextUtils.isEmpty(autoDetected)) {
                builder.param("country_init", autoDetected)
            }
        }

        // Add MCC to the config params
        var mobileCountryCode: String? = null
        val telephonyManager: TelephonyManager? =
            (connectionInfoProvider.get() as () -> TelephonyManager?).invoke()
        // The mobile country code is sent only when the SIM is ready and simOperator has at least
        // five characters; its first three are taken, so "25001" gives "250".
        if (telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            val operatorId: String? = telephonyManager.simOperator
            if (operatorId != null && operatorId.length >= 5) {
                mobileCountryCode = operatorId.substring(0, 3)
            }
        }
        if (mobileCountryCode != null) {
            builder.param("country_code", mobileCountryCode)
        }

        // Add OAuth token
        val token: String? = (tokenProvider.get() as PortalAccountFacadeImpl).token
        // Only a null token skips the header; an empty token still sends "OAuth ".
        if (token != null) {
            builder.header("Authorization", "OAuth $token")
        }
        val abtParams = abtController.abtParams
        // Each integer parameter becomes key=value, joined with ";": {a=1, b=2} gives "a=1;b=2".
        // An empty map still sends the header with an empty value.
        val intHeader = abtParams.getIntParams()
            .map {
                "${it.key}=${it.value}"
            }
            .joinToString(";")
        builder.header("X-Yandex-ExpClientFeatures-Int", intHeader)
        // Each string value is Base64-encoded from its UTF-8 bytes without line breaks, so "ab"
        // becomes "YWI="; a null value throws NullPointerException at !!.
        val strHeader = abtParams.getStrParams()
            .map {
                "${it.key}=${Base64.encodeToString(it.value!!.toByteArray(), Base64.NO_WRAP)}"
            }
            .joinToString(";")
        builder.header("X-Yandex-ExpClientFeatures-Str", strHeader)
        if (Features.TOO_MANY_REQUESTS_FEATURE.isEnabled()) {
            builder.param("tmr", "1")
        }
        if (Features.REQUEST_FUTURE_CONFIG.isEnabled()) {
            builder.param("add_latest_version_info", "1")
        }
        builder.param(
            "device_is_tablet",
            if (TabletCheck.isTablet(appContext)) "1" else "0",
        )
        val memoryInfo = ActivityManager.MemoryInfo()
        getActivityManager(appContext).getMemoryInfo(memoryInfo)
        // Total memory in bytes is divided by 1,048,576 using integer division: 3,221,225,472
        // bytes gives "3072".
        builder.param("ram", (memoryInfo.totalMem / (1024L * 1024)).toString())

        Config.isDebugPanelEnabled()
        // A null result skips the merge, so only the parameters added above are sent.
        val request = supperFuture.join() as Request?
        if (request != null) {
            for (entry in request.queryParams.entries) {
                // Only the first value of each portal query parameter is used, and these are added
                // after all the others; an empty value list would throw IndexOutOfBoundsException.
                builder.param(entry.key, entry.value[0])
            }
            builder.headers(request.headers)
        }
        return builder
    }
}
