/*
 * Activity hook that, when the activity is created with native code loaded, adds a StartupIdleTask
 * built with 3 to the ActivityIdleTaskScheduler given at construction.
 */
package com.yandex.browser.report.realtime;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.root.StartupIdleTask;

public final class RedirLogUploadStatusReporter implements ActivityCreateWithNative {
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    public RedirLogUploadStatusReporter(@NonNull ActivityIdleTaskScheduler idleTasks) {
        this.mIdleTaskScheduler = idleTasks;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        this.mIdleTaskScheduler.addTask(new StartupIdleTask(3));
    }
}
