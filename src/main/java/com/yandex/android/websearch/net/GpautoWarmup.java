/*
 * Holds what is needed to warm up GpautoManager: a lazily resolved manager, an executor wrapper
 * and a background detector. The constructor stores those three injected dependencies. The warmup
 * task, schedule task and handler are built during field initialization, and each receives this
 * instance.
 */
package com.yandex.android.websearch.net;

import android.os.Looper;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.monitors.BackgroundDetectorImpl;

public final class GpautoWarmup {

    /**
     * Five minutes, which is 300,000 ms. The field is package-private and static, so it is shared
     * by all instances.
     */
    static final long WARMUP_PERIOD_MS = TimeUnit.MINUTES.toMillis(5);

    public final Lazy mGpautoManagerProvider;
    public final AppStarter$1 mWarmupTask = new AppStarter$1(this);
    public final GpautoWarmup$ScheduleTask mScheduleTask = new GpautoWarmup$ScheduleTask(this);
    /**
     * The handler is bound to the main looper whichever thread constructs this object.
     */
    public final GpautoWarmup$ScheduleHandler mHandler = new GpautoWarmup$ScheduleHandler(this, Looper.getMainLooper());
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final BackgroundDetectorImpl mBackgroundDetector;

    public GpautoWarmup(Lazy gpautoManagerProvider,
                        PostTaskExecutors$ExecutorServiceWrapper executorService,
                        BackgroundDetectorImpl backgroundDetector) {
        mGpautoManagerProvider = gpautoManagerProvider;
        mExecutorService = executorService;
        mBackgroundDetector = backgroundDetector;
    }

}
