/*
 * Creates threads named prefix-N at normal priority, with N counting up from 1 for each factory.
 * The atomic counter keeps names unique when several threads call newThread at once.
 */
package com.yandex.suggest.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final int mThreadPriority;
    public final String mThreadPrefix;
    public final AtomicInteger mThreadNumber = new AtomicInteger(1);

    public NamedThreadFactory(final String threadPrefix) {
        this.mThreadPrefix = threadPrefix;
        this.mThreadPriority = Thread.NORM_PRIORITY;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        final Thread thread = new Thread(r, mThreadPrefix + "-" + mThreadNumber.getAndIncrement());
        thread.setPriority(mThreadPriority);
        return thread;
    }
}
