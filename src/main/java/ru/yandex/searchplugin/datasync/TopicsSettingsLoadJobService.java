/*
 * Schedules and runs one background job, identified by a fixed id, that needs any network.
 * createTopicsLoadJob builds its JobInfo. onStartJob submits a SessionLoggerJob to the shared
 * executor and keeps its Future keyed by job id. onStopJob cancels that Future and forgets it.
 * onCreate also reports a background launch status for this service.
 */
package ru.yandex.searchplugin.datasync;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import androidx.collection.ArrayMap;

import com.facebook.ProfileCache;
import com.yandex.android.log.SessionLoggerJob;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Future;

import kotlin.io.CloseableAppKt;

public class TopicsSettingsLoadJobService extends JobService {
    private static final String BASE_TAG = "TopicsSettingsLoadJobService";

    private static final String KEY_NEXT_LOAD_TIMEOUT = "KEY_NEXT_LOAD_TIMEOUT";

    private static final int JOB_ID = 1006268752;

    public ProfileCache mDataLoadPersistence;
    /**
     * Access is guarded by synchronizing on the map itself, and it holds at most one Future per
     * job id.
     */
    public final ArrayMap<Integer, Future<?>> mJobs = new ArrayMap<>(2);

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();

        mDataLoadPersistence = new ProfileCache(getApplicationContext());
        getApplicationContext();
        ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent()).mApplicationStartComponent
                .cacheAppPerformanceStatsManagerImpl()
                .trackBackgroundLaunchStatus("SERVICE_" + BASE_TAG);
    }

    public static JobInfo createTopicsLoadJob(Context context, long minimumLatency, long nextLoadTimeout, boolean enqueue) {
        // Persisting the job keeps it scheduled across reboots, which requires the
        // RECEIVE_BOOT_COMPLETED permission.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, TopicsSettingsLoadJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .setMinimumLatency(minimumLatency);

        PersistableBundle bundle = new PersistableBundle(1);
        // nextLoadTimeout only travels in the job extras for the task to read; it plays no part in
        // scheduling here.
        bundle.putLong(KEY_NEXT_LOAD_TIMEOUT, nextLoadTimeout);
        builder.setExtras(bundle);

        // With enqueue the override deadline is 0, otherwise it equals minimumLatency. Once the
        // deadline passes, the job may run without its network constraint being met.
        if (enqueue) {
            builder.setOverrideDeadline(0L);
        } else {
            builder.setOverrideDeadline(minimumLatency);
        }
        return builder.build();
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        getApplicationContext();
        AbstractExecutorService executorWrapper = ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent())
                .getExecutorService();
        SessionLoggerJob task = new SessionLoggerJob(this, params);
        int key = params.getJobId();
        // A restart for the same id first cancels the previous Future with interruption, so only
        // the newest run is tracked.
        synchronized (mJobs) {
            Future<?> job = mJobs.remove(key);
            if (job != null) {
                job.cancel(true);
            }
            Future<?> submit = executorWrapper.submit(task);
            mJobs.put(key, submit);
        }
        // Returning true tells the system that work continues on another thread. The job stays
        // active until jobFinished is called or the system stops it.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        synchronized (mJobs) {
            Future<?> job = mJobs.remove(params.getJobId());
            if (job != null) {
                job.cancel(true);
            }
        }
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}
