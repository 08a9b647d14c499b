/*
 * ThreadFactory that names each new thread mThreadPrefix, a hyphen and a per-factory counter, and
 * sets the stored priority on it. The counter is an AtomicInteger that starts at 1 and is read
 * with getAndIncrement, so concurrent newThread calls still receive distinct numbers. Every
 * classId branch, in the constructor and in newThread, does the same work.
 */
package com.yandex.android.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger mThreadNumber;
    public final String mThreadPrefix;
    public final int mThreadPriority;
    public final int classId;

    public NamedThreadFactory(String threadPrefix, int threadPriority,int classId) {
        this.classId = classId;

        switch (classId){
            case 0: {
                mThreadNumber = new AtomicInteger(1);
                mThreadPrefix = threadPrefix;
                mThreadPriority = threadPriority;
            }
            break;
            case 1:{
                mThreadNumber = new AtomicInteger(1);
                mThreadPrefix = threadPrefix;
                mThreadPriority = threadPriority;
            }
            break;
            default:{
                mThreadNumber = new AtomicInteger(1);
                mThreadPrefix = threadPrefix;
                mThreadPriority = threadPriority;
            }
        }


    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (classId){
            case 0: {
                // Example: prefix worker yields worker-1, then worker-2; the thread is returned
                // without being started.
                Thread thread = new Thread(runnable, mThreadPrefix + "-" + mThreadNumber.getAndIncrement());
                // setPriority throws IllegalArgumentException for values outside
                // Thread.MIN_PRIORITY to Thread.MAX_PRIORITY.
                thread.setPriority(mThreadPriority);
                return thread;
            }

            default:{
                Thread thread = new Thread(runnable, mThreadPrefix + "-" + mThreadNumber.getAndIncrement());
                thread.setPriority(mThreadPriority);
                return thread;
            }
        }
    }
}
