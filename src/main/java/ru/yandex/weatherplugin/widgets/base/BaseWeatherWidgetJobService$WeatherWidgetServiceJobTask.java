/*
 * Runs one widget job on a NamedRunnable. It reads the job id and the optional appWidgetId extra
 * from JobParameters, asks WeatherWidgetHelper to update one widget or all of them, then reports
 * the job finished to the service. Finally it removes the job id from the jobs map it shares with
 * its creator, holding that map's lock during the removal.
 */
package ru.yandex.weatherplugin.widgets.base;

import android.app.job.JobParameters;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.browser.weather.widgets.WeatherWidgetJobService;

import java.util.Map;

public final class BaseWeatherWidgetJobService$WeatherWidgetServiceJobTask extends NamedRunnable {
    public final Context context;
    public final JobParameters jobParameters;
    /**
     * The caller's ArrayMap, kept by reference and keyed by boxed job id. Removing the entry at
     * the end is visible to everyone holding the same map.
     */
    public final Map jobs;
    public final WeatherWidgetJobService service;
    public final WeatherWidgetHelper widgetHelper;

    public BaseWeatherWidgetJobService$WeatherWidgetServiceJobTask(WeatherWidgetJobService service,
                                                                   JobParameters jobParameters,
                                                                   Context context, WeatherWidgetHelper widgetHelper,
                                                                   ArrayMap jobs) {
        // Gives the runnable a fixed name and 0 as the second NamedRunnable argument.
        super("WeatherWidgetServiceJob", 0);
        this.service = service;
        this.jobParameters = jobParameters;
        this.context = context;
        this.widgetHelper = widgetHelper;
        this.jobs = jobs;
    }

    @Override // com.yandex.android.utils.NamedRunnable
    public final void execute() {
        JobParameters jobParameters = this.jobParameters;
        final int jobId = jobParameters.getJobId();
        // A missing extra reads as 0, and 0 is treated as "no single widget".
        final int appWidgetId = jobParameters.getExtras().getInt("appWidgetId", 0);
        // Dispatch by job id. 235158153 always updates all widgets. 361865273 updates one widget
        // only when appWidgetId is nonzero, else nothing. 831662229 updates all widgets when
        // appWidgetId is 0, else just that one. Any other id updates nothing but still finishes.
        if (jobId != 235158153) {
            if (jobId != 361865273) {
                if (jobId == 831662229) {
                    WeatherWidgetHelper weatherWidgetHelper = this.widgetHelper;
                    Context context = this.context;
                    if (appWidgetId == 0) {
                        weatherWidgetHelper.handleActionAllWidgetsUpdate(context);
                    } else {
                        weatherWidgetHelper.onUpdateImpl(context, appWidgetId);
                    }
                }
            } else if (appWidgetId != 0) {
                this.widgetHelper.onUpdateImpl(this.context, appWidgetId);
            }
        } else {
            this.widgetHelper.handleActionAllWidgetsUpdate(this.context);
        }
        // Runs after whichever branch was taken, including unknown ids, so every job is reported
        // finished once the helper calls return.
        this.service.jobFinished(jobParameters, false);
        // Forget the finished job
        synchronized (this.jobs) {
            // The id is boxed to Integer to match the map's keys, so the remove takes effect.
            this.jobs.remove(Integer.valueOf(jobId));
        }
    }
}
