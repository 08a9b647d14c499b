package ru.yandex.searchlib.widget.ext

import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import ru.yandex.searchlib.widget.ext.WidgetStat
import flex.utils.kotlin.CoroutinesDispatchers
import java.util.Collections
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.app.AppConfig
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchlib.DisabledTrendSettings
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.TrendSettings
import ru.yandex.searchlib.informers.InformerData
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.widget.WidgetFeaturesConfig
import ru.yandex.searchlib.widget.ext.Battery
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl
import ru.yandex.searchlib.widget.ext.WidgetPreferencesSettings
import ru.yandex.searchlib.widget.ext.WidgetRenderer
import ru.yandex.searchlib.widget.ext.WidgetRendererFull
import ru.yandex.searchlib.widget.ext.WidgetRendererFullRoundedCornersDesign
import ru.yandex.searchlib.widget.ext.WidgetRendererSearchLineRoundedCornersDesign
import ru.yandex.searchlib.widget.ext.WidgetUtils
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler
import yads.AudioFocusListener
import yads.WidgetLayout

/**
 * The search library widget's updater: builds a widget's element layout, trend settings and renderer,
 * and renders, partially updates and reports the widgets. Moved, bodies unchanged, from the merged
 * io.ktor.client.engine.okhttp.OkHttpCallbackApp; WidgetActionHandlerApi15 creates it with the widget
 * stat (requestData) and the widget features config (continuation).
 */
class WidgetUpdater(@JvmField var requestData: Any?, @JvmField var continuation: Any?) {

    /**
     * The third argument is handed to WidgetUtils.getMaxLinesCount as it is. The resulting line
     * count is one less than the value that call returns.
     */
    fun createWidgetElementsLayout(appContext: Context, appWidgetId: Int, clients: Int): PushHandler {
        val widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(appContext, appWidgetId)

        val widgetTrendSettings = WidgetPreferencesSettings(appWidgetId, false)
        val context = CoroutinesDispatchers(19, widgetTrendSettings, widgetInfoProvider)
        val widgetFeaturesConfig = this.continuation as WidgetFeaturesConfig
        val useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider, widgetFeaturesConfig)
        val widgetValuables = Collections.emptyMap<Any?, Any?>()
        // A stored max_width of -1 means none was saved, so the measured widget width is used
        // instead.
        val i2 = Battery.get(appContext).getInt(Battery.getKey(appWidgetId, "max_width"), -1)
        val width = if (i2 == -1) {
            WidgetUtils.getWidgetSize(appContext, appWidgetId).x
        } else {
            i2
        }
        val height = getWidgetHeight(appContext, appWidgetId)
        val disabledElements = widgetFeaturesConfig.disabledElements
        val availableElements = WidgetElementProviderImpl.AVAILABLE_ELEMENT_IDS
        val internalCommon = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        val commonImplSideInformersProviders = SearchLibCommon.impl().mSideInformersProviders
        val widgetElementProviderImpl = WidgetElementProviderImpl(
                appContext,
                widgetValuables as Map<String, InformerData>,
                commonImplSideInformersProviders,
                width,
                height,
                useRoundedCornersDesign,
                disabledElements as List<String>?
        )

        val uiConfigurationCollector = widgetInfoProvider.defaultLinesCount

