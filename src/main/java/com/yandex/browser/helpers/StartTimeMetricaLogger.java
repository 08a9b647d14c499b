package com.yandex.browser.helpers;

/**
 * Times the startup events; sInstance is the one logger the application sets up before its first
 * event.
 */
public abstract class StartTimeMetricaLogger {
    public static StartTimeMetricaLogger sInstance;

    public abstract void reset();

    public abstract void onEvent(StartTimeMetricaLogger$Event event);
}
