/*
 * Routes androidx architecture-component work onto the app's own threads. Disk I/O goes through
 * Chromium PostTask with argument 3. Main-thread work uses the same YPay.postOnUiThread call, with
 * the same argument 7, as Dispatchers.Main.
 */
package com.yandex.browser.utils;

import androidx.arch.core.executor.TaskExecutor;

import com.yandex.pay.base.api.YPay;

import org.chromium.base.task.PostTask;

public final class PostTaskArchDiskExecutorDelegate extends TaskExecutor {
    @Override // androidx.arch.core.executor.TaskExecutor
    public final void executeOnDiskIO(Runnable runnable) {
        PostTask.postTask(runnable, 3);
    }

    @Override // androidx.arch.core.executor.TaskExecutor
    public final boolean isMainThread() {
        return com.yandex.images.utils.ThreadUtils.isOnUiThread();
    }

    @Override // androidx.arch.core.executor.TaskExecutor
    public final void postToMainThread(Runnable runnable) {
        YPay.postOnUiThread(runnable, 7);
    }
}
