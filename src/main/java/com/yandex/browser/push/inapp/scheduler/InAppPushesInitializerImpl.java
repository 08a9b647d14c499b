/*
 * Stores a lazy scheduler and an idle-task scheduler for in-app push setup; the constructor only
 * assigns them and starts nothing.
 */
package com.yandex.browser.push.inapp.scheduler;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

public final class InAppPushesInitializerImpl {
    public final Lazy scheduler;
    public final IdleTaskScheduler idleTaskScheduler;

    public InAppPushesInitializerImpl(Lazy scheduler, IdleTaskScheduler idleTaskScheduler) {
        this.scheduler = scheduler;
        this.idleTaskScheduler = idleTaskScheduler;
    }
}
