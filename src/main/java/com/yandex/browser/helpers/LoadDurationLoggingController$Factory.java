/*
 * Holds a set of application-scoped dependencies for LoadDurationLoggingController, taken once
 * through the constructor and kept unchanged in final fields.
 */
package com.yandex.browser.helpers;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

public final class LoadDurationLoggingController$Factory {
    public final Application mApplication;
    public final Lazy mPreferencesManager;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final CommonInitPreferences mLoadTimeReporter;
    /**
     * Kept under the cold-start reporter name although its type is XmlStartupInfoParser.
     */
    public final XmlStartupInfoParser mColdStartReporter;
    public final DoubleCheckProvider mMainEntriesProcStatLogger;
    /**
     * The Optional's value may be null, just as the controller expects for its own
     * mMobileVelocityIndexReporter.
     */
    public final Optional mMobileVelocityIndexReporter;
    public final EventWriter mEventWriter;
    public final Optional mMetricsStatus;

    /**
     * Every argument except the IdleTaskScheduler is kept in a final field exactly as passed.
     */
    public LoadDurationLoggingController$Factory(Application application, Lazy preferencesManagerProvider, RecordHistogramProxyImpl recordHistogramProxy, IdleTaskScheduler idleTaskScheduler, CommonInitPreferences loadTimeReporter, XmlStartupInfoParser xmlStartupInfoParser, DoubleCheckProvider entriesProcStatLogger, Optional mobileVelocityIndexReporter, EventWriter eventWriter, Optional metricsStatus) {
        this.mApplication = application;
        this.mPreferencesManager = preferencesManagerProvider;
        this.mRecordHistogramProxy = recordHistogramProxy;
        this.mLoadTimeReporter = loadTimeReporter;
        this.mColdStartReporter = xmlStartupInfoParser;
        this.mMainEntriesProcStatLogger = entriesProcStatLogger;
        this.mMobileVelocityIndexReporter = mobileVelocityIndexReporter;
        this.mEventWriter = eventWriter;
        this.mMetricsStatus = metricsStatus;
    }
}
