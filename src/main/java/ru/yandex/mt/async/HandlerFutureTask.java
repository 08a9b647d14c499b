package ru.yandex.mt.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;



/**
 * Posts its callable's result or failure to a Handler on the constructing thread's looper
 * (classId 0, the only id any file creates).
 */
public final class HandlerFutureTask extends FutureTask {
    public final int classId;
    public Object handler;


    // Two more constructors (ids 1 and 2) copied the loader's and the animation library's task
    // internals; no file called them, so they and their branches below were cut.

    public HandlerFutureTask(Callable callable, TinyWorkerCallbacks callback) {
        super(callable);
        this.classId = 0;
        // Results arrive on the constructing thread's looper, or on the main looper if that thread
        // has none.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper, callback);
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
            default:
                // Ids 1 and 2 (cut, see the constructors) were created by no file.
                return;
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
