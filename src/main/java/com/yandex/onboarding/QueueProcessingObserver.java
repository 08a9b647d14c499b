/*
 * Receives callbacks when processing of a queue starts and when it finishes.
 */
package com.yandex.onboarding;

public interface QueueProcessingObserver {
    void onQueueProcessed();

    void onQueueProcessingStarted();
}
