/*
 * Job service that does no work: onStartJob reports nothing pending, and onStopJob asks for no
 * reschedule.
 */
package ru.yandex.searchplugin.morda.cards.web;

import android.app.job.JobParameters;
import android.app.job.JobService;

@Deprecated
public class WebCardHideJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) { return false; }
}
