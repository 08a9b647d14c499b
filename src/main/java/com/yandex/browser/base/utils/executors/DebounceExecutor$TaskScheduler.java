/*
 * Lets a DebounceExecutor hand each cancelable task to any delayed scheduler.
 */
package com.yandex.browser.base.utils.executors;

import com.yandex.browser.base.utils.async.CancelableRunnable;

public interface DebounceExecutor$TaskScheduler {
    void postDelayed(CancelableRunnable runnable, long delayInMillis);
}
