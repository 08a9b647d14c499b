/*
 * Pause and resume callbacks; both default to no-ops, so implementers may override either one
 * alone.
 */
package com.yandex.ioc;

public interface ActivityPauseResume extends LifecycleCallbackDispatcher$Listener {
    default void onActivityPause() {
    }

    default void onActivityResume() {
    }
}
