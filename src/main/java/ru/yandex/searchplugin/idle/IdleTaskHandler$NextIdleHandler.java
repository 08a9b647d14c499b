package ru.yandex.searchplugin.idle;

import android.os.MessageQueue;


import java.util.LinkedList;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Runs at most one idle task per idle pass. Its state comes from IdleTaskHandler fields:
 * quasarCloudUrl and iotBaseUrl hold LinkedLists, deepLinkScheme and quasarUrl hold holders.
 */
public final class IdleTaskHandler$NextIdleHandler implements MessageQueue.IdleHandler {
    public final IdleTaskHandler flavorConfig;

    public IdleTaskHandler$NextIdleHandler(IdleTaskHandler config) {
        this.flavorConfig = config;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        LinkedList urgentTasks = (LinkedList) this.flavorConfig.quasarCloudUrl;
        CriticalSectionsHolder criticalSections = (CriticalSectionsHolder) this.flavorConfig.deepLinkScheme;
        LinkedList idleTasks = (LinkedList) this.flavorConfig.iotBaseUrl;
        // Idle tasks are tried only while the first holder is in a critical section or no urgent
        // task is queued.
        if (criticalSections.isInCriticalSectionWithException() || urgentTasks.peek() == null) {
            // Idle tasks wait while the gating holder is in a critical section.
            IdleTask task;
            if (((CriticalSectionsHolder) this.flavorConfig.quasarUrl).isInCriticalSection()) {
                idleTasks.isEmpty();
                task = null;
            } else {
                task = (IdleTask) idleTasks.peek();
            }
            if (task != null) {
                try {
                    long j = System.nanoTime();
                    task.runOnce();
                    long j2 = System.nanoTime() - j;
                } finally {
                    // The task is removed even if runOnce throws, so a failing task is not retried
                    // on the next pass.
                    idleTasks.remove(task);
                    idleTasks.peek();
                }
            }
            // Returning true keeps this handler registered while either queue still has work.
            return !idleTasks.isEmpty() || !urgentTasks.isEmpty();
        }
        mx$$ExternalSyntheticLambda0.m$1();
        // Returning false unregisters this handler from the MessageQueue.
        return false;
    }
}
