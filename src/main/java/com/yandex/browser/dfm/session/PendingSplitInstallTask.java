/*
 * Stands in as a Play Services Task for a split install request before the real install task
 * exists, and collects success, failure and completion listeners until it either fails or gains a
 * started task. Each add method checks the same two fields, failedBeforeStartException and
 * startedTask, to decide whether to answer at once or to queue a Pair of executor and listener.
 * onFailed records the exception, drops the queued success listeners and delivers the failure and
 * complete queues, so every later registration is answered on the spot. The result and state
 * getters read through to startedTask when it is set.
 */
package com.yandex.browser.dfm.session;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.Pair;

import yads.mx$$ExternalSyntheticLambda0;

public final class PendingSplitInstallTask extends Task {
    /**
     * Each queued listener is kept as a Pair of executor and listener, with a null executor for
     * the plain form, until onFailed delivers the list and clears it.
     */
    public final ArrayList completeListeners;
    /**
     * Set by onFailed. Once it is non-null the task counts as complete and unsuccessful, and the
     * add methods respond at once instead of queueing.
     */
    public Exception failedBeforeStartException;
    public final ArrayList failListeners;
    public final SplitInstallRequest request;
    /**
     * The real task once it has started; while it is set, the result and state queries delegate to
     * it.
     */
    public Task startedTask;
    public final ArrayList successListeners;

