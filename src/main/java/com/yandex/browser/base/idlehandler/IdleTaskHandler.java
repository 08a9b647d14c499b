package com.yandex.browser.base.idlehandler;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

/**
 * The scheduler's handle for callers that check the critical sections themselves: they run a task
 * at once while none of its sections is active and register it to run when idle otherwise.
 */
public final class IdleTaskHandler {
    public final CriticalSectionsManager criticalSectionsManager;
    private final IdleTaskScheduler mScheduler;

    IdleTaskHandler(CriticalSectionsManager criticalSectionsManager, IdleTaskScheduler scheduler) {
        this.criticalSectionsManager = criticalSectionsManager;
        this.mScheduler = scheduler;
    }

    public void register(IdleTask task) {
        mScheduler.addTask(task);
    }
}
