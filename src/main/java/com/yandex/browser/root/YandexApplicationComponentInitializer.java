/*
 * Holds the application, its main component, the YandexApplicationLib and four injected
 * dependencies in public final fields, all set once by the constructor. No field is checked or
 * derived; each one is stored exactly as passed.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.YandexApplicationLib;

public final class YandexApplicationComponentInitializer {
    public final Application mApplication;
    public final YazekaAppMainApplicationComponent mAppliationComponent;
    /**
     * Wrapped in an Optional, so the scheduler may be absent and callers must check it before use.
     */
    public final Optional mDownloadLanguageBundleScheduler;
    /**
     * Kept as a Lazy and not resolved here; a caller resolves it only when it needs the value.
     */
    public final Lazy mExternalBrowserEnabledState;
    public final Yatagan$FeedSdkComponent$DoubleCheck mIdleTaskScheduler;
    public final Lazy mMetricaPushInitializer;
    public final YandexApplicationLib mYandexApplicationLib;

    /**
     * The component argument has the generated type Yatagan$YazekaAppMainApplicationComponent and
     * is stored under its YazekaAppMainApplicationComponent type.
     */
    public YandexApplicationComponentInitializer(Application application, Yatagan$YazekaAppMainApplicationComponent appliationComponent, YandexApplicationLib yandexApplicationLib, Lazy externalBrowserEnabledState, Yatagan$FeedSdkComponent$DoubleCheck idleTaskScheduler, Optional downloadLanguageBundleScheduler, Lazy metricaPushInitializer) {
        this.mApplication = application;
        this.mAppliationComponent = appliationComponent;
        this.mYandexApplicationLib = yandexApplicationLib;
        this.mExternalBrowserEnabledState = externalBrowserEnabledState;
        this.mIdleTaskScheduler = idleTaskScheduler;
        this.mDownloadLanguageBundleScheduler = downloadLanguageBundleScheduler;
        this.mMetricaPushInitializer = metricaPushInitializer;
    }
}
