/*
 * Runnable base that runs execute while the current thread is named its old name, a hyphen and
 * mThreadSuffix, and restores the old name in finally. Every classId takes the same steps, since
 * both switch branches are identical.
 */
package com.yandex.android.utils;

public abstract class NamedRunnable implements Runnable {
    public final String mThreadSuffix;
    public final int classId;

    public abstract void execute();

    public NamedRunnable(String threadSuffix,int classId) {
        this.classId = classId;
        mThreadSuffix = threadSuffix;
    }

    @Override
    public final void run() {
        switch (classId){
            case 0:
            {
                String oldName = Thread.currentThread().getName();
                // Example: on thread pool-1 with suffix io, execute runs as pool-1-io.
                Thread.currentThread().setName(oldName + "-" + mThreadSuffix);
                try {
                    execute();
                } finally {
                    Thread.currentThread().setName(oldName);
                }
            }
            break;
            default:{
                String oldName = Thread.currentThread().getName();
                Thread.currentThread().setName(oldName + "-" + mThreadSuffix);
                try {
                    execute();
                } finally {
                    Thread.currentThread().setName(oldName);
                }
            }
        }

    }
}
