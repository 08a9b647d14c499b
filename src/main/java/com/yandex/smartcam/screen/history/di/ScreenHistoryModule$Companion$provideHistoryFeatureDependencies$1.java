/*
 * Bundles the screen-level dependencies, a logging adapter and two providers that the history
 * feature's setup captures, so they can travel as one object. It holds the references and has no
 * logic of its own.
 */
package com.yandex.smartcam.screen.history.di;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1 {
    public final SmartCameraScreenDependencies $screenDependencies;
    public final ScreenLoggerBaseReporterAdapter $screenLoggerBaseReporterAdapter;
    public final ApplicationInfoProviderImpl $appInfoProvider;
    public final DefaultSmartCameraScreenParamsProvider $screenParamsProvider;

    /**
     * Each argument is stored as given, with no null checks or copying, so every field points at
     * the caller's own instance and never changes afterwards.
     */
    public ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1(SmartCameraScreenDependencies screenDependencies, ScreenLoggerBaseReporterAdapter screenLoggerBaseReporterAdapter, ApplicationInfoProviderImpl appInfoProvider, DefaultSmartCameraScreenParamsProvider screenParamsProvider) {
        this.$screenDependencies = screenDependencies;
        this.$screenLoggerBaseReporterAdapter = screenLoggerBaseReporterAdapter;
        this.$appInfoProvider = appInfoProvider;
        this.$screenParamsProvider = screenParamsProvider;
    }
}
