/*
 * Start and stop callbacks; ActivityCallbackDispatcher runs start forward and stop through the
 * backward wrapper.
 */
package com.yandex.ioc;

public interface ActivityStartStop extends LifecycleCallbackDispatcher$Listener {
    void onActivityStart();

    void onActivityStop();
}
