/*
 * Lazily builds the Metrica initializer and the WhoCalls preferences for the WhoCalls process.
 * Each is cached in a plain field that is null until first use. There are no locks and no volatile
 * fields, so one instance per binding holds only while calls come from one thread at a time.
 */
package com.yandex.browser.di;

import android.app.Application;

import com.yandex.browser.report.anr.NativeAnrReporter;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import ru.yandex.searchplugin.ExecutorsProviderImpl;
import ru.yandex.searchplugin.WhoCallsProcSpecificMetricaDataProvider;
import ru.yandex.searchplugin.dagger.StartCoreComponent;
import ru.yandex.searchplugin.settings.StartCorePreferencesManager;
import ru.yandex.searchplugin.whocalls.WhoCallsPreferences;

public final class Yatagan$WhoCallsProcessStartComponent implements StartCoreComponent {
    public StartCorePreferencesManager mStartCorePreferencesManagerInstance;
    public ExecutorsProviderImpl mExecutorsProviderImplInstance;
    public WhoCallsPreferences mWhoCallsPreferencesInstance;
    public MetricaInitializer mMetricaInitializerInstance;
    public MetricaInitStateProvider mMetricaInitStateProviderInstance;
    public WhoCallsProcSpecificMetricaDataProvider mWhoCallsProcSpecificMetricaDataProviderInstance;
    public final Application mApplication;

    public Yatagan$WhoCallsProcessStartComponent(final Application application) {
        mApplication = application;
    }

    /**
     * Null means not yet built; the first call creates the preferences and stores them for later
     * calls.
     */
    public final WhoCallsPreferences cacheWhoCallsPreferences() {
        WhoCallsPreferences mWhoCallsPreferencesInstance = this.mWhoCallsPreferencesInstance;
        if (mWhoCallsPreferencesInstance == null) {
            this.mWhoCallsPreferencesInstance = mWhoCallsPreferencesInstance = new WhoCallsPreferences();
        }
        return mWhoCallsPreferencesInstance;
    }

    /**
     * Caches the init state provider before constructing the initializer. If the
     * MetricaInitializer constructor throws, the state provider stays cached and the initializer
     * field stays null, so the next call retries with the same state provider.
     */
    @Override
    public final MetricaInitializer getMetricaInitializer() {
        MetricaInitializer mMetricaInitializerInstance = this.mMetricaInitializerInstance;
        if (mMetricaInitializerInstance == null) {
            final Yatagan$YazekaFlexNtpComponent$ProviderImpl dataProvider =
                    new Yatagan$YazekaFlexNtpComponent$ProviderImpl(this, 5);
            MetricaInitStateProvider mMetricaInitStateProviderInstance = this.mMetricaInitStateProviderInstance;
            if (mMetricaInitStateProviderInstance == null) {
                this.mMetricaInitStateProviderInstance = mMetricaInitStateProviderInstance = new MetricaInitStateProvider();
            }
            this.mMetricaInitializerInstance = mMetricaInitializerInstance = new MetricaInitializer(
                    dataProvider,
                    new MetricaWrapper(mApplication),
                    new NativeAnrReporter(1),
                    mMetricaInitStateProviderInstance,
                    new MainRoot$$ExternalSyntheticLambda2(4));
        }
        return mMetricaInitializerInstance;
    }
}
