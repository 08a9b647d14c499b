package com.yandex.ioc;

/**
 * Collected by addListener into mUserLeaveHintListeners, matched by this interface, and told by
 * onUserLeaveHint; only OverlayWindowDispatcher implements it.
 */
public interface ActivityUserLeaveHint extends LifecycleCallbackDispatcher$Listener {
    void onUserLeaveHint();
}
