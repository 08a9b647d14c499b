package com.yandex.browser.cpuusage;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

import yads.AliceDeviceStateProvider;

/**
 * Fills the thread recorders once the native thread ids are known; until then it waits in the
 * shared list that NativeBrowserThreads drains.
 */
public final class ThreadRecordersPopulationTask extends IdleTask {
    public final AliceDeviceStateProvider monitor;

    public ThreadRecordersPopulationTask(AliceDeviceStateProvider monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        NativeThreadIds threadIds = NativeBrowserThreads.sCore.startStopController;
        if (threadIds != null) {
            ((IdleTaskScheduler) monitor.delegate).addTask(new CpuUsageMonitor$1(monitor, 1, threadIds, false));
        } else {
            NativeBrowserThreads.sCore.client.add(new RecorderBundle$PopulationTask$1(this));
        }
    }
}
