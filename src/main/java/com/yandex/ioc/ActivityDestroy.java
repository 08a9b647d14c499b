/*
 * Listener notified by ActivityCallbackDispatcher.onActivityDestroy through its backward wrapper.
 */
package com.yandex.ioc;

public interface ActivityDestroy extends LifecycleCallbackDispatcher$Listener {
    void onActivityDestroy();
}
