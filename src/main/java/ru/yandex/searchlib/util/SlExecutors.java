package ru.yandex.searchlib.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link Executors} analog for creating Search Library-related executors.
 */
public abstract class SlExecutors {

    /**
     * A single worker thread at Thread.MIN_PRIORITY runs tasks one at a time, in the order they
     * were submitted.
     */
    @NonNull
    public static final ExecutorService LOW_PRIORITY = Executors.newSingleThreadExecutor(
            r -> {
                Thread t = new Thread(r);
                t.setName("SL-low");
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
    );

    /**
     * Cached thread pool used for sending clid broadcasts.
     * The merged factory kind 5 (CameraExecutor$1) is in no file, nor its thread name, so the
     * threads come from the JDK's default factory.
     */
    @NonNull
    public static final ExecutorService CLID_BROADCAST_EXECUTOR = Executors.newCachedThreadPool(
            Executors.defaultThreadFactory()
    );
}
