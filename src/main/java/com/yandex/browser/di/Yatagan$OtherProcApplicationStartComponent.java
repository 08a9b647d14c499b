/*
 * Builds the Metrica initializer for a process other than the main one. Its only accessor,
 * getMetricaInitializer, uses the same scheme as the main-process component: each volatile field
 * starts as its own UninitializedLock placeholder, which is also the monitor for building that
 * value. The init state provider is built inline, nested under the initializer's lock.
 */
package com.yandex.browser.di;

import android.app.Application;

import com.yandex.browser.report.anr.NativeAnrReporter;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import ru.yandex.searchplugin.dagger.StartCoreComponent;

public final class Yatagan$OtherProcApplicationStartComponent implements StartCoreComponent {
    public final Application mApplication;

    public volatile Object mExecutorsProviderImplInstance;
    public volatile Object mStartCorePreferencesManagerInstance;
    public volatile Object mMetricaInitializerInstance;
    public volatile Object mMetricaInitStateProviderInstance;
    public volatile Object mOtherProcSpecificMetricaDataProviderInstance;

    public Yatagan$OtherProcApplicationStartComponent(final Application application) {
        // Each field gets its own placeholder, so each value has its own monitor.
        mExecutorsProviderImplInstance = new Yatagan$OtherProcApplicationStartComponent$UninitializedLock();
        mStartCorePreferencesManagerInstance = new Yatagan$OtherProcApplicationStartComponent$UninitializedLock();
        mMetricaInitializerInstance = new Yatagan$OtherProcApplicationStartComponent$UninitializedLock();
        mMetricaInitStateProviderInstance = new Yatagan$OtherProcApplicationStartComponent$UninitializedLock();
        mOtherProcSpecificMetricaDataProviderInstance = new Yatagan$OtherProcApplicationStartComponent$UninitializedLock();
        mApplication = application;
    }

    /**
     * Builds the initializer at most once per component. If two threads race, the loser re-reads
     * the published value inside the lock and returns it.
     */
    @Override
    public final MetricaInitializer getMetricaInitializer() {
        Object mMetricaInitializerInstance = this.mMetricaInitializerInstance;
        if (mMetricaInitializerInstance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
            synchronized (mMetricaInitializerInstance) {
                mMetricaInitializerInstance = this.mMetricaInitializerInstance;
                if (mMetricaInitializerInstance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
                    final Yatagan$YazekaFlexNtpComponent$ProviderImpl dataProvider =
                            new Yatagan$YazekaFlexNtpComponent$ProviderImpl(this, 4);
                    Object mMetricaInitStateProviderInstance = this.mMetricaInitStateProviderInstance;
                    if (mMetricaInitStateProviderInstance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
                        synchronized (mMetricaInitStateProviderInstance) {
                            mMetricaInitStateProviderInstance = this.mMetricaInitStateProviderInstance;
                            if (mMetricaInitStateProviderInstance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
                                mMetricaInitStateProviderInstance = new MetricaInitStateProvider();
                                this.mMetricaInitStateProviderInstance = mMetricaInitStateProviderInstance;
                            }
                        }
                    }
                    // Assigned only after the constructor returns. If it throws, the placeholder
                    // stays and the next call retries, while the init state provider stays cached
                    // and is reused.
                    this.mMetricaInitializerInstance = mMetricaInitializerInstance = new MetricaInitializer(
                            dataProvider,
                            new MetricaWrapper(mApplication),
                            new NativeAnrReporter(1),
                            (MetricaInitStateProvider) mMetricaInitStateProviderInstance,
                            new MainRoot$$ExternalSyntheticLambda2(4));
                }
            }
        }
        return (MetricaInitializer) mMetricaInitializerInstance;
    }
}
