/*
 * Runs the big widget's background work through JobScheduler. onStartJob submits a
 * SessionLoggerImplTask for the job to the application executor and stores its Future in mJobs
 * under the job id; onStopJob cancels and drops that Future. executeJob branches on the job id to
 * redraw bars or the whole widget, record install and removal state in BigWidgetPreferences, or
 * refresh only the toolbar. onCreate seeds mLastConfig, which onConfigurationChanged compares
 * against to schedule work on a locale change and redraw on a rotation; createJob builds the
 * JobInfo that targets this service.
 */
package ru.yandex.searchplugin

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.PersistableBundle
import android.widget.RemoteViews

import androidx.collection.ArrayMap
import androidx.core.os.CancellationSignal


import com.yandex.android.log.SessionLoggerImplTask
import com.yandex.android.websearch.util.Safe
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.config.Features
import com.yandex.yazeka.R

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Future


import org.chromium.ui.base.SPenSupport

import ru.talnetro.bouncycastle.asn1.getComponentName
import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.JobServiceUtils
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences

open class BigWidgetJobService : JobService() {

    /**
     * Configuration seen last; it is overwritten after each change so the next comparison is
     * against the previous state, not the startup one.
     */
    @JvmField
    val mLastConfig = Configuration()
    /**
     * Futures of running jobs keyed by job id, with initial capacity 3; every read and write
     * happens inside synchronized(mJobs).
     */
    @JvmField
    val mJobs = ArrayMap<Int, Future<*>>(3)

    final override fun onConfigurationChanged(newConfig: Configuration) {
        val context = applicationContext
        val oldConfig = mLastConfig
        // A locale change schedules job 1944550588 with no extras and a zero override deadline;
        // executeJob handles that id by running BigWidgetHelperRunnable.
        if (oldConfig.locale != newConfig.locale) {
            val job = createJob(context, 1944550588, null, 0)
            JobServiceUtils.scheduleUnscheduledJobAsync(context, job, null)
            val widgetDataCollector = d.getInstance(context)
            widgetDataCollector.requestWidgetDataCollection(false, true)
        }
        if (oldConfig.orientation != newConfig.orientation) {
            BigWidget.updateRemoteViews(context, false)
        }
        // Copying must come after both comparisons, otherwise they would compare the new
        // configuration with itself.
        mLastConfig.setTo(newConfig)
    }

    final override fun onCreate() {
        // Components are marked as used before super.onCreate runs.
        ComponentsUsage.setComponentsUsed()
        super.onCreate()
        val context = applicationContext
        val componentManager = getApplicationStartComponent()
        componentManager.cacheAppPerformanceStatsManagerImpl()
            .trackBackgroundLaunchStatus("SERVICE_BigWidgetJobService")
        val config = context.resources.configuration
        // Seeds the baseline from the current resources so that the first onConfigurationChanged
        // has something to compare against.
        mLastConfig.setTo(config)
    }

    final override fun onStartJob(job: JobParameters): Boolean {
        val executorService: AbstractExecutorService =
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
                .executorService
        val command = SessionLoggerImplTask(this, job)
        synchronized(mJobs) {
            val jobId = job.jobId

            // Cancels any earlier run with the same id, so mJobs holds at most one Future per id;
            // cancel(true) also interrupts it if it is already running.
            val oldFuture = mJobs.remove(jobId)
            oldFuture?.cancel(true)

            val future = executorService.submit(command)
            mJobs[jobId] = future
        }
        // Returning true tells JobScheduler the work continues asynchronously, so the job counts
        // as running until jobFinished is called for it.
        return true
    }

    final override fun onStopJob(job: JobParameters): Boolean {
        synchronized(mJobs) {
            val jobId = job.jobId
            val oldFuture = mJobs.remove(jobId)
            oldFuture?.cancel(true)
        }
        // Returning false asks JobScheduler not to reschedule the stopped job.
        return false
    }

