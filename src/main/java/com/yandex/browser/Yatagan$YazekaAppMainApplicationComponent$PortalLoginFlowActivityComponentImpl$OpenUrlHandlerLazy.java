package com.yandex.browser;

import com.yandex.yatagan.Lazy;

/**
 * The portal login flow's lazy passport open-url handler. Built on the first get() and cached;
 * moved, body unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder (classId 5).
 */
public final class Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl$OpenUrlHandlerLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl$OpenUrlHandlerLazy(Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.mInstance == null) {
            this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl) this.delegate).switch$$access(0);
        }
        return this.mInstance;
    }
}
