/*
 * Gives the Alice web UI its own coroutine scope as a child of the activity scope, and cancels
 * that scope when the web UI component is destroyed.
 */
package com.yandex.browser.alice.webui;

import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.kotlin.ActivityCoroutineScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class AliceWebUiCoroutineScope implements CoroutineScope, AliceWebUiComponentDestroy {
    public final CoroutineContext coroutineContext;

    public AliceWebUiCoroutineScope(ActivityCoroutineScope activityCoroutineScope, AliceWebUiCallbackDispatcher httpFormData) {
        // The new job's parent is the activity scope's job: cancelling the activity cancels this
        // scope too, while cancelling this scope leaves the activity running.
        JobImpl jobImpl = new JobImpl((Job) activityCoroutineScope.getCoroutineContext().get(Job.Key));
        // Adding the job replaces the activity's job in the context; the name labels these
        // coroutines for debugging.
        this.coroutineContext = activityCoroutineScope.getCoroutineContext().plus(jobImpl).plus(new CoroutineName("AliceWebUi"));
        httpFormData.addDestroyListener(this);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onComponentDestroy() {
        // Cancels, with no cause, the job added in the constructor along with its child
        // coroutines.
        CoroutineScopeKt.cancel(this, null);
    }
}
