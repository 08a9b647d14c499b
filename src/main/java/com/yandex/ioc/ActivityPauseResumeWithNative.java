/*
 * Paired pause and resume callbacks with no defaults; implementers must supply both.
 */
package com.yandex.ioc;

public interface ActivityPauseResumeWithNative extends LifecycleCallbackDispatcher$Listener {
    void onActivityPauseWithNative();

    void onActivityResumeWithNative();
}
