/*
 * Start and stop callbacks, kept in their own list, separate from ActivityStartStop.
 */
package com.yandex.ioc;

public interface ActivityStartStopWithNative extends LifecycleCallbackDispatcher$Listener {
    void onActivityStartWithNative();

    void onActivityStopWithNative();
}
