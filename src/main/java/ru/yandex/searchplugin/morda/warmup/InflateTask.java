/*
 * Callable named "inflate" that runs the CreationTask held in a LazyLogger's lock field against
 * the stored context, then runs a completion callback.
 */
package ru.yandex.searchplugin.morda.warmup;

import android.content.Context;

import com.google.common.util.concurrent.LazyLogger;
import com.yandex.android.utils.NamedCallable;

public final class InflateTask extends NamedCallable {

    public final Context context;
    public final LazyLogger lazyLogger;
    public final Runnable preCreationComplete;

    public InflateTask(LazyLogger lazyLogger, Context context, Runnable runnable) {
        super("inflate");
        this.context = context;
        this.preCreationComplete = runnable;
        this.lazyLogger = lazyLogger;
    }

    @Override
    public final Object doCall() {
        Runnable runnable = this.preCreationComplete;
        try {
            return ((CreationTask) this.lazyLogger.lock).create(this.context);
        } finally {
            runnable.run();
        }
    }
}
