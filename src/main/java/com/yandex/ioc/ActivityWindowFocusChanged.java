/*
 * Listener told the window focus state as a single boolean.
 */
package com.yandex.ioc;

public interface ActivityWindowFocusChanged extends LifecycleCallbackDispatcher$Listener {
    void onActivityWindowFocusChanged(boolean z);
}
