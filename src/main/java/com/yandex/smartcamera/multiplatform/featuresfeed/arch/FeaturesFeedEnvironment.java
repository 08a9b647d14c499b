/*
 * Holds the dependencies of the features feed: repository, promo API, reporter, item callback and
 * a provider of supported features. The constructor keeps each argument as given and derives one
 * more value, analytics, by wrapping the reporter first in Analytics and then in HistoryAnalytics.
 * Apart from baseReporter, its fields match the constructor parameters of
 * FeaturesFeedReducerFactory.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedCallbackImpl;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRepositoryImpl;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryAnalytics;
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiImpl;

import kotlin.jvm.functions.Function0;

public final class FeaturesFeedEnvironment {
    public final BaseReporter baseReporter;
    public final FeaturesFeedCallbackImpl featureCallback;
    public final HistoryAnalytics analytics;
    public final PromoApiImpl promoDivApi;
    public final FeaturesFeedRepositoryImpl repository;
    public final Function0 supportedFeaturesProvider;

    public FeaturesFeedEnvironment(FeaturesFeedRepositoryImpl repository, PromoApiImpl promoDivApi, ScreenLoggerBaseReporterAdapter baseReporter, FeaturesFeedCallbackImpl featureCallback, Function0 supportedFeaturesProvider) {
        this.repository = repository;
        this.promoDivApi = promoDivApi;
        this.baseReporter = baseReporter;
        this.featureCallback = featureCallback;
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        // Created here rather than passed in, so it wraps this environment's own reporter.
        this.analytics = new HistoryAnalytics(new Analytics(baseReporter));
    }
}
