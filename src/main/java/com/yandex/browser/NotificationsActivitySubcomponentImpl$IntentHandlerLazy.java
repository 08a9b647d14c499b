package com.yandex.browser;

import com.yandex.yatagan.Lazy;

/**
 * The notifications activity's lazy intent handler for the Alice launcher. Built on the first get()
 * and cached; moved, body unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder
 * (classId 4).
 */
public final class NotificationsActivitySubcomponentImpl$IntentHandlerLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public NotificationsActivitySubcomponentImpl$IntentHandlerLazy(Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.mInstance == null) {
            this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl) this.delegate).switch$$access(6);
        }
        return this.mInstance;
    }
}
