/*
 * Contract for registering listeners and querying resumed state, implemented by
 * ActivityCallbackDispatcher.
 */
package com.yandex.ioc;

public interface LifecycleCallbackDispatcher {

    void addListener(LifecycleCallbackDispatcher$Listener listener);

    boolean isResumed();
}
