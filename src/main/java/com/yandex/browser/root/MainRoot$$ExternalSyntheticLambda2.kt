package com.yandex.browser.root

import androidx.room._strategy
import com.yandex.browser.report.metrica.initialization.`MetricaInitializer$InitTaskExtras`

import com.yandex.android.log.MetricaEventsHistogramRecorder
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl`
import com.yandex.browser.base.lazy.UtilsLazy
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.YandexTldUtils
import com.yandex.browser.histogram.BrowserStartupSuffixHistogramLogStrategy
import com.yandex.browser.push.inapp.InAppPushesForbiddenActivitiesProviderImpl
import com.yandex.browser.report.metrica.initialization.MetricaInitializer
import com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackForm
import com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackFormFields
import com.yandex.yatagan.Optional

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Provider

import kotlin.getApplicationComponent

import org.chromium.base.task.`AsyncTask$$ExternalSyntheticLambda1`

import ru.yandex.searchlib.SearchLib
import ru.yandex.searchplugin.dagger.`ApplicationStartModule$1`
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory.Companion.ProductName
import ru.yandex.searchplugin.stats.SearchAppMetricsReporter
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`

/**
 * Provider whose get() result depends only on classId; each id's meaning is fixed by the when
 * below, so callers and this table must agree on the numbers.
 */
class `MainRoot$$ExternalSyntheticLambda2`(@JvmField val classId: Int) : Provider<Any?> {

    /**
     * The owner argument is accepted and dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, classId: Int) : this(classId)

    override fun `get`(): Any? {
        // Any id not listed here falls through to the product-name branch at the end.
        return when (classId) {
            0 -> InAppPushesForbiddenActivitiesProviderImpl.forbiddenActivities
            1 -> (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).cacheBrowserLoadingController()
            2 -> (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).cacheExperimentsLoader()
            // A new factory instance on every call.
            3 -> `Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl`()
            4 -> `MetricaInitializer$InitTaskExtras`.STUB
            5 -> MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
            6 -> (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheStartupManager()
            // A new reporter is built on every call.
            7 -> SearchAppMetricsReporter(UtilsLazy(1))

            8 -> {
                val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                var strategy: Any? = component.mBrowserStartupSuffixHistogramLogStrategyInstance
                // Lazily creates the strategy with double-checked locking on the placeholder lock.
                if (strategy is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val lock: Any = strategy
                    strategy = synchronized(lock) {
                        // Re-read under the lock, because another thread may have stored the
                        // strategy while this one waited, and only one instance may be created.
                        var current: Any? = component.mBrowserStartupSuffixHistogramLogStrategyInstance
                        if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                            // Runs before the strategy is built, so the loading controller exists
                            // first.
                            component.cacheBrowserLoadingController()
                            current = BrowserStartupSuffixHistogramLogStrategy()
                            component.mBrowserStartupSuffixHistogramLogStrategyInstance = current
                        }
                        current
                    }
                }
                // Throws ClassCastException if the field holds anything but the strategy.
                strategy as BrowserStartupSuffixHistogramLogStrategy
            }
            9 -> (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).getEventWriter()
            10 -> (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).optOfMobileVelocityIndexReporterImpl()
            11 -> MetricaEventsHistogramRecorder.STUB
            12 -> true
            13 -> _strategy
            // Kind 14 (a histogram configuration) is left out: no file creates it.
            // Kind 15 (DivKit.STUB, a member in no file) is left out: no file creates it.
            16 -> `AsyncTask$$ExternalSyntheticLambda1`(3)
            17 -> null
            18 -> (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheStartupManager()
            19 -> (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cachePortalAccountFacadeImpl()
            20 -> {
                val component = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
                // Returns Empty when profile login is disabled, and cacheProfileLoginAccountModel
                // is then never called.
                return if (component.mCompositeConditionsIsProfileLoginEnabled) Optional.of(component.cacheProfileLoginAccountModel()) else Optional.empty()

            }

            21 -> (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cachePortalAccountFacadeImpl()
            22 -> {
                (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheSearchLibProviderImpl()
                // The SearchLib provider is created first; its result is discarded before the
                // preferences are read.
                SearchLib.getInformersDataPreferences()
            }

            23 -> {
                val pattern: Pattern = UrlUtils.IPV4_IPV6_PATTERN
                // Each value must be a String; any other value makes the cast below throw.
                val mCountryTlds: Map<*, *> = YandexTldUtils.tldConfig.countryTlds as Map<*, *>
                val values_url: Collection<*> = mCountryTlds.values
                // Sized for the country hosts only; adding "ya.ru" may grow it once.
                val result_map: MutableList<String> = ArrayList(values_url.size)
                for (next_map in values_url) {
                    result_map.add("yandex.${next_map as String}")
                }
                result_map.add("ya.ru")

                return result_map.map { url ->
                    UrlUtils.addHttpOrHttpsPrefix(url, "https://")
                }
            }

            24 -> `ApplicationStartModule$1`()
            25 -> getApplicationComponent()
            // SimpleDateFormat is not thread-safe, so each call gets its own instance. Locale.US
            // keeps month names and the AM/PM marker in English.
            26 -> SimpleDateFormat("MMM dd, yyyy HH:mm:ss a", Locale.US)
            27 -> getApplicationComponent()
            28 -> false
            else -> when (SmartCameraScreenModeFactory.productName as ProductName?) {
                ProductName.SEARCHAPP -> FeedbackForm(
                    "13476772",
                    FeedbackFormFields()
                )

                ProductName.BROWSER -> FeedbackForm(
                    "13477082",
                    FeedbackFormFields()
                )

                ProductName.START -> FeedbackForm(
                    "13477081",
                    FeedbackFormFields()
                )

                null -> null
            }
        }
    }
}
