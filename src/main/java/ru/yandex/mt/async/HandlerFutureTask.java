package ru.yandex.mt.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask$1;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.yandex.browser.infobars.FullscreenInfoBar$1;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.rustore.sdk.pushclient.delivery.l;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Behaviour depends on classId: 0 posts results to a Handler, 1 reports to an
 * AsyncTaskLoader.LoadTask, and any other id hands them to a LottieTask stored in handler.
 */
public final class HandlerFutureTask extends FutureTask {
    public final int classId;
    public Object handler;


    public HandlerFutureTask(Callable callable) {
        super(callable);
        this.classId = 2;
    }

    public HandlerFutureTask(AsyncTaskLoader.LoadTask asyncTaskLoader$LoadTask, ModernAsyncTask$1 modernAsyncTask$1) {
        super(modernAsyncTask$1);
        this.classId = 1;
        this.handler = asyncTaskLoader$LoadTask;
    }

    public HandlerFutureTask(Callable callable, l callback) {
        super(callable);
        this.classId = 0;
        // Results arrive on the constructing thread's looper, or on the main looper if that thread
        // has none.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper, new FullscreenInfoBar$1(callback, 7));
    }

    @Override
    public boolean cancel(boolean z) {
        switch (this.classId) {
            case 0:
                ((Handler) this.handler).removeCallbacksAndMessages(null);
                return super.cancel(z);
            default:
                return super.cancel(z);
        }
    }

    @Override
    public final void done() {
        switch (this.classId) {
            case 0:
                Handler handler = (Handler) this.handler;
                // A cancelled task posts nothing; message what 1 carries the wrapped result, what
                // -1 the failure cause.
                if (!isCancelled()) {
                    try {
                        Object obj = get();
                        handler.obtainMessage(1, new HandlerFutureTask$ResultWrapper(obj)).sendToTarget();
                        return;
                    } catch (ExecutionException e) {
                        handler.obtainMessage(-1, e.getCause()).sendToTarget();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 1:
                AsyncTaskLoader.LoadTask asyncTaskLoader$LoadTask = (AsyncTaskLoader.LoadTask) this.handler;
                AtomicBoolean atomicBoolean = asyncTaskLoader$LoadTask.mTaskInvoked;
                try {
                    // get() does not block because done() runs after completion; a result, or null
                    // on cancellation, is posted only while mTaskInvoked is false.
                    Object obj2 = get();
                    if (!atomicBoolean.get()) {
                        asyncTaskLoader$LoadTask.postResult(obj2);
                        return;
                    }
                    return;
                } catch (InterruptedException unused2) {
                    return;
                } catch (ExecutionException e2) {
                    mx$$ExternalSyntheticLambda0.m("An error occurred while executing doInBackground()", e2.getCause());
                    return;
                } catch (CancellationException unused3) {
                    if (!atomicBoolean.get()) {
                        asyncTaskLoader$LoadTask.postResult(null);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    mx$$ExternalSyntheticLambda0.m("An error occurred while executing doInBackground()", th);
                    return;
                }
            default:
                try {
                    // Only a task that was not cancelled sets a result; a failed get() becomes a
                    // LottieResult holding the exception.
                    if (!isCancelled()) {
                        try {
                            ((LottieTask) this.handler).setResult((LottieResult) get());
                        } catch (InterruptedException | ExecutionException e3) {
                            ((LottieTask) this.handler).setResult(new LottieResult(e3));
                        }
                    }
                    // The LottieTask reference is dropped on every exit, including a thrown error.
                    this.handler = null;
                    return;
                } catch (Throwable th2) {
                    this.handler = null;
                    throw th2;
                }
        }
    }

    @Override
    public void run() {
        switch (this.classId) {
            case 0:
                // Clears a stale interrupt flag left on the pooled thread before the callable
                // runs.
                Thread.interrupted();
                int threadPriority = Process.getThreadPriority(Process.myTid());
                // FutureTask.run catches callable exceptions, so the original priority is always
                // restored.
                Process.setThreadPriority(10);
                super.run();
                Process.setThreadPriority(threadPriority);
                // Clears an interrupt from cancel(true) so it cannot leak into the thread's next
                // task.
                Thread.interrupted();
                return;
            default:
                super.run();
                return;
        }
    }
}
