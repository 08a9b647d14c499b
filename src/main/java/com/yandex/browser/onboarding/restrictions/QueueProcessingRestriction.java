/*
 * Blocks onboarding while a queue is being processed and the activator is active. Queue start and
 * finish callbacks flip the flag and ask observers to re-check.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.activator.Activator;
import com.yandex.onboarding.QueueProcessingObserver;
import com.yandex.onboarding.ShowRestriction;

public final class QueueProcessingRestriction extends ShowRestriction implements QueueProcessingObserver {

    public final Activator activator;

    public boolean queueProcessed;

    public QueueProcessingRestriction(Activator deactivator) {
        super("QueueProcessingRestriction");
        this.activator = deactivator;

        // Not restricting until a queue starts processing
        queueProcessed = true;
    }

    @Override
    public boolean isActive() {
        // Both must hold: after onQueueProcessingStarted with an inactive activator this still
        // returns false.
        return !queueProcessed && activator.isActive();
    }

    @Override
    public void onQueueProcessed() {
        queueProcessed = true;
        notifyObservers();
    }

    @Override
    public void onQueueProcessingStarted() {
        queueProcessed = false;
        notifyObservers();
    }
}
