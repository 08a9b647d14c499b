/*
 * Receives the native browser thread ids, stores them in the shared sCore state and hands them to
 * every population task that was waiting for them. Each waiting task gets an idle job with classId
 * 1, which builds the thread recorders for that task's monitor.
 */
package com.yandex.browser.cpuusage;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

import java.util.ArrayList;
import java.util.Iterator;

import yads.AliceDeviceStateProvider;

public final class NativeBrowserThreads {
    public static final NativeBrowserThreadsState sCore = new NativeBrowserThreadsState();

    public static void threadIdsReady(int dbThreadId, int fileThreadId, int fileUserBlockingThreadId, int cacheThreadId, int ioThreadId) {
        NativeBrowserThreads.sCore.startStopController = new NativeThreadIds(dbThreadId, fileThreadId, fileUserBlockingThreadId, cacheThreadId, ioThreadId);

        final ArrayList repeatableInterceptors = NativeBrowserThreads.sCore.client;
        Iterator iterator = repeatableInterceptors.iterator();
        while (iterator.hasNext()) {
            final RecorderBundle$PopulationTask$1 task = (RecorderBundle$PopulationTask$1) iterator.next();
            final NativeThreadIds threadIds = NativeBrowserThreads.sCore.startStopController;
            ((IdleTaskScheduler)
                    ((AliceDeviceStateProvider) task.outer.monitor).delegate).addTask(new CpuUsageMonitor$1((AliceDeviceStateProvider) task.outer.monitor, 1, threadIds, false));
        }

        // The list is cleared after dispatch, so each waiting task is served only once.
        repeatableInterceptors.clear();
    }
}
