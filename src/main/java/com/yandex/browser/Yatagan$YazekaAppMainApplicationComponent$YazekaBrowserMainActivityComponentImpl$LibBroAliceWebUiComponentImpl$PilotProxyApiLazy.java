package com.yandex.browser;

import com.yandex.yatagan.Lazy;

/**
 * The Alice web UI's lazy pilot proxy API. Built on the first get() and cached; moved, body
 * unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder (classId 6).
 */
public final class Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl$PilotProxyApiLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl$PilotProxyApiLazy(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.mInstance == null) {
            this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl) this.delegate).switch$$access(1);
        }
        return this.mInstance;
    }
}
