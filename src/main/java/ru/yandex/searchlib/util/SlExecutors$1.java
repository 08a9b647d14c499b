package ru.yandex.searchlib.util;

import java.util.concurrent.ThreadFactory;

/**
 * One ThreadFactory shared by unrelated callers. classId picks which kind of thread is built, so
 * each id must keep its name and priority.
 */
public final class SlExecutors$1 implements ThreadFactory {
    public final int classId;

    public SlExecutors$1(int i) {
        classId = i;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (classId) {
            // Ids 0, 1, 2 and 4 (the SL-low, CameraX, process-priority and glide threads) were
            // cut: no file creates this factory with them.
            case 3:
                return new Thread(r, "Apollo Dispatcher");
            case 5:
                return new Thread(r, "SplitCompatBackgroundThread");
            // Ids 6 and the default built the original's merged thread class, which is in no file
            // (okio's AsyncTimeout$Watchdog is private to okio): a plain thread runs the task, and
            // the default keeps its given name.
            case 6:
                return new Thread(r);
            // Every other id lands here.
            default:
                return new Thread(r, "ImageThreadFactory");
        }
    }
}
