package com.yandex.browser.base.idlehandler;

import android.os.MessageQueue;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Runs one queued idle task each time the main thread goes idle: the first task none of whose
 * critical sections is active.
 */
public class DefaultIdleObserver implements MessageQueue.IdleHandler {
    public final CriticalSectionsManager mCriticalSectionsManager;
    public final ArrayDeque<IdleTask> mTaskQueue = new ArrayDeque<>();

    public DefaultIdleObserver(CriticalSectionsManager criticalSectionsManager) {
        mCriticalSectionsManager = criticalSectionsManager;
    }

    /**
     * @return Whether tasks are left in the queue.
     */
    @Override
    public boolean queueIdle() {
        int activeSections = mCriticalSectionsManager.mActiveSectionsMask;
        for (Iterator<IdleTask> it = mTaskQueue.iterator(); it.hasNext(); ) {
            IdleTask task = it.next();
            if ((task.sectionsToBlockOn & activeSections) == 0) {
                it.remove();
                task.ensureFinished();
                break;
            }
        }
        return !mTaskQueue.isEmpty();
    }
}
