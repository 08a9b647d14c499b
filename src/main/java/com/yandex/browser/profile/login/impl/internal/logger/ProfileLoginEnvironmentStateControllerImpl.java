/*
 * Holds three constructor-supplied dependencies as public final fields: a log parameters provider,
 * an IdleTaskScheduler and a coroutine scope provider. Nothing in this class reads them.
 */
package com.yandex.browser.profile.login.impl.internal.logger;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

public final class ProfileLoginEnvironmentStateControllerImpl {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl logParamsProvider;
    public final IdleTaskScheduler idleTaskScheduler;
    /**
     * Has the same type as logParamsProvider, so passing the two providers in swapped order still
     * compiles; only argument position tells them apart.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl singletonCoroutineScope;

    public ProfileLoginEnvironmentStateControllerImpl(
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl logParamsProvider,
            IdleTaskScheduler idleTaskScheduler,
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl singletonCoroutineScope) {
        this.logParamsProvider = logParamsProvider;
        this.idleTaskScheduler = idleTaskScheduler;
        this.singletonCoroutineScope = singletonCoroutineScope;
    }
}