    companion object {

        @JvmStatic
        fun createJob(
                context: Context,
                jobId: Int,
                extras: PersistableBundle?,
                templateChangeReason: Int
        ): JobInfo {
            val componentName = getComponentName(
                context,
                BigWidgetJobService::class.java,
            )
            val builder = JobInfo.Builder(jobId, componentName)
                .setOverrideDeadline(templateChangeReason.toLong())
            if (extras != null) {
                builder.setExtras(extras)
            }
            return builder.build()
        }

        /**
         * Copies only the minimum width and maximum height options into a platform Bundle; a key
         * missing from src is written as 0.
         */
        @JvmStatic
        fun createSizeBundle(src: PersistableBundle): android.os.Bundle {
            val result = android.os.Bundle()
            result.putInt(
                AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
                src.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            )
            result.putInt(
                AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
                src.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            )
            return result
        }

        /**
         * Picks the work by job id; an unknown id does nothing.
         */
        @JvmStatic
        fun executeJob(service: BigWidgetJobService, job: JobParameters) {
            val context = service.applicationContext
            val jobId = job.jobId
            DebugDataConsumerProxy.getInstance().log("BigWidgetJobService.onStartJob", "job id [$jobId]")
            when (jobId) {
                598735940 -> {
                    val jobExtras = job.extras
                    // A default of -1 marks a missing bar number, and the job then ends without
                    // updating anything.
                    val barNumber = jobExtras.getInt("BAR_NUMBER", -1)
                    val hideDisclaimer = Safe.getBoolean(jobExtras, "HIDE_DISCLAIMER")
                    if (barNumber == -1) {
                        return
                    }
                    updateBar(context, barNumber, hideDisclaimer, false)
                    return
                }
                1164512216 -> {
                    val jobExtras = job.extras
                    val barNumber = jobExtras.getInt("BAR_NUMBER")
                    val hideDisclaimer = Safe.getBoolean(jobExtras, "HIDE_DISCLAIMER")
                    if (barNumber == -1) {
                        return
                    }
                    val barViewsFactory = BigWidgetPreferences.getInstance(context)
                    // Advances the bar one page: a stored page of 2 becomes 3, and an unset page
                    // (read as 0) becomes 1, before the bar is redrawn with the final flag true.
                    val oldPage = (barViewsFactory.mPreferences as SharedPreferences)
                        .getInt("bar-current-page-$barNumber", 0)
                    barViewsFactory.setBarCurrentPage(barNumber, oldPage + 1)
                    updateBar(context, barNumber, hideDisclaimer, true)
                }
                1192077062 -> {
                    val extras = createSizeBundle(job.extras)
                    val widgetIds = Device.getWidgetIds(context, BigWidget::class.java)
                    // With no widget placed, nothing is logged or drawn.
                    if (widgetIds.isNotEmpty()) {
                        SPenSupport.logHeartBeat("4x4")
                        // This case and the next two differ only in the fourth and sixth flags
                        // passed here; this one passes false and false.
                        onUpdateRemoteViews(
                            context,
                            AppWidgetManager.getInstance(context),
                            widgetIds,
                            false,
                            extras,
                            false,
                        )
                    }
                    return
                }
                470715487 -> {
                    val extras = createSizeBundle(job.extras)
                    val widgetIds = Device.getWidgetIds(context, BigWidget::class.java)
                    if (widgetIds.isNotEmpty()) {
                        SPenSupport.logHeartBeat("4x4")
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        DebugDataConsumerProxy.getInstance().log("BigWidgetServiceJob.onUpdateImpl")
                        // Data collection is requested before the views are redrawn with the
                        // fourth flag true.
                        d.getInstance(context).requestWidgetDataCollection(false, false)
                        onUpdateRemoteViews(
                            context,
                            appWidgetManager,
                            widgetIds,
                            true,
                            extras,
                            false,
                        )
                    }
                }
                184231435 -> {
                    val extras = createSizeBundle(job.extras)
                    val widgetIds = Device.getWidgetIds(context, BigWidget::class.java)
                    if (widgetIds.isNotEmpty()) {
                        SPenSupport.logHeartBeat("4x4")
                        // Same redraw as the first variant, but with the last flag true.
                        onUpdateRemoteViews(
                            context,
                            AppWidgetManager.getInstance(context),
                            widgetIds,
                            false,
                            extras,
                            true,
                        )
                    }
                }
                1588031453 -> {
                    val collector = d.getInstance(context)
                    (collector.d as CancellationSignal).cancelWidgetCollectDataAlarm()
                    val barViewsFactory = BigWidgetPreferences.getInstance(context)
                    // Clears the installed flag, then skips all disclaimers;
                    // widget-was-ever-installed stays as it was.
                    val editor = (barViewsFactory.mPreferences as SharedPreferences).edit()
                    editor.putBoolean("widget-installed", false)
                    editor.apply()
                    BigWidgetPreferences.getInstance(context).skipAllDisclaimers()
                    return
                }
                1406777337 -> {
                    val widgetIds = Device.getWidgetIds(context, BigWidget::class.java)
                    // The skip-migration flag is set, and the widget redrawn at once, only when
                    // exactly one widget is placed.
                    if (widgetIds.size == 1) {
                        val barViewsFactory = BigWidgetPreferences.getInstance(context)
                        (barViewsFactory.mPreferences as SharedPreferences).edit()
                            .putBoolean("should_skip_migration_helper", true)
                            .apply()
                        BigWidget.updateRemoteViews(barViewsFactory.mContext as Context, false)
                    }
                    saveDefaultAppsToPreferences(context)
                    // Bar 1 starts again at page 0 before the installed flags are written and data
                    // collection is requested.
                    BigWidgetPreferences.getInstance(context).setBarCurrentPage(1, 0)
                    val barViewsFactory = BigWidgetPreferences.getInstance(context)
                    val editor = (barViewsFactory.mPreferences as SharedPreferences).edit()
                    editor.putBoolean("widget-installed", true)
                    editor.putBoolean("widget-was-ever-installed", true)
                    editor.apply()
                    d.getInstance(context).requestWidgetDataCollection(false, false)
                }
                1944550588 -> {
                    // The executors provider is cached first; the helper then runs on the parallel
                    // executor, outside the job's Future, so onStopJob cannot cancel it.
                    getApplicationStartComponent().cacheExecutorsProviderImpl()
                    YaExecutor.PARALLEL_EXECUTOR.execute(
                        BigWidgetHelperRunnable(
                            context,
                            0,
                        ),
                    )
                    return
                }
                1995347517 -> {
                    // The layout must match the one the widget is showing, because a partial
                    // update only applies the views that setupToolbar changes.
                    val layoutId = if (Features.WIDGET_4X4_NEW.isEnabled) {
                        R.layout.assistant_widget_redesign
                    } else {
                        R.layout.assistant_widget
                    }
                    val views = RemoteViews(context.packageName, layoutId)
                    setupToolbar(context, views)
                    AppWidgetManager.getInstance(context)
                        .partiallyUpdateAppWidget(Device.getWidgetIds(context, BigWidget::class.java), views)
                    return
                }
                else -> { }
            }
        }
    }
}
