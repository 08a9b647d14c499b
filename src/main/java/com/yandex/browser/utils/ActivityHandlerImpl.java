/*
 * Gives activity-scoped code a shared Handler, and drops every pending callback and message on it
 * when the activity is destroyed.
 */
package com.yandex.browser.utils;

import android.os.Handler;

import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class ActivityHandlerImpl implements ActivityHandler, ActivityDestroy {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have a looper.
     */
    public final Handler mHandler = new Handler();

    public ActivityHandlerImpl(ActivityCallbackDispatcher dispatcher) {
        dispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // A null token removes all callbacks and messages, whatever token they were posted with.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override // com.yandex.browser.base.utils.ActivityHandler
    public final Handler getHandler() {
        return this.mHandler;
    }

}
