package com.yandex.browser.cpuusage;

import com.yandex.browser.offline.OfflinePageSaver$4;

/**
 * Waits in the shared list until the thread ids arrive. outer.this$0 must be an
 * AliceDeviceStateProvider.
 */
public final class RecorderBundle$PopulationTask$1 {

    public final OfflinePageSaver$4 outer;

    public RecorderBundle$PopulationTask$1(OfflinePageSaver$4 offlinePageSaver$4) {
        super();
        outer = offlinePageSaver$4;
    }
}
