package com.yandex.browser.idle;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.idlehandler.DefaultIdleObserver;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.utils.SystemClock;

/**
 * Runs several queued idle tasks per idle callback instead of one, bounded by the configured time
 * and count thresholds.
 */
public final class SeveralTasksIdleObserver extends DefaultIdleObserver {

    public final SystemClock mClock;

    public final long mMaxTimeNs;

    public final int mMaxCount;

    public SeveralTasksIdleObserver(CriticalSectionsManager criticalSectionsManager,
                             SectionsFeature sectionsFeature,
                             SystemClock clock) {
        super(criticalSectionsManager);
        // Both thresholds fall back to 0 when the config has no value, and a count limit of 0
        // means no task runs at all.
        mMaxTimeNs = ConfigCore.getParam_kN8jCws(sectionsFeature, "threshold_ns", 0);
        mMaxCount = ConfigCore.getParam_kN8jCws(sectionsFeature, "threshold_count", 0);
        mClock = clock;
    }

    /**
     * Executes idle tasks from the queue one after the other, until the time
     * limit or the task count limit is reached or no task is left.
     * @return Whether there are still tasks in the queue.
     */
    @Override
    public final boolean queueIdle() {
        long spentTimeNs = 0;
        long timeBaseNs = System.nanoTime();

        int taskCount = 0;
        // Elapsed time is measured before each task, so a task still runs when that reading is
        // already past the limit; with a limit of 1000 ns and a reading of 1200 ns, one more task
        // runs and the loop then exits.
        while (spentTimeNs <= mMaxTimeNs && taskCount < mMaxCount) {
            spentTimeNs = System.nanoTime() - timeBaseNs;
            if (!super.queueIdle()) {
                break;
            }
            ++taskCount;
        }

        // Reports leftover work whether the loop ended on a limit or on an empty queue.
        return mTaskQueue.size() > 0;
    }

}
