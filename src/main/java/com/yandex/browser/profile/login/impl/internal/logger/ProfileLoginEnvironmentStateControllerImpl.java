/*
 * Holds three collaborators passed in at construction, two of them as Yatagan Lazy handles whose
 * instances are obtained only when requested, and adds no behavior of its own.
 */
package com.yandex.browser.profile.login.impl.internal.logger;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

public final class ProfileLoginEnvironmentStateControllerImpl {
    public final Lazy logParamsProvider;
    public final IdleTaskScheduler idleTaskScheduler;
    public final Lazy singletonCoroutineScope;

    /**
     * Each argument is stored as given with no null check, so a null shows up only when a field is
     * later used.
     */
    public ProfileLoginEnvironmentStateControllerImpl(
            Lazy logParamsProvider,
            IdleTaskScheduler idleTaskScheduler,
            Lazy singletonCoroutineScope) {
        this.logParamsProvider = logParamsProvider;
        this.idleTaskScheduler = idleTaskScheduler;
        this.singletonCoroutineScope = singletonCoroutineScope;
    }
}
