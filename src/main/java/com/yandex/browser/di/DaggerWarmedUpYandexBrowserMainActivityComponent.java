/*
 * Holds what the main activity component needs: the application component, the activity and a
 * future for the component. It also creates a provider that returns the activity. That provider
 * reads the activity field on each get() call, so it yields whatever activity is set at that
 * moment, or null before one is set.
 */
package com.yandex.browser.di;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;

public final class DaggerWarmedUpYandexBrowserMainActivityComponent {
    /**
     * Volatile, so a future assigned on one thread is seen by reads on other threads.
     */
    public volatile PrefetcherFutureTask componentFuture;
    public final DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 activityProvider;
    /**
     * Not final and set after construction; activityProvider returns null until this is assigned.
     */
    public YandexBrowserMainActivity activity;
    public final Yatagan$YazekaAppMainApplicationComponent mainApplicationComponent;

    public DaggerWarmedUpYandexBrowserMainActivityComponent(Yatagan$YazekaAppMainApplicationComponent mainAppComponent) {
        mainApplicationComponent = mainAppComponent;
        // classId 0 makes the provider read this component's activity field on every get() call.
        activityProvider = new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(this, 0);
    }
}
