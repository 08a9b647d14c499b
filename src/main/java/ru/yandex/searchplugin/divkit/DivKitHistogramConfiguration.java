/*
 * Supplies a DivKit histogram configuration by overriding the default one. The three providers
 * passed to the constructor are handed back unchanged by their getters. All four reporting and
 * recording switches are fixed to true at construction. The fields are final, so each getter
 * returns the same value for the life of an instance.
 */
package ru.yandex.searchplugin.divkit;

import com.yandex.div.histogram.HistogramConfiguration$DefaultHistogramConfiguration;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import javax.inject.Provider;

import ru.yandex.searchplugin.MainActivityProvider;

public final class DivKitHistogramConfiguration extends HistogramConfiguration$DefaultHistogramConfiguration {
    public final MainActivityProvider histogramBridge;
    public final Yatagan$FeedSdkComponent$DoubleCheck renderConfiguration;
    public final Yatagan$FeedSdkComponent$DoubleCheck taskExecutorProvider;
    public final boolean isColdRecordingEnabled;
    public final boolean isCoolRecordingEnabled;
    public final boolean isReportingEnabled;
    public final boolean isWarmRecordingEnabled;

    public DivKitHistogramConfiguration(MainActivityProvider histogramBridge,
                                        Yatagan$FeedSdkComponent$DoubleCheck taskExecutorProvider,
                                        Yatagan$FeedSdkComponent$DoubleCheck renderConfiguration) {
        this.histogramBridge = histogramBridge;
        this.taskExecutorProvider = taskExecutorProvider;
        this.renderConfiguration = renderConfiguration;
        // The constructor is the only place these four flags are set, and they cannot change later
        // because they are final, so turning one off means editing this line or the ones below.
        isReportingEnabled = true;
        isColdRecordingEnabled = true;
        isCoolRecordingEnabled = true;
        isWarmRecordingEnabled = true;
    }

    @Override
    public final Provider getHistogramBridge() {
        return this.histogramBridge;
    }

    @Override
    public final Provider getRenderConfiguration() {
        return this.renderConfiguration;
    }

    @Override
    public final Provider getTaskExecutorProvider() {
        return this.taskExecutorProvider;
    }

    @Override
    public final boolean isColdRecordingEnabled() {
        return this.isColdRecordingEnabled;
    }

    @Override
    public final boolean isCoolRecordingEnabled() {
        return this.isCoolRecordingEnabled;
    }

    @Override
    public final boolean isReportingEnabled() {
        return this.isReportingEnabled;
    }

    @Override
    public final boolean isWarmRecordingEnabled() {
        return this.isWarmRecordingEnabled;
    }
}
