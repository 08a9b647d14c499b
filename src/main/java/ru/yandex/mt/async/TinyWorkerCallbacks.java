package ru.yandex.mt.async;

import androidx.core.util.Consumer;

/**
 * A TinyWorker's callbacks: the result and error consumers and the runnable that runs after
 * either. The worker's handler calls them on the looper it was made on, then clears all three.
 */
public final class TinyWorkerCallbacks {
    public Consumer resultConsumer;
    public Consumer errorConsumer;
    public Runnable completion;
}
