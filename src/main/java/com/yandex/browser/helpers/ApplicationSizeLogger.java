/*
 * Holds the Application and an IdleTaskScheduler as final fields, set once in the constructor and
 * never changed.
 */
package com.yandex.browser.helpers;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

public final class ApplicationSizeLogger {
    public final Application mContext;
    public final IdleTaskScheduler mIdleTaskScheduler;

    public ApplicationSizeLogger(Application application, IdleTaskScheduler idleTaskScheduler) {
        this.mContext = application;
        this.mIdleTaskScheduler = idleTaskScheduler;
    }
}
