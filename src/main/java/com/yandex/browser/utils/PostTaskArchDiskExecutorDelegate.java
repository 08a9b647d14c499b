/*
 * Routes executor callbacks to the app's threads. Disk work goes to Chromium's PostTask with the
 * value 3, and main-thread checks and posts go through YPay.
 */
package com.yandex.browser.utils;

import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.pay.base.api.YPay;

import org.chromium.base.task.PostTask;

public final class PostTaskArchDiskExecutorDelegate extends OutcomeReceiverKtApp {
    @Override // androidx.core.os.OutcomeReceiverKtApp
    public final void executeOnDiskIO(Runnable runnable) {
        PostTask.postTask(runnable, 3);
    }

    @Override // androidx.core.os.OutcomeReceiverKtApp
    public final boolean isMainThread() {
        return YPay.isOnUiThread();
    }

    @Override // androidx.core.os.OutcomeReceiverKtApp
    public final void postToMainThread(Runnable runnable) {
        // Uses the same posting value, 7, as the non-immediate main dispatcher.
        YPay.postOnUiThread(runnable, 7);
    }
}