        val maxLinesCount = context.getMaxLinesCount(appContext)
        val maxDeltaLinesCount = 1
        val totalLinesCount = WidgetUtils.getMaxLinesCount(
                appContext,
                clients,
                uiConfigurationCollector,
                maxLinesCount,
                maxDeltaLinesCount,
                useRoundedCornersDesign
        ) - 1
        return PushHandler(appContext, context, widgetElementProviderImpl, totalLinesCount, useRoundedCornersDesign)
    }

    fun createWidgetTrendSettings(context: Context, linesCount: Int, widgetTrendSettings: WidgetPreferencesSettings?, appWidgetId: Int): TrendSettings {
        val commonImplementation = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        val trendConfig = SearchLibCommon.impl().mWidgetTrendConfig

        val settings = widgetTrendSettings ?: WidgetPreferencesSettings(appWidgetId, false)
        val appContext = context.applicationContext

        val widgetFeaturesConfig = this.continuation as WidgetFeaturesConfig
        return if (linesCount > 0) {
            ScarabLogsProvider(appContext, settings, trendConfig)
        } else DisabledTrendSettings()
    }

    /**
     * A layout with no element lines gets a search-line-only renderer. Otherwise a full renderer
     * is built, with a rounded-corners variant chosen by the widget feature config.
     */
    fun getRenderer(appContext: Context, appWidgetId: Int, widgetElementsLayout: PushHandler, widgetValuables: ArrayMap<*, *>): WidgetRenderer {
        val widgetFeaturesConfig = this.continuation as WidgetFeaturesConfig
        val linesCount = ((widgetElementsLayout.target as WidgetLayout).lines as ArrayList<*>).size

        val widgetTrendSettings = WidgetPreferencesSettings(appWidgetId, false)
        val settings = this.createWidgetTrendSettings(appContext, linesCount, widgetTrendSettings, appWidgetId)
        val widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(appContext, appWidgetId)
        return if (linesCount > 0) {
            // A stored max_width of -1 falls back to the measured widget width, the same as in
            // createWidgetElementsLayout.
            val width = Battery.get(appContext).getInt(Battery.getKey(appWidgetId, "max_width"), -1)
            val width2 = if (width == -1) {
                WidgetUtils.getWidgetSize(appContext, appWidgetId).x
            } else {
                width
            }

            val height = getWidgetHeight(appContext, appWidgetId)
            val useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider, widgetFeaturesConfig)
            val disabledElements = widgetFeaturesConfig.disabledElements
            val availableElements = WidgetElementProviderImpl.AVAILABLE_ELEMENT_IDS
            val internalCommon = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
            val commonImplSideInformersProviders = SearchLibCommon.impl().mSideInformersProviders
            val impl6 = WidgetElementProviderImpl(
                appContext,
                widgetValuables as Map<String, InformerData>,
                commonImplSideInformersProviders,
                width2,
                height,
                useRoundedCornersDesign,
                disabledElements as List<String>?
            )
            if (widgetFeaturesConfig.useRoundedCornersDesign()) {
                WidgetRendererFullRoundedCornersDesign(
                    widgetElementsLayout,
                    impl6,
                    widgetInfoProvider,
                    widgetTrendSettings,
                    settings,
                    widgetFeaturesConfig,
                    widgetValuables as Map<String, Any>
                )
            } else WidgetRendererFull(
                widgetElementsLayout,
                impl6,
                widgetInfoProvider,
                widgetTrendSettings,
                settings,
                widgetFeaturesConfig,
                widgetValuables as Map<String, Any>
            )
        } else {
            val sof_cm_rep = AppConfig()
            if (WidgetUtils.useRoundedCornersDesign(widgetInfoProvider, widgetFeaturesConfig)) {
                WidgetRendererSearchLineRoundedCornersDesign(
                        settings,
                        sof_cm_rep,
                        widgetFeaturesConfig,
                        widgetValuables,
                        widgetInfoProvider,
                        true
                )
            } else {
                AudioFocusListener(
                        sof_cm_rep,
                        settings,
                        widgetFeaturesConfig,
                        widgetValuables,
                        widgetInfoProvider,
                        true
                )
            }
        }
    }

    /**
     * Does nothing for an empty id array. With forceFetch, informer data is fetched before the
     * current values are read once and shared by all widgets.
     */
    fun partiallyUpdateWidgets(appContext: Context, appWidgetIds: IntArray, informerId: String?, bundle: Bundle?, forceFetch: Boolean) {
        if (appWidgetIds.isNotEmpty()) {
            val internalCommon = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
            val informersUpdater = SearchLibCommon.impl().mInformersUpdater
            if (forceFetch) {
                informersUpdater.fetch()
            }

            val valuables = informersUpdater.get()
            val appWidgetManager = AppWidgetManager.getInstance(appContext)
            for (appWidgetId in appWidgetIds) {
                val widgetElementsLayout = this.createWidgetElementsLayout(appContext, appWidgetId, getWidgetHeight(appContext, appWidgetId))
                // A widget that has never been initialized, or that is flagged for full rendering,
                // gets a full update first. The flag is cleared before that update.
                if (!(Battery.get(appContext).getBoolean(Battery.getKey(appWidgetId, "initialized"), false) && !Battery.get(appContext).getBoolean(Battery.getKey(appWidgetId, "full_rendering_needed"), false))) {
                    Battery.setWidgetFullRenderNeeded(appContext, appWidgetId, false)
                    this.updateWidget(appContext, appWidgetId, appWidgetManager, widgetElementsLayout, valuables, false)
                }

                val widgetRenderer = this.getRenderer(appContext, appWidgetId, widgetElementsLayout, valuables)
                val renderPartially = widgetRenderer.renderPartially(appContext, appWidgetId, informerId, bundle)
                if (renderPartially != null) {
                    try {
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, renderPartially)
                    } catch (e: Exception) {
                        this.updateWidget(appContext, appWidgetId, appWidgetManager, widgetElementsLayout, valuables, false)
                    }
                }

                this.reportWidgetDayuse(appContext, appWidgetId, widgetElementsLayout)
            }
        }
    }

    /**
     * Reports at most once per 24 hours per widget, never for widget id 0, and not within the
     * first 60 seconds after the stored install time.
     */
    fun reportWidgetDayuse(context: Context, appWidgetId: Int, widgetElementsLayout: PushHandler) {
        val widgetTrendSettings = WidgetPreferencesSettings(appWidgetId, false)
        val settings = this.createWidgetTrendSettings(context, ((widgetElementsLayout.target as WidgetLayout).lines as ArrayList<*>).size, widgetTrendSettings, appWidgetId)
        val widgetFeaturesConfig = this.requestData as WidgetStat
        val internalCommon = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        val uuid = SearchLibCommon.impl().mIdsProvider.mBaseIdsProvider.uuid
        val appWidgetProviderClass = WidgetUtils.getWidgetInfoProvider(context, appWidgetId).appWidgetProviderClass
        val linesCount = Battery.getLinesCount(context, appWidgetId)
        val isSearchLineEnabled = Battery.isSearchLineEnabled(context, appWidgetId)
        val metricaLogger = widgetFeaturesConfig.message as MetricaLogger
        if (appWidgetId != 0) {
            val lastReportDate = Battery.get(context).getLong(Battery.getKey(appWidgetId, "last_dayuse_report_time"), -1L)
            if (lastReportDate == -1L || lastReportDate + 86400000L <= System.currentTimeMillis()) {
                val installDate = Battery.get(context).getLong(Battery.getKey(appWidgetId, "install_time"), -1L)
                if (installDate + 60000L <= System.currentTimeMillis()) {
                    val currentDate = System.currentTimeMillis()
                    // The report time is saved before the event is built, so the 24-hour window
                    // starts even if reporting goes no further.
                    Battery.get(context).edit().putLong(Battery.getKey(appWidgetId, "last_dayuse_report_time"), currentDate).apply()
                    // Worked example: an install 3.5 days ago gives dayuse 3. A negative result,
                    // for example after the clock moves back, is clamped to 0.
                    var diff = Math.floor((System.currentTimeMillis().toDouble() - installDate) / 86400000L).toLong()
                    if (diff < 0L) {
                        diff = 0L
                    }

                    var bucketCode = -1
                    try {
                        bucketCode = (context.getSystemService("usagestats") as UsageStatsManager).appStandbyBucket
                    } catch (exc: Exception) {
                        // The standby bucket stays unknown (-1).
                    }

                    // Maps the app standby bucket code to a name. Codes the list does not cover
                    // are reported as "unknown_<code>", and -1 is reported as "unsupported".
                    val bucketName = if (bucketCode != -1) {
                        if (bucketCode != 5) {
                            if (bucketCode != 10) {
                                if (bucketCode != 20) {
                                    if (bucketCode != 30) {
                                        if (bucketCode != 40) {
                                            if (bucketCode != 50) {
                                                "unknown_$bucketCode"
                                            } else {
                                                "never"
                                            }
                                        } else {
                                            "rare"
                                        }
                                    } else {
                                        "frequent"
                                    }
                                } else {
                                    "working_set"
                                }
                            } else {
                                "active"
                            }
                        } else {
                            "exempted"
                        }
                    } else {
                        "unsupported"
                    }
                    val params = MetricaLogger.createParamsBuilder(10)
                    val paramsMap = params.mParams
                    paramsMap.put("dayuse", diff)
                    paramsMap.put("informers", TextUtils.join(",", Battery.getEnabledElementIds(context, appWidgetId)))
                    paramsMap.put("trend", settings.isTrendEnabled)
                    paramsMap.put("bucket", bucketName)
                    paramsMap.put("widgetProvider", appWidgetProviderClass.simpleName)
                    paramsMap.put("linesCount", linesCount)
                    if (uuid != null) {
                        params.addParam(uuid, "searchlib_uuid")
                    }
                    paramsMap.put("searchLine", isSearchLineEnabled)
                    paramsMap.put("widgetDesign", widgetFeaturesConfig.getWidgetDesignValue(appWidgetProviderClass))
                    paramsMap.put("device_settings", Uris.collectDeviceParamsJson(context))
                    metricaLogger.reportEvent("searchlib_widget_dayuse", params)
                }
            }
        }
    }

    /**
     * The widget is marked initialized only when updateAppWidget succeeds. After a failure, the
     * next partial update therefore performs a full render again.
     */
    fun updateWidget(appContext: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager, widgetElementsLayout: PushHandler, valuables: ArrayMap<*, *>, reportDayuse: Boolean) {
        val widgetRenderer = this.getRenderer(appContext, appWidgetId, widgetElementsLayout, valuables)
        val widgetViews = widgetRenderer.render(appContext, appWidgetId)
        val result = try {
            appWidgetManager.updateAppWidget(appWidgetId, widgetViews)
            true
        } catch (e: Exception) {
            SearchLibInternalCommon.logException()
            false
        }
        val installDate = Battery.get(appContext).getLong(Battery.getKey(appWidgetId, "install_time"), -1L)
        // The install time is written only once, on the first update. It is written before the
        // dayuse report so that report's 60-second check has a real install time.
        if (installDate == -1L) {
            val currentTime = System.currentTimeMillis()
            Battery.get(appContext).edit().putLong(Battery.getKey(appWidgetId, "install_time"), currentTime).apply()
        }

        if (reportDayuse) {
            this.reportWidgetDayuse(appContext, appWidgetId, widgetElementsLayout)
        }

        if (result) {
            Battery.get(appContext).edit().putBoolean(Battery.getKey(appWidgetId, "initialized"), true).apply()
        }
    }

    companion object {
        /**
         * Runs only when buckets changed or the layout has more lines than are stored. It then
         * saves the counts and element ids of every line and sends LINES_CHANGED for the widget.
         */
        @JvmStatic
        fun enableNewLinesOnFreeSpace(context: Context, appWidgetId: Int, widgetElementsLayout: PushHandler, changeBuckets: Boolean) {
            val liveUpdateSources = (widgetElementsLayout.target as WidgetLayout).lines as ArrayList<*>
            val linesCount = liveUpdateSources.size
            if (changeBuckets || linesCount > Battery.getElementLinesCount(context, appWidgetId)) {
                WidgetUtils.getWidgetInfoProvider(context, appWidgetId)

                Battery.setLinesCount(context, appWidgetId, linesCount + 1)
                for (widgetsInLine in 0 until linesCount) {
                    Battery.setEnabledElementIds(context, liveUpdateSources[widgetsInLine] as List<String>, widgetsInLine, appWidgetId)
                }
                val intent = Intent("ru.yandex.searchlib.widget.LINES_CHANGED")
                Battery.prepareWidgetIntent(appWidgetId, intent)
                WidgetExtEventsHandler.start(context, intent)
            }
        }

        /**
         * Returns each widget at most once, even when several of the given informers are enabled
         * on it. The array is trimmed to the number of matches, and it is empty when either input
         * is empty.
         */
        @JvmStatic
        fun getAppWidgetIdsToUpdate(context: Context?, appWidgetIds: IntArray, vararg informerIds: String?): IntArray {
            if (informerIds.isNotEmpty() && appWidgetIds.isNotEmpty()) {
                val widgetIds = IntArray(appWidgetIds.size)
                var foundWidgetsAmount = 0
                for (widgetId in appWidgetIds) {
                    val enabledElementIds = Battery.getEnabledElementIds(context, widgetId)
                    for (informerId in informerIds) {
                        if (enabledElementIds.contains(informerId)) {
                            widgetIds[foundWidgetsAmount++] = widgetId
                            break
                        }
                    }
                }
                return widgetIds.copyOf(foundWidgetsAmount)
            }
            return IntArray(0)
        }

        @JvmStatic
        fun getWidgetHeight(context: Context, appWidgetId: Int): Int {
            // A stored max_height of -1 means none was saved, so the measured widget height is
            // returned.
            val height = Battery.get(context).getInt(Battery.getKey(appWidgetId, "max_height"), -1)
            return if (height != -1) {
                height
            } else {
                WidgetUtils.getWidgetSize(context, appWidgetId).y
            }
        }
    }
}
