/*
 * Application state listener that serves one of two owners, chosen by classId. For the CPU usage
 * monitor, it switches the measurement mode when the app changes between foreground and
 * background, and it invalidates work already in flight. For StartClassifyController, it reports a
 * start kind to observers when the app enters state 1, and it remembers each state for the next
 * call.
 */
package com.yandex.browser.cpuusage;

import com.yandex.browser.helpers.PackageEventHelper;
import com.yandex.browser.base.utils.async.PrefetchResult;
import com.yandex.browser.loader.stat.StartClassifyController;
import com.yandex.browser.loader.stat.StartClassifyController$BrowserLoadingListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.chromium.base.ApplicationStatus$ApplicationStateListener;

import yads.AliceDeviceStateProvider;

public final class CpuUsageMonitor$ApplicationStateListener implements org.chromium.base.ApplicationStatus$ApplicationStateListener {
    public final int classId;
    public final Object owner;

    public CpuUsageMonitor$ApplicationStateListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onApplicationStateChange(int state) {
        boolean modified = false;
        switch (this.classId) {
            case 0:
                int mode;
                // State 1 maps to mode 2, reported as Foreground; every other state maps to mode
                // 3, Background.
                if (state == 1) {
                    mode = 2;
                } else {
                    mode = 3;
                }
                final AliceDeviceStateProvider monitor = (AliceDeviceStateProvider) this.owner;
                if (mode != ((int)monitor.mode)) {
                    modified = true;
                }

                monitor.mode = mode;
                if (modified) {
                    // The mode changed: reset the recorders' last values and start a new generation.
                    final Collection recorders = ((HashMap) ((AliceDeviceStateProvider) monitor.delegate).state).values();
                    Iterator iterator = recorders.iterator();
                    while (iterator.hasNext()) {
                        ((Recorder) iterator.next()).mLastValue = (long) -1;
                    }

                    ((PrefetchResult) monitor.state).status += 1;
                    monitor.scheduleMeasurementTask(2000);
                }
                return;
            default:
                final StartClassifyController controller = (StartClassifyController) this.owner;
                if (state == 1) {
                    // The start kind depends on the previous state. From 0 it is 2 if the browser
                    // process was ready, else 1, or 0 right after a first install or update. From
                    // 3 it is 3 and from 4 it is 2. Any other previous state notifies nothing.
                    switch (controller.mLastState) {
                        case 0:
                            if (!controller.mIsBrowserReady) {
                                controller.notifyObserversOnStart(!PackageEventHelper.isFirstInstallOrUpdate() ? 1 : 0);
                                // Readiness is read again after notifying, and a loading listener
                                // is attached to follow the browser loading.
                                controller.mIsBrowserReady = controller.mBrowserLoadingController.isBrowserProcessReady();
                                controller.mBrowserLoadingController.addLoadingListener(new StartClassifyController$BrowserLoadingListener(controller));
                            } else {
                                controller.notifyObserversOnStart(2);
                            }
                            break;
                        case 3:
                            controller.notifyObserversOnStart(3);
                            break;
                        case 4:
                            controller.notifyObserversOnStart(2);
                            break;
                    }
                }
                // The state is stored for every change, not only for 1, so the next entry into
                // state 1 compares against the latest state.
                controller.mLastState = state;
        }
        return;
    }
}
