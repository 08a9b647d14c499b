/*
 * Holds the Application and the IdleTaskScheduler that KeyboardComponentInitializer reads when it
 * queues keyboard work at deferred start.
 */
package com.yandex.browser.keyboard;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

public final class YandexKeyboard {
    public final Application application;
    public final IdleTaskScheduler idleTaskScheduler;

    public YandexKeyboard(Application application, IdleTaskScheduler idleTaskScheduler) {
        this.application = application;
        this.idleTaskScheduler = idleTaskScheduler;
    }
}