    public PendingSplitInstallTask(SplitInstallRequest request) {
        this.request = request;
        this.successListeners = new ArrayList();
        this.failListeners = new ArrayList();
        this.completeListeners = new ArrayList();
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnCompleteListener(OnCompleteListener onCompleteListener) {
        // Either a pre-start failure or a started task counts as finished for registration, so the
        // listener is called at once with this task instead of being queued.
        if (this.failedBeforeStartException != null || this.startedTask != null) {
            onCompleteListener.onComplete(this);
        } else {
            this.completeListeners.add(new Pair(null, onCompleteListener));
        }
        return this;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnFailureListener(OnFailureListener onFailureListener) {
        Exception exc = this.failedBeforeStartException;
        // A pre-start failure is delivered at once. With a started task and no failure, the
        // listener is neither called nor stored; only the waiting state queues it.
        if (exc != null) {
            onFailureListener.onFailure(exc);
        } else if (this.startedTask == null) {
            this.failListeners.add(new Pair(null, onFailureListener));
        }
        return this;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnSuccessListener(OnSuccessListener onSuccessListener) {
        // Success listeners are ignored after a pre-start failure, because onFailed has already
        // cleared that queue and success can no longer be reported.
        if (this.failedBeforeStartException == null) {
            Task task = this.startedTask;
            if (task != null) {
                // Reads the started task's result directly, and the library's getResult throws if
                // that task has not completed yet.
                onSuccessListener.onSuccess(task.getResult());
            } else {
                this.successListeners.add(new Pair(null, onSuccessListener));
            }
        }
        return this;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Object getResult(Class cls) throws Throwable {
        Task task = this.startedTask;
        // The started task's result must be an Integer for this cast. A null result, whether from
        // no started task or from the task itself, takes the not-started path below.
        Integer result = task != null ? (Integer) task.getResult(cls) : null;
        if (result != null) {
            return result;
        }
        mx$$ExternalSyntheticLambda0.m$2("Task is not started yet");
        return null;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        if (this.failedBeforeStartException != null || this.startedTask != null) {
            // Delivery goes through the executor rather than running inline, so the listener runs
            // where the caller asked.
            executor.execute(new PendingSplitInstallTask$$ExternalSyntheticLambda0(onCompleteListener, this, 0));
        } else {
            this.completeListeners.add(new Pair(executor, onCompleteListener));
        }
        return this;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        Exception exc = this.failedBeforeStartException;
        if (exc != null) {
            executor.execute(new PendingSplitInstallTask$$ExternalSyntheticLambda1(onFailureListener, exc, 0));
        } else if (this.startedTask == null) {
            this.failListeners.add(new Pair(executor, onFailureListener));
        }
        return this;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        if (this.failedBeforeStartException == null) {
            Task task = this.startedTask;
            if (task != null) {
                executor.execute(new SuccessDelivery(onSuccessListener, task));
            } else {
                this.successListeners.add(new Pair(executor, onSuccessListener));
            }
        }
        return this;
    }

    /**
     * The library's activity-scoped forms, which no file of the tree calls: the listener is handled
     * as by the plain form (it is not dropped when the activity stops).
     */
    @Override // com.google.android.gms.tasks.Task
    public final Task addOnFailureListener(Activity activity, OnFailureListener onFailureListener) {
        return addOnFailureListener(onFailureListener);
    }

    @Override // com.google.android.gms.tasks.Task
    public final Task addOnSuccessListener(Activity activity, OnSuccessListener onSuccessListener) {
        return addOnSuccessListener(onSuccessListener);
    }

    /**
     * Hands the started task's result to a success listener on the listener's executor; only
     * queued for a task that has started (kind 14 of the merged TopSitesRunnable, copied while
     * that file can't compile).
     */
    static final class SuccessDelivery implements Runnable {
        private final OnSuccessListener mListener;
        private final Task mTask;

        SuccessDelivery(OnSuccessListener listener, Task task) {
            mListener = listener;
            mTask = task;
        }

        @Override
        public void run() {
            mListener.onSuccess(mTask.getResult());
        }
    }

    @Override // com.google.android.gms.tasks.Task
    public final Exception getException() {
        Task task = this.startedTask;
        // The started task's exception takes precedence. With no started task, or no exception
        // from it, the pre-start exception is returned, and that is null while the task is still
        // waiting.
        Exception exception = task != null ? task.getException() : null;
        if (exception != null) {
            return exception;
        }
        return this.failedBeforeStartException;
    }

    @Override // com.google.android.gms.tasks.Task
    public final Object getResult() {
        Task task = this.startedTask;
        Integer result = task != null ? (Integer) task.getResult() : null;
        if (result != null) {
            return result;
        }
        mx$$ExternalSyntheticLambda0.m$2("Task is not started yet");
        return null;
    }

    @Override // com.google.android.gms.tasks.Task
    public final boolean isCanceled() {
        Task task = this.startedTask;
        if (task != null) {
            return task.isCanceled();
        }
        return false;
    }

    @Override // com.google.android.gms.tasks.Task
    public final boolean isComplete() {
        Task task = this.startedTask;
        if (task != null) {
            return task.isComplete();
        }
        // Before start, the task is complete only when it has failed, while isSuccessful and
        // isCanceled stay false in that state.
        return this.failedBeforeStartException != null;
    }

    @Override // com.google.android.gms.tasks.Task
    public final boolean isSuccessful() {
        Task task = this.startedTask;
        if (task != null) {
            return task.isSuccessful();
        }
        return false;
    }

    public final void onFailed(Exception exc) {
        // The exception is set first, so a listener registered from inside a callback below is
        // answered directly by the add methods rather than appended to a list that is being
        // walked.
        this.failedBeforeStartException = exc;
        // Queued success listeners are discarded without being called.
        this.successListeners.clear();
        ArrayList failListeners = this.failListeners;
        // The size is read once. Because the exception is already set, the add methods no longer
        // append, so the count cannot change during the loop.
        int failSize = failListeners.size();
        for (int i = 0; i < failSize; i++) {
            Pair pair = (Pair) failListeners.get(i);
            Executor executor = (Executor) pair.getFirst();
            OnFailureListener onFailureListener = (OnFailureListener) pair.getSecond();
            // A null executor marks a listener added through the plain form, which runs inline on
            // the thread calling onFailed; the others run on their own executor.
            if (executor != null) {
                executor.execute(new PendingSplitInstallTask$$ExternalSyntheticLambda1(onFailureListener, exc, 1));
            } else {
                onFailureListener.onFailure(exc);
            }
        }
        // Clearing the list releases the listeners, so a second onFailed call would not notify
        // them again.
        failListeners.clear();
        ArrayList completeListeners = this.completeListeners;
        int completeSize = completeListeners.size();
        for (int i = 0; i < completeSize; i++) {
            Pair pair2 = (Pair) completeListeners.get(i);
            Executor executor2 = (Executor) pair2.getFirst();
            OnCompleteListener onCompleteListener = (OnCompleteListener) pair2.getSecond();
            if (executor2 != null) {
                executor2.execute(new PendingSplitInstallTask$$ExternalSyntheticLambda0(onCompleteListener, this, 1));
            } else {
                // Each complete listener receives this task, which now reports isComplete as true
                // and, with no started task, returns exc from getException.
                onCompleteListener.onComplete(this);
            }
        }
        completeListeners.clear();
    }
}
