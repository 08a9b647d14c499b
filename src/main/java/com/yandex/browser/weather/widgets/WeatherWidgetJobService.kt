/*
 * Runs weather widget update tasks for scheduled jobs on an IO coroutine scope and keeps one
 * running task per job id in a shared map. onCreate gets the widget helper from the application
 * component and records the current configuration, and onConfigurationChanged refreshes all
 * widgets when the orientation changes. onStartJob starts a task and onStopJob cancels it, while
 * createJob builds the JobInfo that targets this service.
 */
package com.yandex.browser.weather.widgets

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.os.PersistableBundle
import androidx.collection.ArrayMap
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.root.MainRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import ru.yandex.weatherplugin.widgets.base.`BaseWeatherWidgetJobService$WeatherWidgetServiceJobTask` as WeatherWidgetServiceJobTask
import ru.yandex.weatherplugin.widgets.base.WeatherWidgetHelper

@SuppressLint("SpecifyJobSchedulerIdRange")
open class WeatherWidgetJobService : JobService() {
    /**
     * Last seen configuration, compared against in onConfigurationChanged, so onCreate must fill
     * it before the first change arrives.
     */
    @JvmField
    val lastConfig = Configuration()
    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    lateinit var widgetHelper: WeatherWidgetHelper
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Running task per job id, locked with synchronized here and also handed to every task.
     */
    @JvmField
    val jobs = ArrayMap<Int, Deferred<*>>(3)

    override fun onConfigurationChanged(newConfig: Configuration) {
        val ctx = applicationContext
        // Only an orientation change triggers the full refresh, and every other change is just
        // recorded.
        if (lastConfig.orientation != newConfig.orientation) {
            widgetHelper.handleActionAllWidgetsUpdate(ctx)
        }
        lastConfig.setTo(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        getApplicationStartComponent()
            .cacheAppPerformanceStatsManagerImpl()
            .trackBackgroundLaunchStatus("SERVICE_ WeatherWidgetJobService")
        // Throws ClassCastException if the root component is of another type.
        val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
        widgetHelper = component.weatherWidgetHelper
        val newConfig = resources.configuration
        lastConfig.setTo(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every task still running in this scope.
        coroutineScope.cancel()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val ctx = applicationContext
        val task =
            WeatherWidgetServiceJobTask(this, params, ctx, widgetHelper, jobs)
        val id = params.jobId
        synchronized(jobs) {
            // A newer start for the same job id replaces the running one
            jobs.remove(id)?.cancel()
            jobs[id] = coroutineScope.async { task.run() }
        }
        // True tells the scheduler that the work goes on asynchronously.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        synchronized(jobs) {
            jobs.remove(params.jobId)?.cancel()
        }
        // False asks the scheduler not to reschedule the stopped job.
        return false
    }

    companion object {
        // Read by WeatherNowcastWidget before it builds a job, only to load this class.
        @JvmField
        val initMarker = 0

        @JvmStatic
        fun createJob(context: Context, id: Int, extras: PersistableBundle?): JobInfo {
            val builder = JobInfo.Builder(
                id,
                ComponentName(context, WeatherWidgetJobService::class.java)
            )
                .setOverrideDeadline(0)
            if (extras != null) {
                builder.setExtras(extras)
            }
            return builder.build()
        }
    }
}
