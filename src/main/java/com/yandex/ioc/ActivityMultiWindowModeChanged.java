package com.yandex.ioc;

/**
 * Collected by addListener into mActivityMultiWindowModeChangedListeners, matched by this
 * interface; only MenuRotationListener implements it, and the readers of that list cast to it.
 */
public interface ActivityMultiWindowModeChanged extends LifecycleCallbackDispatcher$Listener {
}
