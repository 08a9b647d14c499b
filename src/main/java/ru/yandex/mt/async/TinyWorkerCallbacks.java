package ru.yandex.mt.async;

import android.os.Handler;
import android.os.Message;

import androidx.core.util.Consumer;

/**
 * A TinyWorker's callbacks: the result and error consumers and the runnable that runs after
 * either. The worker's handler calls them on the looper it was made on, then clears all three.
 * Moved out of FullscreenInfoBar$1, whose last kind held this handler.
 */
public final class TinyWorkerCallbacks implements Handler.Callback {
    public Consumer resultConsumer;
    public Consumer errorConsumer;
    public Runnable completion;

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // what -1 carries an error and what 1 a result. Any other what is ignored but
        // still reported as handled.
        if (what != -1) {
            if (what != 1) {
                return true;
            }
            HandlerFutureTask$ResultWrapper resultWrapper =
                    (HandlerFutureTask$ResultWrapper) message.obj;
            Object result = resultWrapper.result;
            Consumer consumer = resultConsumer;
            if (consumer != null) {
                consumer.accept(result);
            }
            // The completion runnable runs after the result consumer, and only if set.
            Runnable runnable = completion;
            if (runnable != null) {
                runnable.run();
            }
            // All three callbacks are cleared after an outcome, so a later message finds
            // nothing to call.
            errorConsumer = null;
            resultConsumer = null;
            completion = null;
            return true;
        }
        Throwable error = (Throwable) message.obj;
        Consumer consumer = errorConsumer;
        if (consumer != null) {
            consumer.accept(error);
        }
        // The completion runnable also runs after an error.
        Runnable runnable = completion;
        if (runnable != null) {
            runnable.run();
        }
        errorConsumer = null;
        resultConsumer = null;
        completion = null;
        return true;
    }
}
