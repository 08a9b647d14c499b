/*
 * Returns one of many unrelated values, picked by the integer given at construction, through a
 * single Function0 call. invoke keeps no state and builds its result again on every call, so any
 * caching is left to whoever holds the factory. Some branches compute feature flags from config,
 * and others create an executor, formatter, serializers, div variables or a coroutine context. Any
 * id outside 0 to 28 takes the else branch.
 */
package com.yandex.browser.datausage

import com.yandex.browser.datausage.`DataUsageStatistics$NetworkType` as NetworkType

import androidx.collection.ArrayMap
import com.evraro.cookies.doubleVariable
import com.yandex.android.utils.NamedThreadFactory
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceExecutor
import com.yandex.browser.experiments.SuperAppExperimentsCookieControllerKt.YANDEX_AB_TLDS
import com.yandex.browser.utils.YandexTldRestrictions
import androidx.tracing.TraceApp
import com.yandex.div.data.Variable
import com.yandex.xplat.common.YSDate
import flex.core.model.Action
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.json.Json
import org.chromium.base.ApkInfo
import org.chromium.base.Log
import org.chromium.chrome.browser.profiles.ProfileManager

/**
 * Shared lazy value provider; [classId] selects which value is produced.
 */
class AggregatedBucketLazyFactory(private val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Several ids give equal results: 0 and 6 both give the network type serializer, 4, 16 and
        // 21 give Unit, and 26 to 28 match the else branch.
        when (classId) {
            0 -> return NetworkType.serializer()
            1 -> {
                var canShow = false
                // The result is true only when sync UI can be shown and either the
                // home_cloudiness_switch_enabled param or the TAB_GROUPS_SYNC_HOME feature is on.
                if (Config.canShowSyncUi()) {
                    val feature = Features.TAB_GROUPS_SYNC_HOME
                    if (ConfigCore.getParam(feature, "home_cloudiness_switch_enabled", false) || feature.isEnabled()) {
                        canShow = true
                    }
                }
                return canShow
            }
            2 -> {
                var enabled = false
                if (Features.ACCESSIBILITY.isEnabled()) {
                    // Collects service class names from the config's accessibility services, with
                    // null wherever any link in the chain is missing.
                    val serviceNames = Config.sConfigCore.accessibilityServices.map { info ->
                        info.resolveInfo?.serviceInfo?.name
                    }
                    val feature = Features.ACCESSIBILITY
                    val serviceList = ConfigCore.getParam(feature, "accessibility_service_list", "")
                    // An empty setting becomes an empty allow list, so only
                    // enable_feature_everywhere can then turn this on. For example, the setting
                    // "a.B,c.D" with a listed service c.D gives true.
                    val allowedServices = if (serviceList.isEmpty()) emptyList() else serviceList.split(',')
                    if (serviceNames.intersect(allowedServices).isNotEmpty()
                            || (feature.isEnabled() && feature.getBooleanParamUnchecked("enable_feature_everywhere"))) {
                        enabled = true
                    }
                }
                return enabled
            }
            // Both the second stage flag and the accessibility setting must be true.
            3 -> return Features.ACCESSIBILITY.secondStage && isAccessibilityEnabled
            4 -> return Unit
            5 -> {
                // The pool has one core thread, at most one thread and zero keep-alive, and its
                // queue is unbounded.
                val executor = DashboardServiceExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(),
                        NamedThreadFactory("DashboardService", 4, 0))
                executor.mBeforeExecuteTimestamp = -1L
                executor.mTotalMsSpent = 0L
                executor.mTotalTasksExecuted = 0L
                // These sentinels mean any real duration compares as at most the minimum and at
                // least the maximum.
                executor.mMinTimeSpentOnTask = Long.MAX_VALUE
                executor.mMaxTimeSpentOnTask = Long.MIN_VALUE
                return executor
            }
            6 -> return NetworkType.serializer()
            7 -> return ArrayMap<Any, Any>(0)
            // Locale.US keeps the output independent of the device locale.
            8 -> return SimpleDateFormat("HH:mm-dd-MM-yyyy", Locale.US)
            9 -> return UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode())
            10 -> return TraceApp.getAreGooglePlayServicesAvailable(Log.sApplicationContext)
            11 -> return Variable.StringVariable("flex_ntp.scroll_position", "")
            // The four branches that follow create one double variable for each safe-area edge.
            12 -> return "safe_area_left".doubleVariable()
            13 -> return "safe_area_top".doubleVariable()
            14 -> return "safe_area_right".doubleVariable()
            15 -> return "safe_area_bottom".doubleVariable()
            16 -> return Unit
            17 -> {
                val tlds = YANDEX_AB_TLDS
                val supportedTlds = ArrayList<String>()
                // Only the first 13 entries are checked, and they keep their order. An array with
                // fewer than 13 entries would throw.
                for (i in 0 until 13) {
                    val tld = tlds[i]
                    if (YandexTldRestrictions.isTldSupported(tld)) {
                        supportedTlds.add(tld)
                    }
                }
                return supportedTlds
            }
            // The version code is widened to Long.
            18 -> return ApkInfo.getInstance().mIApkInfo.packageVersionCode.toLong()
            19 -> return YSDate(25)
            20 -> return ProfileManager.getLastUsedRegularProfile()
            21 -> return Unit
            22 -> return false
            23 -> return 0
            // SupervisorJob keeps one failing child from cancelling its siblings on the main
            // dispatcher.
            24 -> return Dispatchers.Main + SupervisorJob() + CoroutineName("FlexNtp")
            // Starts from the default config and ignores unknown keys, so extra JSON fields do not
            // fail decoding.
            25 -> return Json(Json.Default) { ignoreUnknownKeys = true }
            // The serializer is looked up at runtime in the serializers module, with no fallback
            // and no type-argument serializers.
            26 -> return ContextualSerializer(Action::class, null, emptyArray())
            27 -> return ContextualSerializer(Action::class, null, emptyArray())
            28 -> return ContextualSerializer(Action::class, null, emptyArray())
            else -> return ContextualSerializer(Action::class, null, emptyArray())
        }
    }
}
