/*
 * Thread factory whose recipe is picked by the integer passed to the constructor: each value 0
 * through 6 selects one recipe, and any other value falls to the default. The recipes differ in
 * thread name, priority and the thread class created; value 0 yields a minimum-priority thread
 * named SL-low and value 1 a maximum-priority thread.
 */
package ru.yandex.searchlib.util;

import androidx.core.provider.RequestExecutor$DefaultThreadFactory$ProcessPriorityThread;

import java.util.concurrent.ThreadFactory;

import okio.AsyncTimeout$Watchdog;

import org.chromium.base.CancelableRunnable;

public final class SlExecutors$1 implements ThreadFactory {
    public final int classId;

    public SlExecutors$1(int i) {
        classId = i;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Unknown ids, negative ones included, reach the default branch.
        switch (classId) {
            case 0:
                Thread t = new Thread(r);
                t.setName("SL-low");
                t.setPriority(1);
                return t;
            case 1:
                Thread cameraExecutor = new Thread(r);
                cameraExecutor.setPriority(Thread.MAX_PRIORITY);
                cameraExecutor.setName("CameraX-camerax_high_priority");
                return cameraExecutor;
            case 2:
                return new RequestExecutor$DefaultThreadFactory$ProcessPriorityThread(r);
            case 3:
                return new Thread(r, "Apollo Dispatcher");
            case 4:
                return new Thread(new CancelableRunnable(r, 2), "glide-active-resources");
            case 5:
                return new Thread(r, "SplitCompatBackgroundThread");
            case 6:
                return new AsyncTimeout$Watchdog(r, 2);
            default:
                return new AsyncTimeout$Watchdog(r, "ImageThreadFactory");
        }
    }
}
