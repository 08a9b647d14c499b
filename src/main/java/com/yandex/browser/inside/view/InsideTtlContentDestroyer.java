package com.yandex.browser.inside.view;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.offline.RunnableIdleTask;

/**
 * Destroys InsideView content by TTL using an idle task.
 */
public final class InsideTtlContentDestroyer {

    public final InsideView mView;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    /**
     * Idle task to clean up content by TTL.
     */
    public final RunnableIdleTask mIdleTask;

    /**
     * Starts false: no destroy is pending when a destroyer is created.
     */
    public boolean mIsDestroyScheduled = false;

    public InsideTtlContentDestroyer(InsideView view,
            ActivityIdleTaskScheduler idleTaskScheduler) {
        mView = view;
        mIdleTaskScheduler = idleTaskScheduler;

        // Built once and held final, so each destroyer owns a single idle task instance.
        mIdleTask = new RunnableIdleTask(() -> {
            mIsDestroyScheduled = false;
            mView.getMContentController().destroyContent();
        });
    }

}
